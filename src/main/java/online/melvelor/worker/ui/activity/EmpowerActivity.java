/*
 * Lets the user toggle three permissions, keeping their combined value in empowerCode as a sum of
 * 1, 2 and 4. On start it loads the current value for userId through getWorkerAuth and marks the
 * matching rows. The right title-bar tap acts on the "type" extra: it submits the value or the
 * phone, or opens InviteSubmitActivity for type 1. A successful firends, employee, authsset or
 * companyfirends call posts a MessageEvent and finishes with RESULT_OK.
 */
package online.melvelor.worker.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.EmpowerPresenter;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.ui.contract.EmpowerContract;
import online.melvelor.worker.utils.PermissionUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：设置权限
 */

public class EmpowerActivity extends BaseMvpActivity<EmpowerPresenter, EmpowerContract.IEmpowerView> implements EmpowerContract.IEmpowerView {
    private EmpowerPresenter presenter;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.jdqx)
    RelativeLayout jdqx;
    @BindView(R.id.jdqx_iv)
    ImageView jdqx_iv;
    @BindView(R.id.glqx)
    RelativeLayout glqx;
    @BindView(R.id.glqx_iv)
    ImageView glqx_iv;
    @BindView(R.id.wxqx)
    RelativeLayout wxqx;
    @BindView(R.id.wxqx_iv)
    ImageView wxqx_iv;

    /**
     * Each flag records whether its amount is currently included in empowerCode. The toggle code
     * adds on the first tap and subtracts on the next, so a flag and the sum must change together.
     */
    boolean jdqxSelecter = false;
    boolean glqxSelecter = false;
    boolean wxqxSelecter = false;

    /**
     * userId and type stay at -1 when the extras are missing.
     */
    private int userId = -1;

    private int type = -1;

    private int empowerCode = 0;

    private String phone = "";

    protected void initView() {
        if (getIntent() != null) {
            userId = getIntent().getIntExtra("userId", -1);
            phone = getIntent().getStringExtra("phone");
            type = getIntent().getIntExtra("type", -1);
        }

        tv_title.setText("设置权限");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        // Types 0, 2, 3, 4 and 5 finish on this screen and show "完成". Every other value, including
        // 1 and the default -1, shows "下一步".
        if (type == 0 || type == 2 || type == 3 || type == 4 || type == 5) {
            tv_right_text.setText("完成");
        } else {
            tv_right_text.setText("下一步");
        }
        tv_right_text.setVisibility(View.VISIBLE);
    }

    protected void initData() {
        // initView runs first, so userId has already been read from the intent when this call is
        // made.
        presenter.getWorkerAuth(this, userId);
    }

    @OnClick({R.id.title_bar_left_layout, R.id.title_bar_right_layout, R.id.jdqx, R.id.glqx, R.id.wxqx})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.title_bar_right_layout:
                // type holds one value, so at most one of these blocks runs. An unknown type, such
                // as -1, does nothing.
                if (type == 0) {
                    Log.e("授权ID", userId + "");
                    presenter.authsset(this, userId, empowerCode);
                }
                if (type == 1) {
                    startActivity(new Intent(this, InviteSubmitActivity.class)
                            .putExtra("content", empowerCode + "")
                    );
                }
                if (type == 2) {
                    // Spaces are removed from phone before sending. Types 2 and 5 make the same
                    // employee call.
                    presenter.employee(this, phone.replace(" ", ""), empowerCode + "");
                }
                if (type == 3) {
                    Log.e("返回的phone", phone + "@@@");
                    presenter.firends(this, phone.replace(" ", ""));
                }
                if (type == 4) {
                    presenter.companyfirends(this, phone.replace(" ", ""));
                }
                if (type == 5) {
                    presenter.employee(this, phone.replace(" ", ""), empowerCode + "");
                }
                break;
            case R.id.jdqx:
                // Example: starting from 0, tapping jdqx and then glqx gives 2 + 4 = 6. Tapping
                // jdqx again subtracts 2, leaving 4.
                if (!jdqxSelecter) {
//                    接单权限 2
                    empowerCode = empowerCode + 2;
                    jdqx_iv.setImageDrawable(getResources().getDrawable(R.mipmap.hua2));
                } else {
                    empowerCode = empowerCode - 2;
                    jdqx_iv.setImageDrawable(getResources().getDrawable(R.mipmap.hua1));
                }
                jdqxSelecter = !jdqxSelecter;
                break;
            case R.id.glqx:
                if (!glqxSelecter) {
//                    管理权限 4
                    empowerCode = empowerCode + 4;
                    glqx_iv.setImageDrawable(getResources().getDrawable(R.mipmap.hua2));
                } else {
                    empowerCode = empowerCode - 4;
                    glqx_iv.setImageDrawable(getResources().getDrawable(R.mipmap.hua1));
                }
                glqxSelecter = !glqxSelecter;
                break;
            case R.id.wxqx:
                if (!wxqxSelecter) {
//                    维修权限 1
                    empowerCode = empowerCode + 1;
                    wxqx_iv.setImageDrawable(getResources().getDrawable(R.mipmap.hua2));
                } else {
                    empowerCode = empowerCode - 1;
                    wxqx_iv.setImageDrawable(getResources().getDrawable(R.mipmap.hua1));
                }
                wxqxSelecter = !wxqxSelecter;
                break;
        }
    }


    protected EmpowerPresenter CreatePresenter() {
        return new EmpowerPresenter();
    }

    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
    }

    public void showData(Object data, String methodName) {
        if (TextUtils.equals("getWorkerAuth", methodName)) {
            // The response value replaces the local sum and is cast to Integer. Each
            // PermissionUtils is built with the same amount the matching row adds. When
            // hasAuthority reports it for the loaded value, that row's flag and image are switched
            // on.
            empowerCode = (Integer) ((BaseEntity) data).getData();
            PermissionUtils p1 = new PermissionUtils(1);
            if (p1.hasAuthority(empowerCode)) {
                wxqxSelecter = true;
                wxqx_iv.setImageDrawable(getResources().getDrawable(R.mipmap.hua2));
            }
            PermissionUtils p2 = new PermissionUtils(2);
            if (p2.hasAuthority(empowerCode)) {
                jdqxSelecter = true;
                jdqx_iv.setImageDrawable(getResources().getDrawable(R.mipmap.hua2));
            }
            PermissionUtils p4 = new PermissionUtils(4);
            if (p4.hasAuthority(empowerCode)) {
                glqxSelecter = true;
                glqx_iv.setImageDrawable(getResources().getDrawable(R.mipmap.hua2));
            }
        } else if (TextUtils.equals("firends", methodName) || TextUtils.equals("employee", methodName)
                || TextUtils.equals("authsset", methodName) || TextUtils.equals("companyfirends", methodName)) {
            //                回到之前页面并刷新
            MessageEvent messageEvent = new MessageEvent(7, 1, "");
            EventBus.getDefault().post(messageEvent);
            setResult(RESULT_OK);
            finish();
        }
    }


    protected int getLayoutResId() {
        return R.layout.activity_empower;
    }

    @Override
    public void onFail(Object error, String methodName) {

    }

}
