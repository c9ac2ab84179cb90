/*
 * Shows one information page in a WebView and lets the user share it to WeChat, WeChat Moments or
 * QQ. init() asks the presenter to initialise, then initView() reads the intent extras, builds the
 * page URL and loads it. The URL is built from the stored token and id when type is 0, and
 * otherwise taken as is from the "url" extra. The share button starts visible only when the
 * "isShare" extra is true, and ShareNewsEventBus events can later show or hide it. A share tap
 * reads the fields filled by initView(), so it relies on that method having run.
 */
package online.melvelor.worker.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.ShareNewsEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.other.webview.JavaScriptInterface;
import online.melvelor.worker.other.webview.MyWebViewClient;
import online.melvelor.worker.presenter.InformationPresenter;
import online.melvelor.worker.ui.contract.InformationContract;
import online.melvelor.worker.utils.ShareUtils;
import online.melvelor.worker.utils.dbutils.UserDao;
import online.melvelor.worker.view.ShareChooseDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class InformationActivity extends BaseMvpActivity<InformationPresenter, InformationContract.IInformationView>
    implements InformationContract.IInformationView{
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.iv_right_image)
    ImageView iv_right_image;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    private int id=-1;
    private String name="";
    private String path="";
    private Dialog mPgDialog;
    private String url="";
    private String imageUrl;
    private String title;
    private String subTitle;
    private boolean isShare;
    /**
     * Handles both title bar buttons wired by the generated binding: the left one closes the
     * activity and the right one opens the share chooser.
     */
    @OnClick({R.id.title_bar_left_layout,R.id.title_bar_right_layout})
    void onClick(View view){
        switch (view.getId()){
            case R.id.title_bar_left_layout:

                finish();
                break;
            case R.id.title_bar_right_layout:
                final ShareChooseDialog dialog = new ShareChooseDialog(this);
                dialog.show();
                // The listener is attached after show(). num 0 shares to WeChat, 1 to Moments and
                // 2 to QQ; any other value only dismisses the dialog.
                dialog.setOnShareClickListener(new ShareChooseDialog.OnShareClickListener() {
                    @Override
                    public void onItemDeleteClick(int num) {
                        String path=imageUrl;
                        // Removes the token parameter from the shared link, e.g.
                        // "...?token=abc&id=5&ip=x" becomes "...?id=5&ip=x".
                        String shareUrl=String.valueOf(url).replaceAll("([?&])token=[^&]*&?","$1");
                        // imageUrl may list several comma-separated images, and only the first is
                        // shared. For example, "a.jpg,b.jpg" gives "a.jpg", which then gets the
                        // MEDIA_URL prefix below.
                        if(path!=null&&path.contains(",")){
                            String imgs[]=path.split(",");
                            path=imgs[0];
                        }
                        if (num==0){
                            ShareUtils.showShare(InformationActivity.this, Wechat.NAME,title,shareUrl,subTitle,ContactApi.MEDIA_URL+path);
                            // The logged link has its token value replaced by ***, so the token
                            // text itself is not written to the log.
                            Log.e("aaaaaaaaa","url="+String.valueOf(url).replaceAll("token=[^&]*","token=***")+"=="+"path="+ContactApi.MEDIA_URL+path);
                        }else if (num == 1) {
                            ShareUtils.showShare(InformationActivity.this, WechatMoments.NAME,title,shareUrl,subTitle,ContactApi.MEDIA_URL+path);
                        } else if (num == 2) {
                            ShareUtils.showShare(InformationActivity.this, QQ.NAME,title,shareUrl,subTitle,ContactApi.MEDIA_URL+path);
                        }
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_information;
    }

    @Override
    protected InformationPresenter CreatePresenter() {//在这里初始化Presenter
        return new InformationPresenter();
    }

    @Override
    protected void init() {
        getPresenter().init();
        initView();
    }

    protected void initView(){

        // The loading dialog must exist before MyWebViewClient is created further down, because
        // that client receives it. Touching outside does not dismiss it.
        mPgDialog = new Dialog(this, R.style.AlertDialogStyle);
        mPgDialog.setContentView(R.layout.splash_loading);
        mPgDialog.setCanceledOnTouchOutside(false);
        int type=getIntent().getIntExtra("type",-1);
        // The "url" extra is stored in path and is loaded only when type is not 0. The url field
        // holds whatever is actually loaded and later shared.
        path=getIntent().getStringExtra("url");
        name=getIntent().getStringExtra("name");
        id=getIntent().getIntExtra("id",-1);
        isShare=getIntent().getBooleanExtra("isShare",false);
        title=getIntent().getStringExtra("title");
        subTitle=getIntent().getStringExtra("subTitle");
        imageUrl=getIntent().getStringExtra("imageUrl");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        // This is only the starting state, because getMessage() can switch the button again later.
        if (isShare){
            title_bar_right_layout.setVisibility(View.VISIBLE);
        }else {
            title_bar_right_layout.setVisibility(View.GONE);
        }
        iv_right_image.setVisibility(View.VISIBLE);
        iv_right_image.setImageDrawable(getResources().getDrawable(R.mipmap.icon_share));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webview.getSettings().setLoadsImagesAutomatically(false);
        }
        tv_title.setText(name);
        // For type 0, the token keeps the text after its first space, e.g. "k abc" becomes "abc".
        // A stored token without a space makes substring(-1) throw.
        if (type==0){
            //取token中空格后的部分
            String token = UserDao.getLastUser().getToken().substring(UserDao.getLastUser().getToken().indexOf(" ")).trim();
            url= ContactApi.H5+"/h5/information/news-page.html?token="+token+"&id="+id+"&ip="+ContactApi.API;
        }else {
            Log.e("返回输一局",path);
            url=path;
        }
        WebSettings settings = webview.getSettings();
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        // Page scripts reach this JavaScriptInterface as window.android, which works only because
        // JavaScript is enabled above.
        webview.addJavascriptInterface(new JavaScriptInterface(this),"android");//注入一个对象
        settings.setDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webview.setWebViewClient(new MyWebViewClient(this, mPgDialog));
        webview.setWebChromeClient(new WebChromeClient());
        webview.loadUrl(url);
    }

    /**
     * EventBus calls this on the main thread for each ShareNewsEventBus. Here it only toggles the
     * button, and the shared title, text and image stay those from the intent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(ShareNewsEventBus bean) {
        if (bean.isShare()) {
                title_bar_right_layout.setVisibility(View.VISIBLE);
        } else {
            title_bar_right_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Both presenter callbacks are empty, so nothing reported through InformationContract changes
     * this screen.
     */
    @Override
    public void showData(Object object, String msg) {

    }

    @Override
    public void onFail(Object object, String msg) {

    }
}
