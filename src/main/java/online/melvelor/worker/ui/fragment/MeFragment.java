/*
 * Drives the worker's personal screen: it shows avatar, name, masked phone, balance, level
 * progress, check-in mark and busy state, and opens the related screens. Each request goes through
 * MeFragmentPresenter, and every reply comes back to showData tagged with the request name, which
 * picks the view update. EventBus subscriptions re-run the data load or patch single views when
 * other screens post changes. Changing the avatar takes this path: click, permission request,
 * picker dialog, onActivityResult, compression with Tiny, uploadPic, then checkProfilePhoto, whose
 * reply reloads everything. The handlers share userBean, isBusy, validProfilePhotoState, href and
 * ruleList.
 */
package online.melvelor.worker.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.api.RequestCode;
import online.melvelor.worker.base.BaseApplication;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.LevelRuleBean;
import online.melvelor.worker.bean.UserInfoBean;
import online.melvelor.worker.bean.WorkerIndex;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.CashWithdrawalEventBus;
import online.melvelor.worker.eventbus.ContactsEventBus;
import online.melvelor.worker.eventbus.RongReceiveMessageEvenBus;
import online.melvelor.worker.eventbus.UpdateHeadEventBus;
import online.melvelor.worker.eventbus.UploadPictureEventBus;
import online.melvelor.worker.eventbus.UserInfoCheckInEventBus;
import online.melvelor.worker.eventbus.WalletControlEventBus;
import online.melvelor.worker.eventbus.reEvent;
import online.melvelor.worker.mvp.BaseMvpFragment;
import online.melvelor.worker.presenter.MeFragmentPresenter;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.ui.activity.NewFriendActivity;
import online.melvelor.worker.ui.activity.balance.SetPayPwdActivity;
import online.melvelor.worker.ui.activity.balance.WalletActivity;
import online.melvelor.worker.ui.activity.im.TheContactActivity;
import online.melvelor.worker.ui.activity.me.CertificateActivity;
import online.melvelor.worker.ui.activity.me.RongContactActivity;
import online.melvelor.worker.ui.activity.me.SettingActivity;
import online.melvelor.worker.ui.activity.me.UserInformationActivity;
import online.melvelor.worker.ui.activity.me.WorkerGradeActivity;
import online.melvelor.worker.ui.activity.servicedirectory.AptitudesActivity;
import online.melvelor.worker.ui.contract.MeFragmentContract;
import online.melvelor.worker.utils.LKCommonUtil;
import online.melvelor.worker.utils.PicUtil;
import online.melvelor.worker.utils.SharedPreferencesUtils;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.XPermissionUtils;
import online.melvelor.worker.utils.dbutils.UserDao;
import online.melvelor.worker.view.PickSinglePhotoMeFragmentDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
@BindEventBus
public class MeFragment extends BaseMvpFragment<MeFragmentPresenter, MeFragmentContract.MeFragmentView> implements MeFragmentContract.MeFragmentView {
    @BindView(R.id.tv_mark_me)
    TextView tv_mark_me;
    @BindView(R.id.iv_setting_me)
    ImageView setting;//设置
    @BindView(R.id.iv_header_icon_me)
    ImageView header_icon;//头像
    @BindView(R.id.iv_select_me)
    ImageView select;//在线状态
    @BindView(R.id.view_valid_state)
    View view_valid_state;//头像状态背景
    @BindView(R.id.iv_qiandao_me)
    ImageView iv_qiandao_me;//签到
    @BindView(R.id.iv_lianxi_me)
    ImageView lianxi;//联系客服
    @BindView(R.id.pb_progressbar_me)
    ProgressBar progressbar;//经验值进度条
    @BindView(R.id.tv_name_me)
    TextView name;//名字
    @BindView(R.id.tv_userpark_me)
    TextView userpark;//手机号
    @BindView(R.id.rl_header_me)
    RelativeLayout rl_header_me;//基本信息布局
    @BindView(R.id.rl_zxzt_me)
    RelativeLayout zxzt;//在线状态
    @BindView(R.id.rl_friend_me)
    RelativeLayout rl_friend_me;//好友联系人
    @BindView(R.id.rl_message_me)
    RelativeLayout rl_message_me;//联系人
    @BindView(R.id.tv_qiandao_me)
    TextView tv_qiandao_me;//签到提示
    @BindView(R.id.tv_zxzt_me)
    TextView tv_zxzt;//在线状态提示（忙碌/空闲）
    @BindView(R.id.tv_yue_me)
    TextView yue;//余额
    @BindView(R.id.tv_exp_me)
    TextView exp;//等级名称
    @BindView(R.id.tv_next_exp_me)
    TextView next_exp;//下一等级名称
    @BindView(R.id.tv_worker_lev)
    TextView tv_worker_lev;//等级
    @BindView(R.id.tv_valid_state)
    TextView tv_valid_state;//头像状态
    @BindView(R.id.tv_renzheng_state)
    TextView tv_renzheng_state;//认证状态
    /**
     * Request code that onActivityResult compares against; it only counts together with RESULT_OK
     * and a non-null result Intent.
     */
    private static int UPLOAD_AVATAR = 5097;


