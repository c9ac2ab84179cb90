/*
 * Shows two service-directory lists side by side in a tabbed pager, one fragment per tab, with a
 * search box whose keyword always goes to the fragment on the current page. Typing, clearing or
 * submitting the box calls filterData, which picks the fragment from the pager's current item.
 * Changing page hands the current keyword to the newly shown fragment. The right title-bar button
 * shows a popup with two add options, and an event carrying a position then opens the matching
 * platform screen and toggles the popup. The listeners read the fragment fields that initView
 * assigns, so initView must run before initListener.
 */
package online.melvelor.worker.ui.activity.servicedirectory;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.wb.view.PatrolSpinnerPopuwindow;
import online.melvelor.worker.R;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.PatrolDetailEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.AptitudesPresenter;
import online.melvelor.worker.ui.adapter.MyPagerAdapter;
import online.melvelor.worker.ui.contract.AptitudesContract;
import online.melvelor.worker.ui.fragment.Servicedirectory.RefinementEngineerFragment;
import online.melvelor.worker.ui.fragment.Servicedirectory.SystemEngineerFragment;
import online.melvelor.worker.utils.LKCommonUtil;
import online.melvelor.worker.view.TabLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：资质列表
 * 描述：资质列表
 */
@BindEventBus
public class AptitudesActivity extends BaseMvpActivity<AptitudesPresenter,AptitudesContract.IAptitudesView> implements AptitudesContract.IAptitudesView {


    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;//左侧图标
    @BindView(R.id.iv_right_image)
    ImageView iv_right_image;

    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;//右侧图标

    @BindView(R.id.viewpager_service_catalog)
    ViewPager viewpager_service_catalog;//ViewPager

    @BindView(R.id.tab_layout_service_catalog)
    TabLayout tab_layout_service_catalog;//切换标签

    @BindView(R.id.et_search_aptitudes)
    EditText et_search_aptitudes;//搜索框

    /**
     * titleList and viewList are parallel: title i labels fragment i in MyPagerAdapter, so page 0
     * is the system fragment and page 1 the refinement fragment, which filterData and
     * onPageSelected assume.
     */
    public List<String> titleList = new ArrayList<>();//标题
    public List<Fragment> viewList = new ArrayList<>();//内容
    public MyPagerAdapter adapter;
    /**
     * Built in initView with the two add options; onClick shows it and getMessage toggles it.
     */
    private PatrolSpinnerPopuwindow popuwindow;
    private SystemEngineerFragment systemEngineerFragment;
    private RefinementEngineerFragment refinementEngineerFragment;
    private AptitudesPresenter presenter;

    @Override
    protected void init() {
        // Presenter setup runs first, then the views are built, then the listeners are attached,
        // so the listeners see the fragment fields already set.
        presenter = getPresenter();
        presenter.init();
        initView();
        initListener();
    }

    protected void initView() {
        tv_title.setText("服务目录");//名字

        title_bar_left_layout.setVisibility(View.VISIBLE);//左侧图标

        title_bar_right_layout.setEnabled(false);//右侧图标

        titleList.add("系统维保");//系统维保
        systemEngineerFragment = new SystemEngineerFragment();
        viewList.add(systemEngineerFragment);

        titleList.add("专项服务");//专项服务
        refinementEngineerFragment = new RefinementEngineerFragment();
        viewList.add(refinementEngineerFragment);

        ArrayList<String> data = new ArrayList<>();
        data.add("添加系统维保");
        data.add("添加专项服务");
        popuwindow = new PatrolSpinnerPopuwindow(this, data);

        // With the two titles added above the size is 2, so the fixed mode 1 is chosen; mode 0
        // (scrolling) applies only from five tabs up.
        if (titleList.size() > 4) {
            tab_layout_service_catalog.setTabMode(0);//大于4 滚动模式
        } else {
            tab_layout_service_catalog.setTabMode(1);//小于等于4 固定模式
        }

        // One adapter instance feeds both the tab strip and the pager, so the tab labels come from
        // the same titleList the pages are built from.
        adapter = new MyPagerAdapter(getSupportFragmentManager(), viewList, titleList);
        tab_layout_service_catalog.setTabsFromPagerAdapter(adapter);//给Tabs适配数据
        viewpager_service_catalog.setAdapter(adapter);
        tab_layout_service_catalog.setupWithViewPager(viewpager_service_catalog);
        // The indicator width goes through dip2px here, while AptitudesListActivity passes its
        // width of 60 unconverted.
        tab_layout_service_catalog.setSelectedTabIndicatorWidth(LKCommonUtil.dip2px(54));
        // With only two pages, a limit of 2 keeps both fragments attached, so switching tabs does
        // not tear down the other tab's page.
        viewpager_service_catalog.setOffscreenPageLimit(2);

    }

