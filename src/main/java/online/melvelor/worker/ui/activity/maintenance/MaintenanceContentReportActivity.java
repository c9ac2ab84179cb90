/*
 * Lets a worker review and submit one maintenance report item by ticking completed content rows,
 * editing a note whose length is counted against 140, and attaching photos. init reads itemId,
 * builds both lists and the loading dialog, and requests the item through the presenter. Listeners
 * are wired last because they use the adapters created in initView. Presenter replies arrive in
 * showData keyed by tag: reportItemPrevent fills the screen, uploadPic and uploadImage append
 * uploaded photos, and preventCheck posts a sticky event and closes the page. The images field
 * holds the comma-joined photo URLs that preventCheck copies into the bean before submitting.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.RequestCode;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.MaintenanceContentReportDevice;
import online.melvelor.worker.bean.ReportItemPrevenBean;
import online.melvelor.worker.eventbus.PreventCheckEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.MaintenanceContentReportPersenter;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.ui.adapter.ImageRecyclerViewAdapter;
import online.melvelor.worker.ui.adapter.MaintenanceContentReportAdapter;
import online.melvelor.worker.ui.contract.MaintenanceContentReportContract;
import online.melvelor.worker.utils.ImageUtils;
import online.melvelor.worker.view.MessageDialog;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

/**
 *  ------------------
 * | 报告项详情页
 *  ------------------
 */
