/*
 * Read-only company record: certifyState is an int code, companyId links to the company and
 * createTime is a long timestamp, alongside the name, owner and logo strings.
 */
package online.melvelor.worker.bean;

/**
 * The worker's company.
 */
public class CompanyInfoBean {

    private int certifyState;
    private int companyId;
    private String companyName;
    private String ownerName;
    private String logoUrl;
    private long createTime;

    public int getCertifyState() {
        return certifyState;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public long getCreateTime() {
        return createTime;
    }
}
