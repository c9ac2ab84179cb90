/*
 * Shows a single announcement page in a WebView. It reads the page name and id from the starting
 * intent and puts the name in the title bar. It then loads an H5 page whose query carries the
 * stored user's token, the id and the API host. A loading dialog that outside taps cannot dismiss
 * is handed to the WebView client. The presenter is initialised, but its callbacks do nothing
 * here, and the left title-bar layout closes the screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.other.webview.MyWebViewClient;
import online.melvelor.worker.presenter.InformationPresenter;
import online.melvelor.worker.ui.contract.InformationContract;
import online.melvelor.worker.utils.dbutils.UserDao;

/*社区*/

public class HomeCommunityActivity extends BaseMvpActivity<InformationPresenter, InformationContract.IInformationView> implements InformationContract.IInformationView {


    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.webview)
    WebView webview;
    private Dialog mPgDialog;
    /**
     * Stays -1 when the intent has no id extra, and that -1 then goes into the page URL.
     */
    private int id = -1;
    private String name = "";


    @Override
    protected InformationPresenter CreatePresenter() {
        return new InformationPresenter();
    }

    @Override
    protected void init() {
        getPresenter().init();
        initView();

    }

    protected void initView(){

        //加载等待条对话框
        mPgDialog = new Dialog(this, R.style.AlertDialogStyle);
        mPgDialog.setContentView(R.layout.splash_loading);

        mPgDialog.setCanceledOnTouchOutside(false);

        name = getIntent().getStringExtra("name");
        id = getIntent().getIntExtra("id",-1);
        title_bar_left_layout.setVisibility(View.VISIBLE);

        //设置自动加载图片
        if(Build.VERSION.SDK_INT >=19) {
            this.webview.getSettings().setLoadsImagesAutomatically(true);
        }else {
            this.webview.getSettings().setLoadsImagesAutomatically(false);
        }

        tv_title.setText(name);

        // Keeps what follows the first space of the stored token, trimmed, so a stored value "key
        // abc" gives "abc". The stored value must contain a space, because indexOf returns -1
        // otherwise and substring(-1) throws.
        String token = UserDao.getLastUser().getToken().substring(UserDao.getLastUser().getToken().indexOf(" ")).trim();

        Log.e("返回输一局",ContactApi.H5 + "/h5/information/announcement.html?"+"id="+id+"&ip="+ContactApi.API);
        //加载URL
        webview.loadUrl(ContactApi.H5 + "/h5/information/announcement.html?"+"token="+token+"&id="+id+"&ip="+ContactApi.API);

        //获得webview的设置对象
        WebSettings setting = webview.getSettings();
        //页面不缩放
        setting.setSupportZoom(false);
        //不显示缩放控件
        setting.setBuiltInZoomControls(false);
        setting.setJavaScriptEnabled(true);
        setting.setDatabaseEnabled(true);
        // The web database is kept in an app-private directory named database.
        setting.setDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webview.setWebViewClient(new MyWebViewClient(this,mPgDialog));
        webview.setWebChromeClient(new WebChromeClient());


    }

    @OnClick({R.id.title_bar_left_layout})
    void onClick(View view) {
        // Only the left title-bar layout is wired to this handler, and it simply closes the
        // screen.
        switch (view.getId()) {
            case R.id.title_bar_left_layout: //左侧
                finish();
                break;
        }
    }





    @Override
    protected int getLayoutResId() {
        return R.layout.activity_information;
    }

    @Override
    public void showData(Object o, String tag) {


    }

    @Override
    public void onFail(Object o, String tag) {

    }
}
