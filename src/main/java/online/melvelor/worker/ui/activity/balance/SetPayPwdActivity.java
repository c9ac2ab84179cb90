/*
 * Collects a six-digit payment password from a custom keypad and runs one of four flows chosen by
 * the forgetType intent extra: 0 changes the password, 1 resets a forgotten one, 2 sets a first
 * one and 3 verifies it before a withdrawal. Key presses feed PayPasswordEditText, which reports a
 * full entry through passwordFull. passwordFull dispatches to the flow, the flow calls the
 * presenter, and the presenter answers through showData or onFail keyed by a tag. The flows, the
 * mismatch animation and the error dialogs all read and reset pwdFirst, pwdTwo, rawPayPassword and
 * updateType. Each successful flow posts an EventBus event or opens the wallet, then finishes.
 */
package online.melvelor.worker.ui.activity.balance;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseApplication;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.VerifyPayPasswordBean;
import online.melvelor.worker.eventbus.CashWithdrawalEventBus;
import online.melvelor.worker.eventbus.EventBusSetPwdEvent;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.SetPayPwdPresenter;
import online.melvelor.worker.ui.contract.SetPayPwdContract;
import online.melvelor.worker.view.CustomerKeyboard;
import online.melvelor.worker.view.MessageDialog;
import online.melvelor.worker.view.PayPasswordEditText;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class SetPayPwdActivity extends BaseMvpActivity<SetPayPwdPresenter, SetPayPwdContract.ISetPayPwdView>
    implements SetPayPwdContract.ISetPayPwdView, CustomerKeyboard.CustomerKeyboardClickListener, PayPasswordEditText.PasswordFullListener {

  @BindView(R.id.et_set_pay_first_two)
  PayPasswordEditText et_set_pay_first_two;
  @BindView(R.id.tv_set_pwd)
  TextView tv_set_pwd;
  @BindView(R.id.tv_set_pwd_hint)
  TextView tv_set_pwd_hint;
  @BindView(R.id.ckb_main_pwd)
  CustomerKeyboard ckb_main_pwd;
  private MessageDialog dialog;
  private MessageDialog sDialog;
  private SetPayPwdPresenter presenter;
  /**
   * In the set, reset and change flows this holds the first entry of the new password, and in the
   * withdrawal flow the entered password. An empty value means no first entry has been made yet.
   */
  String pwdFirst = "";
  String pwdTwo = "";
  /**
   * Step of the change flow: 0 verifies the old password, 1 takes the new one and 2 confirms it.
   */
  private int updateType = 0;
private String forgetName;//实名认证的姓名
private String forgetCard;//实名认证的证件号
  private int forgetType;
 private Animation shake;
/**
 * Old password kept from step 0 of the change flow for editPayPassword. It is emptied whenever an
 * error dialog closes.
 */
private String rawPayPassword;
private String verifyCode;
private String amount=null;

 @Override
 protected SetPayPwdPresenter CreatePresenter() {
  return new SetPayPwdPresenter();
 }

 @Override
 protected void init() {
  presenter=getPresenter();
  presenter.init();
  initView();
  initListener();
    // initView must run first because it reads forgetType from the intent. With no extra the value
    // is 0, the change flow. Flows 1 and 2 keep the layout's own texts.
    if (forgetType==0x00){
        updateType=0;
        tv_set_pwd.setText("修改密码");
        tv_set_pwd_hint.setText("请输入支付密码，以验证身份");
    }else if (forgetType==3){//从提现界面过来的
        tv_set_pwd.setText("验证密码");
        tv_set_pwd_hint.setText("请输入支付密码");
    }
    initMessageDialog();
 }
    /**
     * 用于有点击后全局的弹框
     */

    private void initMessageDialog() {
        // Dialog for a wrong password below the lock limit. It is created once and reused, unlike
        // the lock dialog.
        dialog = new MessageDialog(this, "支付密码错误，请重试", "忘记密码", "取消");
        dialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                startActivity(new Intent(SetPayPwdActivity.this, ForgetPayPwdActivity.class));
                finish();
            }
        });
        dialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        // However the dialog closes, the typed digits and the stored old password are cleared, so
        // the next try starts empty.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                rawPayPassword = "";
                et_set_pay_first_two.clearPassword();
            }
        });

    }

    private void initMessageSDialog(VerifyPayPasswordBean data) {
        // Built anew on each lock response from that response's counts. The wait shown is
        // failureExpire/60+1, so with integer values 90 gives 2 minutes and 120 gives 3.
        sDialog = new MessageDialog(this, "支付密码错误超过"+data.getFailureCount()
           +"次账户被锁定，请点击忘记密码进行找回或"+(data.getFailureExpire()/60+1)+"分钟后重试", "忘记密码", "取消");
        sDialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                sDialog.dismiss();
                startActivity(new Intent(SetPayPwdActivity.this, ForgetPayPwdActivity.class));
                finish();
            }
        });
        sDialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                sDialog.dismiss();
            }
        });
        sDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                rawPayPassword = "";
                et_set_pay_first_two.clearPassword();
            }
        });
        sDialog.show();
    }

    private void initListener() {
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.et_shape);  //加载动画资源文件
        // Played when the two new entries differ. Only when it ends are both entries emptied,
        // updateType set to 1 and the mismatch hint shown, so the next full input becomes a new
        // first entry.
        shake.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tv_set_pwd_hint.setText("两次密码不一致，请重新输入");
                pwdFirst = "";
                pwdTwo = "";
                updateType = 1;
                et_set_pay_first_two.clearPassword();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void initView() {
        //  获取是忘记密码还是设置密码
        if (getIntent()!=null){
            forgetName=getIntent().getStringExtra("forgetName");
            forgetCard=getIntent().getStringExtra("forgetCard");
            verifyCode=getIntent().getStringExtra("verifyCode");
            forgetType=getIntent().getIntExtra("forgetType",0);
            amount=getIntent().getStringExtra("amount");
        }
        // TYPE_NULL keeps the system keyboard from typing here, so digits arrive only from the
        // custom keypad through onNumberClick.
        et_set_pay_first_two.setInputType( InputType.TYPE_NULL
        );
        et_set_pay_first_two.setOnPasswordFullListener(this);
        ckb_main_pwd.setOnCustomerKeyboardClickListener(this);
    }
 @Override
 public void showData(Object data, String tag) {
     if (TextUtils.equals("resetPayPassword", tag)) {

         // Shows a success toast with a centred custom layout, then re-initialises ToastUtils with
         // the application and sets bottom gravity for later toasts. The event and finish wait
         // 2000 ms.
         ToastUtils.getToast().setDuration(0);
         ToastUtils.setGravity(Gravity.CENTER,0,100);
         ToastUtils.setView(R.layout.dialog_setpay_sucess);
         ToastUtils.show("设置成功");
         ToastUtils.init(BaseApplication.newInstance);
         ToastUtils.setGravity(Gravity.BOTTOM,0,100);
         ToastUtils.cancel();
         new Handler().postDelayed(new Runnable() {
             @Override
             public void run() {
                 EventBus.getDefault().post(new EventBusSetPwdEvent());
                 finish();
             }
         },2000);
     } else if (TextUtils.equals("editPayPassword", tag)) {

         ToastUtils.getToast().setDuration(0);
         ToastUtils.setGravity(Gravity.CENTER,0,100);
         ToastUtils.setView(R.layout.dialog_setpay_sucess);
         ToastUtils.show("设置成功");
         ToastUtils.init(BaseApplication.newInstance);
         ToastUtils.setGravity(Gravity.BOTTOM,0,100);
         ToastUtils.cancel();
         new Handler().postDelayed(new Runnable() {
             @Override
             public void run() {
                 EventBus.getDefault().post(new EventBusSetPwdEvent());
                 finish();
             }
         },2000);

     } else if (TextUtils.equals("verifyPayPassword", tag)) {
      //验证支付密码
         VerifyPayPasswordBean verifyPayPasswordBean=(VerifyPayPasswordBean)((BaseEntity) data).getData();
         //failureState 0支付密码错误，重新验证，1支付密码验证成功，2超过最大次数冻结
         if (verifyPayPasswordBean.getFailureState()==0&&dialog!=null&&!(dialog.isShowing())){
             //支付密码验证失败
             if (verifyPayPasswordBean.getFailureCount()<5){
                 // Reached for failureState 0 when the retry dialog is not already showing. Below
                 // 5 failures the retry dialog is shown; from 5 on the lock dialog is built
                 // instead. So a fourth failure shows the retry dialog and a fifth shows the lock
                 // dialog.
                 dialog.show();
             }else {
                 initMessageSDialog(verifyPayPasswordBean);
             }
         }
         // On success the change flow moves to step 1 for the new password. The withdrawal flow
         // instead posts a sticky CashWithdrawalEventBus carrying the verified password and
         // closes, and sticky posting lets a subscriber registered later still receive it.
         if (verifyPayPasswordBean.getFailureState()==1){
             if (forgetType==0) {//修改密码
                 et_set_pay_first_two.clearPassword();
                 updateType = 1;
                 tv_set_pwd_hint.setText("请设置支付密码");
             }else if (forgetType==3){//提现界面
                 EventBus.getDefault().postSticky(new CashWithdrawalEventBus(pwdFirst));
                 finish();
             }
         }else if (verifyPayPasswordBean.getFailureState()==2){
             // failureState 2 always shows the lock dialog, with no check on whether the retry
             // dialog is open.
             initMessageSDialog(verifyPayPasswordBean);
         }
     } else  if (TextUtils.equals("setPayPassword", tag)) {
      //第一次设置支付密码

         ToastUtils.getToast().setDuration(0);
         ToastUtils.setGravity(Gravity.CENTER,0,100);
         ToastUtils.setView(R.layout.dialog_setpay_sucess);
         ToastUtils.show("设置成功");
         ToastUtils.init(BaseApplication.newInstance);
         ToastUtils.setGravity(Gravity.BOTTOM,0,100);
         ToastUtils.cancel();

         new Handler().postDelayed(new Runnable() {
             @Override
             public void run() {
                 // The first-time set flow opens the wallet with a type extra instead of posting
                 // EventBusSetPwdEvent.
                 startActivity(new Intent(SetPayPwdActivity.this, WalletActivity.class).putExtra("type", "个人账户余额"));
                 finish();
             }
         },2000);
     }else if (TextUtils.equals("withdrawDemand",tag)){//用于验证提现支付密码后进入提现
         // Same hand-off as a successful verification in the withdrawal flow.
         EventBus.getDefault().postSticky(new CashWithdrawalEventBus(pwdFirst));
         finish();
     }
 }
 @OnClick({R.id.tv_set_pwd_cancle})
 void onClick(View v) {
  if (v.getId()==R.id.tv_set_pwd_cancle){
   finish();
  }
 }
    @Override
    public void onFail(Object error, String tag) {
        if (TextUtils.equals("verifyPayPassword", tag)) {
         // A failed verify request only clears the digits; no dialog is shown and updateType stays
         // as it was.
         et_set_pay_first_two.clearPassword();
     }
 }

    @Override
    public void onNumberClick(String number) {
     et_set_pay_first_two.addPassword(number);
    }

    @Override
    public void delete() {
        et_set_pay_first_two.deleteLastPassword();
    }

    @Override
    public void passwordFull(@NotNull String psd) {
     // Acts only at exactly six digits, and only for forgetType 0 to 3; anything else is ignored.
     if (psd.length()==6){
      if (forgetType==0x00){//根据忘记和设置密码走相关的方法
          updatePwd(psd);
      }else if (forgetType==0x01){
       forgetPwd(psd);
      }else if (forgetType==0x02){//设置密码
       // Set flow: the first full entry is stored and the field cleared for confirmation. The
       // second must match, or the shake animation restarts the pair; if it matches, the presenter
       // saves pwdFirst.
       if (TextUtils.isEmpty(pwdFirst)){
        pwdFirst=psd;
        tv_set_pwd_hint.setText("请二次确认支付密码");
           et_set_pay_first_two.clearPassword();
       }else {
        pwdTwo=psd;
        if (!TextUtils.equals(pwdFirst,pwdTwo)){
         et_set_pay_first_two.startAnimation(shake);
         return;
        }
        presenter.setPayPassword(SetPayPwdActivity.this, pwdFirst);
       }
      }else if (forgetType==3){//用于提现界面验证支付密码（调用验证的接口）
          // The withdrawal flow verifies at once. pwdFirst keeps the entry so it can be handed on
          // after a successful check.
          pwdFirst=psd;
       presenter.verifyPayPassword(SetPayPwdActivity.this, pwdFirst);
      }
     }
    }


    /**
     * 忘记密码
     */
    private void forgetPwd(@NotNull String psd) {
        // Uses the same two-entry pattern as the set flow. After that, the name, ID number and
        // verification code from the intent must all be non-empty, each failing with its own
        // toast, before resetPayPassword is called.
        if (TextUtils.isEmpty(pwdFirst)) {
            pwdFirst = psd;
            tv_set_pwd_hint.setText("请二次确认支付密码");
            et_set_pay_first_two.clearPassword();
        } else {
            pwdTwo = psd;
            if (!TextUtils.equals(pwdFirst,pwdTwo)){
                et_set_pay_first_two.startAnimation(shake);
                return;
            }
            if (TextUtils.isEmpty(forgetName)){
                ToastUtils.show("实名认证姓名不能为空");
                return;
            }
           if (TextUtils.isEmpty(forgetCard)){
                ToastUtils.show("实名认证证件号不能为空");
                return;
            }
            if (TextUtils.isEmpty(verifyCode)){
                ToastUtils.show("验证码不能为空");
                return;
            }
            presenter.resetPayPassword(SetPayPwdActivity.this,forgetName,forgetCard,verifyCode,pwdFirst);
        }
    }




    /**
     * 修改密码
     */
    private void updatePwd(@NotNull String psd) {
        // Each full entry advances one step. For example, old password 111111 is sent for
        // verification, showData then sets updateType to 1, 222222 becomes pwdFirst and moves to
        // step 2, and a matching 222222 sends both old and new to editPayPassword.
        if (updateType == 0) {//先对原先的旧密码进行验证
          rawPayPassword = psd;
            presenter.verifyPayPassword(SetPayPwdActivity.this, psd);
        } else if (updateType == 1) {//输入新密码
            pwdFirst = psd;
            tv_set_pwd_hint.setText("请二次确认支付密码");
            et_set_pay_first_two.clearPassword();
            updateType = 2;
        } else if (updateType == 2) {//确认新密码
            pwdTwo = psd;
            if (!TextUtils.equals(pwdFirst,pwdTwo)){
                et_set_pay_first_two.startAnimation(shake);
                return;
            }
            presenter.editPayPassword(SetPayPwdActivity.this, rawPayPassword, pwdFirst);
        }
    }

    @Override
 protected int getLayoutResId() {
  return R.layout.activity_setpaypwd;
 }
}
