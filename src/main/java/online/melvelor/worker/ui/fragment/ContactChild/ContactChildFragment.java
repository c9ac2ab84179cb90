/*
 * Lists the user's contacts in a letter-indexed RecyclerView with pull-to-refresh and search. init
 * fetches the presenter and calls its init, builds the views, requests the list, then wires the
 * listeners. The presenter's reply comes back through showData with the tag "workerFriends";
 * setData gives each entry an index letter, appends it to both lists and sorts the adapter's list.
 * Events from the bus either show the new-request mark or trigger a full reload, and the two
 * header rows open other screens carrying the loaded list.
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
import online.melvelor.worker.presenter.ContactChildFragmentPresenter;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.sidebar.PinyinComparator;
import online.melvelor.worker.sidebar.PinyinUtils;
import online.melvelor.worker.sidebar.SideBar;
import online.melvelor.worker.ui.activity.ContactActivity;
import online.melvelor.worker.ui.activity.NewFriendActivity;
import online.melvelor.worker.ui.adapter.WorkerHeaderRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.ContactChildFragmentContract;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 好友
 */
@BindEventBus
public class ContactChildFragment extends BaseMvpFragment<ContactChildFragmentPresenter, ContactChildFragmentContract.IContactChildFragmentView> implements ContactChildFragmentContract.IContactChildFragmentView {

