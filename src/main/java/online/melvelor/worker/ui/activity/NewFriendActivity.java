/*
 * Lists pending friend invitations and lets the user accept or delete them. The launching Intent's
 * "type" (default -1) is turned into a code string that both the list request and the delete
 * request send to the presenter. Results come back through showData or onFail, keyed by
 * "inviteList", "accept" or "inviteClear". Accepting marks the tapped row as added, reloads the
 * list and posts a MessageEvent; contact events of type 4 or 5 also reload it while this screen is
 * on top. A bottom popup offers delete and close, and the window is dimmed while it shows.
 */
package online.melvelor.worker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.InviteListBean;
import online.melvelor.worker.bean.WorkerFriendsBean;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.ContactsEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.NewFriendPresenter;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.ui.adapter.NewFriendListRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.NewFriendContract;
import online.melvelor.worker.utils.LKCommonUtil;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class NewFriendActivity extends BaseMvpActivity<NewFriendPresenter, NewFriendContract.INewFriendView> implements NewFriendContract.INewFriendView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_empty_mla)
    LinearLayout ll_empty_mla;
    /**
     * Renders workerPeople; showData changes that list's contents in place rather than reassigning
     * the field, then notifies the adapter.
     */
    NewFriendListRecyclerViewAdapter adapter;
    ArrayList<InviteListBean> workerPeople = new ArrayList<>();
    private NewFriendPresenter presenter;
    private PopupWindow popupWindow;
    /**
     * Intent "type", -1 when absent; mapped to a request code by initData and inviteClear.
     */
    private int type=-1;
    /**
     * Row label from the last tapped item, kept so the "accept" result can restyle it; null until
     * a row is tapped.
     */
    private TextView textView;
    /**
     * Id of the invitation to delete, set by the adapter's delete callback; stays -1 until that
     * callback fires.
     */
    private int inviteId = -1;
    /**
     * Passed on unchanged to ContactActivity when adding friends; null if the Intent lacks the
     * extra, since getSerializableExtra then returns null.
     */
    ArrayList<WorkerFriendsBean> workerPersonList = new ArrayList<>();

    protected void initView() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", -1);
            workerPersonList = (ArrayList<WorkerFriendsBean>) getIntent().getSerializableExtra("workerPersonList");
        }
        title_bar_right_layout.setEnabled(false);
        tv_title.setText("新朋友列表");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        recyclerview.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new NewFriendListRecyclerViewAdapter(this, workerPeople,0);
        recyclerview.setAdapter(adapter);
        // Creates the popup on this first call; popupWindow must exist before the dismiss listener
        // below is attached.
        getPopupWindowInstance();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the full opacity that openPopuwindow lowered to 0.7, whether the popup
                // closes by a button or an outside touch.
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(ContactsEventBus event) {
        // Reloads only while this activity is on top; the sticky event is removed in every case,
        // so later registrations do not receive it again.
        if (LKCommonUtil.isActivityTop(NewFriendActivity.class, this)) {
            // Types 4 and 5 both reload the list; other types are ignored.
            switch (event.getType()) {
                case 4:
                    initData();

                    break;
                case 5:
                    initData();

                    break;
            }
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    protected NewFriendPresenter CreatePresenter() {
        return new NewFriendPresenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        // Order matters: initView creates the adapter and reads the Intent type, initData then
        // uses that type and the presenter, and initListener needs the adapter.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        adapter.setOnItemClickListener(new NewFriendListRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(InviteListBean item, TextView textView) {
                // Remembered so showData can restyle this row's label when the "accept" result
                // arrives.
                NewFriendActivity.this.textView = textView;
                // The invite id goes to the presenter as a decimal string, e.g. 42 becomes "42".
                presenter.accept(NewFriendActivity.this, item.getInviteId() + "");
            }
        });

        // This overload takes the long-click listener type, so it does not replace the item-click
        // listener set above.
        adapter.setOnItemClickListener(new NewFriendListRecyclerViewAdapter.OnLongItemClickListener() {

            @Override
            public void onItemDeleteClick(InviteListBean item) {
                inviteId = item.getInviteId();
                // Deletes at once without the popup, using the id just stored.
                inviteClear();

            }
        });
    }

    /**
     * 弹出窗口
     */
    private void getPopupWindowInstance() {
        // A later call only dismisses the existing popup; it is never rebuilt.
        if (null != popupWindow) {
            popupWindow.dismiss();
        } else {
            initPopupWindow();
        }
    }

    /**
     * 自定义的底部弹出框
     */
    private void initPopupWindow() {

        WindowManager manager = ((WindowManager) getSystemService(Context.WINDOW_SERVICE));
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_remove_layout, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(false);// 不取得焦点
        //注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        popupWindow.setOutsideTouchable(true);
        //点击外部消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置动画
        popupWindow.setAnimationStyle(R.style.popupwindow_anim_style_bottom);
        TextView btn_delete = (TextView) view.findViewById(R.id.delete);

        //添加按键事件监听
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes using whatever inviteId was last stored; the popup itself never sets it.
                inviteClear();
                popupWindow.dismiss();
            }
        });

        TextView btn_colse = (TextView) view.findViewById(R.id.colse);
        btn_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消按钮，弹窗消失
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Maps type to the request code: 0 sends "2", 1 sends "3", 2 sends "1", and any other value,
     * including the default -1, sends an empty string.
     */
    private void inviteClear() {
        String t = "";
        switch (type) {
            case 0:
                t = "2";
                break;
            case 1:
                t = "3";
                break;
            case 2:
                t = "1";
                break;
        }
        presenter.inviteClear(this, inviteId, t);
    }

    /**
     * 初始化数据
     */
    protected void initData() {
        // Uses the same type-to-code mapping as inviteClear, so the two switches must be changed
        // together.
        String t = "";
        switch (type) {
            case 0:
                t = "2";
                break;
            case 1:
                t = "3";
                break;
            case 2:
                t = "1";
                break;
        }
        presenter.inviteList(this, t);
    }

    /**
     * 打开popuwindow
     */
    public void openPopuwindow() {
        // Dims the activity to 70% opacity; the popup's dismiss listener restores it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // title_bar_left_layout serves only as the anchor for a window token; Gravity.BOTTOM with
        // zero offsets places the popup on the screen's bottom edge.
        popupWindow.showAtLocation(title_bar_left_layout, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_friend;
    }

    @Override
    public void showData(Object data, String kind) {

        if (TextUtils.equals("inviteList", kind)) {
            // The payload is the BaseEntity's data cast to a list of InviteListBean; a null or
            // empty list shows the empty layout in place of the list.
            ArrayList<InviteListBean> list = (ArrayList<InviteListBean>) ((BaseEntity) data).getData();
            if (list == null || list.size() == 0) {
                recyclerview.setVisibility(View.GONE);
                ll_empty_mla.setVisibility(View.VISIBLE);
            } else {
                recyclerview.setVisibility(View.VISIBLE);
                ll_empty_mla.setVisibility(View.GONE);
            }
            // The list is cleared even when the response is null, so rows from an earlier load
            // never remain.
            workerPeople.clear();
            if (list != null) {
                workerPeople.addAll(list);
            }
            adapter.notifyDataSetChanged();
        } else if (TextUtils.equals("accept", kind)) {
            // textView is the label stored by the item-click handler; it becomes a non-clickable
            // "added" marker.
            textView.setText("已添加");
            textView.setTextColor(getResources().getColor(R.color.colorTextBlack2));
            textView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            textView.setClickable(false);
            // After accepting, the list is reloaded and a MessageEvent of type 7 with position 1
            // is posted for other subscribers.
            initData();
            MessageEvent event = new MessageEvent();
            event.setType(7);
            event.setPosition(1);
            EventBus.getDefault().post(event);

        } else if (TextUtils.equals("inviteClear", kind)) {
            // Removes the entry the adapter reports as selected, then rechecks whether the list is
            // now empty.
            workerPeople.remove(adapter.getSelect());
            adapter.notifyDataSetChanged();
            if (workerPeople.size() == 0) {
                recyclerview.setVisibility(View.GONE);
                ll_empty_mla.setVisibility(View.VISIBLE);
            } else {
                recyclerview.setVisibility(View.VISIBLE);
                ll_empty_mla.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFail(Object data, String kind) {
        // A failed list load shows the empty layout. A failed accept shows the server message only
        // when data is a BaseEntity. Other failures, including inviteClear, are ignored.
        if (TextUtils.equals("inviteList", kind)) {

            recyclerview.setVisibility(View.GONE);
            ll_empty_mla.setVisibility(View.VISIBLE);

        } else if (TextUtils.equals("accept", kind) && data instanceof BaseEntity) {

            BaseEntity baseEntity = (BaseEntity) data;
            ToastUtils.show(baseEntity.getMsg());

        }
    }

    @OnClick({R.id.title_bar_left_layout, R.id.addfriends})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.addfriends:
                // Opens ContactActivity with type 0, the friend list received through this
                // screen's Intent, and a fixed title.
                startActivity(new Intent(this, ContactActivity.class).putExtra("type", 0).putExtra("workerPersonList",workerPersonList).putExtra("title","添加好友"));
                break;
            default:
                break;
        }
    }
}
