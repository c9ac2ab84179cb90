/*
 * Shows and edits the worker's profile. init obtains the presenter and asks it for the user, and
 * showData fills the rows when the "getUser" reply arrives. A row tap either opens an editor
 * screen for a result or opens a date picker; the date picked there goes to presenter.updateInfo,
 * whose "updateInfo" reply then refreshes age locally or reloads the user. The select, ageTime,
 * jobAgeTime and age fields carry state from the click through the picker callback to the reply,
 * and the certification state in the reply decides which rows stay editable and what the
 * certification row does.
 */
package online.melvelor.worker.ui.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import java.util.Calendar;
import java.util.Date;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.UserInfoBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.UserInformationPresenter;
import online.melvelor.worker.ui.activity.EmailResumeActivity;
import online.melvelor.worker.ui.activity.InfoEditActivity;
import online.melvelor.worker.ui.activity.ResumeActivity;
import online.melvelor.worker.ui.activity.balance.PersonCardActivity;
import online.melvelor.worker.ui.activity.balance.RealAameAuthenticationResultActivity;
import online.melvelor.worker.ui.contract.UserInformationContract;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.TimePickerBuilderUtils;
import online.melvelor.worker.utils.TimeUtils;
import online.melvelor.worker.view.MessageDialog;

/**
 * @Description 个人信息界面
 */
