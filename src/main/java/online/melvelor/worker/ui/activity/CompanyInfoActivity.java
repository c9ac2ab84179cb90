/*
 * Loads the company record on start and then reacts to presenter results by method name.
 * companyInfo fills the views, uploadPic passes the uploaded picture's path to changeLogo, and
 * changeLogo fetches the record again so the new logo shows. A picked or taken photo is compressed
 * with Tiny before it is uploaded. Failures appear only as a toast, and only when the presenter
 * reports a non-empty message.
 */
package online.melvelor.worker.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.api.RequestCode;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.CompanyInfoBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.CompanyInfoPresenter;
import online.melvelor.worker.ui.contract.CompanyInfoContract;
import online.melvelor.worker.utils.PicUtil;
import online.melvelor.worker.view.PickMorePhotoDialog;

/**
 * 企业信息: the company's logo, name, creator and creation date. Tapping the logo picks a new
 * one, which is uploaded and then set as the company logo.
 */
public class CompanyInfoActivity extends BaseMvpActivity<CompanyInfoPresenter, CompanyInfoContract.ICompanyInfoView> implements CompanyInfoContract.ICompanyInfoView {

    /**
     * The title id comes from the chat library's resource class, not the app's own.
     */
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.jyfw)
    RelativeLayout jyfw;
    @BindView(R.id.tv_createperson)
    TextView tv_createperson;
    @BindView(R.id.tv_createtime)
    TextView tv_createtime;
    @BindView(R.id.tv_affirm)
    TextView tv_affirm;

    /**
     * Cached from getPresenter() in init for use by the callbacks.
     */
    private CompanyInfoPresenter presenter;

    @Override
    protected CompanyInfoPresenter CreatePresenter() {
        return new CompanyInfoPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_company_info;
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        // presenter.init() runs before the first request is sent.
        presenter.init();
        tv_title.setText("企业信息");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        presenter.companyInfo(this);
    }

    @OnClick({R.id.title_bar_left_layout, R.id.logo, R.id.jyfw, R.id.tv_affirm})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.logo:
                new PickMorePhotoDialog(this, true, 1).showClearDialog();
                break;
            case R.id.jyfw://经营范围
                // Opens the editor with type 6; this screen does not wait for a result from it.
                startActivity(new Intent(this, InfoEditActivity.class).putExtra("type", 6));
                break;
            case R.id.tv_affirm:
                // Finishes with RESULT_OK and no data.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String path = null;
        // Camera results carry one path string, while gallery results carry a list of which only
        // the first entry is used.
        if (requestCode == RequestCode.TAKINGPICTURES) {
            path = data.getStringExtra("result");
        } else if (requestCode == RequestCode.SELECTPICTURES) {
            List<String> result = data.getStringArrayListExtra("result");
            if (result != null && !result.isEmpty()) {
                path = result.get(0);
            }
        }
        // Other request codes, and an empty gallery list, stop here.
        if (path == null) {
            return;
        }
        Tiny.getInstance().source(path).asFile().withOptions(new Tiny.FileCompressOptions()).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile) {
                // A null output file shows the damaged-image message and skips the upload.
                if (outfile == null) {
                    ToastUtils.show(getString(R.string.is_image_damage));
                    return;
                }
                // The compressed file is uploaded, not the original.
                presenter.uploadPic(CompanyInfoActivity.this, 1, outfile);
            }
        });
    }

    @Override
    public void showData(Object object, String method) {
        if ("companyInfo".equals(method)) {
            // Unchecked cast: anything that is not a BaseEntity fails here with
            // ClassCastException.
            CompanyInfoBean bean = ((BaseEntity<CompanyInfoBean>) object).getData();
            tv_name.setText(bean.getCompanyName());
            tv_createperson.setText(bean.getOwnerName());
            // createTime is read as epoch milliseconds; 0 or less leaves the earlier text in
            // place.
            if (bean.getCreateTime() > 0) {
                // Formatted in the device's default time zone.
                tv_createtime.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(bean.getCreateTime())));
            }
            // The logo URL is MEDIA_URL followed by the stored relative path.
            PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL + bean.getLogoUrl(), logo);
        } else if ("uploadPic".equals(method)) {
            // The uploaded picture's path becomes the company logo.
            presenter.changeLogo(this, ((BaseEntity<String>) object).getData());
        } else if ("changeLogo".equals(method)) {
            // Reloads after the change so the views show the new logo.
            presenter.companyInfo(this);
        }
    }

    @Override
    public void onFail(Object object, String mothodName) {
        // Failures that are not strings, and empty messages, show nothing.
        if (object instanceof String && !TextUtils.isEmpty((String) object)) {
            ToastUtils.show((String) object);
        }
    }
}
