/*
 * Shows the information list as a web page and carries share data sent back from it. init() caches
 * the presenter, then initView() builds the index page URL from the last user's token, configures
 * the WebView and loads it. initListener() maps pull-to-refresh and load-more onto the page's own
 * JavaScript functions. The share button stays hidden until a ShareNewsEventBus event supplies a
 * title, link and image, which the share dialog then reads. Going back through the WebView
 * history, by key or by title button, hides the button again.
 */
package online.melvelor.worker.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.ShareNewsEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.other.webview.JavaScriptInterface;
import online.melvelor.worker.other.webview.MyWebViewClient;
import online.melvelor.worker.presenter.OtherPersenter;
import online.melvelor.worker.ui.contract.OtherContract;
import online.melvelor.worker.utils.KeyBoardListener;
import online.melvelor.worker.utils.ShareUtils;
import online.melvelor.worker.utils.dbutils.UserDao;
import online.melvelor.worker.view.ShareChooseDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class InformationListActivity extends BaseMvpActivity<OtherPersenter, OtherContract.IOtherView>
    implements OtherContract.IOtherView {
    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.iv_right_image)
    ImageView iv_right_image;
    private OtherPersenter persenter;
    private Dialog mPgDialog;

    /**
     * These share fields stay empty until getMessage() fills them, and the share dialog reads them
     * at tap time.
     */
    private String url="";
    private String imageUrl;
    private String title;
    private String subTitle;



    @Override
    protected int getLayoutResId() {
        return R.layout.activity_information_list;
    }

    @Override
    protected OtherPersenter CreatePresenter() {//在这里初始化Presenter
        return new OtherPersenter();
    }

    @Override
    protected void init() {
        persenter=getPresenter();
        persenter.init();
        initView();
        initListener();
    }
    private void initListener(){
        // Pull-down asks the page to reload itself through its refreshPage() function. The native
        // spinner closes after a fixed 3000 ms delay, however long the page takes.
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshList) {
                webview.loadUrl("javascript:refreshPage()");
                swipe_refresh_layout.finishRefresh(3000);
            }
        });
        // Load-more likewise calls the page's getNextPage() and ends the footer animation after
        // 3000 ms.
        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                webview.loadUrl("javascript:getNextPage()");
                swipe_refresh_layout.finishLoadmore(3000);
            }
        });
    }

    private void initView(){
        KeyBoardListener.getInstance(this).init();
        iv_right_image.setVisibility(View.VISIBLE);
        // The button is hidden at start, and getMessage() shows it once a share event arrives.
        title_bar_right_layout.setVisibility(View.GONE);
        iv_right_image.setImageDrawable(getResources().getDrawable(R.mipmap.icon_share));
        tv_title.setText("易资讯");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        mPgDialog = new Dialog(this, R.style.AlertDialogStyle);
        mPgDialog.setContentView(R.layout.splash_loading);
        mPgDialog.setCanceledOnTouchOutside(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webview.getSettings().setLoadsImagesAutomatically(false);
        }
        //取token中空格后的部分
        String token = UserDao.getLastUser().getToken().substring(UserDao.getLastUser().getToken().indexOf(" ")).trim();
        // The token above keeps the text after its first space, e.g. "k abc" becomes "abc". A
        // stored token without a space makes substring(-1) throw.
        String  path= ContactApi.H5+"/h5/information/index.html?token="+token+"&ip="+ContactApi.API+"&platform=1";
        // Logs the URL with the token value, up to the next "&", replaced by ***.
        Log.e("飞洒飞洒发",path.replaceAll("token=[^&]*","token=***"));
        WebSettings settings = webview.getSettings();
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptEnabled(true);
        // Page scripts call into this JavaScriptInterface as window.android, which needs
        // JavaScript enabled above.
        webview.addJavascriptInterface(new JavaScriptInterface(this),"android");//注入一个对象
        // Remote WebView debugging is on only when the application info carries the debuggable
        // flag.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        // DOM storage lets the page use localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);
        settings.setTextZoom(100);//页面字体不随系统字体大小缩放，100表示原始大小
        // The client receives the loading dialog, so the dialog must be built earlier in this
        // method.
        webview.setWebViewClient(new MyWebViewClient(this, mPgDialog));
        webview.setWebChromeClient(new WebChromeClient());
        webview.loadUrl(path);
    }

    /**
     * Both presenter callbacks are empty, so the list content comes only from the loaded page.
     */
    @Override
    public void showData(Object t, String type) {

    }

    @Override
    public void onFail(String msg) {

    }

    /**
     * EventBus delivers this on the main thread. A share event overwrites the image, link, title
     * and subtitle. A non-share event only hides the button and keeps the earlier values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(ShareNewsEventBus bean) {
        if (bean.isShare()) {
            imageUrl=bean.getImg();
            url=bean.getUrl();
            title=bean.getTitle();
            subTitle=bean.getSubTitle();
            title_bar_right_layout.setVisibility(View.VISIBLE);
        } else {
            title_bar_right_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Back first walks the WebView history and hides the share button, since the stored share data
     * came from the page being left. Only when there is no history does the activity handle the
     * key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();   //goBack()表示返回WebView的上一页面
            title_bar_right_layout.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.title_bar_left_layout,R.id.title_bar_right_layout})
    void onClick(View view){
        switch (view.getId()){
            case R.id.title_bar_left_layout:
                // Follows the same rule as the back key: go back in the page if possible,
                // otherwise close.
                if (webview.canGoBack()) {
                    webview.goBack();//goBack()表示返回WebView的上一页面
                    title_bar_right_layout.setVisibility(View.GONE);
                    // This break skips finish() when the WebView was able to go back.
                    break;
                }
                finish();
                break;
            case R.id.title_bar_right_layout:
                final ShareChooseDialog dialog = new ShareChooseDialog(this);
                dialog.show();
                dialog.setOnShareClickListener(new ShareChooseDialog.OnShareClickListener() {
                    @Override
                    public void onItemDeleteClick(int num) {
                        String path=imageUrl;
                        // When several comma-separated images are given, only the first is shared,
                        // e.g. "a.jpg,b.jpg" gives "a.jpg". Both the link and the image are passed
                        // on exactly as the event delivered them.
                        if(path!=null&&path.contains(",")){
                            String imgs[]=path.split(",");
                            path=imgs[0];
                        }
                        // 0 shares to WeChat, 1 to Moments and 2 to QQ; any other value only
                        // closes the dialog.
                        if (num==0){
                            ShareUtils.showShare(InformationListActivity.this, Wechat.NAME,title,url,subTitle,path);

                            Log.e("aaaaaaaaa","url="+url+"=="+"path="+ContactApi.MEDIA_URL+path);
                        }else if (num == 1) {
                            ShareUtils.showShare(InformationListActivity.this, WechatMoments.NAME,title,url,subTitle,path);
                        } else if (num == 2) {
                            ShareUtils.showShare(InformationListActivity.this, QQ.NAME,title,url,subTitle,path);
                        }
                        dialog.dismiss();
                    }
                });
                break;
        }
    }
}
