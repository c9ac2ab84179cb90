/*
 * Lists the user's staff as a letter-grouped list that can be filtered by search. init gets the
 * presenter, sets up the views and adapter, asks the presenter for the employee list and then
 * attaches pull-to-refresh. Replies arrive in showData under the workerFriends tag, where setData
 * assigns each entry an initial, appends it to workerBeans and sorts the list. MessageEvent
 * broadcasts can trigger a reload, and the add-staff row is shown only when PermissionUtils grants
 * the last user's type.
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
import online.melvelor.worker.mvp.BaseMvpFragment;
import online.melvelor.worker.presenter.WorkerCompanyContactChildPresenter;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.sidebar.PinyinComparator;
import online.melvelor.worker.sidebar.PinyinUtils;
import online.melvelor.worker.sidebar.SideBar;
import online.melvelor.worker.ui.activity.ContactActivity;
import online.melvelor.worker.ui.activity.NewFriendActivity;
import online.melvelor.worker.ui.adapter.WorkerHeaderRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.WorkerCompanyContactChildContract;
import online.melvelor.worker.utils.PermissionUtils;
import online.melvelor.worker.utils.dbutils.UserDao;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * “我”的工作人员
 */

@BindEventBus
public class WorkerCompanyContactChildFragment extends BaseMvpFragment<WorkerCompanyContactChildPresenter, WorkerCompanyContactChildContract.IWorkerCompanyContactChildView> implements WorkerCompanyContactChildContract.IWorkerCompanyContactChildView {

    @BindView(R.id.recyclerview) RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout) public SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.sideBar) public SideBar sideBar;
    @BindView(R.id.dialog) public TextView dialog;
    @BindView(R.id.addfriends) public RelativeLayout addfriends;
    @BindView(R.id.tv_tjhy) public TextView tv_tjhy;
    @BindView(R.id.newfriends) public RelativeLayout newfriends;
    private PinyinComparator pinyinComparator;//排序
    private MyLinearLayoutManager lm;
    /**
     * Holds every loaded employee and is handed to the adapter when it is created. initData
     * empties it and setData refills and sorts it, each followed by an adapter notify.
     */
    private List<WorkerFriendsBean> workerBeans = new ArrayList<>();
    WorkerHeaderRecyclerViewAdapter adapter;


    public ArrayList<WorkerFriendsBean> workerPersonList = new ArrayList<>();
    private WorkerCompanyContactChildPresenter presenter;

    @Override
    protected void init() {
        // The order matters: initData uses both the presenter and the adapter that initView
        // creates, and the refresh listener calls initData again.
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
    }


    @Override
    protected WorkerCompanyContactChildPresenter CreatePresenter() {
        return new WorkerCompanyContactChildPresenter();
    }

    private void initView() {
        pinyinComparator = new PinyinComparator();//a-z排序
        smartrefreshlayout.setEnableLoadmore(false);//关闭加载更多
        //设置字母索引栏中间弹出字母提示框用
        sideBar.setTextView(dialog);
        lm = new MyLinearLayoutManager(mActivity);
        recyclerview.setLayoutManager(lm);
        // The adapter wraps workerBeans directly and is created with a third argument of 2, unlike
        // the company list's 1.
        adapter = new WorkerHeaderRecyclerViewAdapter(getContext(), workerBeans, 2);
        recyclerview.setAdapter(adapter);
        newfriends.setVisibility(View.GONE);
        // The layout is shared with the company contacts screen, so the label of the add row is
        // replaced here.
        tv_tjhy.setText("添加员工");
        //权限管理
        PermissionUtils permissionUtils = new PermissionUtils(4);
        // Visibility of the add row depends on the last stored user's type, as judged by a
        // PermissionUtils created with 4.
        if (permissionUtils.hasAuthority(UserDao.getLastUser().getUserType())){
            addfriends.setVisibility(View.VISIBLE);
        }else {
            addfriends.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_contact_child;
    }

    private void initData() {
        // Emptying the list and notifying first keeps old entries off screen while employeelist
        // runs, since setData only appends.
        workerBeans.clear();
        adapter.notifyDataSetChanged();
        presenter.employeelist(mActivity);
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
        // The refresh indicator is stopped for every reply before the tag is checked.
        if (smartrefreshlayout.isRefreshing()) {
            smartrefreshlayout.finishRefresh();
        }
        if (TextUtils.equals("workerFriends", tag)) {
            // Only the workerFriends reply is handled, and its BaseEntity data is cast to an
            // ArrayList of WorkerFriendsBean.
            ArrayList<WorkerFriendsBean> arrayList = (ArrayList<WorkerFriendsBean>) ((BaseEntity) result).getData();
            setData(arrayList);
        }
    }

    private void setData(ArrayList<WorkerFriendsBean> arrayList) {
        for (int j = 0; j < arrayList.size(); j++) {
            String pingYin = PinyinUtils.getPingYin(arrayList.get(j).getNickname());
            // The first pinyin letter, upper-cased, becomes the section. A pinyin of "li" files
            // the entry under "L", and anything outside A–Z goes under "#".
            String Fpingyin = pingYin.substring(0, 1).toUpperCase();
            if (Fpingyin.matches("[A-Z]")) {
                arrayList.get(j).setLetters(Fpingyin.toUpperCase());
            } else {
                arrayList.get(j).setLetters("#");
            }
        }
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
        if (TextUtils.isEmpty(filterStr)) {
            // With no filter text, the master list itself is used, so the following sort acts on
            // workerBeans.
            mDateList = workerBeans;

        } else {
            mDateList.clear();
            for (WorkerFriendsBean sortModel : workerBeans) {
                String name = sortModel.getNickname();
                // The filter matches a nickname substring, or a prefix of the name's first-spell
                // string compared as-is, lower-cased or upper-cased. A first spell of "LS" matches
                // the filters "L", "ls" and "LS".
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
        // Only the adapter's displayed list changes. workerBeans is unchanged apart from sorting.
        adapter.updateList(mDateList);
    }

    @Override
    public void onFail(Object result, String tag) {
        // On failure the refresh spinner is stopped and the list is not cleared.
        if (smartrefreshlayout.isRefreshing()) {
            smartrefreshlayout.finishRefresh();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent event) {
        // Type 6 reloads unconditionally. Type 7 reloads only for position 1.
        if (event.getType() == 6) {
            initData();
        }
        if (event.getType() == 7) {
            if (event.getPosition() == 1) {
                initData();
            }
        }
    }

    @OnClick({R.id.addfriends,R.id.newfriends})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.addfriends://添加员工
                // Opens the contact picker with type 2, the add-staff title and workerPersonList.
                startActivity(new Intent(mActivity, ContactActivity.class).putExtra("type",2).putExtra("workerPersonList",workerPersonList).putExtra("title","添加员工"));
                break;
            case R.id.newfriends://新的朋友
                startActivity(new Intent(mActivity, NewFriendActivity.class).putExtra("type",2));
                break;
        }
    }

}
