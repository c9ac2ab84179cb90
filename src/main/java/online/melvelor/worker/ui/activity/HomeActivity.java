/*
 * Sets up the pager and its tabs, then starts the background work: chat identity, version check,
 * region download and location upload all go through HomePresenter. Their results come back to
 * showData or onFail, tagged by method name. EventBus events from push, chat and contacts update
 * the Me tab's mark or restart the chat identity. The update path runs versionCheck, the version
 * dialog, then downFile with this activity as DownloadProgressListener. The downloaded file is
 * installed only if its package name and signatures match the installed app.
 */
package online.melvelor.worker.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.api.RequestCode;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.City;
import online.melvelor.worker.bean.Province;
import online.melvelor.worker.bean.UserGetRegionesBean;
import online.melvelor.worker.bean.Version;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.ContactsEventBus;
import online.melvelor.worker.eventbus.HWAndXMAndMZPushRegisterEventBus;
import online.melvelor.worker.eventbus.RongConnectionStatus;
import online.melvelor.worker.eventbus.RongReceiveMessageEvenBus;
import online.melvelor.worker.eventbus.reEvent;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.HomePresenter;
import online.melvelor.worker.service.download.DownloadProgressListener;
import online.melvelor.worker.ui.adapter.MyPagerAdapter;
import online.melvelor.worker.ui.contract.HomeContract;
import online.melvelor.worker.ui.fragment.HomeFragment;
import online.melvelor.worker.ui.fragment.MarketFragment;
import online.melvelor.worker.ui.fragment.MeFragment;
import online.melvelor.worker.ui.fragment.OrderMainFragment1;
import online.melvelor.worker.ui.fragment.WattingOrderFragment;
import online.melvelor.worker.utils.LocationMessageUtil;
import online.melvelor.worker.utils.PushEventBusUtils;
import online.melvelor.worker.utils.RongUrils;
import online.melvelor.worker.utils.SharedPreferencesUtils;
import online.melvelor.worker.utils.UpdateUtils;
import online.melvelor.worker.utils.dbutils.UserDao;
import online.melvelor.worker.view.MessageVersionsDialog;
import online.melvelor.worker.view.ViewPagerSlide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面: the five tabs (home, board, market, orders, me) over one pager. A tab change posts
 * reEvent(index) for the pages. It also connects the chat, registers the vendor push token,
 * uploads the location, checks for a new version and keeps the region lists the city picker reads.
 */
@BindEventBus
public class HomeActivity extends BaseMvpActivity<HomePresenter, HomeContract.IHomeView> implements HomeContract.IHomeView, DownloadProgressListener {

    @BindView(R.id.home)
    RelativeLayout btn_home;
    @BindView(R.id.rl_home_order)
    RelativeLayout btn_order;
    @BindView(R.id.rl_order_waiting)
    RelativeLayout btn_order_waiting;
    @BindView(R.id.market)
    RelativeLayout btn_market;
    @BindView(R.id.rl_home_me)
    RelativeLayout btn_me;
    @BindView(R.id.btn_maintenance)
    TextView btn_maintenance;
    @BindView(R.id.btn_contact)
    TextView btn_contact;
    @BindView(R.id.tv_mark_home)
    TextView tv_mark_home;
    @BindView(R.id.tv_mark_contact)
    TextView tv_mark_contact;
    @BindView(R.id.tv_mark_me)
    TextView tv_mark_me;
    @BindView(R.id.tv_mark_maintenance)
    TextView tv_mark_maintenance;
    @BindView(R.id.tv_mark_order)
    TextView tv_mark_order;
    @BindView(R.id.tv_mark_order_waiting)
    TextView tv_mark_order_waiting;
    @BindView(R.id.vp_viewpager_home)
    ViewPagerSlide vp_viewpager_home;

    private HomePresenter presenter;
    /**
     * Tab views in page order, so tabs[i] is highlighted for page i.
     */
    private RelativeLayout[] tabs;
    private LocationMessageUtil locationMessageUtil;
    /**
     * Latest result of versionCheck; the dialog's download button reads it when clicked.
     */
    private Version version;
    /**
     * Kept so that download progress, completion and onDestroy can reach the open dialog.
     */
    private MessageVersionsDialog messageVersionsDialog;

