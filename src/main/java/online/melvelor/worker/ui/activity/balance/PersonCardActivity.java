/*
 * Collects identity details and two card photos, uploads each photo as soon as it is picked, and
 * submits everything for review. Tapping a photo records the intended slot in pickFront and opens
 * the picker. onActivityResult then takes the chosen path, compresses it and asks the presenter to
 * upload it. showData stores the returned path in zmUrl or fmUrl and shows the image, or, after a
 * successful submit, sets RESULT_OK and closes. Submitting is refused until the name, ID number
 * and both uploaded paths are present.
 */
package online.melvelor.worker.ui.activity.balance;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.api.RequestCode;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.PersonCardPresenter;
import online.melvelor.worker.ui.contract.PersonCardContract;
import online.melvelor.worker.utils.PicUtil;
import online.melvelor.worker.view.PickMorePhotoDialog;

/**
 * 实名认证: name, ID number, a photo of the ID card's front and one holding the card. Each photo
 * is uploaded when picked; submitting sends the name, number and both photo paths (comma
 * separated). The callers refresh on RESULT_OK.
 */
public class PersonCardActivity extends BaseMvpActivity<PersonCardPresenter, PersonCardContract.IPersonCardView> implements PersonCardContract.IPersonCardView {

    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.rl_person_card)
    RelativeLayout rl_person_card;
    @BindView(R.id.sv_person_card)
    ScrollView sv_person_card;
    @BindView(R.id.et_name_personcard)
    EditText name;
    @BindView(R.id.et_card_personcard)
    EditText card;
    @BindView(R.id.iv_card_front)
    ImageView zm;
    @BindView(R.id.iv_card_opposite)
    ImageView fm;
    @BindView(R.id.tv_card_summit)
    TextView tv_card_summit;

    private PersonCardPresenter presenter;
    /** The photo being picked: true for the card's front, false for the hand-held one. */
    private boolean pickFront;
    /**
     * Server paths of the uploaded photos; each stays null until its upload succeeds, and submit
     * requires both.
     */
    private String zmUrl;
    private String fmUrl;

    @Override
    protected PersonCardPresenter CreatePresenter() {
        return new PersonCardPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_person_card;
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        tv_title.setText("实名认证");
        title_bar_left_layout.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.title_bar_left_layout, R.id.iv_card_front, R.id.iv_card_opposite, R.id.tv_card_summit, R.id.tv_chakan_zm, R.id.tv_chakan_sc})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.iv_card_front:
                // Set before the picker opens, because the photo comes back later through
                // onActivityResult and showData, which rely on this flag.
                pickFront = true;
                new PickMorePhotoDialog(this, true, 1).showClearDialog();
                break;
            case R.id.iv_card_opposite:
                pickFront = false;
                new PickMorePhotoDialog(this, true, 1).showClearDialog();
                break;
            case R.id.tv_chakan_zm:
                // The type extra is 0 from the tv_chakan_zm link and 1 from tv_chakan_sc.
                startActivity(new Intent(this, ViewExamplesActivity.class).putExtra("type", 0));
                break;
            case R.id.tv_chakan_sc:
                startActivity(new Intent(this, ViewExamplesActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_card_summit:
                // Both inputs are trimmed, so input made only of whitespace counts as empty and is
                // refused.
                String fullName = name.getText().toString().trim();
                String idNum = card.getText().toString().trim();
                if (TextUtils.isEmpty(fullName)) {
                    ToastUtils.show("请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(idNum)) {
                    ToastUtils.show("请填写身份证号");
                    return;
                }
                // The checks run in the order name, ID number, photos, so only the first missing
                // item is reported.
                if (TextUtils.isEmpty(zmUrl) || TextUtils.isEmpty(fmUrl)) {
                    ToastUtils.show("请上传身份证照片");
                    return;
                }
                // The front path comes first, then the hand-held one; for example, "a.jpg" and
                // "b.jpg" are sent as "a.jpg,b.jpg".
                presenter.certify(this, fullName, idNum, zmUrl + "," + fmUrl);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data, leaves both photo slots as they were.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String path = null;
        // The camera returns a single path string, while the gallery returns a list of which only
        // the first entry is used.
        if (requestCode == RequestCode.TAKINGPICTURES) {
            path = data.getStringExtra("result");
        } else if (requestCode == RequestCode.SELECTPICTURES) {
            List<String> result = data.getStringArrayListExtra("result");
            if (result != null && !result.isEmpty()) {
                path = result.get(0);
            }
        }
        if (path == null) {
            return;
        }
        // The image is compressed before upload; the callback may run after this method returns,
        // so the upload starts from inside it.
        Tiny.getInstance().source(path).asFile().withOptions(new Tiny.FileCompressOptions()).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile) {
                // Only a null outfile counts as failure; in that case a damaged-image message is
                // shown and nothing is uploaded.
                if (outfile == null) {
                    ToastUtils.show(getString(R.string.is_image_damage));
                    return;
                }
                presenter.uploadPic(PersonCardActivity.this, 1, outfile);
            }
        });
    }

    @Override
    public void showData(Object data, String mes) {
        if (TextUtils.equals("uploadPic", mes)) {
            String url = ((BaseEntity<String>) data).getData();
            // The slot is chosen by pickFront as it stands when the upload answer arrives.
            if (pickFront) {
                zmUrl = url;
                // The stored value is the bare path; MEDIA_URL is prefixed only for display, so
                // submit sends the path without it.
                PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL + url, zm);
            } else {
                fmUrl = url;
                PicUtil.loadRoundImage(this, ContactApi.MEDIA_URL + url, fm);
            }
        } else if (TextUtils.equals("certify", mes)) {
            ToastUtils.show("提交成功，请等待审核");
            // RESULT_OK is set only here, after a successful certify answer.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onFail(Object data, String mes) {
        // A failure message is shown only when the presenter passes a non-empty String; any other
        // failure is silent.
        if (data instanceof String && !TextUtils.isEmpty((String) data)) {
            ToastUtils.show((String) data);
        }
    }
}
