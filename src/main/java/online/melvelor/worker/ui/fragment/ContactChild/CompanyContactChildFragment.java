/*
 * Shows the company's contacts as a letter-grouped list that can be filtered by search. init
 * fetches the presenter, builds the views and adapter, requests the list and then attaches the
 * pull-to-refresh and side-bar listeners. The presenter answers through showData or onFail.
 * setData tags each contact with an initial letter, appends it to the shared workerBeans list and
 * sorts that list. EventBus messages can trigger a reload or show a marker, and the add-friends
 * entry is shown only when PermissionUtils grants the last user's type.
 */
package online.melvelor.worker.ui.fragment.ContactChild;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.WorkerFriendsBean;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.ContactsEventBus;
import online.melvelor.worker.mvp.BaseMvpFragment;
import online.melvelor.worker.presenter.CompanyContactChildPresenter;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.sidebar.PinyinComparator;
import online.melvelor.worker.sidebar.PinyinUtils;
import online.melvelor.worker.sidebar.SideBar;
import online.melvelor.worker.ui.activity.ContactActivity;
import online.melvelor.worker.ui.activity.NewFriendActivity;
import online.melvelor.worker.ui.adapter.WorkerHeaderRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.CompanyContactChildContract;
import online.melvelor.worker.utils.LKCommonUtil;
import online.melvelor.worker.utils.PermissionUtils;
import online.melvelor.worker.utils.dbutils.UserDao;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公司联系人
 */

@BindEventBus
public class CompanyContactChildFragment extends BaseMvpFragment<CompanyContactChildPresenter, CompanyContactChildContract.ICompanyContactChildView> implements CompanyContactChildContract.ICompanyContactChildView {

