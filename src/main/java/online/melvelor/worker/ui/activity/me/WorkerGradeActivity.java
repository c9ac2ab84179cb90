/*
 * Shows the worker's level, experience and order-count progress and a list of experience tasks,
 * and runs a task when its row is tapped. init builds the list and asks the presenter for
 * workerLevelDetail. Each presenter result reaches showData tagged by a string, and showData then
 * refreshes the header and list, shows a check-in toast, or continues a task. The certification
 * and pay-password tasks first fetch the user, and href remembers which task started that fetch so
 * the getUser result knows whether to go on to the pay-password check. Level data is fetched again
 * after a check-in and whenever the screen restarts.
 */
package online.melvelor.worker.ui.activity.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.UserInfoBean;
import online.melvelor.worker.bean.WorkerLevelDetailBean;
import online.melvelor.worker.eventbus.UploadPictureEventBus;
import online.melvelor.worker.eventbus.UserInfoCheckInEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.WorkerGradePresenter;
import online.melvelor.worker.ui.activity.balance.PersonCardActivity;
import online.melvelor.worker.ui.activity.balance.SetPayPwdActivity;
import online.melvelor.worker.ui.adapter.WorkerGradeAdapter;
import online.melvelor.worker.ui.contract.WorkerGradeContract;
import online.melvelor.worker.utils.PicUtil;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 工匠等级：等级、经验值和接单数进度，经验任务列表（签到、实名认证、设置支付密码、上传头像）
 */
