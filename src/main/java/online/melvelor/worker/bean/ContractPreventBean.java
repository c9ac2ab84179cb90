/*
 * Holds one record's header values (hid, scope type, hierarchy name, company system id and device
 * name) together with a list of content entries, each wrapping a single preventContent string.
 * Values are only stored and returned; nothing here validates or combines them.
 */
package online.melvelor.worker.bean;

import java.util.List;

/**
 * 工单保存维保实体类
 */
public class ContractPreventBean {

    private String hid;
    private int scopeType;
    private String hierarchyName;
    private int companySystemId;
    private String companyDeviceName;
    /**
     * Null until setContents is called; the getter hands back the stored list itself, so callers
     * share it with this object.
     */
    private List<ContentsBean> contents;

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

    public List<ContentsBean> getContents() {
        return contents;
    }

    public void setContents(List<ContentsBean> contents) {
        this.contents = contents;
    }

    /**
     * Static nested class, so entries can be created without an enclosing ContractPreventBean
     * instance.
     */
    public static class ContentsBean {

        private String preventContent;

        public String getPreventContent() {
            return preventContent;
        }

        public void setPreventContent(String preventContent) {
            this.preventContent = preventContent;
        }
    }
}
