/*
 * Backs the add-certificate form: a name field and a four-column grid built from imageBeans, which
 * starts with one placeholder entry that has empty URLs. A camera shot or picked files are
 * compressed with Tiny and handed to presenter.uploadCertification. The reply comes to showData
 * under uploadCertification as a comma-separated string, and each non-empty piece is appended to
 * imageBeans. Saving joins every URL in imageBeans with commas and calls addCertificate. When that
 * reply has status 1, a MessageEvent of type 400 is posted and the screen closes, which makes
 * CertificateActivity reload its list.
 */
package online.melvelor.worker.ui.activity.me;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.RequestCode;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.CertificateAddPresenter;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.ui.adapter.ImageRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.CertificateAddContract;

import org.greenrobot.eventbus.EventBus;

public class CertificateAddActivity extends BaseMvpActivity<CertificateAddPresenter, CertificateAddContract.ICertificateAddView> implements CertificateAddContract.ICertificateAddView {

    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.name)
    EditText edt_name;

    @BindView(R.id.image_recyclerview)
    RecyclerView image_recyclerview;
    ImageRecyclerViewAdapter adapter;

    private CertificateAddPresenter presenter;
    List<ImageBean> imageBeans = new ArrayList<>();
    /**
     * -1 when the intent has no roleType; it is passed unchanged to addCertificate.
     */
    private int roleType = -1;
    /**
     * After SELECTPICTURES this points at the latest picker result, from which directory paths are
     * removed before compression.
     */
    List<String> datas = new ArrayList<>();


    /**
     * Static reference, set in init to the instance whose init ran last.
     */
    public static CertificateAddActivity newInstance;


    @Override
    protected CertificateAddPresenter CreatePresenter() {
        return new CertificateAddPresenter();
    }

    @Override
    protected void init() {
        newInstance = this;
        presenter = getPresenter();
        presenter.init();
        tv_title.setText("添加资质");
        roleType = getIntent().getIntExtra("roleType", -1);
        title_bar_left_layout.setVisibility(View.VISIBLE);
        tv_right_text.setText("保存");
        tv_right_text.setVisibility(View.VISIBLE);

        // Placeholder with empty URLs at index 0; deleteImage and the save join both rely on its
        // image URL being empty.
        ImageBean imageBean = new ImageBean();
        imageBean.setSkilUrl("");
        imageBean.setImageUrl("");
        imageBean.setType(1);
        imageBeans.add(imageBean);

        image_recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new ImageRecyclerViewAdapter(this, imageBeans, true, true);
        image_recyclerview.setAdapter(adapter);
    }

    @Override
    public void showData(Object data, String tag) {
        if (data == null) {
            return;
        }
        if (data instanceof BaseEntity) {
            if (TextUtils.equals(tag, "addCertificate")) {
                BaseEntity baseEntity = (BaseEntity) data;
                // Any other status leaves the form open with no message.
                if (baseEntity.getStatus() == 1) {
                    MessageEvent messageEvent = new MessageEvent(400, 0, "");
                    EventBus.getDefault().post(messageEvent);
                    finish();

                }
            }
        } else {
            if (TextUtils.equals(tag, "uploadCertification")) {
                String data1 = (String) data;
                // Empty pieces are skipped, so a reply of "a,,b" adds two entries.
                String[] split = data1.split(",");
                for (String s : split) {
                    ImageBean imageBean = new ImageBean();
                    if (s != null && !s.equals("")) {
                        imageBean.setImageUrl(s);
                        imageBean.setSkilUrl(s);
                        imageBeans.add(imageBean);
                    }
                }
                // The placeholder plus nine images makes 10 entries; removing index 0 then leaves
                // the nine images without the placeholder.
                if(imageBeans.size() == 10){
                    imageBeans.remove(0);
                }
                adapter.notifyDataSetChanged();
            }

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RequestCode.TAKINGPICTURES && resultCode == RESULT_OK && data != null) {
            String stringExtra = data.getStringExtra("result");
            Tiny.FileCompressOptions config = new Tiny.FileCompressOptions();
            // Compresses the single camera file; a null output path shows the damaged-image toast
            // and uploads nothing.
            Tiny.getInstance().source(stringExtra).asFile().withOptions(config).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile) {
                    if(outfile == null){
                        ToastUtils.show(getString(R.string.is_image_damage));
                        return;
                    }
                    // A fresh local list that shadows the field, so only the new file is sent for
                    // upload; the grid grows only when the upload reply arrives.
                    List<ImageBean> imageBeans = new ArrayList<>();
                    ImageBean imageBean = new ImageBean();
                    imageBean.setImageUrl(outfile);
                    imageBeans.add(imageBean);
                    presenter.uploadCertification(CertificateAddActivity.this, imageBeans, 1);
                }
            });

        } else if (requestCode == RequestCode.SELECTPICTURES && resultCode == RESULT_OK && data != null) {
            List<String> result = data.getStringArrayListExtra("result");
            List<ImageBean> imageBeans = new ArrayList<>();
            datas.clear();
            datas = result;
            if (result != null) {
                // iterate over a copy, since datas is the same list and gets modified
                for (String path : new ArrayList<>(result)) {
                    File f = new File(path);
                    if (f.isDirectory()) {
                        datas.remove(path);
                    }
                }
                // Sized after the directory removal, since result shares that list; for example,
                // three picks that include one folder give a two-element array.
                String[] strings = new String[result.size()];
                for (int i = 0; i < result.size(); i++) {
                    strings[i] = result.get(i);
                }
                Tiny.FileCompressOptions config = new Tiny.FileCompressOptions();
                // Compresses all remaining files as one batch and uploads them together in one
                // call.
                Tiny.getInstance().source(strings).batchAsFile().withOptions(config).batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfile) {
                        // A failed compression (no output, or a file that could not be read as an
                        // image) tells the user the image is damaged.
                        if (!isSuccess || outfile == null) {
                            ToastUtils.show(getString(R.string.is_image_damage));
                            return;
                        }
                        for (int i = 0; i < outfile.length; i++) {
                            ImageBean imageBean = new ImageBean();
                            imageBean.setImageUrl(outfile[i]);
                            imageBeans.add(imageBean);
                        }
                        presenter.uploadCertification(CertificateAddActivity.this, imageBeans, 1);
                    }

                });
            }

        }
    }

    /**
     * Puts the placeholder back once the list has shrunk. With fewer than 9 entries and a real
     * image at index 0, an empty entry is inserted at the front. For example, nine images and no
     * placeholder, with one deleted, leaves 8, so the placeholder returns and the grid holds 9.
     * The list must not be empty, since index 0 is read.
     */
    public void deleteImage() {
        if (imageBeans.size() < 9) {
            if (!imageBeans.get(0).getImageUrl().equals("")) {
                ImageBean imageBean = new ImageBean();
                imageBean.setSkilUrl("");
                imageBean.setImageUrl("");
                imageBean.setType(1);
                imageBeans.add(0, imageBean);
            }
        }
        adapter.notifyDataSetChanged();
    }


    @OnClick({R.id.title_bar_left_layout, R.id.title_bar_right_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.title_bar_right_layout:
                String name = edt_name.getText().toString();
                // The placeholder's empty URL leaves image empty, so the next URL starts the
                // string: placeholder, a, b gives "a,b".
                String image = "";
                for (ImageBean imageBean : imageBeans) {
                    if(image.equals("")){
                        image = imageBean.getImageUrl();
                    }else{
                        image = image + "," + imageBean.getImageUrl();
                    }
                }
                // The same trim as after an upload: a full list of 10 loses its entry at index 0.
                if(imageBeans.size() == 10){
                    imageBeans.remove(0);
                }
                if(TextUtils.equals(name,"")){
                    ToastUtils.show("请输入资质名称");
                    return;
                }
                // If only the placeholder is left, no URL was joined, so saving stops here.
                if(TextUtils.isEmpty(image)){
                    ToastUtils.show("请上传资质证书");
                    return;
                }
                // The reply returns to showData under the addCertificate tag.
                presenter.addCertificate(this, name, image, roleType);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_certificate_add;
    }

}
