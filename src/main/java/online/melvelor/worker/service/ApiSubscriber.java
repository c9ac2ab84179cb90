/*
 * onError logs every failure before checking for an HTTP error. Other errors, such as a lost
 * connection, are only logged, and onCompleted does nothing.
 */
package online.melvelor.worker.service;

import android.content.Context;
import android.util.Log;

import online.melvelor.worker.eventbus.ExceptionEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Subscriber of the typed requests. Subclasses handle onNext and call super.onError first. An HTTP
 * error other than 403 is posted as an ExceptionEvent with the server's msg when it sent one, so
 * the screen on top can show it; 403 is posted by RetrofitHelper for every request.
 */
public abstract class ApiSubscriber<T> extends Subscriber<T> {
    protected Context mContext;

    public ApiSubscriber() {
    }

    public ApiSubscriber(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("ApiSubscriber", "request failed: " + e);
        if (e instanceof HttpException && ((HttpException) e).code() != 403) {
            HttpException httpException = (HttpException) e;
            // The fallback for a missing, non-JSON or msg-less body is Retrofit's HttpException
            // message, such as "HTTP 500 Internal Server Error".
            String msg = httpException.getMessage();
            try {
                // An error body can be read only once. A null body makes this chain throw, so the
                // fallback stands.
                msg = new JSONObject(httpException.response().errorBody().string()).getString("msg");
            } catch (Exception ignored) {
                // not an envelope: keep the HTTP message
            }
            EventBus.getDefault().post(new ExceptionEvent(httpException.code(), msg));
        }
    }
}
