/*
 * Shows the abilities already chosen on the previous screen, split across two tabs, and submits
 * them. init creates the presenter, then initView builds the two fragments, then initData reads
 * both selected lists from the launching intent, labels the tabs and the title with their counts,
 * and hands both lists to both fragments. Tapping submit turns the lists into id strings and
 * passes them to the presenter's abilityAdd. When the presenter answers through showData with that
 * action, the screen posts an AbilityAddEventBus event, returns RESULT_OK and closes.
 */
package online.melvelor.worker.ui.activity.servicedirectory;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.eventbus.AbilityAddEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.AptitudesListCartPresenter;
import online.melvelor.worker.service.bean.AptitudesListBean;
import online.melvelor.worker.ui.adapter.MyPagerAdapter;
import online.melvelor.worker.ui.contract.AptitudesListCartContract;
import online.melvelor.worker.ui.fragment.Servicedirectory.SelectRefiementPlatformFragment;
import online.melvelor.worker.ui.fragment.Servicedirectory.SelectSystemPlatformFragment;
import online.melvelor.worker.view.TabLayout;

import org.greenrobot.eventbus.EventBus;

public class AptitudesListCartActivity extends BaseMvpActivity<AptitudesListCartPresenter, AptitudesListCartContract.IAptitudesListCratView> implements AptitudesListCartContract.IAptitudesListCratView  {
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;
    @BindView(R.id.viewpager_service_add)
    ViewPager viewpager_service_add;
    @BindView(R.id.tab_layout_service_add)
    TabLayout tab_layout_service_add;
    @BindView(R.id.tv_summit)
    TextView tv_summit;
    /**
     * Same object getPresenter returns, cached in init.
     */
    private AptitudesListCartPresenter presenter;
    /**
     * Tab labels, in the same order as viewList: index 0 for system maintenance, index 1 for
     * special services.
     */
    List<String> titleList = new ArrayList<>();
    public List<Fragment> viewList = new ArrayList<>();
    private SelectSystemPlatformFragment systemPlatformFragment;
    private SelectRefiementPlatformFragment refiementPlatformFragment;
    MyPagerAdapter adapter;
    /**
     * Replaced by the lists read from the intent in initData; onClick reads them to build the
     * submit payload.
     */
    ArrayList<AptitudesListBean> systemSeletData = new ArrayList<>();
    ArrayList<AptitudesListBean> refiementSeletData = new ArrayList<>();
    /**
     * Submit payload lists of id strings, rebuilt on every submit tap.
     */
    ArrayList<String> abilityidList = new ArrayList<>();
    ArrayList<String> refiementSeletList = new ArrayList<>();
    // 初始化控件
    protected void initView() {
        title_bar_left_layout.setVisibility(View.VISIBLE);
        tv_summit.setVisibility(View.VISIBLE);

        //初始化fragment
        systemPlatformFragment = new SelectSystemPlatformFragment();
        // The order of the adds fixes the page order: the system fragment is page 0 and the
        // refiement fragment is page 1, matching titleList.
        viewList.add(systemPlatformFragment);
        refiementPlatformFragment = new SelectRefiementPlatformFragment();
        viewList.add(refiementPlatformFragment);
        tab_layout_service_add.setTabMode(1);
    }

    @Override
    protected AptitudesListCartPresenter CreatePresenter() {
        return new AptitudesListCartPresenter();
    }


    // 初始化Presenter
    @Override
    protected void init() {
        // Order matters: initView must run before initData, because initData gives viewList to the
        // adapter and sets arguments on the fragments that initView creates.
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();

    }

    private void initData() {
        if (getIntent() != null){

            // The casts assume the caller put an ArrayList<AptitudesListBean> under each of these
            // two keys.
            systemSeletData = (ArrayList<AptitudesListBean>) getIntent().getSerializableExtra("systemSeletData");
            refiementSeletData = (ArrayList<AptitudesListBean>) getIntent().getSerializableExtra("refiementSeletData");
            // Example: with 3 system items and 2 special-service items, the tabs read 系统维保(3) and
            // 专项服务(2) and the title reads 选中列表(5).
            titleList.add("     系统维保("+systemSeletData.size()+")");
            titleList.add("     专项服务("+refiementSeletData.size()+")");
            tv_title.setText(String.format("选中列表(%d)", systemSeletData.size() + refiementSeletData.size()));

            adapter = new MyPagerAdapter(getSupportFragmentManager(), viewList,titleList);
            tab_layout_service_add.setTabsFromPagerAdapter(adapter);
            viewpager_service_add.setAdapter(adapter);
            tab_layout_service_add.setupWithViewPager(viewpager_service_add);

            tab_layout_service_add.setSelectedTabIndicatorWidth(60);
            // A limit of 2 keeps both pages' fragments alive while switching between the two tabs.
            viewpager_service_add.setOffscreenPageLimit(2);

            // Both fragments receive both lists, under the same keys the intent used.
            Bundle bundle = new Bundle();
            bundle.putSerializable("systemSeletData", systemSeletData);
            bundle.putSerializable("refiementSeletData", refiementSeletData);
            systemPlatformFragment.setArguments(bundle);
            refiementPlatformFragment.setArguments(bundle);
        }

    }

    @Override
    public void showData(Object data, String action) {
        // Only the abilityAdd action is handled; any other action reaching here is ignored.
        if (TextUtils.equals("abilityAdd",action)){
            // The event is posted before finish so that subscribers learn of the addition, and an
            // activity that started this one for a result sees RESULT_OK.
            EventBus.getDefault().post(new AbilityAddEventBus());
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onFail(Object data, String action) {

    }

    @OnClick({R.id.title_bar_left_layout, R.id.tv_summit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.tv_summit:
                // Ids are collected into fresh lists on each tap, so a second tap on submit
                // sends each id once.
                abilityidList = new ArrayList<>();
                refiementSeletList = new ArrayList<>();
                // Each bean's id becomes a string; for example, system ids 12 and 15 give ["12",
                // "15"], and the special-service list is turned into ids the same way.
                for (int i = 0; i < systemSeletData.size(); i++) {
                    String abilityId = String.valueOf(systemSeletData.get(i).getId());
                    abilityidList.add(abilityId);
                }
                for (int i = 0; i < refiementSeletData.size(); i++) {
                    String abilityId = String.valueOf(refiementSeletData.get(i).getId());
                    refiementSeletList.add(abilityId);
                }
                // Passes this activity as the first argument; the outcome comes back through
                // showData with the abilityAdd action.
                presenter.abilityAdd(this,abilityidList,refiementSeletList);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_aptitudes_list_cart;
    }
}