public class WorkerGradeActivity extends BaseMvpActivity<WorkerGradePresenter, WorkerGradeContract.IWorkerGradeView> implements WorkerGradeContract.IWorkerGradeView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_level_icon)
    ImageView iv_level_icon;
    @BindView(R.id.tv_level_name)
    TextView tv_level_name;
    @BindView(R.id.tv_experience)
    TextView tv_experience;
    @BindView(R.id.pb_experience)
    ProgressBar pb_experience;
    @BindView(R.id.tv_order_count)
    TextView tv_order_count;
    @BindView(R.id.pb_order_count)
    ProgressBar pb_order_count;
    @BindView(R.id.rv_worker_grade)
    RecyclerView rv_worker_grade;

    private WorkerGradePresenter presenter;
    private WorkerGradeAdapter adapter;
    /**
     * Owned by this activity and handed to the adapter once, so setLevel refills this same list in
     * place rather than assigning a new one.
     */
    private List<WorkerLevelDetailBean.WorkerExpTaskListBean> taskList = new ArrayList<>();
    /**
     * 发起 getUser 的任务：实名认证 "SMRZ" 或设置支付密码 "ZFMM"
     */
    private String href = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_worker_grade;
    }

    @Override
    protected WorkerGradePresenter CreatePresenter() {
        return new WorkerGradePresenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
    }

    private void initView() {
        tv_title.setText("工匠等级");
        rv_worker_grade.setLayoutManager(new MyLinearLayoutManager(this));
        rv_worker_grade.setNestedScrollingEnabled(false);
        adapter = new WorkerGradeAdapter(this, taskList);
        rv_worker_grade.setAdapter(adapter);
        adapter.setOnWorkerGradeClickListener(new WorkerGradeAdapter.OnClickListener() {
            @Override
            public void onWorkerGradeClick(WorkerLevelDetailBean.WorkerExpTaskListBean bean) {
                // Only the task name goes on; doTask picks the action from it.
                doTask(bean.getTaskName());
            }
        });
    }

    private void initData() {
        presenter.workerLevelDetail(this);
    }

    /**
     * The tasks carry no action code, so the task's name picks the action.
     */
    private void doTask(String taskName) {
        // A null or empty name is ignored, so tapping such a row does nothing.
        if (TextUtils.isEmpty(taskName)) {
            return;
        }
        // Names are matched by substring in this order, so a name holding several keywords takes
        // the first branch that matches. A name that matches none does nothing.
        if (taskName.contains("签到")) {
            presenter.userInfoCheckIn(this);
        } else if (taskName.contains("认证")) {
            // Set before the request, so when the getUser result arrives, showData can tell which
            // task asked for it.
            href = "SMRZ";
            presenter.getUser(this);
        } else if (taskName.contains("支付密码")) {
            href = "ZFMM";
            presenter.getUser(this);
        } else if (taskName.contains("头像")) {
            // The avatar upload lives on the Me tab, which this screen returns to.
            EventBus.getDefault().post(new UploadPictureEventBus());
            // Finishes after posting, so the screen that handles the event is the one the user
            // returns to.
            finish();
        }
    }

    @Override
    public void showData(Object data, String mes) {
        if (TextUtils.equals("workerLevelDetail", mes)) {
            // The cast relies on the presenter pairing each tag with its data type. A null level
            // bean leaves the screen as it was.
            WorkerLevelDetailBean bean = ((BaseEntity<WorkerLevelDetailBean>) data).getData();
            if (bean == null) {
                return;
            }
            setLevel(bean);
        } else if (TextUtils.equals("userInfoCheckIn", mes)) {
            String txtMsg = ((BaseEntity<String>) data).getData();
            if (!TextUtils.isEmpty(txtMsg)) {
                ToastUtils.show(txtMsg);
            }
            // MeFragment marks the day as checked in.
            EventBus.getDefault().post(new UserInfoCheckInEventBus());
            // Fetches again so the experience and task list reflect the check-in.
            initData();
        } else if (TextUtils.equals("getUser", mes)) {
            UserInfoBean userInfoBean = ((BaseEntity<UserInfoBean>) data).getData();
            int state = userInfoBean.getCurrState();
            // 认证状态：-1 未认证，0 审核中，1 已认证，2 审核失败
            if (state == -1 || state == 2) {
                // An uncertified or rejected user is sent to certification, even when the
                // pay-password task started the request.
                startActivity(new Intent(this, PersonCardActivity.class));
            } else if (state == 0) {
                ToastUtils.show("身份认证审核中");
            } else if (TextUtils.equals("ZFMM", href)) {
                // Reached only for states other than -1, 0 and 2, for example 1. With href "ZFMM"
                // the pay-password check follows; with "SMRZ" the certification task is already
                // done, so only a toast is shown.
                presenter.checkHasPayPassword(this);
            } else {
                ToastUtils.show("已完成实名认证");
            }
        } else if (TextUtils.equals("checkHasPayPassword", mes)) {
            boolean hasPayPwd = ((BaseEntity<Boolean>) data).getData();
            if (hasPayPwd) {
                ToastUtils.show("已设置支付密码");
            } else {
                // With no pay password yet, the user is sent to the setup screen with forgetType
                // 2.
                startActivity(new Intent(this, SetPayPwdActivity.class).putExtra("forgetType", 2));
            }
        }
    }

    private void setLevel(WorkerLevelDetailBean bean) {
        // The icon path from the bean is appended to ContactApi.MEDIA_URL to form the image
        // address.
        PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL + bean.getLevelIcon(), iv_level_icon);
        tv_level_name.setText(bean.getLevelName());
        tv_experience.setText(String.format("经验值：%s/%s", bean.getWorkerExperience(), bean.getTotalExperience()));
        // The maximum is kept at least 1: a total of 0 becomes a max of 1, so an experience of 0
        // draws an empty bar. The max is set before the progress because ProgressBar clamps
        // progress to the current max, so a progress of 150 under an old max of 100 would show as
        // full.
        pb_experience.setMax(Math.max(bean.getTotalExperience(), 1));
        pb_experience.setProgress(bean.getWorkerExperience());
        tv_order_count.setText(String.format("接单数：%s/%s", bean.getWorkerOrderCount(), bean.getTotalOrderCount()));
        pb_order_count.setMax(Math.max(bean.getTotalOrderCount(), 1));
        pb_order_count.setProgress(bean.getWorkerOrderCount());
        // Cleared before refilling so a refresh replaces the rows instead of appending. A null
        // task list leaves the list empty.
        taskList.clear();
        if (bean.getWorkerExpTaskList() != null) {
            taskList.addAll(bean.getWorkerExpTaskList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(Object data, String mes) {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Certification and pay password tasks finish on other screens.
        initData();
    }

    @OnClick({R.id.title_bar_left_layout, R.id.rl_experience_detail})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            //经验值明细
            case R.id.rl_experience_detail:
                // Opens the experience detail list; this screen stays on the back stack and
                // fetches its data again when it restarts.
                startActivity(new Intent(this, ExperienceDetailedActivity.class));
                break;
        }
    }
}
