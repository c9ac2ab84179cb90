/*
 * Form for creating or editing one maintenance plan of a contract. It fills its fields from intent
 * extras, lets the user pick a date and a device catalog, and saves through the presenter. In
 * create mode (isCreate, true by default) the date comes from a "title" extra or from today;
 * otherwise the fields are filled from the passed ContractListBean and the inputs are disabled.
 * The chosen date is kept both in scheduleTime and in tv_title's text, and each path that sets a
 * date updates both. A picked catalog arrives as an AssetsEventBus event in getMessage, and any
 * presenter reply sets RESULT_OK and closes the screen.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.ContractDetailBean;
import online.melvelor.worker.bean.ContractListBean;
import online.melvelor.worker.eventbus.AssetsEventBus;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.CreateMaintenancePlanPresenter;
import online.melvelor.worker.ui.activity.asset.AssetsListActivity;
import online.melvelor.worker.ui.contract.CreateMaintenancePlanContract;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.TimeUtils;
import online.melvelor.worker.utils.dbutils.UserDao;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class CreateMaintenancePlanActivity extends BaseMvpActivity<CreateMaintenancePlanPresenter, CreateMaintenancePlanContract.ICreateMaintenancePlanView> implements CreateMaintenancePlanContract.ICreateMaintenancePlanView {

    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;//布局跟视图
    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;//返回键
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;//右上角提交
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;//右上角提交布局
    @BindView(R.id.et_system_cmpa)
    TextView et_system_cmpa;//系统填值
    @BindView(R.id.et_remarks_cmpa)
    TextView et_remarks_cmpa;//备注输入框
    @BindView(R.id.et_title_cmpa)
    TextView et_title_cmpa;//标题
    @BindView(R.id.iv_choose_cmpa)
    ImageView iv_choose_cmpa;//选择内容
    @BindView(R.id.view_choose_cmpa)
    View view_choose_cmpa;//隐藏选择内容控件


    private CreateMaintenancePlanPresenter presenter;
    //时间控制器
    private TimePickerView pvTime2;
    //资产id
    private int catalogId = -1;
    //维护名称
    private String catalogName;
    //时间
    private long scheduleTime = -1;
    //合同id
    private String contractId;
    //自己的维护ID值
    private int id = -1;
    //合同详情
    private ContractDetailBean detailBean;
    /**
     * True when the extra is missing; false makes initView fill the form from contractListBean.
     */
    private boolean isCreate;
    /**
     * Plan shown in edit mode; if it is null there, catalogId, id and scheduleTime keep their -1
     * defaults.
     */
    private ContractListBean.DataBean contractListBean;

    @Override
    protected CreateMaintenancePlanPresenter CreatePresenter() {
        return new CreateMaintenancePlanPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_createmaintenanceplan;
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
    }

    private void initView() {
        // Lets the remarks text scroll inside its box.
        et_remarks_cmpa.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("保存");
        if (getIntent() != null) {
            // A missing extra becomes the string "-1".
            contractId = String.valueOf(getIntent().getIntExtra("contractId",-1));
            detailBean = (ContractDetailBean) getIntent().getSerializableExtra("detailBean");
            isCreate = getIntent().getBooleanExtra("isCreate",true);
            contractListBean = (ContractListBean.DataBean) getIntent().getSerializableExtra("ContractListBean");
        }
        if (isCreate) {//创建
            et_title_cmpa.setText(detailBean.getCatalogRootName());
            String title = getIntent().getStringExtra("title");
            if (TextUtils.isEmpty(title)) {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // The month is made 1-based by the +1, and neither month nor day is zero-padded,
                // so month 3 day 5 gives "3月5日".
                title = String.format("%d年%d月%d日", year, month, day);
            }
            // The title is parsed back with the 年月日 pattern to set scheduleTime, so a title extra
            // has to follow that pattern.
            scheduleTime = TimeUtils.StringformatDate(title, "yyyy年MM月dd日").getTime();
            tv_title.setText(title);
        } else {
            if (contractListBean != null) {
                // Edit mode shows the plan read-only: a disabled tv_title no longer opens the date
                // picker, and the catalog chooser is hidden. Saving stays possible.
                iv_choose_cmpa.setEnabled(false);
                et_title_cmpa.setEnabled(false);
                et_remarks_cmpa.setEnabled(false);
                tv_title.setEnabled(false);
                iv_choose_cmpa.setVisibility(View.GONE);
                view_choose_cmpa.setVisibility(View.GONE);
                catalogId = contractListBean.getCatalogId();
                catalogName = contractListBean.getCatalogName();
                scheduleTime = contractListBean.getScheduleTime();
                tv_title.setText(TimeUtils.formatDate(scheduleTime, "yyyy年MM月dd日"));
                id = contractListBean.getId();
                contractId = String.valueOf(contractListBean.getContractId());
                // Scope type 0 shows the device name; any other value shows the catalog name.
                if (contractListBean.getScopeType() == 0) {
                    et_title_cmpa.setText(contractListBean.getDeviceName());
                } else {
                    et_title_cmpa.setText(contractListBean.getCatalogName());
                }
                et_system_cmpa.setText(contractListBean.getTitle());
                et_remarks_cmpa.setText(contractListBean.getContent());
                // The shown date is built again from the plan's scheduleTime, without padding, and
                // replaces the text set just above.
                Date date = new Date(contractListBean.getScheduleTime());
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                int mYear = c.get(Calendar.YEAR); // 计划年份
                int mMonth = c.get(Calendar.MONTH) + 1;// 计划月份
                int mDay = c.get(Calendar.DAY_OF_MONTH);// 计划日期
                tv_title.setText(mYear + "年" + mMonth + "月" + mDay + "日");
            }
        }
        // Built after the fields are set, in either mode.
        initTimePickerBuilder();
    }

    private void initTimePickerBuilder() {
        //起始日期：今年1月1日
        Calendar startDate = Calendar.getInstance();
        //终止日期：五年后的今天
        Calendar endDate = Calendar.getInstance();

        //定制年龄
        Calendar ageDown = Calendar.getInstance();
        if (!UserDao.getLastUser().getAge().equals("")) {
            Date dateGet = null;
            dateGet = StrUtil.getFetureDate(-(Integer.parseInt(UserDao.getLastUser().getAge())));
            ageDown.setTime(dateGet);
        } else {
            Date dateGet = null;
            dateGet = StrUtil.getFetureDate(-(Integer.parseInt("0")));
            ageDown.setTime(dateGet);
        }
        //定制参加工作年份
        Calendar workDown = Calendar.getInstance();
        // workDown is set by StrUtil.getFetureDate to the negated workage, or 0 when workage is
        // empty; a workage that is not a number makes parseInt throw. It only gives the picker its
        // first position, because the tv_title click sets the shown date before each show.
        if (!UserDao.getLastUser().getWorkage().equals("")) {
            Date dateGet = null;
            dateGet = StrUtil.getFetureDate(-(Integer.parseInt(UserDao.getLastUser().getWorkage())));
            workDown.setTime(dateGet);
        } else {
            Date dateGet = null;
            dateGet = StrUtil.getFetureDate(-(Integer.parseInt("0")));
            workDown.setTime(dateGet);
        }

        // Calendar months are 0-based, so month 0 is January. The pickable range runs from 1
        // January of this year to the same month and day five years on.
        startDate.set(startDate.get(Calendar.YEAR), 0, 1);
        endDate.set(endDate.get(Calendar.YEAR) + 5, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                // Only the year, month and day wheels are shown, and scheduleTime takes the picked
                // Date's milliseconds.
                scheduleTime = date.getTime();
                tv_title.setText(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日");
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setTitleColor(getResources().getColor(R.color.colorBlack))//标题文字颜色
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setTitleSize(15)//标题文字大小
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setDate(workDown)
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorPrimary))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.colorWhite))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.colorWhite))//滚轮背景颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();

    }

    @Override
    public void showData(Object obj, String tag) {
        // Any reply is taken as a saved plan, whatever its tag.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.title_bar_left_layout, R.id.title_bar_right_layout, R.id.iv_choose_cmpa, R.id.tv_title})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.title_bar_right_layout:
                // A plan id of -1 creates the plan; a shown plan's id saves it again.
                presenter.CreateMaintenancePlan(this, catalogId, catalogName, et_system_cmpa.getText().toString(),
                        et_remarks_cmpa.getText().toString(), scheduleTime, contractId, id);
                break;
            case R.id.iv_choose_cmpa://选择设备系统
                // Opens the catalog chooser rooted at the contract's catalog root. The choice
                // comes back through getMessage, not as an activity result.
                startActivity(new Intent(this, AssetsListActivity.class)
                        .putExtra("id", detailBean.getCatalogRootId())
                        .putExtra("content", detailBean.getCatalogRootName())
                        .putExtra("hasAsset", 1)
                        .putExtra("selectSystemId", detailBean.getCatalogRootId())
                        .putExtra("pageType", "out")
                        .putExtra("pname", ""));
                break;
            case R.id.tv_title:
                Calendar cal = Calendar.getInstance();
                // The picker opens on the date currently shown, parsed back from tv_title's text.
                cal.setTime(TimeUtils.StringformatDate(tv_title.getText().toString(), "yyyy年MM月dd日"));
                pvTime2.setDate(cal);
                pvTime2.show();
                break;
        }
    }

    /**
     * Runs on the main thread with a picked catalog. It sets the catalog id and name sent on save
     * and shows the name in place of the title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(AssetsEventBus event) {
        catalogId = event.getCatalogId();
        catalogName = event.getCatalogName();
        et_title_cmpa.setText(catalogName);
    }

    @Override
    public void onFail(Object msg, String tag) {

    }
}
