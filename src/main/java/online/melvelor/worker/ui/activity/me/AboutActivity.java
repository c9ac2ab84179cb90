/*
 * Shows the about screen. init first asks the presenter to initialise, then initView sets a fixed
 * title, shows the back area, disables the right title-bar area and writes the app's version name
 * into current_v, read from the package manager. Taps on the back area close the screen, and taps
 * on the phone label hand its text to PhoneUtils.callPhone as both arguments. showData and onFail
 * do nothing, so presenter results leave this screen unchanged.
 */
package online.melvelor.worker.ui.activity.me;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.AboutPresenter;
import online.melvelor.worker.ui.contract.AboutContract;
import online.melvelor.worker.utils.PhoneUtils;

public class AboutActivity extends BaseMvpActivity<AboutPresenter, AboutContract.IAboutView> implements AboutContract.IAboutView {
    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;
    /**
     * The title id comes from the io.rong.imkit resources, not from the app's own R.
     */
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.current_v)
    TextView current_v;
    @BindView(R.id.tv_about_phone)
    TextView tv_about_phone;

    @BindView(R.id.v_content)
    TextView v_content;


    @Override
    protected AboutPresenter CreatePresenter() {
        return new AboutPresenter();
    }

    @Override
    protected void init() {
        getPresenter().init();
        initView();
    }

    protected void initView() {
        tv_title.setText("关于我们");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        title_bar_right_layout.setEnabled(false);
        // Starts empty, so if the package lookup throws, the exception is only logged and the
        // version label is set to an empty string.
        String versionName = "";
        try {
            PackageManager pckMan = getPackageManager();
            PackageInfo packageInfo = pckMan.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        current_v.setText(versionName);
    }

    @OnClick({R.id.title_bar_left_layout, R.id.tv_about_phone})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.tv_about_phone:
                // The label's current text is passed on as it is, with no check for empty text.
                String content = tv_about_phone.getText().toString();
                new PhoneUtils().callPhone(this, content, content);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    public void showData(Object data, String tag) {

    }

    @Override
    public void onFail(Object data, String tag) {

    }
}