    @BindView(R.id.recyclerview)  RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout) public SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.newfriends) public RelativeLayout newfriends;
    @BindView(R.id.sideBar) public SideBar sideBar;
    @BindView(R.id.dialog) public TextView dialog;
    @BindView(R.id.addfriends) public RelativeLayout addfriends;
    @BindView(R.id.tv_mark_contacct) public TextView tv_mark_contacct;
    private PinyinComparator pinyinComparator;//排序
    private MyLinearLayoutManager lm;
    /**
     * Master list of loaded contacts, passed to the adapter when it is built. initData empties it,
     * setData appends to it and re-sorts it, and each change is followed by a notify on the
     * adapter.
     */
    private List<WorkerFriendsBean> workerBeans = new ArrayList<>();
    WorkerHeaderRecyclerViewAdapter adapter;
    public ArrayList<WorkerFriendsBean> workerPersonList = new ArrayList<>();
    private CompanyContactChildPresenter presenter;
    /**
     * Starts true and is updated from onHiddenChanged. The ContactsEventBus handler reads it to
     * decide whether to react.
     */
    private boolean isHidden = true;

    @Override
    protected void init() {
        // The presenter must exist before initData calls companyFriends, and initView must create
        // the adapter before initData notifies it, so these calls cannot be reordered.
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        //刷新
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        //字母索引定位
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The adapter returns -1 when no contact falls under the touched letter. Otherwise
                // the list scrolls so that the first contact of that section sits at the top, with
                // offset 0.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lm.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(ContactsEventBus event) {
        // The handler acts only when isHidden is true and NewFriendActivity is not the top
        // activity. Every other case returns early.
        boolean activityTop = LKCommonUtil.isActivityTop(NewFriendActivity.class, mActivity);
        if (isHidden == false||activityTop==true) {
            return;
        }
        // Type 5 only reveals the marker text view, which onClick hides again. Type 11 reloads the
        // whole list, and other types are ignored.
        if (event.getType()==5){
            tv_mark_contacct.setVisibility(View.VISIBLE);
        }else if (event.getType()==11){
            initData();
        }
    }

    @Override
    protected CompanyContactChildPresenter CreatePresenter() {
        return new CompanyContactChildPresenter();
    }

    private void initView() {
        pinyinComparator = new PinyinComparator();//a-z排序
        smartrefreshlayout.setEnableLoadmore(false);
        sideBar.setTextView(dialog);
        newfriends.setVisibility(View.GONE);
        lm = new MyLinearLayoutManager(mActivity);
        recyclerview.setLayoutManager(lm);
        // Built over workerBeans itself, so later clear and addAll calls on that list are what the
        // adapter is notified about.
        adapter = new WorkerHeaderRecyclerViewAdapter(getContext(), workerBeans, 1);
        recyclerview.setAdapter(adapter);
        //权限管理
        PermissionUtils permissionUtils = new PermissionUtils(4);
        // The add-friends row is shown or hidden from the user type of the last stored user,
        // checked against a PermissionUtils built with 4.
        if (permissionUtils.hasAuthority(UserDao.getLastUser().getUserType())){
            addfriends.setVisibility(View.VISIBLE);
        }else {
            addfriends.setVisibility(View.GONE);
        }
    }

    protected int getLayoutResId() {
        return R.layout.fragment_contact_child;
    }

    private void initData() {
        // The old entries are cleared and the view is notified before the request starts. Without
        // this, the appended results in setData would show next to the stale ones.
        workerBeans.clear();
        adapter.notifyDataSetChanged();
        presenter.companyFriends(mActivity);
    }

    /**
     * 搜索
     *
     * @param filterStr
     */
    public void search(String filterStr) {
        filterData(filterStr);
    }


    @Override
    public void showData(Object result, String tag) {
        // The refresh indicator is stopped for any reply, whatever its tag, so a pull-to-refresh
        // never stays spinning.
        if (smartrefreshlayout.isRefreshing()) {
            smartrefreshlayout.finishRefresh();
        }

        if (TextUtils.equals("companyFriends", tag)) {
            // For the companyFriends tag, the result is treated as a BaseEntity whose data is an
            // ArrayList of WorkerFriendsBean.
            ArrayList<WorkerFriendsBean> arrayList = (ArrayList<WorkerFriendsBean>) ((BaseEntity) result).getData();
            setData(arrayList);
        }
    }

    private void setData(ArrayList<WorkerFriendsBean> arrayList) {
        for (int j = 0; j < arrayList.size(); j++) {
            String pingYin = PinyinUtils.getPingYin(arrayList.get(j).getNickname());
            // The initial is the first pinyin character, upper-cased. For example, a pinyin of
            // "zhang" gives "Z" and is kept, while one starting with a digit or symbol fails the
            // A–Z test and is filed under "#".
            String Fpingyin = pingYin.substring(0, 1).toUpperCase();
            if (Fpingyin.matches("[A-Z]")) {
                arrayList.get(j).setLetters(Fpingyin.toUpperCase());
            } else {
            arrayList.get(j).setLetters("#");
            }
        }
        // The new results are appended, and then the whole list is sorted with the pinyin
        // comparator so that sections line up with the side bar.
        workerBeans.addAll(arrayList);
        //依据a-z排序
        Collections.sort(workerBeans, pinyinComparator);
        adapter.notifyDataSetChanged();
    }

    /**
     * 根据输入框中的值来过滤数据并更新列表
     * @param filterStr
     */
    private void filterData(String filterStr) {
        List<WorkerFriendsBean> mDateList = new ArrayList<>();
        // An empty or null filter reuses workerBeans itself rather than a copy, so the sort below
        // reorders the master list.
        if (TextUtils.isEmpty(filterStr)) {
            mDateList = workerBeans;

        } else {
            mDateList.clear();
            for (WorkerFriendsBean sortModel : workerBeans) {
                String name = sortModel.getNickname();
                // A contact matches when its nickname contains the filter text, or when its
                // first-spell string starts with the filter as-is, lower-cased or upper-cased. For
                // example, a first spell of "ZS" matches the filter "zs" through the lower-case
                // check.
                if (name.indexOf(filterStr.toString()) != -1 || PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())) {
                    mDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(mDateList, pinyinComparator);
        //筛选显示
        if (adapter == null) {
            adapter = new WorkerHeaderRecyclerViewAdapter(mActivity, workerBeans, 0);
            recyclerview.setAdapter(adapter);
        }
        // Only the adapter receives the filtered list. workerBeans keeps every loaded contact, so
        // a later empty search shows all of them again.
        adapter.updateList(mDateList);
    }

    @Override
    public void onFail(Object result, String tag) {
        // A failed request only stops the refresh indicator and leaves the current list as it is.
        if (smartrefreshlayout.isRefreshing()) {
            smartrefreshlayout.finishRefresh();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent event) {
        // Type 6 always reloads. Type 7 reloads only when the event's position is 1.
        if (event.getType() == 6) {
            initData();
        }
        if (event.getType() == 7) {
            if (event.getPosition() == 1) {

                initData();
            }
        }
    }

    @OnClick({R.id.addfriends, R.id.newfriends})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.addfriends://添加公司好友
                // Opening the add screen clears the marker that a type 5 contacts event made
                // visible. It also passes the title and type 1 along with workerPersonList.
                tv_mark_contacct.setVisibility(View.GONE);
                startActivity(new Intent(mActivity, ContactActivity.class).putExtra("type",1).putExtra("workerPersonList",workerPersonList).putExtra("title","添加公司好友"));
                break;
            case R.id.newfriends://新的朋友
                startActivity(new Intent(mActivity, NewFriendActivity.class).putExtra("type",1));
                break;
        }
    }

}
