/*
 * Company data held entirely as strings, including createTime, which stays text and is never
 * parsed here. Values arrive only through the setters or through field reflection such as Gson,
 * since the class has no getters.
 */
package online.melvelor.worker.service.bean;

/**
 * The worker's company.
 */
public class CompanyBean {

    private String address;
    private String boss;
    private String cname;
    private String code;
    private String createTime;
    private String curl;
    private String welcomeUrl;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBoss(String boss) {
        this.boss = boss;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurl(String curl) {
        this.curl = curl;
    }

    public void setWelcomeUrl(String welcomeUrl) {
        this.welcomeUrl = welcomeUrl;
    }
}