public class MaintenanceContentReportActivity extends BaseMvpActivity<MaintenanceContentReportPersenter,MaintenanceContentReportContract.IMaintenanceContentReportView> implements MaintenanceContentReportContract.IMaintenanceContentReportView{
    private MaintenanceContentReportPersenter persenter;
    /**
     * Rows for reportAdapter in display order: a scope label string, a
     * MaintenanceContentReportDevice, the "保养内容" label string, then the PreventContentsBean items.
     */
    private List<Object> mList=new ArrayList<>();
    private MaintenanceContentReportAdapter reportAdapter;
    /**
     * The loaded item. preventCheck returns early while it is null, so submitting before the load
     * has finished does nothing.
     */
    private ReportItemPrevenBean reportItemPrevenBean;
    ImageRecyclerViewAdapter imageAdapter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_maintenance_content_title)
    TextView tv_maintenance_content_title;
    @BindView(R.id.rv_choose_maintained)
    RecyclerView rv_choose_maintained;
    @BindView(R.id.bz)
    EditText bz;
    @BindView(R.id.bz_num)
    TextView bz_num;
    @BindView(R.id.image_recyclerview)
    RecyclerView image_recyclerview;
    @BindView(R.id.iv_device_select)
    ImageView iv_device_select;
    private int itemId;
    /**
     * Scratch result of setAllselect; the rest of the code reads iv_device_select's selected flag
     * instead.
     */
    private boolean allCheckState;
    /**
     * These are the same objects as the content rows in mList, so changing checkState here is what
     * the adapter renders.
     */
    private List<ReportItemPrevenBean.PreventContentsBean> preventContents;
    /**
     * Loading dialog. Every showData and onFail call dismisses it if it is showing.
     */
    private Dialog mPgDialog;
    String contentIds="";
    private boolean isNext=false;
    /**
     * Backing list of imageAdapter. Index 0 normally holds an entry with empty URLs and type 1,
     * added by addNuiiImage and deleteImage.
     */
    ArrayList<ImageBean> imageBeans=new ArrayList<>();
    /**
     * Comma-joined image URLs, rebuilt after each change to imageBeans and submitted by
     * preventCheck.
     */
    private String images="";
    @Override
    protected MaintenanceContentReportPersenter CreatePresenter() {
        return new MaintenanceContentReportPersenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_maintenancecontentreport;
    }

    @Override
    protected void init() {
        persenter = getPresenter();
        // 初始化
        persenter.init();
        initView();
        initData();
        initListener();
    }

    private void initData() {
        persenter.reportItemPrevent(this,itemId);
    }

    private void initListener() {
        imageAdapter.setOnItemClickListener(new ImageRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onImageItemClick() {
                deleteImage();
            }
        });
        reportAdapter.setOnClickListener(new MaintenanceContentReportAdapter.OnClickListener() {
            @Override
            public void onItemClick(ReportItemPrevenBean.PreventContentsBean bean) {
                // Flips 1 to 0 and any other value to 1, then recomputes the select-all state from
                // all rows.
                bean.setCheckState(bean.getCheckState()==1?0:1);
                reportAdapter.notifyDataSetChanged();
                setAllselect();
            }
        });
        bz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("afterTextChanged",s.toString());
                // Only the counter updates here; the note text itself is read from bz at submit
                // time.
                int length = s.length();
                bz_num.setText(length+"/140");
            }
        });
    }

    /**
     * Syncs the select-all control with the rows. It sets the selected flag to the opposite of the
     * wanted value, and updateAllselect then flips it and picks the matching icon. If all rows are
     * checked, the flag is set to false and flipped to true with icon_select_all_yes. If one row
     * is unchecked, it is set to true and flipped to false with icon_select_all_no. A null
     * preventContents counts as all checked.
     */
    private void setAllselect() {
        allCheckState=true;
        if (preventContents!=null){
            for (int i=0;i<preventContents.size();i++){
                if (preventContents.get(i).getCheckState()==0){
                    allCheckState=false;
                }
            }
        }
        if (allCheckState){
            iv_device_select.setSelected(false);
        }else {
            iv_device_select.setSelected(true);
        }
        updateAllselect();
    }

    private void initView() {
        if (getIntent()!=null){
            itemId = getIntent().getIntExtra("itemId", -1);
        }
        tv_title.setText("报告项详情");
        rv_choose_maintained.setLayoutManager(new MyLinearLayoutManager(this));
        reportAdapter = new MaintenanceContentReportAdapter(this, mList);
        rv_choose_maintained.setAdapter(reportAdapter);
        // Seeds imageBeans with the empty entry before the adapter is created on the same list.
        addNuiiImage();
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this);
        manager.setOrientation(MyLinearLayoutManager.HORIZONTAL);
        image_recyclerview.setLayoutManager(manager);
        imageAdapter = new ImageRecyclerViewAdapter(this, imageBeans, true,true);
        image_recyclerview.setAdapter(imageAdapter);
        // Built here but shown only when picked photos come back; tapping outside does not cancel
        // it.
        mPgDialog = new Dialog(this, R.style.AlertDialogStyle);
        mPgDialog.setContentView(R.layout.splash_loading);
        mPgDialog.setCanceledOnTouchOutside(false);
    }

    private void addNuiiImage() {
        ImageBean bean=new ImageBean();
        bean.setSkilUrl("");
        bean.setImageUrl("");
        bean.setType(1);
        imageBeans.add(bean);
    }

    /**
     * Called from the image adapter's click callback; it does not itself remove any entry from
     * imageBeans. It rebuilds images, and if fewer than 9 entries remain and the first has a
     * non-empty URL, it puts an empty entry back at index 0. Because it reads index 0, the list
     * must not be empty.
     */
    public void deleteImage() {
        //执行删除后要重新拼接图片地址
        images="";
        // Join rule: an empty result is replaced instead of extended, so leading empty URLs
        // vanish; for example, ["", "a", "b"] gives "a,b".
        for (ImageBean image : imageBeans) {
            if (images.equals("")) {
                images = image.getImageUrl();
            } else {
                images = images + "," + image.getImageUrl();
            }
        }
        if (imageBeans.size() < 9) {
            if (!imageBeans.get(0).getImageUrl().equals("")) {
                ImageBean bean = new ImageBean();
                bean.setSkilUrl("");
                bean.setImageUrl("");
                bean.setType(1);
                imageBeans.add(0, bean);
            }
        }
    }

    @Override
    public void showData(Object date, String tag) {
        // Dismissed first for every tag, so a reply to any request ends the loading state.
        if (mPgDialog != null && mPgDialog.isShowing()) {
            mPgDialog.dismiss();
        }
        if (TextUtils.equals("uploadPic",tag)){
            // The response data is a single uploaded URL. It is appended after the existing
            // entries and used as both the full and the thumbnail URL.
            BaseEntity entity=(BaseEntity) date;
            ImageBean bean=new ImageBean();
            bean.setImageUrl((String)entity.getData());
            bean.setSkilUrl((String)entity.getData());
            bean.setType(1);
            imageBeans.add(bean);
            imageAdapter.notifyDataSetChanged();
            images="";
            for (ImageBean image : imageBeans) {
                if (images.equals("")) {
                    images = image.getImageUrl();
                } else {
                    images = images + "," + image.getImageUrl();
                }
            }
        }else if (TextUtils.equals("uploadImage", tag)) {
            //上传成功后重新拼接图片地址
            if (mPgDialog != null && mPgDialog.isShowing()) {
                mPgDialog.dismiss();
            }

            // The response data is a comma-separated URL list; empty pieces, such as the one after
            // a trailing comma, are skipped.
            BaseEntity entity=(BaseEntity) date;
            String data=(String) entity.getData();
            String[] split = data.split(",");
            for (String s : split) {
                ImageBean bean=new ImageBean();
                if (s != null && !s.equals("")) {
                    bean.setImageUrl(s);
                    bean.setSkilUrl(s);
                    imageBeans.add(bean);
                }
            }
            imageAdapter.notifyDataSetChanged();
            images="";
            for (ImageBean image : imageBeans) {
                if (images.equals("")) {
                    images = image.getImageUrl();
                } else {
                    images = images + "," + image.getImageUrl();
                }
            }
            // This size check runs after the join, so images reflects the list before any removal.
            // At 10 entries the first one is dropped; for example, the empty entry plus 9 photos
            // leaves the 9 photos.
            if (imageBeans.size() == 10) {
                imageBeans.remove(0);
            }
            // Deletes the compressed local files recorded in onActivityResult, which sets
            // imageBeansList before calling uploadImage.
            for (ImageBean imageBean : imageBeansList) {
                String imageUrl = imageBean.getImageUrl();
                File file=new File(imageUrl);
                file.delete();
            }
        }else if (TextUtils.equals("reportItemPrevent",tag)){
            BaseEntity entity=(BaseEntity) date;
            // Photos from the saved item are appended after whatever imageBeans already holds,
            // including the empty entry at index 0.
            reportItemPrevenBean=(ReportItemPrevenBean)entity.getData();
            bz.setText(reportItemPrevenBean.getNote());
            images=reportItemPrevenBean.getImages();
            if (!TextUtils.isEmpty(images)){
                String[] split = images.split(",");
                for (String s : split) {
                    ImageBean bean=new ImageBean();
                    if (s != null && !s.equals("")) {
                        bean.setImageUrl(s);
                        bean.setSkilUrl(s);
                        imageBeans.add(bean);
                    }
                }
                imageAdapter.notifyDataSetChanged();
            }
            tv_maintenance_content_title.setText(reportItemPrevenBean.getTitle());
            mList.clear();
            reportAdapter.notifyDataSetChanged();
            if (this.reportItemPrevenBean!=null){
                // scopeType 0 labels the block as device info, and any other value labels it as
                // system name.
                if (reportItemPrevenBean.getScopeType()==0){
                    mList.add("设备信息：");
                }else {
                    mList.add("系统名称：");
                }
                MaintenanceContentReportDevice device = new MaintenanceContentReportDevice();
                device.setScopeType(reportItemPrevenBean.getScopeType());
                device.setDeviceId(reportItemPrevenBean.getDeviceId());
                device.setDeviceName(reportItemPrevenBean.getDeviceName());
                device.setWorkingStatus(reportItemPrevenBean.getWorkingStatus());
                device.setSystemId(reportItemPrevenBean.getSystemId());
                device.setCatalogName(reportItemPrevenBean.getCatalogName());
                mList.add(device);
                mList.add("保养内容");
                // The adapter renders these same bean objects, so later checkState changes show up
                // without copying.
                preventContents = reportItemPrevenBean.getPreventContents();
                // Skipped when getPreventContents() is null, since addAll needs a list.
                if (preventContents != null) {
                    mList.addAll(preventContents);
                }
                reportAdapter.notifyDataSetChanged();
                // Runs after the rows are added, so the select-all icon matches the loaded check
                // states.
                setAllselect();
            }
        }else if (TextUtils.equals("preventCheck",tag)){
            //提交成功关闭界面，发布事件
            EventBus.getDefault().postSticky(new PreventCheckEventBus());
            // EventBus keeps the sticky event after this activity finishes, so a subscriber that
            // registers later still receives it.
            finish();
        }
    }

    @Override
    public void onFail(Object date, String tag) {
        // A failure only ends the loading state; lists, images and the note are left unchanged.
        if (mPgDialog != null && mPgDialog.isShowing()) {
            mPgDialog.dismiss();
        }
    }


    @OnClick({R.id.title_bar_left_layout,R.id.tv_choose_maintained_sure,R.id.ll_device_select_all})
    void onClick(View v){
        switch (v.getId()){
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.tv_choose_maintained_sure:
                // Submitting requires at least one checked content row.
                if (!getContentIds()) {
                    ToastUtils.show("请勾选保养内容");
                    return;
                }
                // An unselected flag means some row is unchecked, so the user must confirm a
                // partial submission; a fully checked item submits directly.
                if (!iv_device_select.isSelected()) {
                    MessageDialog dialog = new MessageDialog(this, "本次保养内容未进行完成，确定继续吗?", "确定", "取消");
                    dialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog.dismiss();
                            preventCheck();
                        }
                    });
                    dialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    preventCheck();
                }
                break;
            case R.id.ll_device_select_all:
                // Flips the select-all flag and icon first, then copies the new flag to every row:
                // selected checks all rows, and unselected clears them all.
                updateAllselect();
                if (preventContents!=null){
                    for (int i=0;i<preventContents.size();i++){
                        if (!iv_device_select.isSelected()){
                            preventContents.get(i).setCheckState(0);
                        }else {
                            preventContents.get(i).setCheckState(1);
                        }
                    }
                }
                reportAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void preventCheck() {
        if (reportItemPrevenBean==null){
            return;
        }
        // Writes the current photo string and note into the loaded bean, which is the object the
        // presenter submits.
        reportItemPrevenBean.setImages(images);
        reportItemPrevenBean.setNote(bz.getText().toString());
        persenter.preventCheck(this,reportItemPrevenBean);
    }

    /**
     * Toggles the select-all flag. The icon is chosen from the old flag, so it ends as
     * icon_select_all_yes when the flag becomes true and icon_select_all_no when it becomes false.
     */
    private void updateAllselect() {
        if (iv_device_select.isSelected()) {
            iv_device_select.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select_all_no));
        } else {
            iv_device_select.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select_all_yes));
        }
        iv_device_select.setSelected(!iv_device_select.isSelected());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拍照回调处理
        if (requestCode == RequestCode.TAKINGPICTURES && resultCode == RESULT_OK && data != null) {
            // Camera path: the single file is compressed and sent through uploadPic, whose reply
            // adds one photo.
            String result = data.getStringExtra("result");
            if (result != null) {
                String[] fileList = new String[]{result};
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                // 压缩图片
                Tiny.getInstance().source(fileList).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfile) {
                        // When isImageDamage returns false, the damaged-image toast is shown and
                        // nothing is uploaded.
                        if (!ImageUtils.isImageDamage(outfile)) {
                            ToastUtils.show(getString(R.string.is_image_damage));
                            return;
                        }
                        persenter.uploadPic(MaintenanceContentReportActivity.this, 1, outfile[0]);
                    }
                });
            }
        } else if (requestCode == RequestCode.SELECTPICTURES && resultCode == RESULT_OK && data != null) {
            // Dismissed later by showData, onFail, or the damaged-image branch below.
            mPgDialog.show();
            List<String> photos = data.getStringArrayListExtra("result");
            if (photos != null) {
                //拿到选取回来的图片，压缩后调上传图片接口
                String[] fileList = new String[photos.size()];
                for (int i = 0; i < photos.size(); i++) {
                    fileList[i] = photos.get(i);
                }
                //压缩图片
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(fileList).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfile) {
                        if (!ImageUtils.isImageDamage(outfile)) {
                            ToastUtils.show(getString(R.string.is_image_damage));
                            mPgDialog.dismiss();
                            return;
                        }
                        // Kept in a field so the uploadImage reply can delete these compressed
                        // files after the upload succeeds.
                        imageBeansList = new ArrayList<ImageBean>();
                        for (int i = 0; i < outfile.length; i++) {
                            ImageBean imageBean = new ImageBean();
                            imageBean.setImageUrl(outfile[i]);
                            imageBeansList.add(imageBean);
                        }
                        persenter.uploadImage(null, imageBeansList, 1);
                    }
                });
            }
        }
    }

    private ArrayList<ImageBean> imageBeansList;
    /**
     * Returns true as soon as any row has checkState 1, and false for a null or fully unchecked
     * list.
     */
    public boolean getContentIds() {
        if (preventContents == null) {
            return false;
        }
        for (ReportItemPrevenBean.PreventContentsBean bean : preventContents) {
            boolean state = bean.getCheckState()==1;
            if (state) {
                return true;
            }
        }
        return false;
    }
}
