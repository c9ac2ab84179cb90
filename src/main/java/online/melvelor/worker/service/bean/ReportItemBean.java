/*
 * One report line with two int prices and a time kept as text.
 */
package online.melvelor.worker.service.bean;

/**
 * One item of a report; prices are in fen.
 */
public class ReportItemBean {

    private String content;
    /**
     * dprice and price are separate ints, and nothing here sums or relates them.
     */
    private int dprice;
    private int id;
    private int price;
    /**
     * Stored as text and never parsed here.
     */
    private String time;
    private String title;

    public void setContent(String content) {
        this.content = content;
    }

    public int getDprice() {
        return dprice;
    }

    public void setDprice(int dprice) {
        this.dprice = dprice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
