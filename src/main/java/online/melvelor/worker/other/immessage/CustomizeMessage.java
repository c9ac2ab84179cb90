/*
 * An order card travels as six fields, which the setters fill before sending and the Parcel
 * constructor restores on the receiving side. A parcel is read back by position, not by name, so
 * the order id, orderType, title, address, time, number must match in both places.
 */
package online.melvelor.worker.other.immessage;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.MessageContent;

/**
 * The order card sent in an order's group chat: order id and type (1 reward order, 2 booked order,
 * 4 maintenance plan), title, address, time and number. MessageItemProvider draws it.
 */
public class CustomizeMessage extends MessageContent {
    private int id;
    private int orderType;
    private String title;
    private String address;
    private String time;
    private String number;

    /**
     * Lets a sender start empty and fill the card through the setters.
     */
    public CustomizeMessage() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a field added to one must be added at the
     * same place in the other.
     */
    protected CustomizeMessage(Parcel in) {
        id = in.readInt();
        orderType = in.readInt();
        title = in.readString();
        address = in.readString();
        time = in.readString();
        number = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public int describeContents() {
        // The card holds no file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(orderType);
        dest.writeString(title);
        dest.writeString(address);
        dest.writeString(time);
        dest.writeString(number);
    }

    /**
     * Parcel uses this to rebuild cards. newArray only sizes the array and leaves every slot null.
     */
    public static final Parcelable.Creator<CustomizeMessage> CREATOR = new Parcelable.Creator<CustomizeMessage>() {
        @Override
        public CustomizeMessage createFromParcel(Parcel source) {
            return new CustomizeMessage(source);
        }

        @Override
        public CustomizeMessage[] newArray(int size) {
            return new CustomizeMessage[size];
        }
    };
}