    @BindView(R.id.recyclerview) RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout) public SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.newfriends) public RelativeLayout newfriends;
    @BindView(R.id.sideBar) public SideBar sideBar;
    @BindView(R.id.dialog) public TextView dialog;
    @BindView(R.id.addfriends) public RelativeLayout addfriends;
    @BindView(R.id.tv_mark_contacct) public TextView tv_mark_contacct;
    private PinyinComparator pinyinComparator;//排序
    private MyLinearLayoutManager lm;
    /**
     * Backing list of the adapter from initView on; it always holds the full loaded set, and
     * filterData builds its matches from it.
     */
    private List<WorkerFriendsBean> workerBeans = new ArrayList<>();
    WorkerHeaderRecyclerViewAdapter adapter;
    /**
     * The friends already added, handed to the add and new-friends screens.
     */
    public ArrayList<WorkerFriendsBean> workerPersonList = new ArrayList<>();
    private ContactChildFragmentPresenter presenter;

    @Override
    protected void init() {
        // presenter.init runs before initData, which sends the workerFriends request through the
        // same presenter.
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
                // A pull reloads everything: initData empties both lists first, so the reply is
                // not added on top of the old entries.
                initData();
            }
        });
        //字母索引定位
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The touched letter's first character is looked up among the adapter's sections;
                // -1 means no entry has that letter, and the list then stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lm.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    @Override
    protected ContactChildFragmentPresenter CreatePresenter() {
        return new ContactChildFragmentPresenter();
    }

    private void initView() {
        pinyinComparator = new PinyinComparator();//a-z排序
        // Only pull-to-refresh is offered; the request takes no page argument, so there is nothing
        // further to load.
        smartrefreshlayout.setEnableLoadmore(false);
        sideBar.setTextView(dialog);
        lm = new MyLinearLayoutManager(mActivity);
        recyclerview.setLayoutManager(lm);
        // Mode 0 for friends, matching "type" 0 in the intents sent from onClick.
        adapter = new WorkerHeaderRecyclerViewAdapter(getContext(), workerBeans, 0);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_contact_child;
    }

    private void initData() {
        // The list is emptied and shown empty before the request goes out, so an old list never
        // stays on screen while the new one loads.
        workerBeans.clear();
        adapter.notifyDataSetChanged();
        // Cleared as well, so the screens opened from onClick only receive the latest reply's
        // entries.
        workerPersonList.clear();
        presenter.workerFriends(mActivity);
    }

    /**
     * 搜索
     *
     * @param filterStr
     */
    public void search(String filterStr) {
        // Works on whatever workerBeans holds now; before a reply has arrived, every search
        // matches nothing.
        filterData(filterStr);
    }

    @Override
    public void showData(Object result, String tag) {
        // The refresh spinner is stopped for any tag, before the tag is checked.
        if (smartrefreshlayout.isRefreshing()) {
            smartrefreshlayout.finishRefresh();
        }
        if (TextUtils.equals("workerFriends", tag)) {
            // The model passes every answer on, so only a successful one is listed.
            BaseEntity<ArrayList<WorkerFriendsBean>> baseEntity = (BaseEntity<ArrayList<WorkerFriendsBean>>) result;
            // Any other status or a null payload is dropped silently, leaving the list that
            // initData emptied.
            if (baseEntity.getStatus() == 1 && baseEntity.getData() != null) {
                setData(baseEntity.getData());
            }
        }
    }

    private void setData(ArrayList<WorkerFriendsBean> arrayList) {
        for (int j = 0; j < arrayList.size(); j++) {
            // The index letter is the first character of the nickname's pinyin, uppercased. If the
            // pinyin came back as "lisi" the letter is "L"; one starting with "3" fails the [A-Z]
            // match and is filed under "#".
            String pingYin = PinyinUtils.getPingYin(arrayList.get(j).getNickname());
            String Fpingyin = pingYin.substring(0, 1).toUpperCase();
            if (Fpingyin.matches("[A-Z]")) {
                arrayList.get(j).setLetters(Fpingyin.toUpperCase());
            } else {
                arrayList.get(j).setLetters("#");
            }
        }
        // Both lists get the same bean objects; only workerBeans is sorted, so workerPersonList
        // keeps the order of the reply.
        workerBeans.addAll(arrayList);
        workerPersonList.addAll(arrayList);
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
        // An empty filter sorts and passes the full workerBeans itself rather than a copy.
        if (TextUtils.isEmpty(filterStr)) {
            mDateList = workerBeans;
        } else {
            for (WorkerFriendsBean sortModel : workerBeans) {
                String name = sortModel.getNickname();
                // An entry matches when the filter occurs anywhere in the nickname, or when the
                // initials from getFirstSpell start with the filter as they are, lowercased or
                // uppercased. If getFirstSpell gave "ZS", both "zs" and "ZS" would match, while
                // "zS" matches neither.
                if (name.indexOf(filterStr) != -1 || PinyinUtils.getFirstSpell(name).startsWith(filterStr)
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr)
                        || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr)) {
                    mDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(mDateList, pinyinComparator);
        // The adapter is given the matched subset; workerBeans itself is not changed by a search.
        adapter.updateList(mDateList);
    }

    @Override
    public void onFail(Object result, String tag) {
        // A failure only stops the spinner; the list stays as initData left it, which is empty.
        if (smartrefreshlayout.isRefreshing()) {
            smartrefreshlayout.finishRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(ContactsEventBus event) {
        // Type 4 is a new friend request: the new-friends row gets its mark.
        if (event.getType() == 4) {
            tv_mark_contacct.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent event) {
        // Type 6 (an invitation sent) and type 7 at position 1 (a friend accepted or removed)
        // reload the list.
        if (event.getType() == 6 || (event.getType() == 7 && event.getPosition() == 1)) {
            initData();
        }
    }

    @OnClick({R.id.addfriends, R.id.newfriends})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.addfriends://添加好友
                // The add screen gets type 0, the full unsorted workerPersonList and its title.
                startActivity(new Intent(mActivity, ContactActivity.class).putExtra("type", 0).putExtra("workerPersonList", workerPersonList).putExtra("title", "添加好友"));
                break;
            case R.id.newfriends://新的朋友
                // Opening the new-friends screen hides the mark that a type 4 ContactsEventBus
                // set.
                tv_mark_contacct.setVisibility(View.GONE);
                startActivity(new Intent(mActivity, NewFriendActivity.class).putExtra("type", 0).putExtra("workerPersonList", workerPersonList));
                break;
        }
    }
}
