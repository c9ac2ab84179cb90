/*
 * Pairs a name with the same five header fields that ContractPreventBean carries, all set at once
 * by the only constructor and changeable later through setters.
 */
package online.melvelor.worker.bean;

public class ContractPreventTitleBean {
    private String name;
    private String hid;
    private int scopeType;
    private String hierarchyName;
    private int companySystemId;
    private String companyDeviceName;

    /**
     * Parameter order differs from field order: the four strings come first (name, hid,
     * hierarchyName, companyDeviceName) and the two ints last (scopeType, companySystemId), so
     * swapping the two ints still compiles. With no no-argument constructor, an instance cannot be
     * made without supplying all six values.
     */
    public ContractPreventTitleBean(String name, String hid, String hierarchyName, String companyDeviceName, int scopeType, int companySystemId) {
        this.name = name;
        this.hid = hid;
        this.hierarchyName = hierarchyName;
        this.companyDeviceName = companyDeviceName;
        this.scopeType = scopeType;
        this.companySystemId = companySystemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public int getScopeType() {
        return scopeType;
    }

    public void setScopeType(int scopeType) {
        this.scopeType = scopeType;
    }

    public String getHierarchyName() {
        return hierarchyName;
    }

    public void setHierarchyName(String hierarchyName) {
        this.hierarchyName = hierarchyName;
    }

    public int getCompanySystemId() {
        return companySystemId;
    }

    public void setCompanySystemId(int companySystemId) {
        this.companySystemId = companySystemId;
    }

    public String getCompanyDeviceName() {
        return companyDeviceName;
    }

    public void setCompanyDeviceName(String companyDeviceName) {
        this.companyDeviceName = companyDeviceName;
    }
}
