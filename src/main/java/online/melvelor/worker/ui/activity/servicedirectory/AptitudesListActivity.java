/*
 * Lets the user pick platform services across two tabs, a system-maintenance fragment and a
 * special-service fragment, with a search box routed to the current tab as in AptitudesActivity.
 * Selections arrive through SystemPlatformEventBus and are kept in two lists split by type, and
 * their combined size drives the cart badge. "Next" passes both lists to AptitudesListCartActivity
 * with request code 10015, and a RESULT_OK from that screen closes this one. Back, from the title
 * bar or the hardware key, posts dataBeans in an AptitudesListEventBus instead of finishing when
 * the second tab is showing and dataBeans is non-empty.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.eventbus.AptitudesListEventBus;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.SystemPlatformEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.AptitudesListPresenter;
import online.melvelor.worker.service.bean.AptitudesListBean;
import online.melvelor.worker.ui.adapter.MyPagerAdapter;
import online.melvelor.worker.ui.contract.AptitudesListContract;
import online.melvelor.worker.ui.fragment.Servicedirectory.RefiementPlatformFragment;
import online.melvelor.worker.ui.fragment.Servicedirectory.SystemPlatformFragment;
import online.melvelor.worker.view.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：资质列表添加
 * 描述：资质列表添加
 */
