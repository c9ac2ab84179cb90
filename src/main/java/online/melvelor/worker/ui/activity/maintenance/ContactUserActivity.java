/*
 * Lets a worker look up a management-side contact by phone number and show the match. It can then
 * open a private chat with that contact, return it to the calling activity, or, in edit mode, save
 * it onto a contract. Input arrives through the intent extras read in initView and through the
 * search box, whose listeners ask the presenter to query. The presenter answers asynchronously
 * through showData or onFail, keyed by a tag string. contactUserBean, filled from the query
 * result, is the state every button action depends on, and type decides whether submit edits a
 * contract or only returns a result.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.rong.imkit.RongIM;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ContactUserBean;
import online.melvelor.worker.bean.ContractDetailBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.ContactUserPresenter;
import online.melvelor.worker.ui.contract.ContactUserContract;
import online.melvelor.worker.view.MyToast;

/**
 * 联系人
 */
public class ContactUserActivity extends BaseMvpActivity<ContactUserPresenter, ContactUserContract.IContactUserView> implements ContactUserContract.IContactUserView {

    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.et_search_cua)
    EditText search;
    @BindView(R.id.nsv_content_cua)
    NestedScrollView content;
    @BindView(R.id.tv_name_cua)
    TextView name;
    @BindView(R.id.tv_phone_cua)
    TextView tv_phone_cua;
    @BindView(R.id.tv_company_name_cua)
    TextView company_name;
    @BindView(R.id.tv_company_code_cua)
    TextView company_code;
    @BindView(R.id.tv_company_boss_cua)
    TextView company_boss;
    @BindView(R.id.tv_company_money_cua)
    TextView company_money;
    @BindView(R.id.tv_company_date_cua)
    TextView company_date;

    private ContactUserPresenter presenter;
    private String phone;
    /**
     * Latest query result; only a new result replaces it, so hiding the content panel leaves the
     * previous contact in place for the buttons.
     */
    private ContactUserBean contactUserBean;
    private int type = -1;//2编辑
    private ContractDetailBean detailBean;

    /**
     * Taken from detailBean when the intent carries one; stays 0 otherwise.
     */
    private int contractId;
    @Override
    protected void init() {
        // The presenter must be ready before the listeners can query through it.
        presenter = getPresenter();
        presenter.init();
        initView();
        initListener();
        // Setting the text after initListener fires afterTextChanged, so an 11-character phone
        // from the intent starts a query at once; initView must run first because it reads phone.
        if (!TextUtils.isEmpty(phone)) {
            search.setText(phone);
        }
    }

    private void initListener() {
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // IME action buttons usually deliver a null event, so only an Enter key-down event
                // starts a query here.
                if (keyEvent != null) {
                    if (KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        String key = search.getText().toString();
                        if (TextUtils.isEmpty(key)) {
                            MyToast.makeTosht(ContactUserActivity.this, "请输入手机号码");
                        } else {
                            presenter.contractQueryWorker(ContactUserActivity.this, key);
                        }
                        // Returning false leaves the event to default handling in both branches.
                        return false;
                    }
                }
                return false;
            }
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Exactly 11 characters triggers the query: typing the eleventh digit queries, and
                // deleting back to ten hides the result panel. A paste that goes straight past 11
                // never queries here.
                if (length == 11) {
                    String key = search.getText().toString();
                    presenter.contractQueryWorker(ContactUserActivity.this, key);
                } else {
                    content.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initView() {
        tv_title.setText("管理方联系人");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        // Extras: phone pre-fills the search, type selects edit mode when it is 2, and detailBean
        // supplies the contract for that edit.
        if (null != getIntent()) {
            phone = getIntent().getStringExtra("phone");
            type = getIntent().getIntExtra("type", -1);
            detailBean = (ContractDetailBean) getIntent().getSerializableExtra("detailBean");
            if (null !=detailBean){
                contractId = detailBean.getId();
            }
        }
    }

    @Override
    protected ContactUserPresenter CreatePresenter() {
        return new ContactUserPresenter();
    }

    @OnClick({R.id.title_bar_left_layout, R.id.tv_send_message_cua, R.id.tv_submit_cua})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.tv_send_message_cua:
                // Needs contactUserBean from a successful contractQueryWorker result; before one
                // arrives no chat is started.
                if (null == contactUserBean) {
                    MyToast.makeTosht(ContactUserActivity.this, "未找到管理方联系人");
                    break;
                }
                RongIM.getInstance().startPrivateChat(this, String.valueOf(contactUserBean.getUserId()), contactUserBean.getNickname());
                break;
            case R.id.tv_submit_cua:
                // In edit mode the chosen contact is written to the contract first; the activity
                // closes only when showData receives the contractEdit result.
                if (2 == type) {
                    if (null == contactUserBean) {
                        MyToast.makeTosht(ContactUserActivity.this, "未找到管理方联系人");
                        break;
                    }
                    // Only the contact's user id, the catalog root, the contact's company, the
                    // contract id and the location are passed; the other arguments stay null.
                    presenter.contractEdit(this,
                            null,
                            null,
                            contactUserBean.getUserId(),
                            detailBean.getCatalogRootId(),
                            contactUserBean.getCompanyId(),
                            null,
                            null,
                            null,
                            null,
                            contractId,
                            null,
                            detailBean.getLat(),
                            detailBean.getLon());
                } else {
                    // Outside edit mode the result returns at once, carrying contactUserBean,
                    // which is null if no query has succeeded yet.
                    Intent intent = new Intent();
                    intent.putExtra("contactUserBean", contactUserBean);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contact_user;
    }

    @Override
    public void showData(Object data, String tag) {
        if (TextUtils.equals(tag, "contractQueryWorker")) {
            // The unchecked cast relies on the presenter sending a BaseEntity of ContactUserBean
            // under this tag.
            BaseEntity<ContactUserBean> baseEntity = (BaseEntity<ContactUserBean>) data;
            contactUserBean = baseEntity.getData();
            if (baseEntity != null && contactUserBean != null) {
                name.setText(contactUserBean.getNickname());
                tv_phone_cua.setText(contactUserBean.getPhone());
                company_name.setText(contactUserBean.getCompanyName());
                // company_code shows the job age value; company_money and company_date are never
                // filled here.
                company_code.setText(String.valueOf(contactUserBean.getJobAge()));
                company_boss.setText(contactUserBean.getOwnerName());
                // The panel appears only after all fields are set; the text watcher hides it again
                // when the length leaves 11.
                content.setVisibility(View.VISIBLE);
            } else {
                MyToast.makeTosht(ContactUserActivity.this, "未找到管理方联系人");
            }
        } else if (TextUtils.equals(tag, "contractEdit")) {
            // The result carries the same extra as the non-edit submit path, so callers read it
            // the same way in both modes.
            if(type == 2){
                Intent intent = new Intent();
                intent.putExtra("contactUserBean", contactUserBean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

        }
    }

    @Override
    public void onFail(Object data, String tag) {
        // Failures whose data is not a BaseEntity produce no message.
        if (data instanceof BaseEntity) {
            BaseEntity baseEntity = (BaseEntity) data;
            MyToast.makeTosht(ContactUserActivity.this, baseEntity.getMsg());
        }
    }

}