    @Override
    protected HomePresenter CreatePresenter() {
        return new HomePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        // Must run before initView and initData, since both of them call the presenter.
        presenter.init();
        initView();
        initData();
        initPushClick();
    }

    private void initView() {
        // Page order is the reEvent index each page listens for.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new WattingOrderFragment());
        fragments.add(new MarketFragment());
        fragments.add(new OrderMainFragment1());
        fragments.add(new MeFragment());
        List<String> titles = new ArrayList<>();
        // One empty title per page, keeping the title list as long as the page list.
        for (int i = 0; i < fragments.size(); i++) {
            titles.add("");
        }
        // The order follows the fragments, not the layout: index 1 is btn_order_waiting and index
        // 3 is btn_order.
        tabs = new RelativeLayout[]{btn_home, btn_order_waiting, btn_market, btn_order, btn_me};
        // All pages stay created, so every page is registered for reEvent.
        vp_viewpager_home.setOffscreenPageLimit(fragments.size() - 1);
        vp_viewpager_home.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, titles));
        vp_viewpager_home.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                EventBus.getDefault().post(new reEvent(position));
            }
        });
        // onPageSelected does not fire for the first page, so tab 0 is marked here.
        selectTab(0);
        if (TextUtils.equals("pushMe", getIntent().getStringExtra("pushMe"))) {
            // Moving to page 4 runs the listener above, which marks the Me tab and posts
            // reEvent(4).
            vp_viewpager_home.setCurrentItem(4, false);
        }
    }

    private void selectTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            // Exactly one tab ends up selected, and an index outside 0-4 clears them all.
            tabs[i].setSelected(i == index);
        }
    }

    private void initData() {
        // The pickers parse these lists; "0" stands for no list until the regions arrive.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getString(this, "provinces", SharedPreferencesUtils.datastore))) {
            // Both keys are written only when provinces is empty, so a stored region list is never
            // overwritten here.
            SharedPreferencesUtils.put(this, "provinces", "0", SharedPreferencesUtils.datastore);
            SharedPreferencesUtils.put(this, "cities", "0", SharedPreferencesUtils.datastore);
        }
        presenter.chatInfo(this);
        presenter.versionCheck();
        presenter.userGetRegiones(this, RequestCode.REQUEST_TYPE);
        locationMessageUtil = new LocationMessageUtil();
        // The listener is set before getLocation so that a reported position reaches
        // uploadLocation.
        locationMessageUtil.setOnItemDeleteListener(new LocationMessageUtil.OnUploadLocationListener() {
            @Override
            public void OnUploadLocationListener() {
                // Reads latitude and longitude from the util's fields at the moment of the
                // callback.
                presenter.uploadLocation(HomeActivity.this, locationMessageUtil.latitude, locationMessageUtil.longitude);
            }
        });
        locationMessageUtil.getLocation(this);
    }

    /**
     * A tapped notification that relaunched the app arrives here as the extras goLogin passed on.
     */
    private void initPushClick() {
        String notifyType = getIntent().getStringExtra("notifyType");
        // The empty check matters because isDigitsOnly returns true for an empty string. Missing
        // ids arrive as -1.
        if (!TextUtils.isEmpty(notifyType) && TextUtils.isDigitsOnly(notifyType)) {
            PushEventBusUtils.pushClickEventBus(Integer.parseInt(notifyType),
                    getIntent().getIntExtra("orderId", -1), getIntent().getIntExtra("noticeId", -1));
        }
    }

    @OnClick({R.id.home, R.id.rl_home_order, R.id.rl_order_waiting, R.id.market, R.id.rl_home_me, R.id.btn_market})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.home:
                // Switches without animation. Tapping the page already shown changes nothing and
                // posts no reEvent.
                vp_viewpager_home.setCurrentItem(0, false);
                break;
            case R.id.rl_order_waiting:
                vp_viewpager_home.setCurrentItem(1, false);
                break;
            case R.id.market:
            // Both market buttons lead to page 2.
            case R.id.btn_market:
                vp_viewpager_home.setCurrentItem(2, false);
                break;
            case R.id.rl_home_order:
                vp_viewpager_home.setCurrentItem(3, false);
                break;
            case R.id.rl_home_me:
                vp_viewpager_home.setCurrentItem(4, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationMessageUtil != null) {
            // Stops location updates so they no longer call the presenter after the screen is
            // gone.
            locationMessageUtil.closeLocation();
        }
        // Dismissing a showing dialog here keeps its window from leaking once the activity is
        // destroyed.
        if (messageVersionsDialog != null && messageVersionsDialog.isShowing()) {
            messageVersionsDialog.dismiss();
        }
    }

    /**
     * A vendor push service (Huawei, Xiaomi, Meizu) registered; its token goes to the server, whose
     * answer sets the JPush alias and tags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(HWAndXMAndMZPushRegisterEventBus event) {
        // Requires a logged-in user and a non-empty token; the user's type is sent along with the
        // token.
        if (UserDao.getLastUser() != null && !TextUtils.isEmpty(event.getToken())) {
            presenter.refreshToken(this, event.getToken(), UserDao.getLastUser().getUserType());
        }
    }

    /**
     * The chat connection dropped: fetch the chat identity again, which reconnects. A drop posted
     * before this screen arrives while registering, before init, which connects anyway.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMessage(RongConnectionStatus event) {
        // Removed first, so the event is handled once and not delivered again to later
        // registrations.
        EventBus.getDefault().removeStickyEvent(event);
        // presenter is still null if the sticky event arrives before init.
        if (presenter != null) {
            presenter.chatInfo(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(RongReceiveMessageEvenBus event) {
        if (event.isHint() && event.getNumMessage() > 0) {
            tv_mark_me.setVisibility(View.VISIBLE);
            // Counts above 99 show as "99+": 150 gives "99+" and 7 gives "7".
            tv_mark_me.setText(event.getNumMessage() > 99 ? "99+" : String.valueOf(event.getNumMessage()));
        } else {
            // No hint, or a count of 0 or less, hides the mark.
            tv_mark_me.setVisibility(View.GONE);
        }
    }

    /**
     * A friend request (push type 4) marks the Me tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(ContactsEventBus event) {
        if (event.getType() == 4) {
            // Only ever shows the mark. Other types leave it as it is, and the next message event
            // may hide it.
            tv_mark_me.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showData(Object data, String mes) {
        if (TextUtils.equals("chatInfo", mes)) {
            // Read by every screen that offers a chat button.
            SharedPreferencesUtils.putString(this, "chatInfo", "1");
            // Chat ids are "<userId>+<kind>"; the server's user info fills the cache.
            RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                @Override
                public UserInfo getUserInfo(String userId) {
                    // Returning null leaves the info unknown for now, and chatTarget fetches it
                    // for the full chat id. The second argument, true, asks the chat library to
                    // cache what it later receives.
                    String id = RongUrils.getUserId(userId);
                    // Ids that are empty or not all digits fetch nothing.
                    if (!TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id)) {
                        presenter.chatTarget(HomeActivity.this, id, userId);
                    }
                    return null;
                }
            }, true);
            // A group's name comes with its members.
            RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
                @Override
                public Group getGroupInfo(String groupId) {
                    // Always returns null; the members request supplies the group later.
                    presenter.chatGroupMembers(HomeActivity.this, groupId);
                    return null;
                }
            }, true);
        } else if (TextUtils.equals("userGetRegiones", mes)) {
            // Unchecked cast: for this tag the presenter must send a BaseEntity holding a region
            // list.
            saveRegions(((BaseEntity<ArrayList<UserGetRegionesBean>>) data).getData());
        } else if (TextUtils.equals("versionCheck", mes)) {
            version = (Version) data;
            // Only a strictly higher server code shows the dialog, for example code 12 against
            // installed 11.
            if (version != null && version.getCode() > currentVersionCode()) {
                showVersionDialog();
            }
        } else if (TextUtils.equals("downFile", mes)) {
            // A finished download closes the dialog that holds the progress bar.
            if (messageVersionsDialog != null) {
                messageVersionsDialog.dismiss();
            }
        }
    }

    @Override
    public void onFail(Object data, String mes) {
        if (TextUtils.equals("chatInfo", mes)) {
            // Records that the chat identity could not be loaded; showData writes "1" on success.
            SharedPreferencesUtils.putString(this, "chatInfo", "0");
        } else if (TextUtils.equals("downFile", mes)) {
            ToastUtils.show("下载失败");
            if (messageVersionsDialog != null) {
                messageVersionsDialog.dismiss();
            }
        }
    }

    /**
     * Stores the regions as the province list ProvinceSelectFragment reads and the city list
     * CitySelectFragment reads; a province's id is its position, a city's province_id that id.
     */
    private void saveRegions(List<UserGetRegionesBean> regions) {
        // A null list leaves the stored lists untouched, so they may still hold "0".
        if (regions == null) {
            return;
        }
        List<Province> provinces = new ArrayList<>();
        List<City> cities = new ArrayList<>();
        for (int i = 0; i < regions.size(); i++) {
            Province province = new Province();
            province.id = String.valueOf(i);
            province.name = regions.get(i).getName();
            provinces.add(province);
            List<UserGetRegionesBean.CityListBean> cityList = regions.get(i).getCityList();
            if (cityList == null) {
                // A region without a city list adds a province but no cities.
                continue;
            }
            for (int j = 0; j < cityList.size(); j++) {
                City city = new City();
                // For example, the second city of the first region gets id "0_1" and province_id
                // "0".
                city.id = i + "_" + j;
                city.province_id = province.id;
                city.name = cityList.get(j).getName();
                cities.add(city);
            }
        }
        // An empty region list stores "[]" under both keys.
        Gson gson = new Gson();
        SharedPreferencesUtils.put(this, "provinces", gson.toJson(provinces), SharedPreferencesUtils.datastore);
        SharedPreferencesUtils.put(this, "cities", gson.toJson(cities), SharedPreferencesUtils.datastore);
    }

    private int currentVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package counts as the highest code, so no update is offered.
            return Integer.MAX_VALUE;
        }
    }

    private void showVersionDialog() {
        // Uses the default time zone, and the pattern keeps its trailing space.
        SimpleDateFormat format = new SimpleDateFormat("yy年MM月dd日 HH:mm ");
        messageVersionsDialog = new MessageVersionsDialog(this, version.getName(), version.getPath(),
                format.format(new Date(version.getCreateTime())), version.getNote(), true);
        messageVersionsDialog.setYesOnclickListener(new MessageVersionsDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Fetches MEDIA_URL plus the version path under the name "worker" + version name +
                // ".apk"; for example, name 2.1 gives "worker2.1.apk".
                presenter.downFile(HomeActivity.this, ContactApi.MEDIA_URL + version.getPath(),
                        "worker" + version.getName() + ".apk", HomeActivity.this);
            }
        });
        messageVersionsDialog.show();
    }

    @Override
    public void onStartDownload() {
    }

    @Override
    public void onProgress(int progress) {
        // Progress is shown only while a dialog exists.
        if (messageVersionsDialog != null) {
            messageVersionsDialog.setProgressBar(progress);
        }
    }

    @Override
    public void onFinishDownload(File file) {
        // Installed only when it is this app, signed as the installed one (as in SettingActivity).
        if (file == null || !matchesInstalledPackage(file)) {
            ToastUtils.show("下载失败");
            if (messageVersionsDialog != null) {
                messageVersionsDialog.dismiss();
            }
            return;
        }
        // Hands the checked file to UpdateUtils to start the install.
        UpdateUtils.installAPK(file, this);
    }

    @Override
    public void onFail(String message) {
    }

    private boolean matchesInstalledPackage(File file) {
        PackageManager packageManager = getPackageManager();
        // Reads the downloaded package's name and signatures without installing it.
        PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // An unreadable file, a file without signatures, or another package name all refuse the
        // install.
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            // Sets compare the signatures regardless of order. Both signed by the same single
            // certificate gives true, while an extra signature on either side gives false.
            return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installedInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // Treated as a mismatch, so nothing is installed.
            return false;
        }
    }
}
