/*
 * Settings screen that shows the installed version name, checks the server for a newer release,
 * and offers logout. init asks the presenter for the latest version. showData stores that result
 * and shows a red dot when its code is higher than the installed versionCode. Tapping the version
 * row builds a dialog whose confirm button starts an APK download, with this activity as the
 * progress listener. onFinishDownload installs the file only when its package name and signature
 * set match the running app. The fields pi, version and messageVersionsDialog carry state between
 * these callbacks.
 */
package online.melvelor.worker.ui.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.utils.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.base.BaseApplication;
import online.melvelor.worker.bean.Version;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.SettingPresenter;
import online.melvelor.worker.service.download.DownloadProgressListener;
import online.melvelor.worker.ui.activity.login.LoginActivity;
import online.melvelor.worker.ui.contract.SettingContract;
import online.melvelor.worker.utils.SharedPreferencesUtils;
import online.melvelor.worker.utils.UpdateUtils;
import online.melvelor.worker.utils.dbutils.UserDao;
import online.melvelor.worker.view.MessageVersionsDialog;

public class SettingActivity extends BaseMvpActivity<SettingPresenter,SettingContract.ISettingView> implements SettingContract.ISettingView, DownloadProgressListener {

    /**
     * Taken from getPresenter in init. The same instance serves both versionCheck and downFile.
     */
    private SettingPresenter presenter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.banben)
    TextView banben;
    @BindView(R.id.dot)
    TextView dot;

    /**
     * Set once in initView with no extra flags, so it holds versionName and versionCode but no
     * signatures. It stays null if the lookup throws.
     */
    private PackageInfo pi;
    /**
     * Null until a "versionCheck" result arrives, and null again if that result is null. Both the
     * dot logic and the version row treat null as already up to date.
     */
    private Version version;
    /**
     * Replaced with a new dialog each time the version row is tapped while an update is available.
     */
    private MessageVersionsDialog messageVersionsDialog;



    @Override
    protected SettingPresenter CreatePresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
    }

    private void initData() {
        presenter.versionCheck();
    }

    private void initDialog() {

        // createTime is taken as milliseconds since the epoch. The pattern gives a two-digit year,
        // month, day and 24-hour time, followed by a trailing space.
        Date date = new Date(version.getCreateTime());
        SimpleDateFormat format = new SimpleDateFormat("yy年MM月dd日 HH:mm ");
        messageVersionsDialog = new MessageVersionsDialog(this, version.getName(), version.getPath(), format.format(date), version.getNote(),true);
        messageVersionsDialog.setYesOnclickListener(new MessageVersionsDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The URL is MEDIA_URL with the version's relative path appended. The file name is
                // a fixed prefix plus the version name plus ".apk". Passing this activity as the
                // listener routes onProgress and onFinishDownload back here.
                presenter.downFile(SettingActivity.this, ContactApi.MEDIA_URL+version.getPath(), "示例应用" + version.getName() + ".apk",SettingActivity.this);
            }
        });
        messageVersionsDialog.setNoOnclickListener(new MessageVersionsDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                messageVersionsDialog.dismiss();
            }
        });

    }

    private void initView() {
        tv_title.setText("设置");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        PackageManager packageManager = getPackageManager();
        try {
            // On NameNotFoundException, pi stays null and the banben text keeps whatever the
            // layout set.
            pi = packageManager.getPackageInfo(getPackageName(), 0);
            String versionName = pi.versionName;
            banben.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.title_bar_left_layout, R.id.tv_message_setting, R.id.tv_feedback_settint, R.id.tv_about_setting, R.id.tv_exit_setting, R.id.rl_about_banben})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.tv_message_setting:
                startActivity(new Intent(this, MessageSettingActivity.class));
                break;
            case R.id.tv_feedback_settint:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.tv_about_setting:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.tv_exit_setting:
                // Logout clears the stored user and closes the other screens. It then stops push,
                // resets "orderIndex" to "0", opens LoginActivity and finishes this screen last.
                UserDao.deleteAll();
                for (Activity activity : BaseApplication.activities) {
                    // This activity is skipped so it can still start LoginActivity before
                    // finishing itself.
                    if (activity != this) {
                        activity.finish();
                    }
                }

                JPushInterface.stopPush(this);
                SharedPreferencesUtils.put(this, "orderIndex","0",SharedPreferencesUtils.datastore);
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.rl_about_banben:
                if (version == null) {
                    ToastUtils.show("已经是最新版本");
                    return;
                }
                // Only a strictly higher code opens the dialog. For example, server code 12
                // against installed 11 shows it, while 11 against 11 shows the up-to-date toast.
                if (version.getCode() > pi.versionCode) {
                    initDialog();
                    if (messageVersionsDialog != null && !messageVersionsDialog.isShowing()) {
                        messageVersionsDialog.show();
                    }
                } else {
                    ToastUtils.show("已经是最新版本");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }


    @Override
    public void showData(Object data, String tag) {
        // The tag tells results apart. "versionCheck" updates the stored version and the dot,
        // while "downFile" only closes the dialog, because installation is driven by
        // onFinishDownload.
        if (TextUtils.equals("versionCheck", tag)) {
            version = (Version) data;

            if (version != null) {
                // Same strict comparison as the version row: the dot appears for 12 against 11 and
                // stays hidden for 11 against 11.
                if (version.getCode() > pi.versionCode) {
                    dot.setVisibility(View.VISIBLE);
                } else {
                    dot.setVisibility(View.GONE);
                }
            } else {
                dot.setVisibility(View.GONE);
            }

        } else if (TextUtils.equals("downFile", tag)) {
            if (messageVersionsDialog != null) {
                messageVersionsDialog.dismiss();
            }


        }
    }

    @Override
    public void onFail(Object data, String tag) {
        // A failed download shows a toast and closes the dialog. Other failure tags are ignored.
        if (TextUtils.equals("downFile", tag)) {
            ToastUtils.show("下载失败");
            if (messageVersionsDialog != null) {
                messageVersionsDialog.dismiss();
            }


        }
    }

    @Override
    public void onFail(String message) {

    }

    @Override
    public void onStartDownload() {

    }

    @Override
    public void onProgress(int progress) {
        if (messageVersionsDialog != null) {
            // The progress value is passed to the dialog's bar unchanged.
            messageVersionsDialog.setProgressBar(progress);
        }

    }

    @Override
    public void onFinishDownload(File file) {
        Log.e("onFinishDownload","执行完成了");
        // A null file, or an archive that fails the package and signature check, is reported as a
        // failed download and never installed.
        if (file == null || !matchesInstalledPackage(file)) {
            ToastUtils.show("下载失败");
            if (messageVersionsDialog != null) {
                messageVersionsDialog.dismiss();
            }
            return;
        }
        UpdateUtils.installAPK(file, SettingActivity.this);

    }

    /**
     * Returns true only when the archive at file parses, carries at least one signature, declares
     * this app's package name, and has exactly the same signature set as the installed package.
     */
    private boolean matchesInstalledPackage(File file) {
        PackageManager packageManager = getPackageManager();
        // GET_SIGNATURES makes the archive's signing certificates available in
        // archiveInfo.signatures.
        PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // An installed package with no signatures counts as a mismatch rather than matching an
            // empty archive set.
            if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            // Comparing HashSets ignores order and duplicates. For example, {A, B} equals {B, A},
            // but {A, B} does not equal {A}.
            return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installedInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
