/*
 * Shows a user's real-name record read from the launching intent. The presenter is initialised,
 * then the name and ID number from a serialized UserInfoBean under "userData" are formatted
 * through StrUtil and shown, and the title is set. If the intent or its bean is missing, only the
 * title is filled. The title-bar back button closes the screen, and the presenter callbacks do
 * nothing.
 */
package online.melvelor.worker.ui.activity.balance;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.UserInfoBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.RealAameAuthenticationResultPresenter;
import online.melvelor.worker.ui.contract.RealAameAuthenticationResultContract;
import online.melvelor.worker.utils.StrUtil;

public class RealAameAuthenticationResultActivity extends BaseMvpActivity<RealAameAuthenticationResultPresenter, RealAameAuthenticationResultContract.IRealAameAuthenticationResultView>
        implements RealAameAuthenticationResultContract.IRealAameAuthenticationResultView {
    @BindView(R.id.tv_name_realname)
    TextView tv_name_realname;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_crad_realname)
    TextView tv_crad_realname;
    @Override
    protected RealAameAuthenticationResultPresenter CreatePresenter() {
        return new RealAameAuthenticationResultPresenter();
    }

    @Override
    protected void init() {
        getPresenter().init();
        initView();
    }

    private void initView(){
        if (getIntent()!=null){
           // getSerializableExtra returns null when the key is absent, so the null check below
           // covers a caller that passed no bean.
           UserInfoBean userInfoBean= (UserInfoBean) getIntent().getSerializableExtra("userData");
           if (userInfoBean!=null){
               TextUtils.isEmpty(userInfoBean.getFullname());
               tv_name_realname.setText(StrUtil.settingFullName(userInfoBean.getFullname()));
               tv_crad_realname.setText(StrUtil.settingCard(userInfoBean.getIDNum()));
           }
        }
        tv_title.setText("实名认证");
    }
    @Override
    public void showData(Object data, String tag) {

    }

    @Override
    public void onFail(Object error, String tag) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_realnameauthentication_result;
    }

    @OnClick({R.id.title_bar_left_layout})
    void onClick(View v){
        // Only the title-bar back button is bound to this handler, so any other id is ignored.
        if (v.getId()==R.id.title_bar_left_layout){
            finish();
        }
    }
}
