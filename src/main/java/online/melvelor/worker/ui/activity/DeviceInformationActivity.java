/*
 * Shows a device-information form as a web page inside a WebView and passes data between that page
 * and native code. When the page finishes loading, the client pushes either the passed
 * DeviceInfoBean or, if a "value" extra exists, an edited bean with the API address, hide name and
 * token added. Photos that are taken or picked come back through onActivityResult, are compressed
 * with Tiny and uploaded through the presenter. showData then returns the upload result to the
 * page. Scan results and location events also go to page functions. Saving asks the page for its
 * data through editDeviceInfor and passes the answer on as a sticky EventBus event.
 */
package online.melvelor.worker.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.util.ArrayList;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.api.RequestCode;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.DeviceInfoBean;
import online.melvelor.worker.bean.EditDeviceInforbean;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.EditDeviceInforEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.other.webview.JavaScriptInterface;
import online.melvelor.worker.presenter.DeviceInformationPersenter;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.ui.contract.DeviceInformationContract;
import online.melvelor.worker.utils.ImageUtils;
import online.melvelor.worker.utils.KeyBoardListener;
import online.melvelor.worker.utils.dbutils.UserDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@BindEventBus
public class DeviceInformationActivity extends BaseMvpActivity<DeviceInformationPersenter,DeviceInformationContract.IDeviceInformationView> implements DeviceInformationContract.IDeviceInformationView {

    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;

    @BindView(R.id.webview)
    WebView webview;

    /**
     * Presenter taken from the base class in init; the upload callbacks call it, so init must run
     * before any result arrives.
     */
    private DeviceInformationPersenter presenter;
    /**
     * Device data read from the intent; it is sent to the page as JSON when "value" is empty, and
     * it supplies the hide name otherwise.
     */
    private DeviceInfoBean deviceInfoBean;

    /**
     * JSON text of an existing edit; when it is non-empty, onPageFinished sends edit data instead
     * of the plain device bean.
     */
    private String value;

    private int id = -1;
    private String name = "";
    private String path = "";
    /**
     * Modal loading dialog that a touch outside cannot close; it is shown while a page load or a
     * multi-image upload is pending and hidden by the first callback that finishes.
     */
    private Dialog mPgDialog;

    @Override
    protected DeviceInformationPersenter CreatePresenter() {
        return new DeviceInformationPersenter();
    }

    @Override
    protected void init() {
        KeyBoardListener.getInstance(this).init();
        presenter = getPresenter();
        presenter.init();
        if (getIntent()!=null){
            // Both extras may be absent, which leaves the fields null; TextUtils.isEmpty later
            // treats a null value like an empty one.
            deviceInfoBean = (DeviceInfoBean) getIntent().getSerializableExtra("deviceInfoBean");
            value = getIntent().getStringExtra("value");
        }

        // The dialog is created here but not shown at this point; the selection path in
        // onActivityResult shows it.
        mPgDialog = new Dialog(this, R.style.AlertDialogStyle);
        mPgDialog.setContentView(R.layout.splash_loading);
        mPgDialog.setCanceledOnTouchOutside(false);
        title_bar_left_layout.setVisibility(View.VISIBLE);
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("保存");
        title_bar_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // On KitKat and later, images load at once; on older versions loading waits until
        // onPageFinished switches it back on, so the page text appears first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {    //适配安卓4.4
            webview.getSettings().setLoadsImagesAutomatically(true);
        }else {
            webview.getSettings().setLoadsImagesAutomatically(false);
        }
        tv_title.setText("填写设备信息");

