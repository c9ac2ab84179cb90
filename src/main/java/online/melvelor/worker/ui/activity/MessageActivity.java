/*
 * Shows a message-centre screen whose body is a ViewPager fed by a single notification fragment,
 * under a tab strip that starts hidden. The back layout closes the screen. init fetches and
 * initialises the presenter, builds the pager in initView, then attaches a page listener in
 * initListener. That listener calls the adapter, so it must be attached after initView. The
 * selected page index is kept in position, selecting page 1 hides the tab strip and refreshes the
 * adapter, and showData and onFail ignore every presenter result.
 */
package online.melvelor.worker.ui.activity;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.MessageActivityPresenter;
import online.melvelor.worker.ui.adapter.MyMessagePagerAdapter;
import online.melvelor.worker.ui.contract.MessageActivityContract;
import online.melvelor.worker.ui.fragment.MessageFragment;
import online.melvelor.worker.view.ImageTabLayout;

@BindEventBus
public class MessageActivity extends BaseMvpActivity<MessageActivityPresenter, MessageActivityContract.IMessageActivityView> implements MessageActivityContract.IMessageActivityView {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.tab_layout)
    ImageTabLayout tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private MessageActivityPresenter presenter;
    /**
     * Parallel lists handed to the pager adapter: titleList holds the tab labels and viewList the
     * page fragments, one entry each at matching indexes.
     */
    List<String> titleList = new ArrayList<>();
    List<Fragment> viewList = new ArrayList<>();
    private int position;
    private MyMessagePagerAdapter adapter;

    protected void initView() {

        tv_title.setText("消息中心");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        // Keeps the tab strip's selected tab in step with pager swipes; it is attached before the
        // pager has an adapter.
        viewpager.addOnPageChangeListener(new ImageTabLayout.TabLayoutOnPageChangeListener(tab_layout));
        // 固定模式
        tab_layout.setTabMode(1);
        titleList.add("通知");
        // With the strip hidden and only one page in viewList, the pager shows the notification
        // list alone.
        tab_layout.setVisibility(View.GONE);
        MessageFragment messageFragment = new MessageFragment();

        viewList.add(messageFragment);
        ConversationListFragment listFragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true") //设置系统会话聚合显示
                .build();
        listFragment.setUri(uri);
        // The adapter takes viewList and titleList as filled above, so both must be populated
        // first; tabs, pager and the tab-to-pager link are then set up from it in that order.
        adapter = new MyMessagePagerAdapter(getSupportFragmentManager(),viewList,titleList);
        tab_layout.setTabsFromPagerAdapter(adapter);
        viewpager.setAdapter(adapter);
        tab_layout.setupWithViewPager(viewpager);
        tab_layout.setSelectedTabIndicatorWidth(60);

    }

    @Override
    protected MessageActivityPresenter CreatePresenter() {
        return new MessageActivityPresenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        // initView must run before initListener, because the page listener calls
        // adapter.notifyDataSetChanged and adapter is only assigned inside initView.
        initView();
        initListener();
    }

    private void initListener(){
        // A second page listener alongside the tab-strip one from initView; both receive every
        // page change.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MessageActivity.this.position = position;
                // Only index 1 acts here: the tab strip is hidden through ImageTabLayout's own
                // setIsVisibility, and the adapter is told its data changed so the pager refreshes
                // its pages.
                if (position==1){tab_layout.setIsVisibility(View.GONE);adapter.notifyDataSetChanged();}

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message;
    }

    @Override
    public void showData(Object data, String kind) {

    }

    @Override
    public void onFail(Object data, String kind) {

    }

    /**
     * Only the back layout is bound; any other id falls to the default branch and does nothing.
     */
    @OnClick({R.id.title_bar_left_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            default:
                break;
        }
    }


}
