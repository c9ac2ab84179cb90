/*
 * Contract record read from the server and passed whole between screens, which Serializable
 * allows. Every field except name is read-only; setName lets a caller override the display name
 * after loading.
 */
package online.melvelor.worker.bean;

import java.io.Serializable;

/**
 * A maintenance contract.
 */
public class ContractDetailBean implements Serializable {

    private String address;
    private String addressZone;
    /**
     * beginTime and endTime are long timestamps that bound the contract period.
     */
    private long beginTime;
    private int catalogRootId;
    private String catalogRootName;
    private String content;
    private String demandCompanyName;
    private String deviceName;
    private long endTime;
    private String firstMan;
    /**
     * firstMan, firstManId and firstPhone describe one person; for the second person only
     * secondManId is kept.
     */
    private int firstManId;
    private String firstPhone;
    private int id;
    /**
     * lat and lon stay 0.0 if they are never filled, which cannot be told apart from a real point
     * at 0,0.
     */
    private double lat;
    private double lon;
    private String name;
    private String number;
    /**
     * scopeType is an int code, also carried by each plan in ContractListBean.
     */
    private int scopeType;
    private int secondManId;
    private int workerCompany;

    public String getAddress() {
        return address;
    }

    public String getAddressZone() {
        return addressZone;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public int getCatalogRootId() {
        return catalogRootId;
    }

    public String getCatalogRootName() {
        return catalogRootName;
    }

    public String getContent() {
        return content;
    }

    public String getDemandCompanyName() {
        return demandCompanyName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFirstMan() {
        return firstMan;
    }

    public int getFirstManId() {
        return firstManId;
    }

    public String getFirstPhone() {
        return firstPhone;
    }

    public int getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public int getScopeType() {
        return scopeType;
    }

    public int getSecondManId() {
        return secondManId;
    }

    public int getWorkerCompany() {
        return workerCompany;
    }
}