public class UserInformationActivity extends BaseMvpActivity<UserInformationPresenter, UserInformationContract.IUserInformationView> implements UserInformationContract.IUserInformationView {
    @BindView(R.id.iv_name_hint)
    ImageView iv_name_hint;//昵称提示（小于号<）
    @BindView(R.id.tv_description_information)
    TextView tv_description;//个人描述
    @BindView(R.id.iv_renzheng)
    ImageView iv_renzheng;//认证状态图标
    @BindView(R.id.rl_sfz_information)
    RelativeLayout rl_sfz_information;//认证状态
    @BindView(R.id.tv_sfz_information)
    TextView tv_sfz;//认证提示
    @BindView(R.id.tv_sfz2_information)
    TextView tv_sfz2;//认证提示
    @BindView(R.id.tv_age_information)
    TextView tv_age;//年龄
    @BindView(R.id.rl_age_information)
    RelativeLayout rl_age_information;//年龄父布局
    @BindView(R.id.tv_workage_information)
    TextView tv_workage;//工龄
    @BindView(R.id.tv_name_information)
    TextView tv_name;//昵称
    @BindView(R.id.tv_phone_information)
    TextView tv_phone;//手机
    @BindView(R.id.rl_nickname_information)
    RelativeLayout nickname;//昵称父布局
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.tv_email_information)
    TextView  tv_email_information;
    @BindView(R.id.view_information)
    View view;
    @BindView(R.id.view2_information)
    View view2;

    /**
     * Cached from getPresenter in init; every handler below uses it, so none of them may run
     * before init.
     */
    private UserInformationPresenter presenter;

    /**
     * Set by the click handler just before the picker opens, then read twice: by the picker
     * callback to choose which field to send, and by showData to handle the "updateInfo" reply.
     */
    private int select = -1;//当前选择：1 年龄，2 工龄
    private MessageDialog messageFailDialog;
    private TimePickerBuilderUtils timePickerBuilderUtils;
    private UserInfoBean infoBean;
    /**
     * Keeps its default 0 until the first "getUser" reply, so tapping the certification row before
     * then shows the under-review toast.
     */
    private int certifyState;
    /**
     * Numeric string that the work-age picker parses. showData writes it together with tv_age and
     * uses "0" when the server sends no age, so a non-empty age row means a parseable value.
     */
    private String age;
    private String workage;
    /**
     * Millisecond timestamps; 0 means nothing has been chosen, and the picker then opens on
     * today's date.
     */
    private long ageTime;//选择的日期
    private long jobAgeTime;//选择的日期

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_information;
    }

    @Override
    protected UserInformationPresenter CreatePresenter() {
        return new UserInformationPresenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();

        initView();
        initData();
    }

    private void initData() {
        presenter.getUser(this);
    }

    private void initView() {
        tv_title.setText("个人信息");
        title_bar_left_layout.setVisibility(View.VISIBLE);
    }

    private void initListener() {
        // Each new picker gets its listener here. The same callback serves both pickers and
        // branches on select, so select must already be set when a date is confirmed.
        timePickerBuilderUtils.setOnTimeSelectListener(new TimePickerBuilderUtils.OnTimeSelectUtilsListener() {
            @Override
            public void onItemClick(Date date) {
                if (1 == select) {
                    ageTime = date.getTime();
                    // Only one argument is non-null: the picked time as a millisecond string, in
                    // the fifth position for the birth date here and in the sixth for the work
                    // start date below.
                    presenter.updateInfo(UserInformationActivity.this, null, null, null, String.valueOf(ageTime), null, null);
                } else if (2 == select) {
                    jobAgeTime = date.getTime();
                    presenter.updateInfo(UserInformationActivity.this, null, null, null, null, String.valueOf(jobAgeTime), null);
                }
            }
        });
    }

    @OnClick({R.id.title_bar_left_layout, R.id.rl_nickname_information, R.id.rl_phone_information, R.id.rl_age_information, R.id.rl_workage_information, R.id.rl_sfz_information, R.id.rl_description_information, R.id.rl_email_information})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout://左上角返回
                finish();
                break;
            case R.id.rl_nickname_information://昵称
                // Request codes tie each editor to its branch in onActivityResult: 10001 nickname,
                // 10033 email, 10004 description, 10002 certification.
                startActivityForResult(new Intent(this, InfoEditActivity.class).putExtra("type", 7).putExtra("content", tv_name.getText().toString().trim()), 10001);
                break;
            case R.id.rl_email_information://邮箱
                startActivityForResult(new Intent(this, EmailResumeActivity.class).putExtra("content", tv_email_information.getText().toString().trim()), 10033);
                break;
            case R.id.rl_phone_information://手机
                startActivity(new Intent(this, UpdatePhoneActivity.class).putExtra("from", "UserInformationActivity"));
                break;
            case R.id.rl_workage_information://工龄
                // Work age is bounded by age, so this row refuses to open until the age row has
                // text.
                if (TextUtils.isEmpty(tv_age.getText().toString().trim())){
                    ToastUtils.show("请先选择年龄");
                    return;
                }
                Calendar jobAgeCalendar = Calendar.getInstance();
                if (jobAgeTime!=0){
                    // Round-trips the stored time through TimeUtils' day-format text and back,
                    // then hands it to the picker as the starting position.
                    jobAgeCalendar.setTimeInMillis(TimeUtils.StringformatDate(TimeUtils.dateFormat2(jobAgeTime), "yyyy年MM月dd日").getTime());//用来保存"上次选择"的日期
                }
                select = 2;
                // The earliest selectable date is 1 January, age years back, and the latest is
                // today; with age "25" in year Y the range runs from 1 January Y−25 to today.
                initTimePickerBuilderUtils(Integer.parseInt(age),0);
                timePickerBuilderUtils.TimePickerShow(jobAgeCalendar);
                break;
            case R.id.rl_age_information://年龄
                Calendar ageCalendar = Calendar.getInstance();
                if (ageTime!=0){
                    ageCalendar.setTimeInMillis(TimeUtils.StringformatDate(TimeUtils.dateFormat2(ageTime), "yyyy年MM月dd日").getTime());//用来保存"上次选择"的日期
                }
                select = 1;
                // The range ends 18 years before today; see initTimePickerBuilderUtils for how 60
                // removes the start bound.
                initTimePickerBuilderUtils(60,18);
                timePickerBuilderUtils.TimePickerShow(ageCalendar);
                break;
            case R.id.rl_sfz_information://身份证审核状态
                // A state of 1 opens the result page with the whole bean. A state of 2 shows the
                // dialog only if a rejection reply has built it. Any other value, including -1,
                // opens PersonCardActivity.
                if (certifyState == 1) {
                    startActivity(new Intent(this, RealAameAuthenticationResultActivity.class).putExtra("userData", infoBean));
                } else if (certifyState == 0) {
                    ToastUtils.show("身份认证审核中");
                } else if (certifyState == 2) {
                    if (messageFailDialog != null){
                        messageFailDialog.show();
                    }
                } else {
                    startActivityForResult(new Intent(this, PersonCardActivity.class), 10002);
                }
                break;
            case R.id.rl_description_information://个人描述
                startActivityForResult(new Intent(this, ResumeActivity.class).putExtra("type", 10).putExtra("content", tv_description.getText().toString().trim()), 10004);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cases are chosen by requestCode alone. The three editor cases return early on null data
        // and leave the row unchanged, while 10002 reloads the user whenever the certification
        // screen returns.
        switch (requestCode) {
            case 10004: {
                if (data == null) return;
                String description = data.getStringExtra("feedback");
                tv_description.setText(description);
            }
            break;
            case 10033: {
                if (data == null) return;
                String email = data.getStringExtra("email");
                tv_email_information.setText(email);
            }
            break;
            case 10002: {
                initData();
            }
            break;
            case 10001: {
                if (data == null) return;
                String content = data.getStringExtra("content");
                tv_name.setText(content);
            }
            break;
        }
    }

    @Override
    public void onFail(Object data, String tag) {

    }

    @Override
    public void showData(Object data, String tag) {
        if (TextUtils.equals(tag, "updateInfo")) {
            if (1 == select) {
                // The age is recomputed locally from the picked birth time instead of being
                // fetched again.
                age = String.valueOf(StrUtil.getAgeFromBirthTime(new Date(ageTime)));
                tv_age.setText(age);
                //比较工龄 是否大于年龄
                if (workage!=null&&Integer.parseInt(workage)>Integer.parseInt(age)){
                    workage = age;
                    tv_workage.setText(workage);
                }
            } else if (2 == select) {
                // The work-age text comes from the server's job-age string, so a new work start
                // date reloads the whole user.
                initData();
            }
        }else if (TextUtils.equals("getUser", tag)) {
            // Unchecked cast: for the "getUser" tag the presenter must deliver a BaseEntity that
            // wraps a UserInfoBean.
            infoBean = ((BaseEntity<UserInfoBean>) data).getData();
            certifyState = infoBean.getCurrState();
            // Certified users see their full name in place of the nickname.
            if (certifyState == 1){
                tv_name.setText(infoBean.getFullname());
            }else {
                tv_name.setText(infoBean.getNickname());
            }
            //审核失败的提示
            if (certifyState == 2){
                // Built before setCertifyState so that the dialog already exists when the
                // certification row is tapped.
                initFailMessage(infoBean.getDealNote());
            }
            setCertifyState(certifyState);
            tv_phone.setText(infoBean.getPhone());
            if (infoBean.getAge()!=null){
                age = String.valueOf(infoBean.getAge());
                tv_age.setText(age);
            }else {
                // "0" keeps age parseable for the work-age picker.
                age = "0";
                tv_age.setText(age);
            }
            // Times of 0 from the server do not overwrite a local pick, so the picker still
            // reopens at the last chosen date.
            if (infoBean.getAgeTime()!=0){
                ageTime = infoBean.getAgeTime();
            }
            if (infoBean.getJobAgeTime()!=0){
                jobAgeTime = infoBean.getJobAgeTime();
            }
            //工龄
            if (TextUtils.isEmpty(infoBean.getJobAgeString())){
                tv_workage.setText("");
            }else {
                tv_workage.setText(infoBean.getJobAgeString());
            }
            //个人描述
            if (!TextUtils.isEmpty(infoBean.getRemark())){
                tv_description.setText(infoBean.getRemark());
            }else {
                tv_description.setText("");
            }
            //邮箱
            if (!TextUtils.isEmpty(infoBean.getEmail())){
                tv_email_information.setText(infoBean.getEmail());
            }else {
                tv_email_information.setText("");
            }
        }
    }
    /**
     * 失败后提示
     */
    private void initFailMessage(String content) {
        // Each rejection reply builds a new dialog that replaces any earlier one; its message is
        // the rejection note from the server.
        messageFailDialog = new MessageDialog(this, content, "重新认证", "取消");
        messageFailDialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                messageFailDialog.dismiss();
                // Opening the certification screen with 10002 makes its return reload the user
                // through onActivityResult.
                startActivityForResult(new Intent(UserInformationActivity.this, PersonCardActivity.class), 10002);
            }
        });
        messageFailDialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                messageFailDialog.dismiss();
            }
        });
    }
    /**
     * 设置实名认证状态
     *
     * @param currState -1未认证，0待审核，1通过，2未通过
     */
    public void setCertifyState(int currState) {
        // These resets run first so that state 1's disabling from an earlier reply does not stick
        // when a later reply carries another state.
        nickname.setEnabled(true);
        rl_age_information.setEnabled(true);
        iv_name_hint.setVisibility(View.VISIBLE);
        if (currState == -1) {
            tv_sfz.setText("未认证");
            tv_sfz.setVisibility(View.VISIBLE);
            iv_renzheng.setVisibility(View.GONE);
        }
        if (currState == 0) {
            tv_sfz.setText("");
            tv_sfz.setVisibility(View.GONE);
            tv_sfz2.setVisibility(View.GONE);
            // view and view2 change only for states 0 and 1, so a later -1 or 2 leaves them as an
            // earlier reply set them.
            view.setVisibility(View.GONE);
            iv_renzheng.setVisibility(View.VISIBLE);
            iv_renzheng.setImageDrawable(getResources().getDrawable(R.mipmap.icon_certification));
            view2.setVisibility(View.VISIBLE);
        }
        if (currState == 1) {
            tv_sfz.setText("已认证");
            tv_sfz.setVisibility(View.GONE);
            tv_sfz2.setVisibility(View.GONE);
            // Certified users cannot edit nickname or age; the hint arrow is made INVISIBLE, so it
            // still takes up its space.
            nickname.setEnabled(false);
            rl_age_information.setEnabled(false);
            view.setVisibility(View.GONE);
            iv_name_hint.setVisibility(View.INVISIBLE);
            iv_renzheng.setVisibility(View.VISIBLE);
            iv_renzheng.setImageDrawable(getResources().getDrawable(R.mipmap.renzheng));
            view2.setVisibility(View.VISIBLE);
        }
        if (currState == 2) {
            tv_sfz.setText("驳回理由");
            tv_sfz.setVisibility(View.VISIBLE);
            tv_sfz2.setVisibility(View.VISIBLE);
            iv_renzheng.setVisibility(View.GONE);
        }
    }
    //开始选择日期对话框
    private void initTimePickerBuilderUtils(int startYear,int endYear) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR)- startYear, 0, 1);
        // endDate keeps today's month and day and moves back endYear years; startDate was set to 1
        // January, startYear years back.
        endDate.add(Calendar.YEAR, - endYear);
        // The age picker passes 60, so its start bound is discarded and the picker receives null.
        if (startYear==60){
            startDate = null;
        }
        //时间选择器
        timePickerBuilderUtils = new TimePickerBuilderUtils(UserInformationActivity.this, selectedDate, startDate, endDate);
        initListener();
    }

}