        String url = ContactApi.H5 + "/h5/replaceDevice.html";
        Log.e("url-====",url);
        // Chrome remote debugging is enabled only when the installed app has the debuggable flag
        // set.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // The page reaches JavaScriptInterface through the global name "android".
        webview.addJavascriptInterface(new JavaScriptInterface(this), "android");
        WebSettings settings = webview.getSettings();
        settings.setSupportZoom(false);
        settings.setTextZoom(100);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);

        // WebView database storage goes in an app-private directory named "database".
        settings.setDatabasePath(getApplicationContext().getDir("database",Context.MODE_PRIVATE).getPath());

        webview.setWebViewClient(new MyDWebViewClient());
        webview.setWebChromeClient(new WebChromeClient());
        webview.loadUrl(url);
    }


    @Override
    public void showData(Object o, String method) {
        // A null result is ignored and leaves the dialog as it is.
        if (o == null) {
            return;
        }
        // Single and multi-image uploads end the same way: the returned string goes to the page.
        if (TextUtils.equals(method, "uploadPic") || TextUtils.equals(method, "uploadImage")) {//上传图片
            if (null != mPgDialog && mPgDialog.isShowing())
                mPgDialog.dismiss();
            String mSerializable = (String) ((BaseEntity)o).getData();
            if (!TextUtils.isEmpty(mSerializable)) {
                // JSONObject.quote wraps the value in double quotes and escapes quotes and
                // backslashes, so the text becomes one JS string argument and cannot break the
                // call syntax.
                webview.loadUrl("javascript:getBackpassPictureInformation(" + JSONObject.quote(mSerializable) + ")");
            }
        }
    }

    @Override
    public void onFail(String method) {
        if (null != mPgDialog && mPgDialog.isShowing())
            mPgDialog.dismiss();
        ToastUtils.show("上传失败");
    }

    @OnClick({R.id.title_bar_left_layout, R.id.title_bar_right_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.title_bar_right_layout:
                // evaluateJavascript gives the result as JSON text. A numeric 0 arrives as "0",
                // which keeps the screen open; any other result, including "null" or a quoted
                // string, is posted unchanged.
                webview.evaluateJavascript("javascript:editDeviceInfor()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        if (!TextUtils.equals("0",s)){
                            Log.e("value=====",s);
                            // A sticky post keeps the event until a subscriber picks it up, so a
                            // screen that registers later still gets it.
                            EventBus.getDefault().postSticky(new EditDeviceInforEventBus(s));
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String resultString = "";
        // A taken photo is one path; it is wrapped in a one-element array because Tiny's batch API
        // takes an array.
        if (requestCode == RequestCode.TAKINGPICTURES && resultCode == RESULT_OK && data != null) {
            resultString = data.getStringExtra("result");
            if (resultString != null) {
                String[] s = {resultString};
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(s).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfile) {
                        // The upload runs only when ImageUtils.isImageDamage returns true for the
                        // outputs; otherwise a damage toast is shown. Only outfile[0] is sent.
                        if (ImageUtils.isImageDamage(outfile)){
                            presenter.uploadPic(DeviceInformationActivity.this, 1, outfile[0]);
                        }else {
                            ToastUtils.show(getString(R.string.is_image_damage));
                        }
                    }
                });

            }
        } else if (requestCode == RequestCode.SELECTPICTURES && resultCode == RESULT_OK && data != null) {
            // The dialog is shown before compression; showData, onFail or the damage branch below
            // closes it.
            mPgDialog.show();

            ArrayList<String> strings = data.getStringArrayListExtra("result");
            if (strings != null) {
                // The picked paths are copied in order into an array for Tiny, e.g. a list of
                // three paths gives s[0..2].
                String[] s = new String[strings.size()];
                for (int i = 0; i < strings.size(); i++) {
                    s[i] = strings.get(i);
                }
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(s).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfile) {
                        if (ImageUtils.isImageDamage(outfile)) {
                            // Each compressed file path goes into its own ImageBean, and all of
                            // them go to the presenter in one uploadImage call.
                            ArrayList<ImageBean> imageBeans = new ArrayList<>();
                            for (int i = 0; i < outfile.length; i++) {
                                ImageBean bean = new ImageBean();
                                bean.setImageUrl(outfile[i]);
                                imageBeans.add(bean);
                            }
                            presenter.uploadImage(null, imageBeans, 1);
                        }else {
                            ToastUtils.show(getString(R.string.is_image_damage));
                            mPgDialog.dismiss();
                        }
                    }
                });
            }
        } else if (requestCode == 1) {
            // Request code 1 carries a scan result under "result"; a null result shows an
            // empty-content toast instead of calling the page.
            if (resultCode == RESULT_OK) {//解析二维码
                try {
                    String result = data.getStringExtra("result");
                    if (result == null) {
                        ToastUtils.show("内容为空");
                    } else {
                        ToastUtils.show("扫描成功");
                        // scanned content is passed as a quoted JS string literal
                        webview.loadUrl("javascript:isAndroidFuncData(" + JSONObject.quote(result) + ")");
                    }
                } catch (Exception e) {
                    // Any exception, such as data being null, is only printed, so the screen stays
                    // open.
                    e.printStackTrace();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_information;
    }



    /**
     * Runs after each page load and sends the starting data to the page, so the page functions it
     * calls must exist by then.
     */
    private class MyDWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String url) {            // 页面加载完成
            // This undoes the deferred image loading set in init for versions before KitKat.
            if (!webView.getSettings().getLoadsImagesAutomatically()) { //如果不加载图片
                webView.getSettings().setLoadsImagesAutomatically(true); //那么设置为自动加载图片
            }
            if (null != mPgDialog && mPgDialog.isShowing())
                mPgDialog.dismiss();

            Gson gson = new Gson();
            // Gson writes a null bean as "null", so the page then gets the string "null".
            String json = gson.toJson(deviceInfoBean);
            if (TextUtils.isEmpty(value)) {
                webview.loadUrl("javascript:isAndroidFuncDeviceData(" + JSONObject.quote(json) + ")");
            }else {
                Gson gsons = new Gson();
                // The edit JSON is read back into a bean so native values can be added before it
                // is sent again.
                EditDeviceInforbean editDeviceInforbean
                        = gsons.fromJson(value,EditDeviceInforbean.class);
                // The page gets the API base address and the original hide name, which the stored
                // edit may not include.
                editDeviceInforbean.setIp(ContactApi.API);
                editDeviceInforbean.setHideName(deviceInfoBean.getHideName());
                Log.e("replaceDevice",gsons.toJson(editDeviceInforbean));
                // The token keeps only the text after the first space. For example, "X abc" gives
                // " abc", and trim gives "abc".
                String token = UserDao.getLastUser().getToken().substring(UserDao.getLastUser().getToken().indexOf(" ")).trim();
                editDeviceInforbean.setToken(token);
                webview.loadUrl("javascript:replaceDeviceData(" + JSONObject.quote(gsons.toJson(editDeviceInforbean)) + ")");
            }

        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent messageEvent) {
        // Only events with type 8 and position 0 go to the page. Text, lat and lng each pass
        // through String.valueOf, so a null becomes "null", and each is quoted as its own
        // argument.
        if (messageEvent.getType() == 8 && messageEvent.getPosition() == 0){
            webview.loadUrl("javascript:getAdress(" + JSONObject.quote(String.valueOf(messageEvent.getText()))
                    + "," + JSONObject.quote(String.valueOf(messageEvent.getLat()))
                    + "," + JSONObject.quote(String.valueOf(messageEvent.getLng())) + ")");
        }
    }
}
