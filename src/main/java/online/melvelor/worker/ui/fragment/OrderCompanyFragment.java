/*
 * Hosts a four-page tabbed order screen. Each time its view is created, it inflates fragment_order
 * and builds four child fragments with matching tab titles. It then connects them through a
 * MyPagerAdapter to the ViewPager and the custom TabLayout. The fragment also registers itself as
 * the OrderPersenter's view, but every result callback is empty. A static field keeps the latest
 * instance, and updateSelect uses the bound tab layout either to reload the first page's child or
 * to switch back to that page.
 */
package online.melvelor.worker.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.service.activityview.OrderView;
import online.melvelor.worker.service.bean.EventBean.OrderInfoBean;
import online.melvelor.worker.service.bean.OrderBean;
import online.melvelor.worker.service.bean.ParmsBean;
import online.melvelor.worker.service.bean.WorkerPerson;
import online.melvelor.worker.service.persenter.OrderPersenter;
import online.melvelor.worker.ui.adapter.MyPagerAdapter;
import online.melvelor.worker.ui.fragment.CompanyOrderChild.DbCompanyOrderChildFragment;
import online.melvelor.worker.ui.fragment.CompanyOrderChild.QxCompanyOrderChildFragment;
import online.melvelor.worker.ui.fragment.CompanyOrderChild.WcCompanyOrderChildFragment;
import online.melvelor.worker.ui.fragment.CompanyOrderChild.YbCompanyOrderChildFragment;
import online.melvelor.worker.view.TabLayout;

public class OrderCompanyFragment extends Fragment implements OrderView {
    /**
     * Holds the most recent instance whose view was created; it is set in initView.
     */
    public static OrderCompanyFragment newInstance;
    TabLayout tab_layout;
    ViewPager order_viewpager;
    TextView tv_title;
    MyPagerAdapter adapter;
    List<String> titleList = new ArrayList<>();
    /**
     * Index i of viewList is the page shown under titleList[i], because both lists are filled in
     * the same order before the adapter is built.
     */
    public List<Fragment> viewList = new ArrayList<>();
    private View view;
    private LayoutInflater mInflater;
    DbCompanyOrderChildFragment dbCompanyOrderChildFragment;
    YbCompanyOrderChildFragment ybCompanyOrderChildFragment;
    WcCompanyOrderChildFragment wcCompanyOrderChildFragment;
    QxCompanyOrderChildFragment qxCompanyOrderChildFragment;
    List<Integer> typelist = new ArrayList<>();
    private OrderPersenter orderPersenter = new OrderPersenter(getActivity());

    private TextView selectTextView;
    private int currentIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. initView needs this view before it can find the tab layout and pager.
        view = inflater.inflate(R.layout.fragment_order, container, false);
        initView();
        return view;
    }

    private void initView() {
        // Runs on each onCreateView; titleList and viewList are cleared before the four titles
        // and pages are added, so a second view creation does not duplicate them.
        newInstance = this;
        // On each view creation the presenter is started and given this fragment as its view,
        // before any tab wiring happens.
        orderPersenter.onCreate();
        orderPersenter.attachView(this);
        tab_layout = view.findViewById(R.id.tab_layout_order);
        order_viewpager = view.findViewById(R.id.order_viewpager_order);

        mInflater = LayoutInflater.from(getActivity());
        titleList.clear();
        viewList.clear();
        // 添加选项卡标题
        titleList.add("待办");
        dbCompanyOrderChildFragment = new DbCompanyOrderChildFragment();
        titleList.add("已办");
        ybCompanyOrderChildFragment = new YbCompanyOrderChildFragment();
        titleList.add("完成");
        wcCompanyOrderChildFragment = new WcCompanyOrderChildFragment();
        titleList.add("取消");
        qxCompanyOrderChildFragment = new QxCompanyOrderChildFragment();
        // 将四个子页面添加到ViewPager中
        viewList.add(dbCompanyOrderChildFragment);
        viewList.add(ybCompanyOrderChildFragment);
        viewList.add(wcCompanyOrderChildFragment);
        viewList.add(qxCompanyOrderChildFragment);
        // Mode 0 is chosen only when there are more than four titles. With the four added above,
        // size 4 fails the test and mode 1 is set.
        if (titleList.size() > 4) {
            tab_layout.setTabMode(0);
        } else {
            tab_layout.setTabMode(1);
        }

        // 创建ViewPager适配器
        adapter = new MyPagerAdapter(getChildFragmentManager(), viewList, titleList);
        // The tabs are taken from the adapter first, then the adapter is set on the pager and the
        // tab layout is linked to it, so tab taps and page swipes stay in step.
        tab_layout.setTabsFromPagerAdapter(adapter);
        order_viewpager.setAdapter(adapter);
        tab_layout.setupWithViewPager(order_viewpager);
        tab_layout.setSelectedTabIndicatorWidth(60);
        // Keeps one page on each side of the current one alive. On the first tab the second page
        // is also created, but the third and fourth wait until the user moves closer.
        order_viewpager.setOffscreenPageLimit(1);
    }


    /**
     * Brings the first tab to the front. If tab 0 is already selected, it asks that child to
     * reload through its own updateSelect; otherwise it moves the pager to page 0 and selects tab
     * 0. The null check makes calls before the view exists do nothing.
     */
    public void updateSelect() {
        if (tab_layout != null) {
            if (tab_layout.getSelectedTabPosition() == 0) {
                dbCompanyOrderChildFragment.updateSelect();
            } else {
                order_viewpager.setCurrentItem(0);
                tab_layout.getTabAt(0).select();
            }
        }
    }

    /**
     * The OrderView callbacks do nothing here, so no presenter result is shown by this fragment.
     */
    @Override
    public void onSuccess(List<OrderBean> listBeans) {

    }

    @Override
    public void onSuccessWorkers(List<WorkerPerson> listBeans, List<WorkerPerson> worker) {

    }

    @Override
    public void onSuccessInfo(List<OrderInfoBean> listBeans) {

    }

    @Override
    public void onError(String response) {

    }

    @Override
    public void onSuccess(OrderBean listBeans) {

    }

    @Override
    public void onSuccessParms(List<ParmsBean> listBeans) {

    }

    @Override
    public void onSuccess(int listBeans) {

    }
}
