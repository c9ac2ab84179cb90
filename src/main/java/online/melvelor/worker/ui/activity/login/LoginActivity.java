/*
 * Drives the login screen: it validates phone-and-password or phone-and-code input, hands it to
 * LoginPresenter, and routes the presenter's results to the home screen, a password-setting screen
 * or an account-lock dialog. The presenter delivers those results through showData with a flag.
 * Which form is active is held in loginType, and the username and password captured on the latest
 * login tap are reused later in showData, so each result is paired with the inputs of that tap.
 * EventBus subscribers let other code close the screen, swap the form for a WeChat label, trigger
 * a verification-code request or show an account-closure dialog. QQ and WeChat sign-in start here
 * through their SDKs, and a global-layout listener slides the form up when the soft keyboard
 * covers the login button.
 */
package online.melvelor.worker.ui.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.UserLockout;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.LoginMessageEvent;
import online.melvelor.worker.eventbus.MessageAccountClosureEventBus;
import online.melvelor.worker.eventbus.WxauthLoginEvenBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.LoginPresenter;
import online.melvelor.worker.ui.activity.HomeActivity;
import online.melvelor.worker.ui.contract.LoginContract;
import online.melvelor.worker.utils.KeybordUtils;
import online.melvelor.worker.utils.LKCommonUtil;
import online.melvelor.worker.utils.PhoneUtils;
import online.melvelor.worker.utils.SharedPreferencesUtils;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.dbutils.UserDao;
import online.melvelor.worker.view.MessageDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面
 */
@BindEventBus
public class LoginActivity extends BaseMvpActivity<LoginPresenter, LoginContract.ILoginView> implements LoginContract.ILoginView {

    /**
     * Phone and password inputs for password login (loginType 1), shown inside login_type_1.
     */
    @BindView(R.id.phone)
    EditText tv_passwordlogin_phone;
    @BindView(R.id.btn_login)
    TextView btn_login;
    @BindView(R.id.password)
    EditText tv_passwordlogin_password;

    /**
     * Phone and code inputs for verification-code login (loginType 2), shown inside login_type_2;
     * tv_codelogin_phone also feeds the get-code request.
     */
    @BindView(R.id.phone2)
    EditText tv_codelogin_phone;
    @BindView(R.id.password2)
    EditText tv_codelogin_code;
    @BindView(R.id.rl_login)
    RelativeLayout rl_login;
    @BindView(R.id.tv_wx_login)
    TextView tv_wx_login;
    @BindView(R.id.getvc)
    TextView getvc;
    @BindView(R.id.login_type_1)
    RelativeLayout login_type_1;
    @BindView(R.id.login_type_2)
    RelativeLayout login_type_2;

    /**
     * Tab labels and underline views for the two login modes; the rl_rong_group and
     * rl_rong_private click cases recolor these to mark the active tab.
     */
    @BindView(R.id.tv_rong_group)
    TextView tv_rong_group;
    @BindView(R.id.tv_rong_private)
    TextView tv_rong_private;
    @BindView(R.id.view_rong_group)
    View view_rong_group;
    @BindView(R.id.view_rong_private)
    View view_rong_private;

