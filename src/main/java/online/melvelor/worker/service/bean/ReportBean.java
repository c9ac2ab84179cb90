/*
 * Report record with int prices, image and item lists stored as given, and a nullable type read
 * through getType. Nothing here computes totals or checks the lists.
 */
package online.melvelor.worker.service.bean;

import java.util.List;

/**
 * One report of an order.
 */
public class ReportBean {

    private String content;
    /**
     * devicePrice, repairPrice and totalPrice are independent; totalPrice is not computed from the
     * other two, and devicePrice and repairPrice have no setters.
     */
    private int devicePrice;
    private int id;
    private List<ImageBean> imageBeans;
    private int repairPrice;
    private List<ReportItemBean> reportItemBeans;
    private String title;
    private int totalPrice;
    private Integer type;
    private String warrantyTime;

    /**
     * A null type comes back as -1, so callers get an int without a NullPointerException.
     * setType(null) therefore also reads -1, and a stored -1 cannot be told apart from no type.
     */
    public int getType() {
        return type == null ? -1 : type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDevicePrice() {
        return devicePrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<ImageBean> getImageBeans() {
        return imageBeans;
    }

    /**
     * Stores the given list itself, not a copy; setReportItemBeans does the same.
     */
    public void setImageBeans(List<ImageBean> imageBeans) {
        this.imageBeans = imageBeans;
    }

    public int getRepairPrice() {
        return repairPrice;
    }

    public List<ReportItemBean> getReportItemBeans() {
        return reportItemBeans;
    }

    public void setReportItemBeans(List<ReportItemBean> reportItemBeans) {
        this.reportItemBeans = reportItemBeans;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getWarrantyTime() {
        return warrantyTime;
    }

    public void setWarrantyTime(String warrantyTime) {
        this.warrantyTime = warrantyTime;
    }
}