@BindEventBus
public class AptitudesListActivity extends BaseMvpActivity<AptitudesListPresenter, AptitudesListContract.IAptitudesListView> implements AptitudesListContract.IAptitudesListView {
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;//左侧图标
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;//右侧图标
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_cart_num_ala)
    TextView tv_cart_num_ala;

    @BindView(R.id.viewpager_service_add)
    ViewPager viewpager_service_add;//ViewPager

    @BindView(R.id.tab_layout_service_add)
    TabLayout tab_layout_service_add;//切换标签

    @BindView(R.id.et_search_aptitudes)
    EditText et_search_aptitudes;//搜索框

    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;

    @BindView(R.id.close)
    LinearLayout close;
    /**
     * Parallel lists: title i labels fragment i, so page 0 is the system fragment and page 1 the
     * refiement fragment.
     */
    public List<String> titleList = new ArrayList<>();//标题
    public List<Fragment> viewList = new ArrayList<>();//内容
    public MyPagerAdapter adapter;//服务目录适配器
    private SystemPlatformFragment systemPlatformFragment;
    private RefiementPlatformFragment refiementPlatformFragment;
    /**
     * Holds the last non-null list received from an event's getAptitudesListBean; back posts it
     * when index is 1.
     */
    ArrayList<AptitudesListBean> dataBeans = new ArrayList<>();
    /**
     * Filled by getMessage: seleteType 1 replaces this list and seleteType 0 replaces
     * refiementSeletData. Both lists go to the cart screen as extras.
     */
    public ArrayList<AptitudesListBean> systemSeletData = new ArrayList<>();
    public ArrayList<AptitudesListBean> refiementSeletData = new ArrayList<>();
    /**
     * Mirrors the pager page and is updated in onPageSelected; it starts at 0, matching the first
     * page shown.
     */
    private int index = 0;

    @Override
    protected void init() {
        AptitudesListPresenter presenter = getPresenter();
        presenter.init();
        initView();
        initListener();
    }

    protected void initView() {
        tv_title.setText("平台服务目录");//名字
        tv_right_text.setText("下一步");
        title_bar_left_layout.setVisibility(View.VISIBLE);//左侧图标

        titleList.add("系统维保");
        systemPlatformFragment = new SystemPlatformFragment();
        viewList.add(systemPlatformFragment);
        titleList.add("专项服务");
        refiementPlatformFragment = new RefiementPlatformFragment();
        viewList.add(refiementPlatformFragment);

        // Mode 1 is the fixed mode, which suits the two tabs.
        tab_layout_service_add.setTabMode(1);//固定模式

        adapter = new MyPagerAdapter(getSupportFragmentManager(), viewList, titleList);
        tab_layout_service_add.setTabsFromPagerAdapter(adapter);//给Tabs适配数据
        viewpager_service_add.setAdapter(adapter);
        tab_layout_service_add.setupWithViewPager(viewpager_service_add);
        // 60 is passed as is, with no dp conversion.
        tab_layout_service_add.setSelectedTabIndicatorWidth(60);
        viewpager_service_add.setOffscreenPageLimit(2);

    }

    @Override
    protected AptitudesListPresenter CreatePresenter() {
        return new AptitudesListPresenter();
    }


    private void initListener() {
        viewpager_service_add.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored so the two back paths know which tab is showing.
                index = position;
                if (index == 0) {
                    systemPlatformFragment.setKeyWork(et_search_aptitudes.getText().toString().trim());
                } else {
                    refiementPlatformFragment.setKeyWork(et_search_aptitudes.getText().toString().trim());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        et_search_aptitudes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This branch only drops focus and hides the keyboard; filtering for every change,
                // empty ones included, happens in afterTextChanged.
                if (s.length() == 0) {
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
                // Runs on every edit, so clearing the box filters the current tab with "".
                filterData(et_search_aptitudes.getText().toString().trim());
            }
        });

        et_search_aptitudes.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event does not pass this check, so an IME action with no key event does
                // not submit here; the typed text has already been filtered by afterTextChanged.
                if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) && event != null) {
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
    }

    /**
     * 列表过滤
     */
    private void filterData(String keyWork) {
        if (viewpager_service_add.getCurrentItem() == 0) {
            systemPlatformFragment.search(keyWork);
        } else {
            refiementPlatformFragment.search(keyWork);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_aptitudes_list;
    }

    @Override
    public void showData(Object data, String code) {

    }

    /**
     * 点击事件
     */
    @OnClick({R.id.title_bar_left_layout, R.id.title_bar_right_layout, R.id.close})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout://关闭
                // On the second tab with collected data, the list is posted and the screen stays
                // open; otherwise it finishes. For example, index 1 with 3 entries posts the list,
                // while index 0 always finishes.
                if (1 == index && dataBeans.size() > 0)
                    EventBus.getDefault().post(new AptitudesListEventBus(dataBeans));
                else
                    finish();
                break;
            case R.id.title_bar_right_layout://下一步
                // At least one selection of either type is needed before moving on; otherwise a
                // toast is shown.
                if (systemSeletData.size() == 0 && refiementSeletData.size() == 0) {
                    ToastUtils.show("请选择");
                } else {
                    // 10015 is the request code that onActivityResult checks.
                    startActivityForResult(new Intent(AptitudesListActivity.this, AptitudesListCartActivity.class)
                            .putExtra("systemSeletData", systemSeletData)
                            .putExtra("refiementSeletData", refiementSeletData), 10015);
                }
                break;
            case R.id.close:
                finish();
                break;
        }
    }


    @Override
    public void onFail(Object error, String code) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(SystemPlatformEventBus eventBus) {
        // Each event carries the full selection for one type, so the list is cleared and refilled
        // rather than appended to. Values other than 0 and 1 leave both lists unchanged.
        int seleteType = eventBus.getSeleteType();
        ArrayList<AptitudesListBean> seletData = eventBus.getSeletData();
        if (seleteType == 1) {
            systemSeletData.clear();
            systemSeletData.addAll(seletData);
        } else if (seleteType == 0) {
            refiementSeletData.clear();
            refiementSeletData.addAll(seletData);
        }
        // The badge shows the total of both lists; for example, 2 system plus 3 special selections
        // shows "5", and 0 plus 0 hides it.
        if (systemSeletData.size() == 0 && refiementSeletData.size() == 0) {
            tv_cart_num_ala.setVisibility(View.GONE);
        } else {
            tv_cart_num_ala.setVisibility(View.VISIBLE);
            int aptitudesSize = systemSeletData.size() + refiementSeletData.size();
            tv_cart_num_ala.setText(String.valueOf(aptitudesSize));
        }

        ArrayList<AptitudesListBean> aptitudesListBean = eventBus.getAptitudesListBean();
        // A null list keeps the previous dataBeans, while a non-null list replaces it, so an empty
        // list clears it.
        if (aptitudesListBean == null) {
            return;
        }
        dataBeans.clear();
        dataBeans.addAll(aptitudesListBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the cart screen closes this screen; any other result leaves it open
        // with its selections intact.
        if (10015 == requestCode) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The hardware back key takes the same branch as the title-bar back button; returning true
        // stops the default back handling from also finishing the activity. Other keys go to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (1 == index && dataBeans.size() > 0)
                EventBus.getDefault().post(new AptitudesListEventBus(dataBeans));
            else
                finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