    @Override
    protected AptitudesPresenter CreatePresenter() {
        return new AptitudesPresenter();
    }

    /**
     * 输入框搜索与页面切换
     */
    private void initListener() {
        et_search_aptitudes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged handles only the empty case and afterTextChanged only the
                // non-empty one, so each edit filters once. For example, deleting the last
                // character leaves a length of 0: this branch filters with "" and afterTextChanged
                // skips it.
                if (s.length() == 0) {
                    filterData(et_search_aptitudes.getText().toString().trim());
                    et_search_aptitudes.clearFocus();
                    //隐藏键盘
                    View view = getWindow().peekDecorView();
                    if (view != null) {
                        InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The test uses the untrimmed text, so a box holding only spaces still passes and
                // filterData receives "" after trimming.
                if (!s.toString().equals("")) {
                    filterData(et_search_aptitudes.getText().toString().trim());
                }
            }
        });

        et_search_aptitudes.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event (soft keyboard action) or the key-down of an enter event triggers
                // the search here; returning false lets the editor carry on with its default action.
                if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Submitting does the same as clearing the box: filter, drop focus, hide the
                    // keyboard.
                    filterData(et_search_aptitudes.getText().toString().trim());
                    et_search_aptitudes.clearFocus();
                    //隐藏键盘
                    View view = getWindow().peekDecorView();
                    if (view != null) {
                        InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
                return false;
            }
        });

        viewpager_service_catalog.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the system tab and any other position the refinement tab, matching
                // the order of viewList. The keyword is given through setKeyWork, not search.
                if (position == 0){
                    systemEngineerFragment.setKeyWork(et_search_aptitudes.getText().toString().trim());
                }else {
                    refinementEngineerFragment.setKeyWork(et_search_aptitudes.getText().toString().trim());
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * 列表过滤
     */
    private void filterData(String keyWork) {
        // Any current item other than 0 is sent to the refinement fragment.
        if (viewpager_service_catalog.getCurrentItem() == 0) {
            systemEngineerFragment.search(keyWork);
        } else{
            refinementEngineerFragment.search(keyWork);
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_aptitudes;
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.title_bar_left_layout, R.id.title_bar_right_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout://关闭
                finish();
                break;
            // The popup is anchored below the right title-bar layout and is shown only if it has
            // been built.
            case R.id.title_bar_right_layout://弹窗选择 添加系统维保/添加专项服务
                if (popuwindow != null)
                    popuwindow.showPopupWindow(title_bar_right_layout);
                break;
        }
    }

    @Override
    public void showData(Object data, String code) {

    }

    /**
     * Delivered on the main thread, so starting activities and touching the popup here run on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(PatrolDetailEventBus eventBus){
        // A position of 1 opens RefiementPlatformActivity and 0 opens SystemPlatformActivity; any
        // other value opens nothing.
        int position = eventBus.getPosition();
        if (position == 1){
            startActivity(new Intent(AptitudesActivity.this,RefiementPlatformActivity.class));
        }else if (position  == 0){
            startActivity(new Intent(AptitudesActivity.this,SystemPlatformActivity.class));
        }

        // The toggle runs whatever the position: an open popup is dismissed and a closed one is
        // shown. For example, position 0 with the popup open starts SystemPlatformActivity and
        // closes the popup.
        if (popuwindow.isShowing()){
            popuwindow.dismissPopupWindow();
        }else {
            popuwindow.showPopupWindow(title_bar_right_layout);
        }
    }
    @Override
    public void onFail(Object error, String code) {

    }
}
