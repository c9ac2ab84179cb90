/*
 * Shows a worker's or contact's profile and offers calling, EmpowerActivity, chat and a remove or
 * disable action. initView reads the intent extras and shows or hides controls according to isJY,
 * the stored last user's authority and the "chatInfo" preference. It then asks the presenter for
 * the profile and builds the bottom popup. Presenter replies reach showData by tag: the profile
 * fills the text views, a removal result posts an EventBus MessageEvent and closes the screen, and
 * a chat target opens a private chat. isJY sets both the title and which presenter call the popup
 * button makes.
 */
package online.melvelor.worker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.rong.imkit.RongIM;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ChatTargetBean;
import online.melvelor.worker.bean.EmployeedetailBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.WorkerUserPresenter;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.ui.contract.WorkerUserContract;
import online.melvelor.worker.utils.PermissionUtils;
import online.melvelor.worker.utils.PhoneUtils;
import online.melvelor.worker.utils.RongUrils;
import online.melvelor.worker.utils.SharedPreferencesUtils;
import online.melvelor.worker.utils.dbutils.UserDao;

import org.greenrobot.eventbus.EventBus;

//员工信息
public class WorkerUserActivity extends BaseMvpActivity<WorkerUserPresenter,WorkerUserContract.IWorkerUserView> implements WorkerUserContract.IWorkerUserView {
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.iv_right_image)
    ImageView iv_right_image;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;

    @BindView(R.id.tv_send_message_wua)
    TextView tv_send_message_wua;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.worknum)
    TextView worknum;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.sete)
    RelativeLayout sete;
    @BindView(R.id.view)
    View view;
    private PopupWindow popupWindow;

    /**
     * id is only echoed back in the MessageEvent after a removal; every request uses userId
     * instead.
     */
    private int id=-1;
    private int type=-1;
    /**
     * "0" and "1" select the two friend variants; any other value is treated as employee
     * information.
     */
    private String isJY="";
    private int userId=-1;
    private WorkerUserPresenter presenter;

    @Override
    protected WorkerUserPresenter CreatePresenter() {
        return new WorkerUserPresenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_worker_user;
    }

    protected void initView() {

        id=getIntent().getIntExtra("id",-1);
        type=getIntent().getIntExtra("type",-1);
        userId=getIntent().getIntExtra("userId",-1);
        isJY=getIntent().getStringExtra("isJY");

        // type 1 together with either friend variant hides the settings row and its divider view.
        if (type==1&&(isJY.equals("0")||isJY.equals("1"))){
            sete.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        if(UserDao.getLastUser()!=null){
            // Separately from the check above, a last user without this authority also loses the
            // settings row.
            if (!new PermissionUtils(4).hasAuthority(UserDao.getLastUser().getUserType())) {
                sete.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }
        }

        // Sent before the title and controls are set; the reply fills the text views in showData.
        presenter.employeedetail(this,userId);

        if (isJY.equals("0")){
            tv_title.setText("好友信息");
        }else if (isJY.equals("1")){
            tv_title.setText("公司好友信息");
        }else {
            tv_title.setText("员工信息");
        }


        title_bar_left_layout.setVisibility(View.VISIBLE);

        // The send-message button is shown only when the stored "chatInfo" string is exactly "1".
        if (TextUtils.equals("1",SharedPreferencesUtils.getString(WorkerUserActivity.this,"chatInfo"))){
            tv_send_message_wua.setVisibility(View.VISIBLE);
        }else {
            tv_send_message_wua.setVisibility(View.GONE);
        }

        // With no stored last user, the right title-bar entry is disabled.
        if (UserDao.getLastUser() != null && new PermissionUtils(4).hasAuthority(UserDao.getLastUser().getUserType())) {
                iv_right_image.setImageDrawable(getResources().getDrawable(R.mipmap.set_dian));
                iv_right_image.setVisibility(View.VISIBLE);
        } else {
            title_bar_right_layout.setEnabled(false);
        }



        // Builds the popup on first use; the dismiss listener below restores full window opacity
        // after the right-button click has dimmed it.
        getPopupWindowInstance();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

    }

    private View pview;


    private EmployeedetailBean workerPerson;
    @OnClick({R.id.title_bar_left_layout,R.id.title_bar_right_layout,R.id.phone,R.id.sete,R.id.tv_send_message_wua})
    void onClick(View view){
        switch (view.getId()){
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.title_bar_right_layout:
                // Dims the window to 0.7 behind the popup; the dismiss listener sets alpha back to
                // 1.
                WindowManager.LayoutParams lp2 = getWindow().getAttributes();
                lp2.alpha = 0.7f;
                getWindow().setAttributes(lp2);
                // A popup that is already showing is dismissed first, then shown again anchored to
                // the bottom of the window.
                if (popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
                    popupWindow.showAtLocation(title_bar_left_layout, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.phone:
                // Calls only once the profile has filled in a number; the displayed name is passed
                // along with it.
                if(!phone.getText().toString().trim().equals("")){
                    new PhoneUtils().callPhone(this,phone.getText().toString().trim(),nickname.getText().toString().trim());
                }
                break;
            case R.id.sete:
                // Opens EmpowerActivity for the viewed user with type 0.
                startActivity(new Intent(this, EmpowerActivity.class).putExtra("userId",userId).putExtra("type",0));
                break;
            case R.id.tv_send_message_wua:
                    // The reply arrives in showData under the "chatTarget" tag, which starts the
                    // chat.
                    presenter.chatTarget(this,userId);
                break;
        }
    }
    private void getPopupWindowInstance() {
        // An existing popup is only dismissed, so initPopupWindow runs at most once per activity.
        if (popupWindow != null) {
            popupWindow.dismiss();
        } else {
            initPopupWindow();
        }
    }

    private void initPopupWindow() {

        WindowManager windowToken = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        pview = LayoutInflater.from(this).inflate(R.layout.popupwindow_jy_layout,
                null);

        popupWindow = new PopupWindow(pview, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        // 使其聚集
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);

        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置动画
        popupWindow
                .setAnimationStyle(R.style.popupwindow_anim_style_bottom);
       TextView jy=pview.findViewById(R.id.jy);

        // Every branch sets the same label, so only the click handler below varies with isJY.
        if (isJY.equals("0")){
            jy.setText("删除");
        }else if (isJY.equals("1")){
            jy.setText("删除");
        }else {
            jy.setText("删除");
        }

        jy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // "0" calls deleteWorker, "1" calls deleteCompany, and any other value calls
                // disable; all three use userId and reply with their own tag.
                if (isJY.equals("0")){
                    presenter.deleteWorker(WorkerUserActivity.this,userId);
                }else if (isJY.equals("1")){
                    presenter.deleteCompany(WorkerUserActivity.this,userId);
                }else {
                    presenter.disable(WorkerUserActivity.this,userId);
                }
            }
        });
        TextView colse=pview.findViewById(R.id.colse);
        colse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }


    @Override
    public void showData(Object o, String tag) {
        if (TextUtils.equals("employeedetail",tag)){
            BaseEntity<EmployeedetailBean> baseEntity= (BaseEntity<EmployeedetailBean>) o;
            workerPerson=baseEntity.getData();
            // A certify state of 1 shows the full name; any other state shows the nickname.
            if (workerPerson.getUserCertifyState()==1){
                nickname.setText(workerPerson.getFullname());
            }else {
                nickname.setText(workerPerson.getNickname());
            }
            phone.setText(workerPerson.getPhone());
            // Age and job age are numeric, so they are converted to strings for the text views.
            age.setText(String.valueOf(workerPerson.getAge()));
            worknum.setText(String.valueOf(workerPerson.getJobAge()));
            description.setText(workerPerson.getRemark());
        }else if (TextUtils.equals("deleteWorker",tag)||TextUtils.equals("deleteCompany",tag)||TextUtils.equals("disable",tag)){
            MessageEvent error = new MessageEvent();
            error.setType(7);
            error.setPosition(1);
            error.setText(id+"");
            EventBus.getDefault().post(error);
            finish();
        }else if (TextUtils.equals("chatTarget",tag)){
            ChatTargetBean targetBean= (ChatTargetBean) o;
           // The chat id is the user id with a "+worker" suffix, e.g. 42 becomes "42+worker"; the
           // name and avatar are registered under that id before the chat opens.
           String name= RongUrils.setName(userId+"+worker",targetBean);
           RongUrils.setProfilePhoto(userId+"+worker",targetBean);
            RongIM.getInstance().startPrivateChat(this,  userId+"+worker", name);
        }
    }

    @Override
    public void onFail(Object o, String tag) {
        // Without profile data the chat button is hidden; failures under any other tag change
        // nothing.
        if (TextUtils.equals("employeedetail",tag)){
            tv_send_message_wua.setVisibility(View.GONE);
        }
    }

}
