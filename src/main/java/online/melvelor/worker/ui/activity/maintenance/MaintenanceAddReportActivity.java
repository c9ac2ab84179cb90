/*
 * The screen loads the current report by orderId and mirrors it into two lists that the adapters
 * share. Every change goes to the server first: adding or deleting an item, adding a photo, or
 * removing an image. On success, the report is loaded again by initData(), and its result rebuilds
 * both lists. Images move as one comma-joined string, which getImages() builds and setImages()
 * parses. The image list always starts with an empty "add" tile while fewer than 9 images exist.
 * The loading dialog is shown before image requests and hidden in showData() or onFail().
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.IntentRequestCode;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.MaintenanceOrderDetailBean;
import online.melvelor.worker.bean.MaintenanceViewReportBean;
import online.melvelor.worker.eventbus.PreventCheckEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.MaintenanceAddReportActivityPresenter;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.ui.adapter.AddReportItemListAdapter;
import online.melvelor.worker.ui.adapter.MaintenanceViewAdapter;
import online.melvelor.worker.ui.contract.MaintenanceAddReportActivityContract;
import online.melvelor.worker.utils.ImageUtils;
import online.melvelor.worker.view.MessageDialog;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提交维保报告：报告项（添加、查看、长按删除），现场图片（最多9张），处理结果，提交。
 * 报告项和图片随加随存，viewReport 重新读取报告；提交成功后以 RESULT_OK 返回。
 */
public class MaintenanceAddReportActivity extends BaseMvpActivity<MaintenanceAddReportActivityPresenter, MaintenanceAddReportActivityContract.IMaintenanceAddReportActivityView> implements MaintenanceAddReportActivityContract.IMaintenanceAddReportActivityView {

