package online.melvelor.worker.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ChatTargetBean;
import online.melvelor.worker.bean.WorkerFriendsBean;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.ContactsEventBus;
import online.melvelor.worker.eventbus.RongReceiveMessageEvenBus;
import online.melvelor.worker.mvp.BaseMvpFragment;
import online.melvelor.worker.presenter.ContactFragmentPresenter;
import online.melvelor.worker.ui.activity.NewFriendActivity;
import online.melvelor.worker.ui.activity.im.IMListActivity;
import online.melvelor.worker.ui.activity.im.TheContactActivity;
import online.melvelor.worker.ui.adapter.MyPagerAdapter;
import online.melvelor.worker.ui.contract.ContactFragmentContract;
import online.melvelor.worker.ui.fragment.ContactChild.CompanyContactChildFragment;
import online.melvelor.worker.ui.fragment.ContactChild.ContactChildFragment;
import online.melvelor.worker.ui.fragment.ContactChild.WorkerCompanyContactChildFragment;
import online.melvelor.worker.utils.LKCommonUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class ContactFragment1 extends BaseMvpFragment<ContactFragmentPresenter, ContactFragmentContract.IContactFragmentView> implements ContactFragmentContract.IContactFragmentView {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.rl_switch)
    RelativeLayout rl_switch;
    @BindView(R.id.tab_layout)
    TabLayout title_layout;
    @BindView(R.id.iv_right_image)
    ImageView iv_right_image;

    @BindView(R.id.fragment_viewpager)
    ViewPager fragment_viewpager;

    @BindView(R.id.tv_mark_addfriend)
    TextView tv_mark_addfriend;
    @BindView(R.id.tv_mark_contact_group)
    TextView tv_mark_contact_group;
    @BindView(R.id.tv_order_group)
    TextView tv_order_group;

    @BindView(R.id.tv_search)
    EditText tv_search;

    private ContactFragmentPresenter presenter;

    List<String> titleList = new ArrayList<>();
    List<Fragment> viewList = new ArrayList<>();

    private MyPagerAdapter adapter;

    ContactChildFragment contactChildFragment = new ContactChildFragment();
    CompanyContactChildFragment companyContactChildFragment = new CompanyContactChildFragment();
    WorkerCompanyContactChildFragment workerCompanyContactChildFragment = new WorkerCompanyContactChildFragment();

    ArrayList<WorkerFriendsBean> workerPersonList = new ArrayList<>();

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
        workerFriends();
        initListener();
    }

    /**
     * The list is cleared before the request because showData only appends, so a repeat call would
     * double the entries.
     */
    private void workerFriends() {
        workerPersonList.clear();
        presenter.workerFriends(mActivity);
    }

    private void initData() {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations != null && conversations.size() > 0) {
                    for (int i = 0; i < conversations.size(); i++) {
                        // Target ids holding "_" keep only the part after the first underscore;
                        // the result must parse as an int or parseInt throws.
                        String replace = conversations.get(i).getTargetId();
                        if (replace.contains("_")){
                            String[] split = replace.split("_");
                            if (split.length > 1){
                                replace = split[1];
                            }
                        }
                        // presenter can be null by the time this asynchronous callback runs, so
                        // the call is guarded.
                        if (presenter != null) {
                            presenter.chatTarget(mActivity, Integer.parseInt(replace.trim()), conversations.get(i).getTargetId());
                        }
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initListener() {
        tv_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only key-down runs the search, so it runs once per press;
                // returning false lets the key also reach the field.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE); //得到InputMethodManager的实例
                    // getCurrentFocus can return null, which would throw here.
                    imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search(tv_search.getText().toString().trim());
                }
                return false;
            }
        });

        tv_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs a search on every edit, including when the text is cleared to an empty
                // string.
                search(tv_search.getText().toString().trim());
            }
        });
    }

    @SuppressLint("NewApi")
    private void initView() {
        iv_right_image.setVisibility(View.VISIBLE);
        iv_right_image.setImageResource(R.mipmap.icon_contract);
        fragment_viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(title_layout));
        // The tab strip is the TabLayout's first child, which gets a divider between tabs.
        LinearLayout linearLayout = (LinearLayout) title_layout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(mActivity, R.drawable.layout_divider_vertical));

        // Only one title and one page are added, so the tab count is one; search branches for tabs
        // 1 and 2 cannot be reached from this pager.
        titleList.add("好友");

        ConversationListFragment fragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + mActivity.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .build();
        fragment.setUri(uri);
        viewList.add(fragment);

        rl_title.setVisibility(View.VISIBLE);
        rl_switch.setVisibility(View.GONE);
        title_layout.setTabMode(TabLayout.MODE_FIXED);
        adapter = new MyPagerAdapter(getChildFragmentManager(), viewList, titleList);
        title_layout.setTabsFromPagerAdapter(adapter);
        fragment_viewpager.setAdapter(adapter);
        // Tabs are rebuilt from the pager here, replacing those made by setTabsFromPagerAdapter.
        title_layout.setupWithViewPager(fragment_viewpager);

    }

    /**
     * Sticky, so the last posted event is delivered again on registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMessage(ContactsEventBus message) {
        // The add-friend badge is skipped while NewFriendActivity or TheContactActivity is on top.
        boolean isMessage = LKCommonUtil.isActivityTop(NewFriendActivity.class, mActivity);
        boolean isTheContact = LKCommonUtil.isActivityTop(TheContactActivity.class, mActivity);
        if (!isMessage && !isTheContact) {
            if (message.getType() == 4) {
                tv_mark_addfriend.setVisibility(View.VISIBLE);
            }
            if (message.getType() == 4) {

            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(RongReceiveMessageEvenBus rongReceiveMessageEvenBus) {
        // Badge shows only when hinting with a positive count; counts above 99 show as "99+", e.g.
        // 120 gives "99+".
        if (rongReceiveMessageEvenBus.isHint() && rongReceiveMessageEvenBus.getNumMessage() > 0) {
            tv_mark_contact_group.setVisibility(View.VISIBLE);
            if (rongReceiveMessageEvenBus.getNumMessage() > 99) {
                tv_mark_contact_group.setText("99+");
            } else {
                tv_mark_contact_group.setText(String.valueOf(rongReceiveMessageEvenBus.getNumMessage()));
            }
        } else {
            tv_mark_contact_group.setVisibility(View.GONE);
        }
    }

    /**
     * Routes the query to the child fragment for the selected tab index 0, 1 or 2. The pager holds
     * the conversation list, not the friends list, so tab 0 reaches that list only once it is added.
     */
    private void search(String text) {
        if (title_layout.getSelectedTabPosition() == 0 && contactChildFragment.isAdded()) {
            contactChildFragment.search(text);
        }
        if (title_layout.getSelectedTabPosition() == 1) {
            companyContactChildFragment.search(text);
        }
        if (title_layout.getSelectedTabPosition() == 2) {
            workerCompanyContactChildFragment.search(text);
        }
    }

    /**
     * 通过反射，获取标签项的View
     *
     * @param position 标签项的位置
     * @return 返回View
     */
    public View getTabView(int position) {

        View view = null;
        TabLayout.Tab tab = title_layout.getTabAt(position);
        // 利用反射拿到TabView
        Class<?> c = TabLayout.Tab.class;
        Field field = null;
        try {
            // TabLayout.Tab's private field "mView" is read through reflection.
            field = c.getDeclaredField("mView");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // If the field lookup failed, field is null and this line throws.
        field.setAccessible(true);
        try {
            view = (View) field.get(tab);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_contact;
    }

    @Override
    protected ContactFragmentPresenter CreatePresenter() {
        return new ContactFragmentPresenter();
    }

    @Override
    public void showData(Object data, String tag) {
        // Each chatTarget reply installs a new user info provider that returns that one user for
        // every id asked about.
        if (TextUtils.equals("chatTarget",tag)){
            BaseEntity<ChatTargetBean> baseEntity = (BaseEntity<ChatTargetBean>) data;
            final ChatTargetBean chatTargetBean = baseEntity.getData();
            if (RongIM.getInstance() != null) {
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String s) {
                        return new UserInfo(chatTargetBean.getUserType(), chatTargetBean.getNickname(), Uri.parse(ContactApi.MEDIA_URL + chatTargetBean.getProfilePhoto()));
                    }
                }, true);
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(chatTargetBean.getUserType(), chatTargetBean.getNickname(), Uri.parse(ContactApi.MEDIA_URL + chatTargetBean.getProfilePhoto())));
            }
        }else if (TextUtils.equals("workerFriends", tag)){
            // Results are appended to workerPersonList, which workerFriends clears first.
            if (data != null) {
                BaseEntity<ArrayList<WorkerFriendsBean>> baseEntity = (BaseEntity<ArrayList<WorkerFriendsBean>>) data;
                ArrayList<WorkerFriendsBean> sampleInfoList = baseEntity.getData();
                // getData could return null, which addAll rejects.
                workerPersonList.addAll(sampleInfoList);
            }
        }
    }

    @Override
    public void onFail(Object errMsg, String tag) {

    }

    @OnClick({R.id.search, R.id.title_bar_right_layout, R.id.tv_order_group})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_right_layout:
                // Opening contacts clears the add-friend badge.
                tv_mark_addfriend.setVisibility(View.GONE);
                startActivity(new Intent(mActivity, TheContactActivity.class));
                break;
            case R.id.tv_order_group:
                startActivity(new Intent(mActivity, IMListActivity.class));
                break;
            case R.id.search:
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE); //得到InputMethodManager的实例
                imm.hideSoftInputFromWindow(tv_search.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                search(tv_search.getText().toString().trim());
                break;
        }
    }
}
