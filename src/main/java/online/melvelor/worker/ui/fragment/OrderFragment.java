/*
 * Shows the same four order tabs as a Butter Knife-bound MVP fragment. The base class gets the
 * layout from getLayoutResId and a presenter from CreatePresenter, and init obtains that
 * presenter, initialises it and builds the pages. initView creates fresh title and page lists
 * holding four child fragments in matching order. It hands them to one MyPagerAdapter that is
 * shared by the ViewPager and the custom TabLayout.
 */
package online.melvelor.worker.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.BaseMvpFragment;
import online.melvelor.worker.presenter.OrderFragmentPresenter;
import online.melvelor.worker.ui.adapter.MyPagerAdapter;
import online.melvelor.worker.ui.contract.OrderFragmentContract;
import online.melvelor.worker.ui.fragment.OrderChild.DbOrderFragment;
import online.melvelor.worker.ui.fragment.OrderChild.QxOrderFragment;
import online.melvelor.worker.ui.fragment.OrderChild.WcOrderFragment;
import online.melvelor.worker.ui.fragment.OrderChild.YbOrderFragment;
import online.melvelor.worker.view.TabLayout;

public class OrderFragment extends BaseMvpFragment<OrderFragmentPresenter, OrderFragmentContract.OrderFragmentView> implements OrderFragmentContract.OrderFragmentView {
    @BindView(R.id.tab_layout_order)
    TabLayout tab_layout;
    @BindView(R.id.order_viewpager_order)
    public ViewPager order_viewpager;
    private MyPagerAdapter adapter;
    DbOrderFragment dbOrderChildFragment;
    YbOrderFragment ybOrderChildFragment;
    WcOrderFragment  wcOrderChildFragment;
    QxOrderFragment qxOrderChildFragment;
    private List<Fragment> viewList;

    ArrayList<String> titleList = null;
    private OrderFragmentPresenter presenter;

    @Override
    protected void init() {
        // The presenter is fetched and initialised before initView touches any view. initView
        // needs tab_layout and order_viewpager already bound.
        presenter=getPresenter();
        presenter.init();
        initView();
    }

    private void initView() {
        // New lists are made on every call, so each run of init gives the adapter its own data;
        // index i of viewList pairs with titleList[i].
        viewList = new ArrayList<>();
        titleList = new ArrayList<>();
        titleList.add("待办");
        dbOrderChildFragment = new DbOrderFragment();
        titleList.add("已办");
        ybOrderChildFragment =new YbOrderFragment();
        titleList.add("完成");
        wcOrderChildFragment =new WcOrderFragment();
        titleList.add("取消");
        qxOrderChildFragment =new QxOrderFragment();
        viewList.add(dbOrderChildFragment);
        viewList.add(ybOrderChildFragment);
        viewList.add(wcOrderChildFragment);
        viewList.add(qxOrderChildFragment);
        // Four titles do not exceed four, so mode 1 is chosen.
        if (titleList.size()>4){
            tab_layout.setTabMode(0);
        }else {
            tab_layout.setTabMode(1);
        }

        // 创建ViewPager适配器
        adapter = new MyPagerAdapter(getChildFragmentManager(), viewList, titleList);
        tab_layout.setTabsFromPagerAdapter(adapter);
        order_viewpager.setAdapter(adapter);
        tab_layout.setupWithViewPager(order_viewpager);
        tab_layout.setSelectedTabIndicatorWidth(60);
        // One neighbouring page on each side of the current page stays alive.
        order_viewpager.setOffscreenPageLimit(1);
    }

    @Override
    protected int getLayoutResId() {
        // Besides returning the layout, this sets the inherited isPrepared flag, so the flag is
        // true once the layout id has been requested.
        isPrepared = true;
        return R.layout.fragment_order;
    }

    @Override
    protected OrderFragmentPresenter CreatePresenter() {
        return new OrderFragmentPresenter();
    }

    @Override
    public void showData(Object response, String type) {

    }
}
