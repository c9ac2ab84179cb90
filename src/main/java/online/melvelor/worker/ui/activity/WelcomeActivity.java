/*
 * Splash screen that either shows a three-page intro banner or, after a delay, moves on to login.
 * onCreate uses the stored "isFirst" preference to decide whether to keep the banner, then starts
 * one daemon thread whose task fires after 3 seconds and shuts the executor down on its first run.
 * Meanwhile onWindowFocusChanged copies notification extras into fields, and either the timed task
 * or the join button later passes them to LoginUtils.goLogin. The join button appears only on the
 * last banner page and stores a new flag value, so later launches take the direct path. The
 * presenter's LoginView callbacks do nothing here.
 */
package online.melvelor.worker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import online.melvelor.worker.R;
import online.melvelor.worker.base.CheckPermissionsActivity;
import online.melvelor.worker.service.activityview.LoginView;
import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.service.persenter.LoginPersenter;
import online.melvelor.worker.utils.LoginUtils;
import online.melvelor.worker.utils.SharedPreferencesUtils;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;

public class WelcomeActivity extends CheckPermissionsActivity implements LoginView {

    ConvenientBanner welcome_convenientbanner;
    TextView         btn_join;
    ScheduledExecutorService executorService;
    /**
     * True only when the stored preference equals "0"; it chooses between showing the banner and
     * going straight to login.
     */
    boolean      isFirst         = true;
    private LoginPersenter loginPersenter = new LoginPersenter(this);
    /**
     * notifyType, orderId and noticeId keep their defaults (noticeId is 0) when the launching
     * intent has no extras, and they are read at the moment of navigation, not when the task is
     * scheduled.
     */
    private String         notifyType     = "";
    private int            orderId        = -1;
    private int            noticeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        initView();

        isFirst = "0".equals(SharedPreferencesUtils.getString(this, "isFirst", SharedPreferencesUtils.datastore));
        // Returning users never see the banner; it is hidden here before the timed task runs.
        if (!isFirst) {
            welcome_convenientbanner.setVisibility(View.GONE);
        }
        // One daemon worker is enough because the task stops the executor the first time it runs,
        // so it acts once instead of repeating every 3 seconds.
        executorService = new ScheduledThreadPoolExecutor(1, new BasicThreadFactory.Builder().namingPattern("example-schedule-pool-%d").daemon(true).build());
        executorService.scheduleAtFixedRate(new Runnable() {
            public void run() {
                // First-time users get the banner and wait for the join button; all others are
                // sent to login with whatever extras have been read by then.
                if (isFirst) {
                    welcome_convenientbanner.setVisibility(View.VISIBLE);
                    executorService.shutdown();
                } else {
                    LoginUtils loginUtils = new LoginUtils();
                    loginUtils.goLogin(WelcomeActivity.this, notifyType, orderId, noticeId);
                    executorService.shutdown();
                }

            }
        }, 3000, 3000, TimeUnit.MILLISECONDS);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Extras are read again each time the window gains focus; orderId and noticeId fall back
        // to -1 when the bundle lacks them.
        if (hasFocus) {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                notifyType = bundle.getString("type");
                orderId = bundle.getInt("orderId", -1);
                noticeId = intent.getIntExtra("noticeId", -1);
            }
        }
    }

    private void initView() {
        welcome_convenientbanner = findViewById(R.id.welcome_convenientbanner);
        btn_join = findViewById(R.id.btn_join);

        // The presenter is started and attached before refreshToken is called at the end of
        // initView.
        loginPersenter.onCreate();
        loginPersenter.attachView(this);

        List<String> networkImages = new ArrayList<>();

        networkImages.add("file:///android_asset/pic1.png");
        networkImages.add("file:///android_asset/pic2.png");
        networkImages.add("file:///android_asset/pic3.png");

        // Looping is off, so the user reaches a definite last page, and that page is what reveals
        // the join button.
        welcome_convenientbanner.setCanLoop(false);
        welcome_convenientbanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder() {
                return new LocalImageHolderView();
            }
        }, networkImages).setPointViewVisible(true).setPageIndicator(new int[]{R.mipmap.hdian, R.mipmap.hdian2}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // With three images the join button appears at index 2, and it is not hidden again
                // when the user pages back.
                if (i == networkImages.size() - 1) {
                    btn_join.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        }).setManualPageable(true);


        btn_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing "1" makes isFirst false on later launches, so the banner is skipped and
                // the timed task goes straight to login.
                SharedPreferencesUtils.put(WelcomeActivity.this, "isFirst", "1", SharedPreferencesUtils.datastore);
                LoginUtils loginUtils = new LoginUtils();
                loginUtils.goLogin(WelcomeActivity.this, notifyType, orderId, noticeId);
                // Stops the pending timed task so it cannot call goLogin a second time if the
                // button is pressed before it fires.
                executorService.shutdown();
            }
        });
        loginPersenter.refreshToken();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calling shutdown again has no effect if the task or the join button already stopped the
        // executor.
        executorService.shutdown();
    }

    /**
     * Banner page holder: each instance builds one full-size ImageView and loads its page's asset
     * path into it.
     */
    public class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {

            Glide.with(context).load(data).asBitmap().centerCrop()
                    .placeholder(R.mipmap.pic_default).error(R.mipmap.pic_default).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }


    }


    /**
     * Required by LoginView but left empty, so presenter results do not change this screen.
     */
    @Override
    public void onSuccess(UserBean result) {

    }

    @Override
    public void getVc(int code) {

    }

    @Override
    public void onCodeSuccess() {

    }

    @Override
    public void onError(String message) {

    }
}
