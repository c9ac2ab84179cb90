package online.melvelor.worker.bean;

/**
 * 小区
 */
public class HomeCommunityBean {

}
