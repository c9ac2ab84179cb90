/*
 * Screen for binding a bank card. Each time it resumes, it asks the presenter whether the user
 * already has a bound card; if so, it fills the three fields with masked values, locks them and
 * shows the bank summary. Listeners on the card, name and phone fields keep three flags, and
 * setBindingType combines them to enable or disable the bind button. Leaving the card field, or
 * pressing Done in it, asks the presenter for the bank details of the typed number. That result is
 * kept in queryBankInfoBean, which the bind click needs to resolve masked fields and to supply
 * bank, card type and logo.
 */
package online.melvelor.worker.ui.activity.balance;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.QueryBankInfoBean;
import online.melvelor.worker.bean.UserbankQueryBean;
import online.melvelor.worker.eventbus.UserbankCertifyEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.BankCardPresenter;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.ui.contract.BankCardContract;
import online.melvelor.worker.utils.PicUtil;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.view.BankCardNumEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 银行卡的界面
 */
public class BankCardActivity extends BaseMvpActivity<BankCardPresenter, BankCardContract.IBankCardView> implements BankCardContract.IBankCardView {
    /**
     * Set in init. initData, the focus and Done listeners, and the bind click all call through it.
     */
    private BankCardPresenter presenter;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_bank_detail)
    TextView tv_bank_detail;
    @BindView(R.id.et_bank_card)
    BankCardNumEditText et_bank_card;
    @BindView(R.id.et_bank_username)
    EditText et_bank_username;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.ll_bank_detail)
    LinearLayout ll_bank_detail;
    @BindView(R.id.tv_bank_card_binding)
    TextView tv_bank_card_binding;
    @BindView(R.id.iv_bank_image)
    ImageView iv_bank_image;
    /**
     * Bank details for the current card: either the queryBankInfo result or a copy built from a
     * saved binding in showData. It is null until one of those arrives, and while it is null the
     * bind click always stops with a toast.
     */
    private QueryBankInfoBean queryBankInfoBean;
    private boolean isBankHasFocus = false; //银行卡输入框是否获得焦点
    /**
     * The three input flags are only read by setBindingType. showData forces all of them true when
     * a saved binding exists.
     */
    private boolean isCardInput = false; //卡输入框是否输入
    private boolean isPhoneInput = false; //手机号输入框是否输入
    private boolean isNameInput = false; //姓名输入框是否输入

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
        initListener();
    }

    @OnClick({R.id.title_bar_left_layout, R.id.tv_bank_card_binding, R.id.tv_right_text})
    void onClick(View v) {
        // The back layout finishes, the bind button validates and submits, and the right text
        // opens UpdateBankCardActivity.
        switch (v.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.tv_bank_card_binding:
                // Fields are checked in the order name, card, phone. The first failure shows a
                // toast and returns, so the presenter is only called when every check passes.
                String name_ = et_bank_username.getText().toString().trim();
                String name = "";
                if (TextUtils.isEmpty(name_)) {
                    ToastUtils.show("请填写银行卡持卡人的姓名");
                    return;
                }
                //判断是否是输入的"*"
                if (name_.contains("*")) {
                    // A field containing "*" is the masked value shown from the saved binding, so
                    // the real name is taken from queryBankInfoBean. With no loaded bank info the
                    // user is asked to load it first.
                    if (queryBankInfoBean == null) {
                        ToastUtils.show("请先修改银行卡号");
                        return;
                    }
                    name = queryBankInfoBean.getUserName();
                } else {
                    name = name_;
                }

                // The card number is read with spaces removed, so the length check below counts
                // characters only, e.g. "6222 0000 1111 2222" gives 16.
                String bankCard = et_bank_card.getTextWithoutSpace();
                if (TextUtils.isEmpty(bankCard)) {
                    ToastUtils.show("请输入银行卡号");
                    return;
                }
                if (bankCard.contains("*")) {
                    if (queryBankInfoBean == null) {
                        ToastUtils.show("请先修改银行卡号");
                        return;
                    }
                    bankCard = queryBankInfoBean.getCardNo();
                }

                // The check runs on the resolved number, so a masked field is measured by the
                // saved card number rather than by the masked text. Fifteen characters fail;
                // sixteen pass.
                if (bankCard.length() < 16) {
                    ToastUtils.show("请输入正确银行卡号");
                    return;
                }
                String phone_ = et_phone.getText().toString().trim();
                String phone = "";
                if (TextUtils.isEmpty(phone_)) {
                    ToastUtils.show("请填写银行预留手机号");
                    return;
                }
                if (phone_.contains("*")) {
                    if (queryBankInfoBean == null) {
                        ToastUtils.show("请先修改银行卡号");
                        return;
                    }
                    phone = queryBankInfoBean.getPhone();
                } else {
                    phone = phone_;
                }

                // The resolved phone must be exactly 11 characters and also pass StrUtil.isPhone.
                if (phone.length() != 11 || !StrUtil.isPhone(phone)) {
                    ToastUtils.show("请填写正确银行预留手机号");
                    return;
                }
                // Even when all three fields were typed in plain text, bank details must have been
                // loaded, because bank, card type and logo only come from queryBankInfoBean.
                if (queryBankInfoBean == null) {
                    ToastUtils.show("请先修改银行卡号");
                    return;
                } else {
                    // Name, card and phone come from the fields or from the bean; bank, card type
                    // and logo always come from the bean. The result returns through showData as
                    // "userbankCertify".
                    presenter.userbankCertify(this, bankCard, name, phone, queryBankInfoBean.getBank(), queryBankInfoBean.getCardType(), queryBankInfoBean.getBankLogo());
                }
                break;
            case R.id.tv_right_text:
                startActivity(new Intent(this, UpdateBankCardActivity.class));
                break;
        }
    }

    @Override
    protected BankCardPresenter CreatePresenter() {
        return new BankCardPresenter();
    }

    //初始化视图
    protected void initView() {
        tv_title.setText("绑定银行卡");
        tv_right_text.setText("修改");
        title_bar_left_layout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The query runs on every resume, so the screen refreshes its binding state when the user
        // returns, for example from UpdateBankCardActivity.
        initData();
    }

    //初始化数据
    private void initData() {
        //查询用户是否绑定过银行卡
        presenter.userbankQuery(this);
    }

    //初始化监听
    private void initListener() {
        //给银行卡卡号输入框添加长度变化监听事件
        et_bank_card.setOnPlayClickListener(new BankCardNumEditText.OnLentchClickListener() {
            @Override
            public void onLentchClick(int length) {
                // Both true branches give the same result, so the flag is true for any length
                // above 15 (e.g. 16 or 23) and false for 15 or less.
                if (length == 23) { //判断银行卡号的长度
                    isCardInput = true;
                } else if (length > 15) {
                    isCardInput = true;
                } else {
                    isCardInput = false;
                }
                //设置绑定的状态
                setBindingType();
            }
        });

        //用户名输入框的监听
        et_bank_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断用户名是否输入
                if (s.length() > 0) {
                    isNameInput = true;
                } else {
                    isNameInput = false;
                }

                //设置绑定的状态
                setBindingType();
            }
        });

        //手机号输入框的监听
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断手机号是否输入
                if (s.length() > 0) {
                    // Unlike the name, the phone flag needs StrUtil.isPhone to accept the text;
                    // being non-empty is not enough.
                    if (StrUtil.isPhone(s.toString())) {
                        isPhoneInput = true;
                    } else {
                        isPhoneInput = false;
                    }
                } else {
                    isPhoneInput = false;
                }
                //设置绑定的状态
                setBindingType();
            }
        });

        //给银行卡卡号输入框添加焦点状态改变监听事件
        et_bank_card.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus with any text in the field triggers a lookup. Its result arrives in
                // showData as "queryBankInfo" and replaces queryBankInfoBean.
                if (!hasFocus) {
                    isBankHasFocus = false;
                    //判断银行卡号输入框是否已经有了字
                    if (!TextUtils.isEmpty(et_bank_card.getTextWithoutSpace())) {
                        presenter.queryBankInfo(BankCardActivity.this, et_bank_card.getTextWithoutSpace());
                    }
                } else {
                    isBankHasFocus = true;
                }
            }
        });

        //给银行卡卡号输入框添加“回车”键监听事件
        et_bank_card.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done only triggers a lookup while the field holds focus. Returning true marks
                // every editor action as consumed, so the keyboard's default handling never runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    //判断银行卡号输入框是否获得了焦点
                    if (isBankHasFocus) {
                        presenter.queryBankInfo(BankCardActivity.this, et_bank_card.getTextWithoutSpace());
                    }
                }
                return true;
            }
        });
    }

    //设置绑定的状态
    private void setBindingType() {
        //判断输入状态（设置按钮状态）
        if (isPhoneInput && isNameInput && isCardInput) {
            tv_bank_card_binding.setEnabled(true);
            tv_bank_card_binding.setBackground(getResources().getDrawable(R.drawable.btn_main_select));
        } else {
            tv_bank_card_binding.setEnabled(false);
            tv_bank_card_binding.setBackground(getResources().getDrawable(R.drawable.bg_btn_login_enabled_false));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bank_card;
    }

    //当网络请求出错的时候回调
    @Override
    public void onFail(Object data, String method) {

    }

    //成功返回
    @Override
    public void showData(Object data, String method) {
        // Results are routed by the method name the presenter passes, and data is cast to the
        // BaseEntity type that request returns.
        if (TextUtils.equals("userbankQuery", method)) {
            BaseEntity<UserbankQueryBean> baseEntity = (BaseEntity<UserbankQueryBean>) data;
            UserbankQueryBean userbankQueryBean = baseEntity.getData();
            // No saved binding: the bind button starts disabled until the field listeners enable
            // it.
            if (userbankQueryBean == null) {
                tv_bank_card_binding.setBackground(getResources().getDrawable(R.drawable.bg_btn_login_enabled_false));
                tv_bank_card_binding.setEnabled(false);
            } else {
                //名字
                et_bank_username.setText(StrUtil.settingFullName(userbankQueryBean.getAccountName()));
                //银行卡号
                et_bank_card.setText(StrUtil.settingCard(userbankQueryBean.getAccount()));
                //手机号
                et_phone.setText(StrUtil.settingphone(userbankQueryBean.getBankPhone()));

                //判断返回数据银行卡信息有无
                if (!TextUtils.isEmpty(userbankQueryBean.getBankName())) {
                    tv_bank_card_binding.setVisibility(View.GONE);
                    tv_right_text.setVisibility(View.VISIBLE);
                    isPhoneInput = true;
                    isCardInput = true;
                    isNameInput = true;
                    et_bank_card.setEnabled(false);
                    et_bank_username.setEnabled(false);
                    et_phone.setEnabled(false);
                    ll_bank_detail.setVisibility(View.VISIBLE);
                    // The tail is the last four characters of the card field without spaces. For a
                    // field reading "6222 0000 1111 2222" the label becomes
                    // "BankName-CardType（尾号2222）".
                    tv_bank_detail.setText(String.format("%s-%s（尾号%s）", userbankQueryBean.getBankName(), userbankQueryBean.getBankCardType(), et_bank_card.getTextWithoutSpace().substring(et_bank_card.getTextWithoutSpace().length() - 4)));
                    PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL + userbankQueryBean.getBankLogo(), iv_bank_image, R.mipmap.icon_cash);
                    //设置queryBankInfoBean，保存查询银行信息
                    if (queryBankInfoBean == null) {
                        queryBankInfoBean = new QueryBankInfoBean();
                        queryBankInfoBean.setBank(userbankQueryBean.getBankName());
                        queryBankInfoBean.setCardType(userbankQueryBean.getBankCardType());
                        queryBankInfoBean.setCardNo(userbankQueryBean.getAccount());
                        queryBankInfoBean.setPhone(userbankQueryBean.getBankPhone());
                        queryBankInfoBean.setUserName(userbankQueryBean.getAccountName());
                    }
                }

            }
        } else if (TextUtils.equals("userbankCertify", method)) {
            // "userbankCertify" and "bankCertify" are handled the same way: two MessageEvents and
            // a UserbankCertifyEventBus are posted for subscribers, then a toast is shown and the
            // screen closes.
            MessageEvent messageEvent = new MessageEvent(101, 0, "");
            EventBus.getDefault().post(messageEvent);

            // This event carries the card field's current text without spaces.
            MessageEvent messageEvent1 = new MessageEvent(4, 12, et_bank_card.getTextWithoutSpace());
            EventBus.getDefault().post(messageEvent1);

            UserbankCertifyEventBus userbankCertifyEventBus = new UserbankCertifyEventBus();
            EventBus.getDefault().post(userbankCertifyEventBus);
            ToastUtils.show("绑定成功");
            finish();
        } else if (TextUtils.equals("bankCertify", method)) {
            MessageEvent messageEvent = new MessageEvent(101, 0, "");
            EventBus.getDefault().post(messageEvent);

            MessageEvent messageEvent1 = new MessageEvent(4, 12, et_bank_card.getTextWithoutSpace());
            EventBus.getDefault().post(messageEvent1);

            UserbankCertifyEventBus userbankCertifyEventBus = new UserbankCertifyEventBus();
            EventBus.getDefault().post(userbankCertifyEventBus);
            ToastUtils.show("绑定成功");
            finish();
        } else if (TextUtils.equals("queryBankInfo", method)) {
            BaseEntity<QueryBankInfoBean> baseEntity = (BaseEntity<QueryBankInfoBean>) data;
            // The loaded details are replaced even when data is null. A lookup that returns
            // nothing therefore clears earlier details, and the bind click then stops at its bean
            // check.
            queryBankInfoBean = baseEntity.getData();
            if (queryBankInfoBean != null && !TextUtils.isEmpty(queryBankInfoBean.getBank())) {
                ll_bank_detail.setVisibility(View.VISIBLE);
                // The tail digits are taken from the field the same way as in the saved-binding
                // case above.
                tv_bank_detail.setText(String.format("%s-%s（尾号%s）", queryBankInfoBean.getBank(), queryBankInfoBean.getCardType(), et_bank_card.getTextWithoutSpace().substring(et_bank_card.getTextWithoutSpace().length() - 4)));
                PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL + queryBankInfoBean.getBankLogo(), iv_bank_image);
            } else {
                ll_bank_detail.setVisibility(View.GONE);
            }
        }
    }
}
