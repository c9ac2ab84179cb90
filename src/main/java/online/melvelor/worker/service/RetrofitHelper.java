/*
 * Builds one OkHttp client and one Retrofit instance on the first getInstance call, then hands
 * every caller the same RetrofitService proxy through getServer. Each request made through that
 * proxy passes TokenInterceptor. The interceptor compares the request's host and port with
 * ContactApi.API, adds the stored token only on a match, sends the request, and then reacts to the
 * status code. The response itself is returned untouched. The interceptor reads and clears the
 * user store through UserDao on every call, so the header always reflects whoever is stored at the
 * moment a request starts.
 */
package online.melvelor.worker.service;

import android.content.Intent;
import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.base.BaseApplication;
import online.melvelor.worker.eventbus.ExceptionEvent;
import online.melvelor.worker.eventbus.MessageAccountClosureEventBus;
import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.ui.activity.login.LoginActivity;
import online.melvelor.worker.utils.dbutils.UserDao;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app, on ContactApi.API with Gson and RxJava. Calls to the backend that
 * don't pass an authorization header get the stored user's token; a 403 answer (login expired or
 * invalid) is posted as ExceptionEvent(403, msg), which opens the re-login dialog; a 423 (account
 * closed) signs the user out and opens the login screen with its "423_code" message, or, with
 * nobody signed in, is posted as MessageAccountClosureEventBus(msg), which the login screen shows.
 */
public class RetrofitHelper {
    /**
     * A caller that sets this header itself keeps its own value, because the interceptor only adds
     * the header when it is absent.
     */
    private static final String AUTHORIZATION = "authorization";
    /**
     * Filled once by getInstance and never replaced, so every screen shares one client and its
     * connection pool.
     */
    private static RetrofitHelper instance;
    private final RetrofitService mRetrofitService;

    /**
     * Allows 30 s to connect and 60 s each to read and write. addInterceptor registers an
     * application interceptor, which runs once per call, before OkHttp follows any redirect.
     */
    private RetrofitHelper() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .build();
        // Gson turns response bodies into the bean classes, and the RxJava adapter lets
        // RetrofitService methods return RxJava types instead of plain Call objects.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ContactApi.API)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mRetrofitService = retrofit.create(RetrofitService.class);
    }

    /**
     * synchronized so that two threads calling at the same moment cannot build two clients; only
     * the first call pays the build cost.
     */
    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    public RetrofitService getServer() {
        return mRetrofitService;
    }

    private static class TokenInterceptor implements Interceptor {
        /**
         * Parsed once per interceptor; its host and port are what every outgoing request is
         * matched against.
         */
        private final HttpUrl api = HttpUrl.parse(ContactApi.API);

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Only the backend gets the token, never an outside host such as the WeChat API.
            boolean toBackend = request.url().host().equals(api.host()) && request.url().port() == api.port();
            // The store is read on every request, so a token saved at login is used by the very
            // next call without rebuilding the client.
            if (toBackend && request.header(AUTHORIZATION) == null) {
                UserBean user = UserDao.getLastUser();
                // With no stored user or an empty token, the request goes out without the header.
                if (user != null && !TextUtils.isEmpty(user.getToken())) {
                    request = request.newBuilder().header(AUTHORIZATION, user.getToken()).build();
                }
            }
            // An IOException from proceed propagates to the caller, and in that case no status
            // handling runs.
            Response response = chain.proceed(request);
            // The event is posted and the response is still returned, so the caller's own error
            // path runs as well.
            if (toBackend && response.code() == 403) {
                EventBus.getDefault().post(new ExceptionEvent(403, msg(response, "登录已失效，请重新登录")));
            } else if (toBackend && response.code() == 423) {
                // the account is closed: a signed-in user is signed out onto the login screen, which shows why
                String msg = msg(response, "账号已被封停");
                // The store is checked again when the answer arrives. deleteAll clears the user,
                // so later requests go out without a token. NEW_TASK is required because the start
                // comes from the application context rather than an activity, and CLEAR_TASK
                // removes the old screens so Back cannot return to them.
                if (UserDao.getLastUser() != null) {
                    UserDao.deleteAll();
                    BaseApplication.newInstance.startActivity(new Intent(BaseApplication.newInstance, LoginActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("423_code", msg));
                } else {
                    EventBus.getDefault().post(new MessageAccountClosureEventBus(msg));
                }
            }
            // Returned for every status code; the interceptor only adds side effects and never
            // alters the response.
            return response;
        }

        /**
         * peekBody copies at most 65536 bytes without consuming the body, so the Gson converter
         * can still read it afterwards. A body of {"msg":"x"} gives "x". A body without a string
         * msg, a body that is not JSON, or a body cut off at the limit makes JSONObject throw, and
         * the fallback is returned instead.
         */
        private static String msg(Response response, String fallback) {
            try {
                return new JSONObject(response.peekBody(64 * 1024).string()).getString("msg");
            } catch (Exception ignored) {
                return fallback; // no envelope
            }
        }
    }
}
