/*
 * Runs the worker app's home screen: a banner carousel, a four-column tool grid, a news list, a
 * flipping strip of announcements, balance figures and a weather row. init builds the views and
 * adapters and then fires presenter requests; each answer comes back through showData, or onFail,
 * keyed by a string tag, and fills lists that the adapters already hold and shows or hides each
 * section. Pull-to-refresh and three EventBus subscriptions re-issue some of those requests.
 * Opening the wallet from the tool grid is gated: the tapped href is stored, the user is fetched,
 * and the wallet opens only when setCertifyState passes and a pay password exists.
 */
package online.melvelor.worker.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.base.BaseApplication;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.AnnouncementWorkerBean;
import online.melvelor.worker.bean.IndexBalanceBean;
import online.melvelor.worker.bean.IndexBannerBean;
import online.melvelor.worker.bean.IndexIconBean;
import online.melvelor.worker.bean.IndexNews;
import online.melvelor.worker.bean.TodayTheWeatherBean;
import online.melvelor.worker.bean.UserInfoBean;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.HomeGetOrderEventBus;
import online.melvelor.worker.eventbus.WithdrawRechargeDemandEventBus;
import online.melvelor.worker.eventbus.reEvent;
import online.melvelor.worker.mvp.BaseMvpFragment;
import online.melvelor.worker.presenter.HomeFragmentPresenter;
import online.melvelor.worker.scan.NewQrCodeActivity;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.ui.activity.AllNoticeActivity;
import online.melvelor.worker.ui.activity.HomeCommunityActivity;
import online.melvelor.worker.ui.activity.InformationActivity;
import online.melvelor.worker.ui.activity.InformationListActivity;
import online.melvelor.worker.ui.activity.MessageActivity;
import online.melvelor.worker.ui.activity.balance.PersonCardActivity;
import online.melvelor.worker.ui.activity.balance.SetPayPwdActivity;
import online.melvelor.worker.ui.activity.balance.WalletActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceListActivity;
import online.melvelor.worker.ui.activity.maintenance.OrderMaintenanceActvity;
import online.melvelor.worker.ui.activity.me.CertificateActivity;
import online.melvelor.worker.ui.activity.servicedirectory.AptitudesActivity;
import online.melvelor.worker.ui.adapter.HomeInformationRecyclerViewAdapter;
import online.melvelor.worker.ui.adapter.ToolsRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.HomeFragmentContract;
import online.melvelor.worker.utils.LocationMessageUtil;
import online.melvelor.worker.utils.PicUtil;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.XPermissionUtils;
import online.melvelor.worker.view.MessageDialog;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 首页
@BindEventBus
public class HomeFragment extends BaseMvpFragment<HomeFragmentPresenter, HomeFragmentContract.IHomeFragmentView> implements HomeFragmentContract.IHomeFragmentView {

