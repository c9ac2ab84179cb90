/*
 * Generic reply wrapper whose fields are filled only by deserialization, since it has no setters.
 */
package online.melvelor.worker.base;

/**
 * The server's reply envelope: {"status": int, "msg": string, "data": T}. Status 1 is success.
 */
public class BaseEntity<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
