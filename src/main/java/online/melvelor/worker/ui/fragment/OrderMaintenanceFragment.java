/*
 * Builds a three-tab maintenance-plan screen as a Butter Knife-bound MVP fragment. init fetches
 * and initialises the presenter. initView then sets the heading, creates three child fragments
 * with matching titles, and connects them through a MyPagerAdapter to the pager and tab layout.
 * The title list is written to the saved state. If a restore finds saved titles but no pages
 * built, the application is restarted instead.
 */
package online.melvelor.worker.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.BaseMvpFragment;
import online.melvelor.worker.presenter.OrderMaintenanceFragmentPresenter;
import online.melvelor.worker.ui.adapter.MyPagerAdapter;
import online.melvelor.worker.ui.contract.OrderMaintenanceFragmentContract;
import online.melvelor.worker.ui.fragment.MaintenanceOrderChild.DbMaintenanceOrderChildFragment;
import online.melvelor.worker.ui.fragment.MaintenanceOrderChild.WcMaintenanceOrderChildFragment;
import online.melvelor.worker.ui.fragment.MaintenanceOrderChild.YbMaintenanceOrderChildFragment;
import online.melvelor.worker.utils.LKCommonUtil;
import online.melvelor.worker.view.TabLayout;

public class OrderMaintenanceFragment extends BaseMvpFragment<OrderMaintenanceFragmentPresenter, OrderMaintenanceFragmentContract.IOrderMaintenanceFragmentView> implements OrderMaintenanceFragmentContract.IOrderMaintenanceFragmentView {
  @BindView(R.id.tab_layout_order)
  TabLayout tab_layout;
  @BindView(R.id.order_viewpager_order)
  ViewPager order_viewpager;
  @BindView(R.id.tv_title_miantenance)
  TextView tv_title_miantenance;
  public MyPagerAdapter adapter;
  DbMaintenanceOrderChildFragment dbMaintenanceOrderChildFragment;
  YbMaintenanceOrderChildFragment ybMaintenanceOrderChildFragment;
  WcMaintenanceOrderChildFragment wcCompanyOrderChildFragment;

  /**
   * Index i of viewList is the page shown under titleList[i]; both lists are filled in matching
   * order by initView.
   */
  public ArrayList<String> titleList = new ArrayList<>();
  public List<Fragment> viewList = new ArrayList<>();
  private OrderMaintenanceFragmentPresenter presenter;

  @Override
  protected void init() {
    presenter=getPresenter();
    presenter.init();
    initView();
  }

  @Override
  protected int getLayoutResId() {
    // Sets the inherited isPrepared flag whenever the layout id is requested.
    isPrepared = true;
    return R.layout.fragment_order_maintenance;
  }

  @Override
  protected OrderMaintenanceFragmentPresenter CreatePresenter() {
    return new OrderMaintenanceFragmentPresenter();
  }

  private void initView() {
    tv_title_miantenance.setText("合同计划");
    // 添加选项卡标题
    titleList.add("待办");
    dbMaintenanceOrderChildFragment = new DbMaintenanceOrderChildFragment();
    titleList.add("进行中");
    ybMaintenanceOrderChildFragment = new YbMaintenanceOrderChildFragment();
    titleList.add("已完成");
    wcCompanyOrderChildFragment = new WcMaintenanceOrderChildFragment();
    // 将三个子VIEW视图添加到ViewPager中
    viewList.add(dbMaintenanceOrderChildFragment);
    viewList.add(ybMaintenanceOrderChildFragment);
    viewList.add(wcCompanyOrderChildFragment);
    int mode;
    // Three titles do not exceed four, so mode 1 is used.
    if (titleList.size() > 4) {
      mode = 0;
    } else {
      mode = 1;
    }
    tab_layout.setTabMode(mode);

    // The adapter is built first; the tabs are then taken from it, it is set on the pager, and the
    // tab layout is linked to the pager.
    adapter = new MyPagerAdapter(getChildFragmentManager(), viewList, titleList);
    tab_layout.setTabsFromPagerAdapter(adapter);
    order_viewpager.setAdapter(adapter);
    tab_layout.setupWithViewPager(order_viewpager);
    tab_layout.setSelectedTabIndicatorWidth(60);
    // With three pages and a limit of 1, the third page is created only once the second becomes
    // current.
    order_viewpager.setOffscreenPageLimit(1);
  }

  /**
   * Presenter results and failures are both ignored by this fragment.
   */
  @Override
  public void showData(Object response, String type) {

  }

  @Override
  public void onFail(Object response, String type) {

  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // Only the titles are saved, not the child fragments, and the saved list is read back only by
    // the check in onActivityCreated.
    outState.putStringArrayList("titleList", titleList);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // A null bundle means a fresh start, and nothing is checked. Otherwise the restart happens
    // only if the saved list is non-empty and viewList is null or empty at this point. For
    // example, three saved titles with viewList of size 3 leave things as they are.
    if (savedInstanceState != null){
      ArrayList<String> titles = savedInstanceState.getStringArrayList("titleList");
      // 恢复时标题已保存但子页面丢失，则重启应用
      if (titles!=null&&titles.size()>0&& (viewList==null||viewList.size()==0)){
        LKCommonUtil.restartApplication(mActivity);
      }
    }
  }
}
