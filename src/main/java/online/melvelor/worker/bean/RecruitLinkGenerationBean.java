package online.melvelor.worker.bean;

/**
 * A worker recruiting link.
 */
public class RecruitLinkGenerationBean {
}
