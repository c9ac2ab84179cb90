package online.melvelor.worker.bean;

/**
 * One industry system the worker can choose.
 */
public class GetSettingBean {
}