    /**
     * rl is the view whose visible frame is watched for the keyboard; main_view and logo_rl are
     * the views moved when the keyboard appears.
     */
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.main_view)
    RelativeLayout main_view;
    @BindView(R.id.logo_rl)
    RelativeLayout logo_rl;
    @BindView(R.id.login_wx)
    ImageView login_wx;

    private String toClass;
    private LoginPresenter presenter;

    /**
     * Inputs captured on the latest login tap; in code mode password holds the verification code,
     * which showData later forwards as the yzm extra.
     */
    private String password;
    private String username;
    private Tencent mTencent;
    private UserInfo mUserInfo;
    private BaseUiListener mIUiListener;
    //  微信登录
    String APPID = "YOUR_WECHAT_APP_ID";
    IWXAPI api;
    /**
     * 1 selects password login and 2 selects code login; onResume and the login tap both branch on
     * it.
     */
    int loginType = 1;

    /**
     * Kept so a second closure message updates the dialog already on screen instead of stacking
     * another one.
     */
    private MessageDialog dialogAccountClosure;

    @Override
    protected LoginPresenter CreatePresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        // Clears every stored user each time this screen is created, so UserDao.getLastUser in
        // showData only sees a user saved by a login made after this point.
        UserDao.deleteAll();
        initStopPush();
        // WeChat registration and the QQ instance are set up here, before any click case can use
        // api or mTencent.
        regToWX();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        presenter = getPresenter();
        presenter.init();
        initView();
    }


    @Override
    public void onWindowFocusChanged(boolean isFocus) {
        super.onWindowFocusChanged(isFocus);
        // The button's window position is measured once the window has focus, when layout has
        // given it real coordinates; g is then captured by the keyboard listener as its fixed
        // reference point.
        if (isFocus) {
            int[] g = new int[2];
            btn_login.getLocationInWindow(g);
            addLayoutListener(rl, btn_login, g);
        }
    }

    private void initView() {
        // A stored phone of "0" is treated as no saved number; any other value pre-fills both
        // forms.
        if (!SharedPreferencesUtils.getString(this, "phone", SharedPreferencesUtils.datastore).equals("0")) {
            tv_passwordlogin_phone.setText(SharedPreferencesUtils.getString(this, "phone", SharedPreferencesUtils.datastore));
            tv_codelogin_phone.setText(SharedPreferencesUtils.getString(this, "phone", SharedPreferencesUtils.datastore));
        }
        // The 423_code extra carries closure text from whoever started this activity; when it is
        // absent the null content shows no dialog.
        if (getIntent() != null){
            setMessageAccountClosure(getIntent().getStringExtra("423_code"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the visible form from loginType on each resume; the tab colors and underlines
        // are only set by the tab clicks.
        if (loginType == 1) {
            login_type_1.setVisibility(View.VISIBLE);
            login_type_2.setVisibility(View.GONE);
        } else {
            login_type_1.setVisibility(View.GONE);
            login_type_2.setVisibility(View.VISIBLE);
        }
    }

    private void regToWX() {
        api = WXAPIFactory.createWXAPI(this, APPID, true);
        api.registerApp(APPID);
    }

    /**
     * Keeps scroll above the keyboard: each layout pass compares the root view height with the
     * bottom of main's visible frame and treats a hidden strip taller than a quarter of the root
     * as an open keyboard.
     */
    public void addLayoutListener(final View main, final View scroll, final int[] g) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);
                int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom;
                // Example: a root height of 2000 and a visible bottom of 1200 hide 800, above 500,
                // so the keyboard counts as open; with a bottom of 1950 only 50 is hidden and the
                // views are reset.
                if (mainInvisibleHeight > main.getRootView().getHeight() / 4) {
                    // isShow stops repeated layout passes from restarting the slide while the
                    // keyboard stays open.
                    if (isShow) return;
                    // Distance from the button's bottom edge to the visible bottom: with g[1]
                    // 1400, height 120 and bottom 1200 this is 320, so main_view moves up 320 and
                    // the logo moves up 160 while shrinking to 70%.
                    int scrollHeight = (g[1] + scroll.getHeight()) - rect.bottom;
                    isShow = true;
                    logo_rl.animate().scaleX(0.7f).scaleY(0.7f).translationY(-scrollHeight / 2).setDuration(300).setListener(null);
                    main_view.animate().translationY(-scrollHeight).setDuration(300).setListener(null);
                } else {
                    // A smaller hidden strip restores scale and position, including on passes
                    // where nothing had been shifted.
                    isShow = false;
                    logo_rl.animate().scaleX(1).scaleY(1).translationY(0f).setDuration(300).setListener(null);
                    main_view.animate().translationY(0).setDuration(300).setListener(null);
                }
            }
        });
    }

    /**
     * Lets other code raise the account-closure dialog while this screen is alive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageAccountClosureEventBus event) {
        setMessageAccountClosure(event.getMsg());
    }

    /**
     * 账号封停提示弹框
     */
    private void setMessageAccountClosure(String content) {
        // An open dialog only has its text replaced, even with empty text; a new dialog is built
        // only for non-empty content.
        if (dialogAccountClosure != null && dialogAccountClosure.isShowing()) {
            dialogAccountClosure.setContent(content);
        } else {
            if (!TextUtils.isEmpty(content)) {
                dialogAccountClosure = new MessageDialog(this, content, "联系客服", "确定");
                dialogAccountClosure.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialogAccountClosure.dismiss();
                        // The contact-customer-service button opens the dialer with the number
                        // filled in rather than placing the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:4000000000"));
                        startActivity(intent);
                    }
                });
                dialogAccountClosure.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        LKCommonUtil.isActivityTop(LoginActivity.class, LoginActivity.this);
                        dialogAccountClosure.dismiss();
                    }
                });
                if (!dialogAccountClosure.isShowing()) {
                    dialogAccountClosure.show();
                }
            }
        }
    }


    /**
     * Reacts to the event that the get-code click posts, asking the presenter to send a code to
     * that phone with a type argument of "0".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(LoginMessageEvent event) {
        presenter.getCode(event.getUsername(), "0", this);
    }

    /**
     * Types 0 and 4 close the screen, 1 hides the login form behind the WeChat label and 2 brings
     * the form back; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(WxauthLoginEvenBus event) {
        if (event.getType() == 0) {
            finish();
        } else if (event.getType() == 1) {
            rl_login.setVisibility(View.GONE);
            tv_wx_login.setVisibility(View.VISIBLE);
        } else if (event.getType() == 2) {
            rl_login.setVisibility(View.VISIBLE);
            tv_wx_login.setVisibility(View.GONE);
        } else if (event.getType() == 4) {
            finish();
        }
    }

    /**
     * A posted Boolean true closes the screen; false leaves it open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Boolean isEnd) {
        if (isEnd == true) {
            finish();
        }
    }


    @SuppressLint("NewApi")
    @OnClick({R.id.getvc, R.id.login_qq, R.id.login_wx, R.id.rl_rong_group, R.id.rl_rong_private, R.id.btn_login, R.id.tv_login_user_protocol})
    void onClick(View view) {
        switch (view.getId()) {
            // Both keyboards are closed whichever form is active, and the fields are cleared first
            // so a failed validation leaves no inputs from an earlier tap.
            case R.id.btn_login:
                KeybordUtils.closeKeybord(tv_passwordlogin_password, this);
                KeybordUtils.closeKeybord(tv_codelogin_code, this);
                username = null;
                password = null;
                // Checks run in order and stop at the first failure with a toast: empty phone,
                // empty password, phone format via StrUtil.isPhone, then length, so a 5-character
                // password such as 12345 is rejected only after the phone passes.
                if (loginType == 1) {
                    username = tv_passwordlogin_phone.getText().toString().trim();
                    password = tv_passwordlogin_password.getText().toString().trim();
                    if (TextUtils.isEmpty(username)) {
                        ToastUtils.show("请填写电话号码");
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {  //密码
                        ToastUtils.show("请填写用户密码");
                        return;
                    }
                    if (!StrUtil.isPhone(username)) {
                        ToastUtils.show("手机号格式错误");
                        return;
                    }
                    if (password.length() < 6) {
                        ToastUtils.show("密码过短");
                        return;
                    }
                    presenter.login(username, password, this);
                    break;
                } else {
                    // Code mode applies the same first three checks but no length rule on the code
                    // before calling codeLogin.
                    username = tv_codelogin_phone.getText().toString().trim();
                    password = tv_codelogin_code.getText().toString().trim();
                    if (TextUtils.isEmpty(username)) {
                        ToastUtils.show("请填写电话号码");
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {  //验证码
                        ToastUtils.show("验证码不能为空");
                        return;
                    }
                    if (!StrUtil.isPhone(username)) {
                        ToastUtils.show("手机号格式错误");
                        return;
                    }
                    presenter.codeLogin(username, password, this);
                    break;
                }
            // Tab clicks switch loginType and swap form visibility, underline and label colors
            // together; onResume repeats only the form part.
            case R.id.rl_rong_group://密码登录
                loginType = 1;
                login_type_1.setVisibility(View.VISIBLE);
                login_type_2.setVisibility(View.GONE);
                view_rong_group.setVisibility(View.VISIBLE);
                view_rong_private.setVisibility(View.GONE);
                tv_rong_group.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_rong_private.setTextColor(getResources().getColor(R.color.colorBlack));
                break;
            case R.id.rl_rong_private://验证码登录
                loginType = 2;
                login_type_1.setVisibility(View.GONE);
                login_type_2.setVisibility(View.VISIBLE);
                view_rong_group.setVisibility(View.GONE);
                view_rong_private.setVisibility(View.VISIBLE);
                tv_rong_group.setTextColor(getResources().getColor(R.color.colorBlack));
                tv_rong_private.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case R.id.getvc:
                // The phone must be non-empty and pass StrUtil.isPhone before the countdown
                // starts; each failure toasts and leaves the switch before the event is posted.
                if (tv_codelogin_phone.getText().toString().trim().equals("")) {
                    ToastUtils.show("请填写电话号码");
                    break;
                } else {
                    if (!StrUtil.isPhone(tv_codelogin_phone.getText().toString())) {
                        ToastUtils.show("手机号格式错误");
                        break;
                    } else {
                        // A 60-second countdown ticking about once a second: with 59000 ms left
                        // the label reads 59秒, and it stays unclickable until onFinish restores
                        // the original text.
                        new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long l) {
                                getvc.setText(l / 1000 + "秒");
                                getvc.setClickable(false);
                            }

                            @Override
                            public void onFinish() {
                                getvc.setText("获取验证码");
                                getvc.setClickable(true);
                            }
                        }.start();
                    }
                }

                // Posted sticky, so the code request reaches the LoginMessageEvent subscriber
                // through EventBus rather than through a direct presenter call.
                EventBus.getDefault().postSticky(new LoginMessageEvent(tv_codelogin_phone.getText().toString().trim(), "", ""));
                break;
            case R.id.login_qq://QQ第三方登录
                // A fresh listener per tap receives the QQ authorization result.
                mIUiListener = new BaseUiListener();
                mTencent.login(LoginActivity.this, "all", mIUiListener);
                break;
            case R.id.tv_login_user_protocol://用户协议
                startActivity(new Intent(this, UserProtocolActivity.class));
                break;
            case R.id.login_wx://微信第三方登录
                // Builds the WeChat authorization request with the snsapi_userinfo scope; only the
                // boolean returned by sendReq is logged here.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk";
                Log.e("api.sendReq(req)====", api.sendReq(req) + "");
                break;
        }
    }


    /**
     * Handles QQ authorization: success stores the open id and token on mTencent and then requests
     * the profile, whose result is only logged; failure and cancel show a toast.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            JSONObject jb = (JSONObject) o;
            // getString throws JSONException for a missing key, in which case the token is not
            // stored and only the stack trace is printed.
            try {
                String openID = jb.getString("openid");
                String accessToken = jb.getString("access_token");
                String expires = jb.getString("expires_in");
                mTencent.setOpenId(openID);
                mTencent.setAccessToken(accessToken, expires);
                QQToken qqToken = mTencent.getQQToken();
                mUserInfo = new UserInfo(getApplicationContext(), qqToken);
                mUserInfo.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        Log.e("QQLongin", "登录成功" + o.toString());
                    }

                    @Override
                    public void onError(UiError uiError) {
                        Log.e("QQLongin", "登录失败" + uiError.toString());
                    }

                    @Override
                    public void onCancel() {
                        Log.e("QQLongin", "登录取消");
                    }
                });
            } catch (
                    JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(LoginActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Dispatches presenter results by flag, reusing username and password from the latest login
     * tap.
     */
    @Override
    public void showData(Object o, String flag) {
        if (TextUtils.equals(flag, "codeLogin")) {//验证码登录
            // The phone is saved for pre-fill only when a stored user exists; no user, or a user
            // without a token, goes to password setup with the code and phone, while a user with a
            // token is asked whether to update the password.
            if (UserDao.getLastUser() != null) {
                SharedPreferencesUtils.put(LoginActivity.this, "phone", username, SharedPreferencesUtils.datastore);
                if (TextUtils.isEmpty(UserDao.getLastUser().getToken())) {
                    startActivity(new Intent(this, PasswordSetActivity.class).putExtra("yzm", password).putExtra("phone", username));
                } else {
                    MessageDialog dialog = new MessageDialog(this, "检测到该用户已存在，是否更新密码？");
                    dialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            //更新密码
                            toClass = "PasswordSetActivity";
                            dialog.dismiss();
                            // toClass must be set before this check, because the isLockout branch
                            // reads it to pick the next screen once the result returns.
                            presenter.userInfoIsLockout(LoginActivity.this, -1);
                        }
                    });
                    dialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            // 不更新密码
                            toClass = "HomeActivity";
                            dialog.dismiss();
                            presenter.userInfoIsLockout(LoginActivity.this, -1);
                        }
                    });
                    dialog.show();
                }
            } else {
                startActivity(new Intent(this, PasswordSetActivity.class).putExtra("yzm", password).putExtra("phone", username));
            }


        } else if (TextUtils.equals(flag, "login")) {//用户名密码登录
            // A password login saves the phone for pre-fill, opens home and closes this screen;
            // the code-login paths leave this screen open.
            SharedPreferencesUtils.put(LoginActivity.this, "phone", username, SharedPreferencesUtils.datastore);
            startActivity(new Intent(this, HomeActivity.class));
            finish();

        } else if (TextUtils.equals("isLockout", flag)) {//账号锁定检查
            // For this flag o is cast to BaseEntity<UserLockout>; a missing data object counts as
            // not locked.
            UserLockout data = ((BaseEntity<UserLockout>) o).getData();
            if (data != null && data.isLocked()) {
                initMessageLockOut(data);
            } else {
                // Only the update-password choice sets PasswordSetActivity; the other choice, or
                // any other value, opens home.
                if (TextUtils.equals("PasswordSetActivity", toClass)) {
                    startActivity(new Intent(this, PasswordSetActivity.class).putExtra("yzm", password).putExtra("phone", username));
                } else {
                    startActivity(new Intent(this, HomeActivity.class));
                }
            }
        }
    }

    @Override
    public void showFail(String s) {

    }

    /**
     * 拨打电话弹框
     */
    private void initMessageLockOut(UserLockout data) {
        String content;
        String type = "";
        // lockedType 0 is shown as frozen and every other value as suspended from taking orders;
        // either way the text gives the state, the reason from getLockedRemark and the unlock
        // time, one per line.
        if (data.getLockedType() == 0) {
            type = "冻结";
            content = "该账号处于" + type + "状态\n" + type + "原因：" + data.getLockedRemark() + "\n解锁时间" + data.getUnlockedTimeFormat();
        } else {
            type = "封停接单";
            content = "该账号处于" + type + "状态\n" + type + "原因：" + data.getLockedRemark() + "\n解锁时间" + data.getUnlockedTimeFormat();
        }


        MessageDialog messageDialogLockOut = new MessageDialog(this, content, "联系客服", "确定");
        messageDialogLockOut.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                messageDialogLockOut.dismiss();
                // Calling goes through PhoneUtils here, while the closure dialog opens the dialer
                // directly.
                new PhoneUtils().callPhone(LoginActivity.this, "400-000-0000", "示例客服");
            }
        });
        messageDialogLockOut.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                messageDialogLockOut.dismiss();
            }
        });
        messageDialogLockOut.show();
    }

    /**
     * Shared between layout passes of the keyboard listener; true while the form is shifted up.
     */
    boolean isShow = false;
}