    /**
     * Request code for MaintenanceReportItemActivity. Only a RESULT_OK returned under this code
     * reloads the report.
     */
    private static final int ADD_REPORT_ITEM = 10008;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_report_item)
    RecyclerView rv_report_item;
    @BindView(R.id.image_recyclerview)
    RecyclerView image_recyclerview;
    @BindView(R.id.et_note)
    EditText et_note;
    @BindView(R.id.tv_word_num)
    TextView tv_word_num;

    private MaintenanceAddReportActivityPresenter presenter;
    private int currWorkflowId;//流程ID
    private MaintenanceOrderDetailBean.BaseInfoBean orderBean;
    /**
     * Key for viewReport. All other requests use currWorkflowId instead.
     */
    private String orderId;

    private AddReportItemListAdapter itemAdapter;
    /**
     * The adapter holds this exact list, so it is cleared and refilled in place. Assigning a new
     * list would leave the adapter showing the old one.
     */
    private List<MaintenanceViewReportBean.ItemesBean> reportItems = new ArrayList<>();
    private MaintenanceViewAdapter imageAdapter;
    /**
     * Also shared with imageAdapter. Adapter positions index it directly, including the add tile
     * at index 0.
     */
    List<ImageBean> imageBeans = new ArrayList<>();
    /**
     * Built at the end of initView(). Every show() call comes from a later callback, so it is
     * never null there.
     */
    private Dialog mPgDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_maintenance_add_report;
    }

    @Override
    protected MaintenanceAddReportActivityPresenter CreatePresenter() {
        return new MaintenanceAddReportActivityPresenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
    }

    private void initView() {
        if (getIntent() != null) {
            // If the extra is missing, the value is -1 and is sent to the server as is.
            currWorkflowId = getIntent().getIntExtra("currWorkflowId", -1);
            orderBean = (MaintenanceOrderDetailBean.BaseInfoBean) getIntent().getSerializableExtra("orderBean");
            orderId = getIntent().getStringExtra("orderId");
        }
        tv_title.setText("提交维保报告");

        rv_report_item.setLayoutManager(new MyLinearLayoutManager(this));
        rv_report_item.setNestedScrollingEnabled(false);
        itemAdapter = new AddReportItemListAdapter(this, reportItems);
        rv_report_item.setAdapter(itemAdapter);
        itemAdapter.setOnItemDeleteClickListener(new AddReportItemListAdapter.OnRecyclerViewItemDeleteClickListener() {
            @Override
            public void onItemDeleteClick(int position) {
                // Deletes on the server by item id. The list is not changed here; the
                // "delReportItem" reply reloads the report.
                presenter.delReportItem(MaintenanceAddReportActivity.this, reportItems.get(position).getId(), currWorkflowId);
            }
        });

        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        image_recyclerview.setLayoutManager(linearLayoutManager);
        imageAdapter = new MaintenanceViewAdapter(this, imageBeans, true, true);
        image_recyclerview.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new MaintenanceViewAdapter.OnItemClickListener() {
            @Override
            public void onImageItemClick(int position) {
                // The image is removed locally first, so getImages() sends the remaining set. For
                // example, with [tile, a, b], tapping position 2 sends "a".
                imageBeans.remove(position);
                mPgDialog.show();
                presenter.updateReportImage(MaintenanceAddReportActivity.this, currWorkflowId, getImages());
            }
        });

        et_note.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows only a count such as "12/140"; this watcher does not cut the text.
                tv_word_num.setText(s.length() + "/140");
            }
        });

        mPgDialog = new Dialog(this, R.style.AlertDialogStyle);
        mPgDialog.setContentView(R.layout.splash_loading);
        mPgDialog.setCanceledOnTouchOutside(false);
    }

    private void initData() {
        // Each reload answers with "viewReport" in showData(), which replaces the items, the
        // images and possibly the note.
        presenter.viewReport(this, orderId);
    }

    /**
     * The report's images joined by commas, without the add tile.
     */
    private String getImages() {
        StringBuilder images = new StringBuilder();
        // Images with an empty URL are skipped, which drops the add tile. For [tile, a, b] the
        // result is "a,b", and for [tile] it is "".
        for (ImageBean imageBean : imageBeans) {
            if (TextUtils.isEmpty(imageBean.getImageUrl())) {
                continue;
            }
            if (images.length() > 0) {
                images.append(",");
            }
            images.append(imageBean.getImageUrl());
        }
        return images.toString();
    }

    private void setImages(String images) {
        imageBeans.clear();
        // Null or empty input gives no images, only the tile. "a,b" gives [tile, a, b].
        if (!TextUtils.isEmpty(images)) {
            for (String image : images.split(",")) {
                imageBeans.add(new ImageBean(image, ""));
            }
        }
        // The add tile (empty URL, type 1) leads the list while fewer than 9 images are set.
        if (imageBeans.size() < 9) {
            ImageBean imageBean = new ImageBean();
            imageBean.setSkilUrl("");
            imageBean.setImageUrl("");
            imageBean.setType(1);
            imageBeans.add(0, imageBean);
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * MaintenanceContentReportActivity posts this after its checklist was saved: the item's state
     * is read again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMessage(PreventCheckEventBus event) {
        // The sticky event is removed so that a later subscriber does not get it again.
        EventBus.getDefault().removeStickyEvent(event);
        // One left over from before this screen was set up: init() loads the report anyway.
        if (presenter != null) {
            initData();
        }
    }

    @Override
    public void showData(Object data, String mes) {
        // Any reply ends the loading dialog, including replies to requests that never showed it.
        if (mPgDialog != null && mPgDialog.isShowing()) {
            mPgDialog.dismiss();
        }
        if (TextUtils.equals("viewReport", mes)) {
            // Unchecked cast: the presenter is expected to pass a BaseEntity whose data is the
            // report.
            MaintenanceViewReportBean reportBean = ((BaseEntity<MaintenanceViewReportBean>) data).getData();
            if (reportBean == null) {
                return;
            }
            reportItems.clear();
            if (reportBean.getItemes() != null) {
                reportItems.addAll(reportBean.getItemes());
            }
            itemAdapter.notifyDataSetChanged();
            setImages(reportBean.getImages());
            // A note already typed here is kept over the saved one.
            if (TextUtils.isEmpty(et_note.getText()) && !TextUtils.isEmpty(reportBean.getNote())) {
                et_note.setText(reportBean.getNote());
            }
        } else if (TextUtils.equals("addReportImage", mes)
                || TextUtils.equals("updateReportImage", mes)
                || TextUtils.equals("delReportItem", mes)) {
            // Each change is confirmed by reading the whole report again instead of patching the
            // lists locally.
            initData();
        } else if (TextUtils.equals("tiJiaoBaoGao", mes)) {
            ToastUtils.show("报告已提交");
            // Tells the caller that the report is now submitted.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onFail(Object data, String mes) {
        if (mPgDialog != null && mPgDialog.isShowing()) {
            mPgDialog.dismiss();
        }
        // The server message is shown only when the failure carries a BaseEntity with a non-empty
        // message.
        if (data instanceof BaseEntity && !TextUtils.isEmpty(((BaseEntity) data).getMsg())) {
            ToastUtils.show(((BaseEntity) data).getMsg());
        }
        // A failed image change leaves the shown images out of step with the report.
        if (TextUtils.equals("updateReportImage", mes) || TextUtils.equals("addReportImage", mes)) {
            // After a failed delete or upload, the local image list may no longer match the
            // server. A reload restores it.
            initData();
        }
    }

    @OnClick({R.id.title_bar_left_layout, R.id.rl_add_report_item, R.id.tv_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.rl_add_report_item://添加报告项
                startActivityForResult(new Intent(this, MaintenanceReportItemActivity.class)
                        .putExtra("currWorkflowId", currWorkflowId)
                        .putExtra("orderBean", orderBean), ADD_REPORT_ITEM);
                break;
            case R.id.tv_submit://提交报告
                // At least one item is required; images and the note are optional.
                if (reportItems.size() == 0) {
                    ToastUtils.show("请添加至少一条报告项！");
                    return;
                }
                final MessageDialog messageDialog = new MessageDialog(this, "报告提交后将不能更改！");
                messageDialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        messageDialog.dismiss();
                        // Sends the trimmed note together with the workflow id. The dialog's text
                        // warns that the report cannot be changed afterwards.
                        presenter.tiJiaoBaoGao(MaintenanceAddReportActivity.this, currWorkflowId, et_note.getText().toString().trim());
                    }
                });
                messageDialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        messageDialog.dismiss();
                    }
                });
                messageDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_REPORT_ITEM && resultCode == RESULT_OK) {
            // A new report item was saved in the other screen, so the report is read again.
            initData();
        } else if (requestCode == IntentRequestCode.TAKINGPICTURES && resultCode == RESULT_OK && data != null) {//拍照
            mPgDialog.show();
            String takingPictures = data.getStringExtra("result");
            // The photo is compressed first, and then the compressed file's path is uploaded as a
            // one-element array.
            Tiny.getInstance().source(takingPictures).asFile().withOptions(new Tiny.FileCompressOptions()).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile) {
                    presenter.addReportImage(MaintenanceAddReportActivity.this, new String[]{outfile}, currWorkflowId);
                }
            });
        } else if (requestCode == IntentRequestCode.SELECTPICTURES && resultCode == RESULT_OK && data != null) {//相册
            ArrayList<String> compressList = data.getStringArrayListExtra("result");
            // An empty or missing selection does nothing and never shows the dialog.
            if (compressList != null && compressList.size() > 0) {
                mPgDialog.show();
                Tiny.getInstance().source(compressList.toArray(new String[0])).batchAsFile().withOptions(new Tiny.FileCompressOptions()).batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfile) {
                        // When ImageUtils.isImageDamage returns true for the compressed files,
                        // they are uploaded. Otherwise a toast appears and the dialog is hidden,
                        // since no request will follow to hide it.
                        if (ImageUtils.isImageDamage(outfile)) {
                            presenter.addReportImage(MaintenanceAddReportActivity.this, outfile, currWorkflowId);
                        } else {
                            ToastUtils.show(getString(R.string.is_image_damage));
                            mPgDialog.dismiss();
                        }
                    }
                });
            }
        }
    }
}