    @BindView(R.id.home_convenientBanner)
    ConvenientBanner home_convenientBanner;
    @BindView(R.id.title_bar_home_left)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.title_bar_home_right)
    RelativeLayout title_bar_right_layout;
    // 顶部标题栏
    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;
    @BindView(R.id.ll_weather_temperature)
    LinearLayout ll_weather_temperature;

    @BindView(R.id.tv_weather_hint)
    TextView tv_weather_hint;
    @BindView(R.id.tv_weather_temperature)
    TextView tv_weather_temperature;
    @BindView(R.id.tv_weather_address)
    TextView tv_weather_address;
    @BindView(R.id.tv_weather_pm)
    TextView tv_weather_pm;
    private HomeFragmentPresenter presenter;
    @BindView(R.id.message_content)
    ViewFlipper message_content;
    /**
     * Placeholder image shown in place of the carousel when the banner answer is an empty list;
     * showData always keeps exactly one of the two visible.
     */
    @BindView(R.id.iv_convenientBanner)
    ImageView iv_convenientBanner;
    @BindView(R.id.rl_personal_purse_home)
    RelativeLayout rl_personal_purse_home;
    @BindView(R.id.ll_information_title)
    RelativeLayout ll_information_title;
    /**
     * grye, zsy and jrwc are filled only by the IndexBalanceBean branch of showData: balance,
     * income and order count, in that order.
     */
    @BindView(R.id.grye)
    TextView grye;
    @BindView(R.id.zsy)
    TextView zsy;
    @BindView(R.id.jrwc)
    TextView jrwc;
    @BindView(R.id.recyclerview_home)
    RecyclerView recyclerview_home;
    @BindView(R.id.recyclerview_home_information)
    RecyclerView recyclerview_home_information;
    /**
     * Holds indexIconBeans by reference, so showData refills that list in place and then notifies
     * this adapter.
     */
    ToolsRecyclerViewAdapter adapter;
    private HomeInformationRecyclerViewAdapter informationadapter;
    @BindView(R.id.tv_mark_home)
    TextView tv_mark_home;
    @BindView(R.id.NoCoordinatorLayout)
    LinearLayout coordinatorLayout;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.ll_notice_hone)
    LinearLayout ll_notice_hone;
    /**
     * Passed by reference to the carousel in setPages, and the banner click handler reads it by
     * position, so it is cleared and refilled rather than replaced.
     */
    private ArrayList<IndexBannerBean> indexBannerList = null;
    private ArrayList<IndexIconBean> indexIconBeans;
    /**
     * The same instance is handed to informationadapter in initView; showData clears and refills
     * it, and assigning a new list here would leave the adapter showing stale items.
     */
    List<IndexNews.DataBean> newsBeans = new ArrayList<>();
    /**
     * Keeps at most the first three announcements of the latest answer, in response order;
     * initViewFlipper builds one flipper page per entry.
     */
    private ArrayList<AnnouncementWorkerBean> communityList;
    private MessageDialog messageDialog; //未实名
    private MessageDialog messageFailDialog; //审核失败
    private MessageDialog messagePayDialog; //未设置支付密码
    /**
     * Last tool-grid href that needs a follow-up; the getUser branch of showData reads it to
     * decide where to go once the user's state is known.
     */
    private String href;
    /**
     * Created lazily in initData and then kept, so the listeners attached in initListener stay on
     * the instance that later refreshes reuse.
     */
    private LocationMessageUtil locationMessageUtil;

    /**
     * Called by the hosting pager when this page gains or loses visibility; it may run before the
     * views are bound, hence the null checks, and it stops the flipper while the page is hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (message_content != null) {
                message_content.startFlipping();
            }
        } else {
            if (message_content != null) {
                message_content.stopFlipping();
            }
        }
    }

    @Override
    protected void init() {
        // The order matters: initView creates the lists and adapters before showData can fill
        // them, initData creates locationMessageUtil before initListener attaches to it, and
        // initMessage creates messageDialog for setCertifyState to show.
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
        haveServiceCatalog();
        initMessage();
        initListener();
    }

    // 判断用户是否有服务目录
    private void haveServiceCatalog() {
        // Answered through showData with tag "haveServiceCatalog"; a false answer opens the prompt
        // that links to AptitudesActivity.
        presenter.haveServiceCatalog(mActivity);
    }

    private void initView() {
        indexBannerList = new ArrayList<>();
        indexIconBeans = new ArrayList<>();
        communityList = new ArrayList<>();
        // Four columns per row for the tool icons.
        recyclerview_home.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter = new ToolsRecyclerViewAdapter(getActivity(), indexIconBeans);
        recyclerview_home.setAdapter(adapter);
        recyclerview_home_information.setLayoutManager(new MyLinearLayoutManager(mActivity));
        informationadapter = new HomeInformationRecyclerViewAdapter(getActivity(), newsBeans);
        recyclerview_home_information.setAdapter(informationadapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    /**
     * 审核失败TipsDialog
     */
    private void initFailMessage(String dealNote) {
        // A new dialog is built on every call, so the message always carries the dealNote of the
        // latest user answer; "是" leads to PersonCardActivity.
        messageFailDialog = new MessageDialog(mActivity, dealNote, "是", "否");
        messageFailDialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                messageFailDialog.dismiss();
                startActivity(new Intent(mActivity, PersonCardActivity.class));
            }
        });
        messageFailDialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                messageFailDialog.dismiss();
            }
        });
    }

    /**
     * 未设置支付密码TipsDialog
     */
    private void initSetPayPwdMessage() {
        messagePayDialog = new MessageDialog(mActivity, "请先设置支付密码", "是", "否");
        messagePayDialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                messagePayDialog.dismiss();
                startActivity(new Intent(mActivity, SetPayPwdActivity.class).putExtra("forgetType",2));
            }
        });
        messagePayDialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                messagePayDialog.dismiss();
            }
        });
    }


    private void  initViewFlipper() {
        // Cleared first so that a refresh replaces the pages instead of appending duplicates.
        message_content.removeAllViews();
        for (int i = 0; i < communityList.size(); i++) {
            // Copied into a final local so the click listener below opens the announcement of its
            // own page and not the last loop value.
            final int  index=i;
            View view = getLayoutInflater().inflate(R.layout.home_viewflipper_item, null);
            TextView tv_viewflipper = (TextView) view.findViewById(R.id.tv_viewflipper);
            tv_viewflipper.setText(communityList.get(i).getTitle());
            message_content.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The announcement id string is parsed when the page is tapped; a value that
                    // is not an integer throws NumberFormatException at that point.
                    startActivity(new Intent(mActivity, HomeCommunityActivity.class)
                            .putExtra("id",Integer.parseInt(communityList.get(index).getAnnouncementId()))
                            .putExtra("name", "公告"));
                }
            });
        }
        // 3 * 1000 = 3000 ms per announcement before the flipper moves on.
        message_content.setFlipInterval(3 * 1000);
        message_content.startFlipping();
    }

    // 列表监听
    private void initListener() {
        // 禁用上拉加载更多
        swipe_refresh_layout.setEnableLoadmore(false);
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Posted sticky, so EventBus keeps it and also delivers it to HomeGetOrderEventBus
                // subscribers that register later.
                EventBus.getDefault().postSticky(new HomeGetOrderEventBus());
                // Repeats the first-load requests; their answers end the spinner in showData or
                // onFail.
                initData();//一些主页的刷新
            }
        });
        adapter.setOnPlayClickListener(new ToolsRecyclerViewAdapter.OnClickListener() {
            @Override
            public void onItemClick(IndexIconBean bean) {
                // The substring checks run in this order and the first match wins; only the "QB"
                // branch defers to the server, and "ZZZP" leaves href unchanged.
                if (bean.getHref().contains("JDSZ")) {
                    href = bean.getHref();
                    startActivity(new Intent(getActivity(), AptitudesActivity.class));//接单设置
                } else if (bean.getHref().contains("HTGL")) {
                    href = bean.getHref();
                    startActivity(new Intent(getActivity(), MaintenanceListActivity.class)
                            .putExtra("from", "UserInformationActivity"));
                } else if (bean.getHref().contains("WBJH")) {
                    href = bean.getHref();
                    startActivity(new Intent(mActivity, OrderMaintenanceActvity.class));//维保计划
                } else if (bean.getHref().contains("QB")) {
                    href = bean.getHref();
                    // Wallet access is not opened here: getUser answers with tag "getUser", and
                    // showData continues the flow using the href stored above.
                    presenter.getUser(mActivity);
                } else if (bean.getHref().contains("ZZZP")) {
                    startActivity(new Intent(getActivity(), CertificateActivity.class).putExtra("roleType", 0));
                }
            }
        });
        // Registered only when initData has already created locationMessageUtil; init calls
        // initData before initListener, so this holds on first setup. A refresh reuses the same
        // instance, so its fix updates the weather too.
        if (null != locationMessageUtil) {
            locationMessageUtil.setOnItemDeleteListener(new LocationMessageUtil.OnUploadLocationListener() {
                @Override
                public void OnUploadLocationListener() {
                    ll_weather_temperature.setVisibility(View.VISIBLE);
                    presenter.todayTheWeather(mActivity, BaseApplication.newInstance.currentLongitude, BaseApplication.newInstance.currentLatitude);
                }
            });
            locationMessageUtil.setOnOnFailLocationListener(new LocationMessageUtil.OnFailLocationListener() {
                @Override
                public void OnUploadLocationListener() {
                    ll_weather_temperature.setVisibility(View.GONE);
                }
            });
        }
    }

    // 更新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(WithdrawRechargeDemandEventBus messageEvent) {
        // A withdraw, recharge or demand event re-requests getData and the banner images only; the
        // news, announcement and weather sections stay as they are.
        presenter.getData(mActivity);
        presenter.getImageBeans(mActivity);
    }

    /**
     * Requests a location fix each time this runs, on first init and on every pull-to-refresh.
     */
    protected void initData() {
        if (locationMessageUtil == null) {
            locationMessageUtil = new LocationMessageUtil();
        }
        locationMessageUtil.getLocationOne(mActivity);
        presenter.getData(mActivity);//获取信息
        presenter.announcementWorker(mActivity);//公告
        presenter.getImageBeans(mActivity);//Banner
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    @Override
    protected int getLayoutResId() {
        // Sets the inherited isPrepared flag as a side effect whenever the base class asks for the
        // layout.
        isPrepared = true;
        return R.layout.fragment_home;
    }

    @Override
    protected HomeFragmentPresenter CreatePresenter() {
        return new HomeFragmentPresenter();
    }

    @Override
    public void showData(Object result, String tag) {
        // The refresh spinner is finished before the null check, so even an empty answer ends the
        // pull-to-refresh animation.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        // A null result stops here, so none of the tag branches below ever sees null.
        if (result == null) {
            return;
        }
        if (TextUtils.equals(tag, "IndexBannerBean")) {
            indexBannerList.clear();
            ArrayList<IndexBannerBean> result1 = (ArrayList<IndexBannerBean>) result;
            indexBannerList.addAll(result1);
            // An empty banner list swaps the carousel for the static image, but setPages still
            // runs with that empty list.
            if (indexBannerList.size() == 0) {
                home_convenientBanner.setVisibility(View.GONE);
                iv_convenientBanner.setVisibility(View.VISIBLE);
            } else {
                home_convenientBanner.setVisibility(View.VISIBLE);
                iv_convenientBanner.setVisibility(View.GONE);
            }
            setPages();
        } else if (TextUtils.equals(tag, "IndexIconBean")) {
            indexIconBeans.clear();
            ArrayList<IndexIconBean> result1 = (ArrayList<IndexIconBean>) result;
            indexIconBeans.addAll(result1);
            adapter.notifyDataSetChanged();
        } else if (TextUtils.equals(tag, "IndexBalanceBean")) {
            IndexBalanceBean bean = (IndexBalanceBean) result;
            // StrUtil.intDivision is called with the raw value and 100; when its text comes back
            // as ".00" the label shows "￥0.00", otherwise "￥" followed by that text.
            if (StrUtil.intDivision(bean.getWorkerBalance(), 100).equals(".00")) {
                grye.setText("￥0.00");
            } else {
                grye.setText("￥" + StrUtil.intDivision(bean.getWorkerBalance(), 100));
            }
            if (StrUtil.intDivision(bean.getWorkerIncome(), 100).equals(".00")) {
                zsy.setText("￥0.00");
            } else {
                zsy.setText("￥" + StrUtil.intDivision(bean.getWorkerIncome(), 100));
            }
            // Concatenating "" turns the count into a String; TextView.setText(int) would treat
            // the number as a string resource id.
            jrwc.setText(bean.getWorkerOrders() + "");
        } else if (TextUtils.equals(tag, "getUser")) {
            UserInfoBean userInfoBean = ((BaseEntity<UserInfoBean>) result).getData();
            // Continues only when setCertifyState returns true; every false case has already shown
            // a dialog or toast to the user.
            if (setCertifyState(userInfoBean.getCurrState(), userInfoBean.getDealNote())) {
                // href is set only by tool-grid taps, so a user answer that arrives without a tap
                // opens nothing.
                if (null == href) return;
                if (href.contains("JDSZ")) {
                    startActivity(new Intent(getActivity(), AptitudesActivity.class));
                } else if (href.contains("QB")) {
                    // For the wallet the next step is a server check, answered with tag
                    // "checkHasPayPassword" further down.
                    presenter.checkHasPayPassword(mActivity);
                }
            }
        } else if (TextUtils.equals(tag, "IndexNews")) {
            newsBeans.clear();
            IndexNews indexNews = ((BaseEntity<IndexNews>) result).getData();
            List<IndexNews.DataBean> _list = indexNews.getData();
            ArrayList<IndexNews.DataBean> _arr = (ArrayList<IndexNews.DataBean>) _list;
            newsBeans.addAll(_arr);
            // With no news items both the section header and the list are hidden; the adapter is
            // still notified so it drops old rows.
            if (newsBeans.size() == 0) {
                ll_information_title.setVisibility(View.GONE);
                recyclerview_home_information.setVisibility(View.GONE);
            } else {
                ll_information_title.setVisibility(View.VISIBLE);
                recyclerview_home_information.setVisibility(View.VISIBLE);
            }
            informationadapter.notifyDataSetChanged();
        } else if (TextUtils.equals(tag, "checkHasPayPassword")) {
            // Unboxes the Boolean answer; true opens the wallet, false sends the user to set a pay
            // password with forgetType 2.
            boolean hasPayPwd = ((BaseEntity<Boolean>) result).getData();
            if (hasPayPwd) { //已设置支付密码
                startActivity(new Intent(mActivity, WalletActivity.class).putExtra("type", "个人账户余额"));
            } else { //未设置支付密码
                startActivity(new Intent(mActivity, SetPayPwdActivity.class).putExtra("forgetType",2));
            }
        } else if (TextUtils.equals("announcementWorker", tag)) {
            ArrayList<AnnouncementWorkerBean> _infos = (ArrayList<AnnouncementWorkerBean>) result;
            communityList.clear();
            // Trims to three: an answer of 5 announcements keeps entries 0, 1 and 2, and an answer
            // of 2 keeps both.
            if (_infos != null && _infos.size() > 0) {
                ll_notice_hone.setVisibility(View.VISIBLE);
                if (_infos.size() > 3) {
                    communityList.add(_infos.get(0));
                    communityList.add(_infos.get(1));
                    communityList.add(_infos.get(2));
                } else {
                    communityList.addAll(_infos);
                }
                initViewFlipper();
            } else {
                // An empty announcement answer hides the whole notice strip, and communityList
                // stays cleared.
                ll_notice_hone.setVisibility(View.GONE);

            }
        } else if (TextUtils.equals("haveServiceCatalog", tag)) {
            if (result != null) {
                boolean _res = (boolean) result;
                if (!_res) { //没有服务目录
                    initServiceCatalogMessageDialog();
                }
            } else {
                initServiceCatalogMessageDialog();
            }
        } else if (TextUtils.equals("todayTheWeather", tag)) { //今日天气
            // The weather payload can itself be null inside a non-null entity; in that case the
            // weather row is hidden.
            TodayTheWeatherBean _bean = ((BaseEntity<TodayTheWeatherBean>) result).getData();
            if (_bean != null) {
                ll_weather_temperature.setVisibility(View.VISIBLE);
                tv_weather_temperature.setText(_bean.getTemperature());
                tv_weather_hint.setText(_bean.getText());
                // The server address gets "市" appended for display.
                tv_weather_address.setText(_bean.getAddress() + "市");
                tv_weather_pm.setText(_bean.getDate());
            } else {
                ll_weather_temperature.setVisibility(View.GONE);
            }
        }
    }

    // 未完善服务目录提示
    private void  initServiceCatalogMessageDialog() {
        // A fresh dialog is built and shown on each call; the local is captured by both click
        // listeners, which dismiss it.
        MessageDialog _dialog = new MessageDialog(mActivity, "您的服务目录还未完善，请尽快完善以便接单。", "立即完善", "取消");
        _dialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                _dialog.dismiss();
                startActivity(new Intent(mActivity, AptitudesActivity.class));
            }
        });
        _dialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                _dialog.dismiss();
            }
        });
        _dialog.show();
    }

    /**
     * 设置用户资质认证状态
     *
     * @param state 认证状态（-1：未认证，0：正在审核中，1：已认证，2：审核失败）
     */
    public boolean setCertifyState(int state, String dealNote) {
        // Maps the certification state to a go-ahead: -1 shows the not-verified dialog, 0 toasts
        // and 2 shows the failure dialog, all returning false; 1 and any other value return true.
        if (state == -1) {
            // The isShowing check keeps repeated answers from stacking the same dialog.
            if (null != messageDialog && !messageDialog.isShowing()) {
                messageDialog.show();
            }
            return false;
        } else if (state == 0) {
            ToastUtils.show("身份认证审核中");
            return false;
        } else if (state == 1) {
            return true;
        } else if (state == 2) {
            // Rebuilt before showing so the dialog text is this call's dealNote.
            initFailMessage(dealNote);
            if (null != messageFailDialog && !messageFailDialog.isShowing()) {
                messageFailDialog.show();
            }
            return false;
        }
        // States outside -1 to 2 are let through like a certified user.
        return true;
    }

    private void initMessage() {
        // Created once during init and reused by every state -1 answer; "是" leads to
        // PersonCardActivity.
        messageDialog = new MessageDialog(mActivity, "用户尚未实名认证，是否前往认证", "是", "否");
        messageDialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                messageDialog.dismiss();
                startActivity(new Intent(mActivity, PersonCardActivity.class));
            }
        });
        messageDialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                messageDialog.dismiss();
            }
        });
    }

    @Override
    public void onFail(Object result, String tag) {
        // Failures also end the refresh spinner; otherwise a failed request would leave the
        // pull-to-refresh animation running.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        // Only a weather failure changes the UI; other failed sections keep their previous
        // content.
        if (TextUtils.equals("todayTheWeather", tag)) { //今日天气
            ll_weather_temperature.setVisibility(View.GONE);
        }
    }

    //设置首页轮播图
    private void setPages() {
        // Rebinds the carousel to indexBannerList on every banner answer, turning pages every 2000
        // ms with a centred indicator built from two images.
        home_convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, indexBannerList)
                //设置指示器是否可见
                .setPointViewVisible(true)
                .startTurning(2000)
                .setPageIndicator(new int[]{R.mipmap.hdian, R.mipmap.hdian2})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The banner title fills the title, subTitle and name extras alike; the
                        // banner href is passed as the page url.
                        startActivity(new Intent(getActivity(), InformationActivity.class)
                                .putExtra("type", 1)
                                .putExtra("title", indexBannerList.get(position).getTitle())
                                .putExtra("subTitle", indexBannerList.get(position).getTitle())
                                .putExtra("imageUrl", indexBannerList.get(position).getImageUrl())
                                .putExtra("isShare", indexBannerList.get(position).isShare())
                                .putExtra("url", indexBannerList.get(position).getHref())
                                .putExtra("name", indexBannerList.get(position).getTitle()));
                    }
                }).setManualPageable(true);
        // Looping is turned off for a single banner and on otherwise: 1 item does not loop, 2 or
        // more do.
        if (indexBannerList.size() == 1) {
            home_convenientBanner.setCanLoop(false);
        } else {
            home_convenientBanner.setCanLoop(true);
        }
    }

    //轮播图Image
    public class LocalImageHolderView implements Holder<IndexBannerBean> {
        /**
         * Created in createView and then reused by UpdateUI for every bind of this page.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            // FIT_XY stretches the image to fill the page, with a placeholder background until the
            // load finishes.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setBackground(getActivity().getResources().getDrawable(R.drawable.empty_drawable));
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, IndexBannerBean data) {
            // The banner image path is relative; it is prefixed with ContactApi.MEDIA_URL before
            // loading.
            PicUtil.loadRoundImage5(context, ContactApi.MEDIA_URL + data.getImageUrl(), imageView);
        }
    }

    @OnClick({R.id.title_bar_home_left, R.id.title_bar_home_right, R.id.rl_personal_purse_home, R.id.ll_information_title, R.id.tv_viewflipper_all})
    void onClick(View view) {
        switch (view.getId()) {
            // Scanning asks for CAMERA with request code 705; when granted it opens the QR scanner
            // for a result with request code 1, and when denied it shows a dialog explaining the
            // need for the camera, using the same code 705.
            case R.id.title_bar_home_left:
                // 扫描
                XPermissionUtils.requestPermission(mActivity, 705,
                        Manifest.permission.CAMERA, new XPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                //可以使用对应的功能了
                                //跳转到扫码界面
                                Intent intent = new Intent();
                                intent.setClass(mActivity,
                                        NewQrCodeActivity.class);
                                startActivityForResult(intent, 1);
                            }

                            @Override
                            public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                                List<String> stringList = new ArrayList<>();
                                stringList.add(Manifest.permission.CAMERA);
                                XPermissionUtils.showGetPermissionsDialog(mActivity, "相机", stringList, 705);
                            }
                        });
                break;
            case R.id.title_bar_home_right: //消息中心
                startActivity(new Intent(mActivity, MessageActivity.class));
                break;
            case R.id.rl_personal_purse_home://个人账户
                // Opens the wallet directly, with none of the certification or pay password checks
                // that the "QB" tool icon goes through.
                startActivity(new Intent(getActivity(), WalletActivity.class).putExtra("type", "个人账户余额"));
                break;
            case R.id.ll_information_title: {
                startActivity(new Intent(mActivity, InformationListActivity.class));
            }
            break;
            case R.id.tv_viewflipper_all: { //公告-查看全部
                startActivity(new Intent(mActivity, AllNoticeActivity.class));
            }
            break;
            default:
                break;
        }
    }

    // 收到类型510的消息时刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent messageEvent) {
        // Only type 510 messages reload the data and banners; all other MessageEvent types are
        // ignored here.
        if (messageEvent.getType() == 510) {
            if (null != presenter) {
                presenter.getData(mActivity);
                presenter.getImageBeans(mActivity);
            }
        }
    }

    // 刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(reEvent re) {
        // Reloads only for index 0, and only once the inherited isFirst flag is false.
        if (re.getIndex() == 0) {
            if (!isFirst) {
                if (null != presenter) {
                    presenter.getData(mActivity);
                    presenter.getImageBeans(mActivity);
                }
            }

        }
    }

}
