/*
 * Lets the user invite a contact by typing a phone number, or pick people from the phone's address
 * book. The launching intent supplies a type, a title and a list of people. The type decides what
 * the invite button does: 0 and 1 send two different friend requests through the presenter, 2
 * opens EmpowerActivity, and any other value does nothing once the checks pass. Presenter replies
 * arrive in showData, which closes the screen once the server reports status 1.
 */
package online.melvelor.worker.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.WorkerFriendsBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.ContactActivityPresenter;
import online.melvelor.worker.ui.contract.ContactActivityContract;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.XPermissionUtils;

public class ContactActivity extends BaseMvpActivity<ContactActivityPresenter, ContactActivityContract.IContactActivityView> implements ContactActivityContract.IContactActivityView {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;

    private ContactActivityPresenter presenter;

    /**
     * Passed on unchanged to PersonSelectActivity; initView replaces it with the intent extra.
     */
    ArrayList<WorkerFriendsBean> workerPersonList = new ArrayList<>();

    /**
     * -1 is the default when the intent has no type extra, and it matches none of the branches in
     * onClick.
     */
    private int type = -1;
    private String title = "联系人";
    @Override
    protected ContactActivityPresenter CreatePresenter() {
        return new ContactActivityPresenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();

    }

    protected void initView() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", -1);
            title = getIntent().getStringExtra("title");
            workerPersonList = (ArrayList<WorkerFriendsBean>) getIntent().getSerializableExtra("workerPersonList");

        }

        // The right title-bar button is disabled here, and nothing in this class enables it again.
        title_bar_right_layout.setEnabled(false);
        tv_title.setText(title);
        title_bar_left_layout.setVisibility(View.VISIBLE);

    }

    @Override
    public void showData(Object data, String method) {
        // Matching is exact, so each string must equal, spelling included, the method name the
        // presenter reports.
        if (TextUtils.equals("firends", method)) {
            // Any status other than 1 leaves the screen open and shows no message.
            if (((BaseEntity) data).getStatus() == 1) {
                ToastUtils.show("已发送");
                finish();
            }
        }else if (TextUtils.equals("companyfirends", method)) {
            if (((BaseEntity) data).getStatus() == 1) {
                ToastUtils.show("已发送");
                finish();
            }
        }
    }

    @Override
    public void onFail(Object data, String method) {

    }

    @OnClick({R.id.title_bar_left_layout, R.id.tv_toAdd_contact, R.id.rl_txl_contact})
    void onClick(View view){
        switch (view.getId()){


            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.rl_txl_contact:
                // Request code 705 is also passed to the settings dialog on denial;
                // PersonSelectActivity opens only once the contacts permission is granted.
                XPermissionUtils.requestPermission(this, 705, "android.permission.READ_CONTACTS", new XPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        startActivity(new Intent(ContactActivity.this, PersonSelectActivity.class).putExtra("workerPersonList", workerPersonList).putExtra("type",type));

                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions, boolean never) {
                        // On denial a dialog asks for the contacts permission again, labelled 通讯录.
                        List<String> permissionList = new ArrayList<>();
                        permissionList.add("android.permission.READ_CONTACTS");
                        XPermissionUtils.showGetPermissionsDialog(ContactActivity.this, "通讯录", permissionList, 705);

                    }
                });

                break;
            case R.id.tv_toAdd_contact:
                // Checks run in order, emptiness first and then format, both on the trimmed text;
                // a failure shows a toast and returns before any type branch.
                if (StrUtil.isEmpty(search.getText().toString().trim())){
                    ToastUtils.show("请输入邀请的手机号");
                    return;
                }

                if (!StrUtil.isPhone(search.getText().toString().trim())){
                    ToastUtils.show("请输入正确的手机号");
                    return;
                }

                // EmpowerActivity receives type+3, which is 5 here, and the trimmed phone with any
                // inner spaces kept.
                if (type==2){
                    startActivity(new Intent(this,EmpowerActivity.class).putExtra("type",type+3).putExtra("phone",search.getText().toString().trim()));

                }

                if (type==0){
                    // For the request, inner spaces are also removed: " 138 0000 0000 " becomes
                    // "13800000000".
                    presenter.firends(this,search.getText().toString().trim().replace(" ",""));
                }

                if (type==1){
                    // Same input handling as type 0, but through the company friend request.
                    presenter.companyfirends(this,search.getText().toString().trim().replace(" ",""));
                }

                break;
        }
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contact;
    }
}