    /**
     * Records which click asked for the certification check. The "getUser" reply reads it to
     * decide where to go next, and within this class only the wallet click sets it, to "QB".
     */
    private String href;

    /**
     * Level rules used by onCompleted to place the user's experience. initData replaces the list
     * and each "getRule1" reply appends to it.
     */
    private ArrayList<LevelRuleBean> ruleList;
    /**
     * Avatar review state from the last "getUserInfo" reply. It starts at 0, so until that reply
     * arrives a tap on the avatar gets the under-review toast instead of the picker.
     */
    private int validProfilePhotoState;
    /**
     * Locally stored user, read for the experience value, the phone and the chat user id. It is
     * never null after initView or onResume.
     */
    private UserBean userBean;
    private MeFragmentPresenter presenter;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void init() {
        // The presenter has to be set and initialised before initData, because initData calls it
        // directly.
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
        initListener();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // A missing stored user is replaced by an empty bean, so later reads such as getExperience
        // in onCompleted have an object to read from.
        if (UserDao.getLastUser() == null) {
            userBean = new UserBean();
        } else {
            userBean = UserDao.getLastUser();
        }
        // Exactly one of the two contact rows is visible: the stored "chatInfo" value "1" picks
        // the Rong contact row, and any other value, including none, picks the friend row.
        if (TextUtils.equals("1", SharedPreferencesUtils.getString(mActivity, "chatInfo"))) {
            rl_message_me.setVisibility(View.VISIBLE);
            rl_friend_me.setVisibility(View.GONE);
        } else {
            rl_message_me.setVisibility(View.GONE);
            rl_friend_me.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {


    }

    /**
     * 初始化数据
     */
    private void initData() {
        // A fresh list is created before the load starts, so rules from an earlier load do not
        // stay behind when "getRule1" replies append again.
        ruleList = new ArrayList<>();
        presenter.getData(mActivity);

    }

    @Override
    protected MeFragmentPresenter CreatePresenter() {
        return new MeFragmentPresenter();
    }


    @Override
    public void onCompleted() {
        // Finds the rule whose half-open range [ruleBegin, ruleEnd) holds the user's experience.
        // It shows the next level's name and sets the progress bar to the share of that range
        // already covered.
        for (int i = 0; i < ruleList.size(); i++) {
            LevelRuleBean bean = ruleList.get(i);
            if (userBean.getExperience() >= bean.getRuleBegin() && userBean.getExperience() < bean.getRuleEnd()) {
                // A matching rule without a name ends the whole method, leaving the next-level
                // text and the progress bar as they were.
                if (TextUtils.isEmpty(bean.getName())) {
                    return;
                }
                // The last rule has no successor, so it shows its own name as the next level.
                if (i != ruleList.size() - 1) {
                    next_exp.setText(ruleList.get(i + 1).getName());
                } else {
                    next_exp.setText(bean.getName());
                }
                //计算经验进度比
                double begin = userBean.getExperience() - bean.getRuleBegin();
                // Example: ruleBegin 100, ruleEnd 300, experience 150 gives begin 50 and end 200.
                // 50 / 200 * 100 = 25, so the bar is set to 25.
                double end = bean.getRuleEnd() - bean.getRuleBegin();
                int num = (int) Math.round(begin / end * 100);
                progressbar.setProgress(num);
            }

        }
    }

    /**
     * Mirrors the server's busy flag. It is written only by the "updateBusy" and "getUserInfo"
     * replies, and the toggle click sends its negation.
     */
    boolean isBusy = false;

    @Override
    public void showData(Object data, String tag) {


        // A null reply is ignored for every tag, so no branch below has to handle it.
        if (data == null) return;
        if (TextUtils.equals(tag, "updateBusy")) {//在线状态
            // isBusy takes the value the answered request set, only after the server answers; the
            // click handler sends !isBusy but leaves the field alone, so a failed request leaves
            // the display unchanged. A second click before the reply arrives sends the same value
            // again, and both replies set it.
            isBusy = (Boolean) data;
            if (isBusy) {
                tv_zxzt.setText("在线状态（空闲）");
                select.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.hua2));
            } else {
                tv_zxzt.setText("在线状态（忙碌）");
                select.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.hua1));
            }

        } else if (TextUtils.equals(tag, "getUser")) {// 获取个人信息
            // The reply of the certification check. setCertifyState shows a toast and blocks the
            // navigation unless the state allows it.
            UserInfoBean body = ((BaseEntity<UserInfoBean>) data).getData();
            if (setCertifyState(body.getCurrState())) {
                // "JDSZ" leads to the aptitudes screen and "QB" first checks for a pay password;
                // the "checkHasPayPassword" reply then picks the screen.
                if (href.contains("JDSZ")) {
                    startActivity(new Intent(getActivity(), AptitudesActivity.class));//资质
                } else if (href.contains("QB")) {
                    presenter.checkHasPayPassword(mActivity);
                }
            }


        } else if (TextUtils.equals(tag, "getRule1")) {// 获取等级规则
            // Rules are appended, not replaced; only initData clears the list.
            ArrayList<LevelRuleBean> list = (ArrayList<LevelRuleBean>) data;
            ruleList.addAll(list);
        } else if (TextUtils.equals(tag, "getUserInfo")) {// 获取个人主页信息
            // The toggle and this refresh must agree: "updateBusy" sets isBusy to the value it
            // sent, and this server value is what re-syncs the flag. Note the
            // label mapping as written: isBusy true shows hua2 with the "空闲" text, false shows
            // hua1 with "忙碌".
            WorkerIndex body = (WorkerIndex) data;
            if (body.isChecked()) { //是否签到
                iv_qiandao_me.setImageDrawable(getResources().getDrawable(R.mipmap.icon_qiandao));
                tv_qiandao_me.setTextColor(getResources().getColor(R.color.color_ADCEFF));
            } else {
                iv_qiandao_me.setImageDrawable(getResources().getDrawable(R.mipmap.icon_qiandao_));
                tv_qiandao_me.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            }
            // Each reply makes both review-state views visible first, then every state except 0
            // hides them again.
            validProfilePhotoState = body.getValidProfilePhotoState();
            tv_worker_lev.setText(body.getLevelName());
            tv_valid_state.setVisibility(View.VISIBLE);
            view_valid_state.setVisibility(View.VISIBLE);

            // -1 loads an empty path with a fallback image, 0 and 1 load the submitted photo, and
            // any other value loads the worker's current photo.
            if (validProfilePhotoState == -1) {//头像未提交
                tv_valid_state.setVisibility(View.GONE);
                view_valid_state.setVisibility(View.GONE);
                PicUtil.loadCirclePic2(getActivity(), "", header_icon, R.mipmap.tux);
            } else if (validProfilePhotoState == 0) {//头像审核中
                tv_valid_state.setText("审核中");
                PicUtil.loadCirclePic2(getActivity(), ContactApi.MEDIA_URL + body.getValidProfilePhoto(), header_icon);
            } else if (validProfilePhotoState == 1) {//头像审核通过
                tv_valid_state.setVisibility(View.GONE);
                view_valid_state.setVisibility(View.GONE);
                PicUtil.loadCirclePic2(getActivity(), ContactApi.MEDIA_URL + body.getValidProfilePhoto(), header_icon);
            } else {//其他状态
                tv_valid_state.setVisibility(View.GONE);
                view_valid_state.setVisibility(View.GONE);
                PicUtil.loadCirclePic2(getActivity(), ContactApi.MEDIA_URL + body.getWorkerProfilePhoto(), header_icon);
            }
            // When the helper's result for wallet / 100 is exactly ".00", the code shows "￥0.00";
            // otherwise it shows "￥" followed by that result.
            if (StrUtil.intDivision(body.getWallet(), 100).equals(".00")) {//余额
                yue.setText("￥0.00");
            } else {
                yue.setText("￥" + StrUtil.intDivision(body.getWallet(), 100));
            }

            //在线状态
            isBusy = body.isIsBusy();
            if (isBusy) {
                select.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.hua2));
                tv_zxzt.setText("在线状态（空闲）");
            } else {
                select.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.hua1));
                tv_zxzt.setText("在线状态（忙碌）");
            }
            // Certify state 1 shows the full name and the certified label; any other state shows
            // the nickname and hides the label.
            if (body.getUserCertifyState() == 1) {
                name.setText(body.getFullname());//名字
                tv_renzheng_state.setVisibility(View.VISIBLE);
            } else {
                name.setText((body.getNickname()));//名字
                tv_renzheng_state.setVisibility(View.GONE);
            }
            // Assumes a stored user exists here, and masks its phone the same way as onResume.
            if (UserDao.getLastUser().getPhone() != null) {
                String s1 = settingphone(UserDao.getLastUser().getPhone());
                userpark.setText(s1);
            }
            exp.setText(body.getLevelName());


        } else if (TextUtils.equals(tag, "updateInfo")) {
            // Refreshes the chat user cache from the current name label and the stored avatar
            // path. The id is the user id with the "+worker" suffix, the same form used after an
            // upload.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(UserDao.getLastUser().getUserId() + "+worker", name.getText().toString(), Uri.parse(ContactApi.MEDIA_URL + UserDao.getLastUser().getAvataUrl())));


        } else if (TextUtils.equals(tag, "uploadPic")) {
            // Shows the uploaded image at once and pushes it to the chat cache, before the profile
            // photo submission is confirmed.
            if (data instanceof BaseEntity) {
                BaseEntity<String> body = (BaseEntity<String>) data;
                PicUtil.loadCirclePic2(getActivity(), ContactApi.MEDIA_URL + body.getData(), header_icon);
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userBean.getUserId() + "+worker", name.getText().toString(), Uri.parse(ContactApi.MEDIA_URL + body.getData())));
                // Submits the uploaded path for review; its reply ("checkProfilePhoto") reloads
                // all screen data.
                presenter.checkProfilePhoto(mActivity, String.valueOf(body.getData()));
            }


        } else if (TextUtils.equals(tag, "checkHasPayPassword")) {
            // true opens the wallet; false opens the pay password setup with forgetType 2.
            boolean data1 = ((BaseEntity<Boolean>) data).getData();
            if (data1) {
                startActivity(new Intent(mActivity, WalletActivity.class).putExtra("type", "个人账户余额"));

            } else {
                startActivity(new Intent(mActivity, SetPayPwdActivity.class).putExtra("forgetType", 2));
            }


        } else if (TextUtils.equals("checkProfilePhoto", tag)) {
            // A full reload that fetches the new review state and rebuilds ruleList.
            initData();
        } else if (TextUtils.equals("userInfoCheckIn", tag)) {
            String txtMsg = ((BaseEntity<String>) data).getData();
            // An empty message leaves the check-in icon unchanged; only a non-empty one shows the
            // toast and marks the day as checked in.
            if (!TextUtils.isEmpty(txtMsg)) {
                ToastUtils.getToast().setDuration(Toast.LENGTH_SHORT);
                ToastUtils.setGravity(Gravity.CENTER, 0, 100);
                LayoutInflater inflate = getLayoutInflater();
                View layout = inflate.inflate(R.layout.dialog_check_sucess, null);
                TextView txtShow = (TextView) layout.findViewById(R.id.tv_show_text);
                txtShow.setText(txtMsg);
                ToastUtils.setView(R.layout.dialog_check_sucess);
                ToastUtils.show(txtMsg);
                ToastUtils.init(BaseApplication.newInstance);
                ToastUtils.setGravity(Gravity.BOTTOM, 0, 100);
                ToastUtils.cancel();

                // Same checked-in look as a "getUserInfo" reply with isChecked true and as the
                // UserInfoCheckInEventBus handler.
                iv_qiandao_me.setImageDrawable(getResources().getDrawable(R.mipmap.icon_qiandao));
                tv_qiandao_me.setTextColor(getResources().getColor(R.color.color_ADCEFF));
            }
        }
    }

    /**
     * 手机号中间四位打码
     */
    public String settingphone(String phone) {
        // Every run of 11 digits keeps its first three and last four digits. Example:
        // "12345678901" becomes "123****8901". A string with no such run comes back unchanged.
        String s = phone;
        //需要截取的范围
        String ss = s.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        return ss;
    }

    @Override
    public void onFail(Object data, String tag) {
        // Only avatar-related failures are reported to the user; failures for other tags are
        // dropped here.
        if (TextUtils.equals(tag, "updateInfo") || TextUtils.equals(tag, "uploadPic")) {
            ToastUtils.show("头像修改失败");
        }

    }


    @OnClick({R.id.ll_qiandao_me, R.id.iv_lianxi_me, R.id.iv_setting_me, R.id.rl_wallet_me, R.id.rl_header_me, R.id.rl_worker_lev_me, R.id.rl_zxzt_me, R.id.rl_message_me, R.id.rl_friend_me, R.id.rl_zs_me, R.id.iv_header_icon_me})
    void onClick(View v) {
        // Several cases only start a request; the screen change happens later in showData once the
        // reply arrives.
        switch (v.getId()) {
            case R.id.ll_qiandao_me:
                presenter.userInfoCheckIn(mActivity);
                break;
            case R.id.iv_lianxi_me://联系客服
                // Opens the private chat with the fixed target id and title given here.
                RongIM.getInstance().startPrivateChat(mActivity, "1", "小易客服,1");
                break;
            case R.id.iv_setting_me://设置
                startActivity(new Intent(mActivity, SettingActivity.class));
                break;
            case R.id.rl_wallet_me://钱包
                // The wallet is not opened directly: getUser first checks certification, then the
                // pay password check decides between the wallet and the password setup.
                href = "QB";
                presenter.getUser(mActivity);
                break;
            case R.id.rl_header_me://个人信息
                startActivity(new Intent(getActivity(), UserInformationActivity.class));//个人信息
                break;
            case R.id.rl_worker_lev_me://等级
                startActivity(new Intent(mActivity, WorkerGradeActivity.class));
                break;
            case R.id.rl_zxzt_me://在线状态
                // Requests the opposite of the current flag; the display changes only when the
                // "updateBusy" reply sets isBusy.
                Log.e("返回数据0",!isBusy+"@@@@@@@@");
                presenter.updateBusy(!isBusy, mActivity);
                break;
            case R.id.rl_message_me://联系人
                tv_mark_me.setVisibility(View.GONE);
                startActivity(new Intent(mActivity, RongContactActivity.class));//融云联系人
                break;
            case R.id.rl_friend_me:
                startActivity(new Intent(mActivity, TheContactActivity.class));
                break;
            case R.id.rl_zs_me://我的证书
                startActivity(new Intent(getActivity(), CertificateActivity.class).putExtra("roleType", 0));
                break;
            case R.id.iv_header_icon_me: //上传头像

                // While a photo is under review (state 0), a new upload is refused before any
                // permission prompt.
                if (validProfilePhotoState == 0) {//判断头像是否审核中
                    ToastUtils.show("您的头像正在审核中，请勿重复提交");
                    return;
                } else {
                    // Camera and storage are requested together under request code 705; only after
                    // both are granted does the picker dialog open.
                    XPermissionUtils.requestPermissions(getActivity(), 705, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE

                    }, new XPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            new PickSinglePhotoMeFragmentDialog(getActivity(), true).showClearDialog();
                        }

                        @Override
                        public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                            // The prompt always lists both permissions, whichever ones were
                            // actually denied.
                            List<String> DeniedList = new ArrayList();
                            DeniedList.add(Manifest.permission.CAMERA);
                            DeniedList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            XPermissionUtils.showGetPermissionsDialog(getActivity(), "相机", DeniedList, 705);
                        }
                    });
                }
                break;
        }
    }

    /**
     * States -1, 0 and 2 show a toast and return false; 1, 3 and any other value return true
     * without a message.
     */
    public boolean setCertifyState(int currState) {
        if (currState == -1) {

            ToastUtils.show("请先进行身份认证");
            return false;
        } else if (currState == 0) {
            ToastUtils.show("身份认证审核中");
            return false;
        } else if (currState == 1) {
            return true;
        } else if (currState == 2) {
            ToastUtils.show("请重新进行身份认证");
            return false;
        } else if (currState == 3) {
            return true;
        } else {
            return true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent messageEvent) {
        // Only type 4 events are handled: position 7 carries a new name, which is also pushed to
        // the chat cache, and position 13 carries a phone number, shown masked.
        if (messageEvent.getType() == 4) {
            if (messageEvent.getPosition() == 7) {
                name.setText(messageEvent.getText());
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(UserDao.getLastUser().getUserId() + "+worker", name.getText().toString(), Uri.parse(ContactApi.MEDIA_URL + UserDao.getLastUser().getAvataUrl())));
            }
            if (messageEvent.getPosition() == 13) {
                userpark.setText(settingphone(messageEvent.getText()));
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(WalletControlEventBus walletControlEventBus) {
        // Reloads through the presenter without resetting ruleList, unlike initData.
        presenter.getData(mActivity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(UploadPictureEventBus UploadPictureEventBus) {
        // Goes through the same click handler as a tap, so the review-state check and the
        // permission request still apply.
        header_icon.performClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(UpdateHeadEventBus UpdateHeadEventBus) {
        presenter.getData(mActivity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(UserInfoCheckInEventBus userInfoCheckInEventBus) {
        // Marks today as checked in without a request, the same look as a successful check-in.
        iv_qiandao_me.setImageDrawable(getResources().getDrawable(R.mipmap.icon_qiandao));
        tv_qiandao_me.setTextColor(getResources().getColor(R.color.color_ADCEFF));
    }

    /**
     * 提现成功后刷新余额
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(CashWithdrawalEventBus cashWithdrawalEventBus) {
        // Uses initData rather than a bare getData, so ruleList is rebuilt along with the balance.
        initData();
    }

    /**
     * 更换头像
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picture result is compressed first, and only a non-null output file is uploaded.
        if (requestCode == UPLOAD_AVATAR && resultCode == Activity.RESULT_OK && data != null) {
            String result = data.getStringExtra("result");
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(result).asFile().withOptions(options).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile) {
                    // A null output file means compression produced nothing; the user sees the
                    // damaged-image message and no upload starts.
                    if (outfile == null) {
                        ToastUtils.show(getString(R.string.is_image_damage));
                        return;
                    }
                    presenter.uploadPic(mActivity, 1, outfile);

                }
            });
        }
        // This check is a separate if, not an else, so it is tested even after the UPLOAD_AVATAR
        // branch ran.
        if (requestCode == RequestCode.TAKINGPICTURES && resultCode == Activity.RESULT_OK && data != null) {
            String result = data.getStringExtra("result");
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(result).asFile().withOptions(options).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile) {
                    if (outfile == null) {
                        ToastUtils.show(getString(R.string.is_image_damage));
                        return;
                    }
                    presenter.uploadPic(mActivity, 1, outfile);

                }
            });
        } else if (requestCode == RequestCode.SELECTPICTURES && resultCode == Activity.RESULT_OK && data != null) {
            // Only the first selected path is compressed and uploaded.
            List<String> result = data.getStringArrayListExtra("result");
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(result.get(0)).asFile().withOptions(options).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile) {
                    if (outfile == null) {
                        ToastUtils.show(getString(R.string.is_image_damage));
                        return;
                    }
                    presenter.uploadPic(mActivity, 1, outfile);

                }
            });
        }
    }


    /**
     * 返回界面刷新数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // Prefers the stored user, keeps the previous bean if none is stored, and falls back to an
        // empty one so the reads below have an object.
        if (UserDao.getLastUser() != null){
            userBean = UserDao.getLastUser();
        }
        if (userBean == null){
            userBean = new UserBean();
        }
        // Uses the stored user's certify state, while the "getUserInfo" reply later overwrites the
        // name using the server's state.
        if (userBean.getUsercertifyState() == 1){
            name.setText(userBean.getFullname());//名字
        }else {
            name.setText(userBean.getNickname());//名字
        }
        if (userBean.getPhone() != null) {
            userpark.setText(settingphone(userBean.getPhone()));
        }

    }

    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(reEvent event) {
        // Only index 4 triggers a reload, and only when the isFirst flag from the base fragment is
        // false.
        if (event.getIndex() == 4) {
            if (!isFirst) { //如果不是首次加载，调用接口
                presenter.getData(mActivity);
            }
        }
    }

    /**
     * 监听融云
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(RongReceiveMessageEvenBus messageEvent) {
        // The badge count comes from the chat client's total unread count, not from the event; the
        // event only says whether a hint should show.
        RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                if (messageEvent.isHint() && integer > 0) {
                    tv_mark_me.setVisibility(View.VISIBLE);
                    // Counts above 99 show "99+". Example: 150 shows "99+" and 42 shows "42". A
                    // zero count or a false hint hides the badge.
                    if (integer > 99) {
                        tv_mark_me.setText("99+");
                    } else {
                        tv_mark_me.setText(String.valueOf(integer));
                    }
                } else {
                    tv_mark_me.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                tv_mark_me.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 监听通讯录
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMessage(ContactsEventBus messageEvent) {

        // Being sticky, this also receives the last ContactsEventBus posted before registration.
        // The badge is shown only when the helper reports that neither contact screen is on top.
        boolean newfriend = LKCommonUtil.isActivityTop(NewFriendActivity.class, mActivity);
        boolean theContact = LKCommonUtil.isActivityTop(TheContactActivity.class, mActivity);
        // Type 4 only shows the badge; no event here hides it, and opening the Rong contact row is
        // what hides it.
        if (!newfriend && !theContact) {
            if (messageEvent.getType() == 4) {
                tv_mark_me.setVisibility(View.VISIBLE);
            }
        }
    }
}
