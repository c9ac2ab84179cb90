/*
 * Holds one form record and its line items for display or transfer, with no logic of its own:
 * every field is written by its setter and read back by its getter unchanged. A form carries ids,
 * times, a note, a total price and a nickname, plus two lists: items of the nested ItemsBean type
 * and imageBeans of ImageBean. The two lists start out differently. imageBeans begins as an empty
 * list, while items stays null until setItems is called, so code that loops over items must check
 * for null first.
 */
package online.melvelor.worker.bean;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.service.bean.ImageBean;

public class QueryByTypeBean {

    /**
     * Starts as an empty ArrayList, so getImageBeans returns a non-null list unless setImageBeans
     * is given null. The setter stores the reference it receives, so the caller and this bean then
     * share one list, and later changes on either side show up in both.
     */
    private List<ImageBean> imageBeans = new ArrayList<>();

    public List<ImageBean> getImageBeans() {
        // Returns the bean's own list instance, so adding to or clearing the result changes this
        // bean's contents.
        return imageBeans;
    }

    public void setImageBeans(List<ImageBean> imageBeans) {
        this.imageBeans = imageBeans;
    }

    /**
     * The int and long fields default to 0 until set, so a 0 read back can mean either "never set"
     * or a real zero.
     */
    private int formId;
    private String note;
    private String images;
    private long createTime;
    /**
     * reprotTime and formReportTime are separate fields, as are createTime and formCreateTime.
     * Setting one never updates the other, so callers must fill whichever one they later read.
     */
    private long reprotTime;
    private int formType;
    private long warrantyTime;
    /**
     * totalPrice is stored as given. Nothing here sums the items' devicePrice or repairPrice into
     * it.
     */
    private long totalPrice;
    private int rejectCount;
    private String nickname;
    private int workflowId;
    private long formCreateTime;
    private long formReportTime;
    /**
     * Has no initializer, so it is null until setItems is called. The setter keeps the caller's
     * list reference.
     */
    private List<ItemsBean> items;


    public int getFormId() {
        return formId;
    }

    public void setFormId(int formId) {
        this.formId = formId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getFormType() {
        return formType;
    }

    public void setFormType(int formType) {
        this.formType = formType;
    }

    public long getWarrantyTime() {
        return warrantyTime;
    }

    public void setWarrantyTime(long warrantyTime) {
        this.warrantyTime = warrantyTime;
    }

    public long getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(long totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getRejectCount() {
        return rejectCount;
    }

    public void setRejectCount(int rejectCount) {
        this.rejectCount = rejectCount;
    }

    public long getFormCreateTime() {
        return formCreateTime;
    }

    public void setFormCreateTime(long formCreateTime) {
        this.formCreateTime = formCreateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getReprotTime() {
        return reprotTime;
    }

    public void setReprotTime(long reprotTime) {
        this.reprotTime = reprotTime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getWorkflowId() {
        return workflowId;
    }

    public void setWorkflowId(int workflowId) {
        this.workflowId = workflowId;
    }

    public long getFormReportTime() {
        return formReportTime;
    }

    public void setFormReportTime(long formReportTime) {
        this.formReportTime = formReportTime;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * A static nested class, so an instance holds no link to an enclosing QueryByTypeBean and can
     * be created on its own. Each instance describes one item of the form.
     */
    public static class ItemsBean {

        private String title;
        private int deviceCount;
        /**
         * itemId and id are two independent ints with their own accessors, and neither is derived
         * from the other.
         */
        private int itemId;
        /**
         * devicePrice and repairPrice are kept apart and stored as given. deviceCount is never
         * multiplied into either of them here.
         */
        private long devicePrice;
        private int id;
        private long itemCreateTime;
        private long repairPrice;
        private String itemNote;

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public int getDeviceCount() {
            return deviceCount;
        }

        public void setDeviceCount(int deviceCount) {
            this.deviceCount = deviceCount;
        }

        public long getDevicePrice() {
            return devicePrice;
        }

        public void setDevicePrice(long devicePrice) {
            this.devicePrice = devicePrice;
        }

        public long getItemCreateTime() {
            return itemCreateTime;
        }

        public void setItemCreateTime(long itemCreateTime) {
            this.itemCreateTime = itemCreateTime;
        }

        public String getItemNote() {
            return itemNote;
        }

        public void setItemNote(String itemNote) {
            this.itemNote = itemNote;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getRepairPrice() {
            return repairPrice;
        }

        public void setRepairPrice(long repairPrice) {
            this.repairPrice = repairPrice;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
