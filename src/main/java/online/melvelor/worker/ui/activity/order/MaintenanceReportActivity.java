/*
 * Lets a worker build and submit a report for one order. It reads the order id, report type and
 * order bean from the launching intent, loads the saved report items and images through the
 * presenter, and shows them in two recycler views backed by the lists held here. Type 1 gives a
 * repair report, which asks for a warranty end date in a time picker before submitting. Other
 * types give an inspection report, which shows device and labor subtotals and needs at least one
 * item. Photos are compressed with Tiny and uploaded, and the comma-joined URL list is pushed back
 * with reportUpdate, while presenter results reach showData keyed by a tag string.
 */
package online.melvelor.worker.ui.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.toast.ToastUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.RequestCode;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.OrderContentBean;
import online.melvelor.worker.bean.QueryByTypeBean;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.SubmitReportEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.MaintenanceReportPresenter;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.ui.adapter.ImageRecyclerViewAdapter;
import online.melvelor.worker.ui.adapter.ReportItemListRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.MaintenanceReportContract;
import online.melvelor.worker.utils.ClickUtils;
import online.melvelor.worker.utils.ImageUtils;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.TimeUtils;
import online.melvelor.worker.view.FullyLinearLayoutManager;
import online.melvelor.worker.view.MessageDialog;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MaintenanceReportActivity extends BaseMvpActivity<MaintenanceReportPresenter, MaintenanceReportContract.IMaintenanceReportView> implements MaintenanceReportContract.IMaintenanceReportView {
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.click_tv)
    TextView click_tv;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.click)
    RelativeLayout click;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.report_recyclerview)
    RecyclerView report_recyclerview;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.sbf)
    TextView sbf;
    @BindView(R.id.rgf)
    TextView rgf;
    @BindView(R.id.cmf)
    TextView cmf;
    @BindView(R.id.wordnum)
    TextView wordnum;
    @BindView(R.id.tprice)
    RelativeLayout tprice;
    @BindView(R.id.price)
    LinearLayout price;
    @BindView(R.id.message)
    EditText message;
    @BindView(R.id.image_recyclerview)
    RecyclerView image_recyclerview;
    private MaintenanceReportPresenter presenter;
    /**
     * Tracks whether the price breakdown row is open and is flipped on each tprice click;
     * updateTotalPrice sets that row's visibility without touching this flag.
     */
    boolean isOpen = false;


    ReportItemListRecyclerViewAdapter radapter;
    ImageRecyclerViewAdapter adapter;
    /**
     * Shared by reference with ImageRecyclerViewAdapter, so every change here must be followed by
     * notifyDataSetChanged. An entry with empty URLs and type 1, added by addNuiiImage, sits at
     * index 0 as the add slot while there is room.
     */
    List<ImageBean> imageBeans = new ArrayList<>();
    /**
     * Comma-joined image URLs rebuilt from imageBeans before each reportUpdate; also sent with
     * either report on submit.
     */
    private String images="";
    /**
     * Shared with radapter; updateTotalPrice sums prices over it, and the inspection submit
     * refuses to run while it is empty.
     */
    List<QueryByTypeBean.ItemsBean> reportItemBeans = new ArrayList<>();
    /**
     * Stays -1 when the intent carries no orderId extra; every presenter call and child activity
     * uses it.
     */
    public int orderId = -1;
    private OrderContentBean currentBoardBean;
    private int companyId = -1;
    /**
     * Amounts are kept in hundredths of the displayed unit; updateTotalPrice divides them by 100
     * for the labels.
     */
    private long totlePrice = 0;  //总价
    private int cmfPrice = 0;  //材料费
    private long sbfPrice = 0;  //设备费
    private long rgfPrice = 0;  //人工费
    public int type = 0; //1是维修报告，其他是检测报告
    private int catalogId;
    private String catalogName;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_maintenance_report;
    }

    @Override
    protected MaintenanceReportPresenter CreatePresenter() {
        return new MaintenanceReportPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void init() {
        // initView must run before initData, because it sets orderId from the intent and creates
        // the adapters that showData notifies when queryByType returns.
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
    }


    protected void initData() {
        // Adds the blank slot before the query is sent, so fetched images are appended after it
        // and it stays at index 0.
        addNuiiImage();
        presenter.queryByType(this, orderId);
    }

    /**
     * Appends the blank add-slot entry; deleteImage and the uploadImage branch both expect it at
     * index 0 when present.
     */
    private void addNuiiImage() {
        ImageBean beans1 = new ImageBean();
        beans1.setSkilUrl("");
        beans1.setImageUrl("");
        beans1.setType(1);
        imageBeans.add(beans1);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent messageEvent) {
        int type = messageEvent.getType();
        if (type == 1) {
            int position = messageEvent.getPosition();
            if (position == 2) {
                //清空数据，重新获取
                imageBeans.clear();
                reportItemBeans.clear();
                initData();
            }
        }
    }


    protected void initView() {
        // currentBoardBean is dereferenced without a check, so the launching intent must carry a
        // currentBoardBean extra.
        if (getIntent() != null) {
            orderId = getIntent().getIntExtra("orderId", -1);
            type = getIntent().getIntExtra("type", 0);
            currentBoardBean = (OrderContentBean) getIntent().getSerializableExtra("currentBoardBean");
            companyId = currentBoardBean.getDemandCompanyId();
            catalogId = currentBoardBean.getCatalogId();
            catalogName = currentBoardBean.getCatalogName();
        }
        // The report list action is made visible only for repair reports; for other types it keeps
        // its layout default.
        if (type == 1) {
            //隐藏价格部分
            tprice.setVisibility(View.GONE);
            tv_title.setText("添加维修报告");
            click_tv.setText("添加维修项");
            tv_right_text.setVisibility(View.VISIBLE);
        } else {
            //显示价格部分
            tprice.setVisibility(View.VISIBLE);
            tv_title.setText("添加检测报告");
            click_tv.setText("添加检测项");
        }

        title_bar_left_layout.setVisibility(View.VISIBLE);
        tv_right_text.setText("报告列表");

        // Shows the live length against 140, for example 37/140; the watcher only displays the
        // count and does not cut the text.
        message.addTextChangedListener(new TextWatcher() {  //监听输入文字长度
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int textLong = s.length();
                wordnum.setText(String.valueOf(textLong) + "/140");
            }
        });

        report_recyclerview.setLayoutManager(new FullyLinearLayoutManager(this));
        report_recyclerview.setNestedScrollingEnabled(false);
        // radapter gets orderId and type along with the shared item list.
        radapter = new ReportItemListRecyclerViewAdapter(this, reportItemBeans, orderId, type);
        report_recyclerview.setAdapter(radapter);


        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        image_recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new ImageRecyclerViewAdapter(this, imageBeans,
                true,
                true);
        image_recyclerview.setAdapter(adapter);

        // Loading dialog shown while gallery photos compress and upload; showData and onFail
        // dismiss it when any result arrives.
        mPgDialog = new Dialog(this, R.style.AlertDialogStyle);
        mPgDialog.setContentView(R.layout.splash_loading);
        mPgDialog.setCanceledOnTouchOutside(false);
        // The first position is stored in delPosition, and the second is passed to deleteItem as
        // the id of the item to delete.
        radapter.setOnItemClickListener(new ReportItemListRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onImageItemClick(int position, int position1) {
                delPosition = position;
                deleteItem(position1);
            }
        });

        adapter.setOnItemClickListener(new ImageRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onImageItemClick() {
                // deleteImage reads imageBeans as it stands when this callback fires.
                deleteImage();
            }
        });

    }

    @OnClick({R.id.title_bar_left_layout, R.id.tprice,R.id.tv_right_text, R.id.click, R.id.submit})
    void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.submit:
                    //提交报告
                    MessageDialog messageDialog1 = new MessageDialog(MaintenanceReportActivity.this, "报告提交后将不能更改！");
                    messageDialog1.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            messageDialog1.dismiss();
                            submitReport();
                        }
                    });
                    messageDialog1.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            messageDialog1.dismiss();
                        }
                    });
                    messageDialog1.show();
                    break;
                case R.id.tv_right_text:
                    //报告列表
                    startActivity(new Intent(this, OrderReportListActivity.class)
                            .putExtra("orderId", orderId));
                    break;
                case R.id.click:
                    //添加报告项或维修项
                    startActivity(new Intent(this, ReportItemActivity.class)
                            .putExtra("orderId", orderId)
                            .putExtra("CanOperate", true)
                            .putExtra("currentBoardBean", currentBoardBean)
                            .putExtra("type", type));
                    break;
                case R.id.title_bar_left_layout:
                    finish();
                    break;
                case R.id.tprice:
                    if (isOpen) {
                        price.setVisibility(View.GONE);
                    } else {
                        price.setVisibility(View.VISIBLE);
                    }
                    // The flag is flipped after each toggle, so it matches the row's visibility
                    // set by the branch above.
                    isOpen = !isOpen;
                    break;
            }
        }
    }

    private void submitReport() {
        // A repair report is not sent at once. Its request fires only from the picker's confirm
        // callback, carrying the chosen warranty end date.
        if (type == 1) {

            tprice.setVisibility(View.GONE);
            //提交维修报告
            //日期设置
            //3个时间 开始时间、结束时间、默认选中时间(一个月后)
            Calendar startDate = Calendar.getInstance();
            // Picker range runs from tomorrow to the last day of month index 11 (December) three
            // years ahead, with one month from now preselected. If today is the 10th, tomorrow,
            // the 11th, is the earliest day allowed.
            startDate.add(Calendar.DAY_OF_YEAR, 1);
            Calendar endDate = Calendar.getInstance();
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.add(Calendar.MONTH, 1);
            startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
            endDate.set(endDate.get(Calendar.YEAR) + 3, 11, 31);


            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    //时间选择完后会执行
                    presenter.repairReport(MaintenanceReportActivity.this, orderId, message.getText().toString().trim(), images, date.getTime() + "");
                }

            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setTitleText("选择质保截止时间")
                    .setCancelText("取消")
                    .setSubmitText("确认")
                    .setTitleSize(15)
                    .setOutSideCancelable(false)
                    .isCyclic(false)
                    .setDate(selectedDate).setTitleColor(Color.BLACK)
                    .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                    .setCancelColor(getResources().getColor(R.color.colorPrimary))
                    .setTitleBgColor(getResources().getColor(R.color.colorWhite))
                    .setBgColor(getResources().getColor(R.color.colorWhite))
                    .setRangDate(startDate, endDate)
                    .isCenterLabel(false)
                    .isDialog(false)
                    .build();
            pvTime.show();

        } else {//其他工单的检测报告
            // An inspection report needs at least one item. The labor and device totals sent are
            // those from the last updateTotalPrice run.
            if (reportItemBeans.size() == 0) {
                ToastUtils.show("请添加至少一条报告项！");
                return;
            }
            //提交检测报告
            presenter.submitReport(MaintenanceReportActivity.this, orderId, message.getText().toString().trim(),
                    images, rgfPrice, sbfPrice
            );

        }
    }

    private Dialog mPgDialog;

    TimePickerView pvTime;

    private String getTime(Date date) {
        return TimeUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Recomputes both subtotals from scratch on each call. For example, items with device/repair
     * prices 1500/2000 and 0/500 give sbfPrice 1500 and rgfPrice 2500, both shown after dividing
     * by 100. The breakdown row is hidden whenever labor is zero, whatever the device total.
     */
    private void updateTotalPrice() {
        sbfPrice = 0;
        rgfPrice = 0;
        for (QueryByTypeBean.ItemsBean bean : reportItemBeans) {
            sbfPrice += bean.getDevicePrice();
            rgfPrice += bean.getRepairPrice();
        }
        sbf.setText("￥" + StrUtil.LongDivision(sbfPrice, 100));
        rgf.setText("￥" + StrUtil.LongDivision(rgfPrice, 100));
        if (rgfPrice == 0) {
            price.setVisibility(View.GONE);

        } else {
            price.setVisibility(View.VISIBLE);
        }
        //金额总计为人工费
        totlePrice = rgfPrice;
        total_price.setText("￥" + StrUtil.LongDivision(totlePrice, 100));
    }

    private int delPosition;

    @Override
    public void showData(final Object data, final String tag) {
        // Every result first closes the loading dialog, whichever tag it carries.
        if (mPgDialog != null && mPgDialog.isShowing()) {
            mPgDialog.dismiss();
        }
        if (TextUtils.equals("queryByType", tag)) {
            QueryByTypeBean queryByTypeBean = (QueryByTypeBean) data;
            if (queryByTypeBean != null) {
                // With more than 8 fetched images the list is emptied, dropping the add slot, so
                // it holds only fetched images. For example, 9 fetched give 9 entries, while 3
                // fetched give the slot plus 3, making 4.
                if (queryByTypeBean.getImageBeans().size() > 8) {
                    imageBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                imageBeans.addAll(queryByTypeBean.getImageBeans());
                // Items are replaced, not appended; a null or empty item list leaves it empty and
                // the totals at zero.
                reportItemBeans.clear();
                radapter.notifyDataSetChanged();
                if (queryByTypeBean.getItems() != null && queryByTypeBean.getItems().size() != 0) {
                    reportItemBeans.addAll(queryByTypeBean.getItems());
                }


                updateTotalPrice();
                //刷新界面
                radapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }


        } else if (TextUtils.equals("submitReport", tag)) {
            // Both submit results post a MessageEvent of type 301 and a SubmitReportEventBus to
            // other subscribers, then close this screen.
            MessageEvent messageEvent = new MessageEvent(301, 0, "");
            EventBus.getDefault().post(messageEvent);
            EventBus.getDefault().post(new SubmitReportEventBus());
            finish();
        } else if (TextUtils.equals("repairReport", tag)) {
            MessageEvent messageEvent = new MessageEvent(301, 0, "");
            EventBus.getDefault().post(messageEvent);
            EventBus.getDefault().post(new SubmitReportEventBus());
            finish();
        } else if (TextUtils.equals("uploadPic", tag)) {
            // Camera upload result: the returned URL is appended as a new entry after the existing
            // ones.
            BaseEntity baseEntity = (BaseEntity) data;
            ImageBean imageBean = new ImageBean();
            imageBean.setImageUrl((String) baseEntity.getData());
            imageBean.setSkilUrl((String) baseEntity.getData());
            imageBean.setType(1);
            imageBeans.add(imageBean);
            adapter.notifyDataSetChanged();
            images = "";
            // The join skips the blank slot's empty URL at index 0, because images is still empty
            // when it is read. For example, entries "", "a", "b" give "a,b". This branch sends an
            // empty message with the update.
            for (ImageBean bean : imageBeans) {
                if (images.equals("")) {
                    images = bean.getImageUrl();
                } else {
                    images = images + "," + bean.getImageUrl();
                }
            }
            presenter.reportUpdate(MaintenanceReportActivity.this, orderId + "", "", images);

        } else if (TextUtils.equals("uploadImage", tag)) {
            BaseEntity baseEntity = (BaseEntity) data;
            String s = (String) baseEntity.getData();
            // Several uploaded URLs come back in one comma-separated string; empty pieces are
            // skipped, so "a,,b" adds two entries. These entries are not given a type, unlike the
            // blank slot.
            String[] urls = s.split(",");
            for (String item : urls) {
                ImageBean bean = new ImageBean();
                if (item != null && !item.equals("")) {
                    bean.setImageUrl(item);
                    bean.setSkilUrl(item);
                    imageBeans.add(bean);
                }
            }
            adapter.notifyDataSetChanged();
            images = "";
            for (ImageBean bean : imageBeans) {
                if (images.equals("")) {
                    images = bean.getImageUrl();
                } else {
                    images = images + "," + bean.getImageUrl();
                }
            }
            // Ten entries means nine uploaded images plus the placeholder, so the placeholder at
            // index 0 is dropped. images is built before this removal, so it still begins with
            // the placeholder's empty URL, which the join skips.
            if (imageBeans.size() == 10) {
                //超过9张图片
                imageBeans.remove(0);

            }
            // Deletes the compressed local files made in the gallery callback now that they are
            // uploaded; File.delete reports failure only through its ignored return value.
            for (ImageBean imageBean : imageBeansList) {
                String imagePath = imageBean.getImageUrl();
                File file = new File(imagePath);
                file.delete();
            }
            // Unlike the camera and delete paths, this update also sends the current message text.
            presenter.reportUpdate(MaintenanceReportActivity.this, orderId + "", message.getText().toString().trim(), images);

        } else if (TextUtils.equals("delItem", tag)) {
            // Reloads everything after an item is deleted; imageBeans is cleared here so the
            // reload does not duplicate images, and reportItemBeans is cleared inside the
            // queryByType branch.
            imageBeans.clear();
            initData();
        }
    }

    @Override
    public void onFail(Object data, String tag) {
        // On failure only the dialog is closed; both lists and the images string stay as they
        // were.
        if (mPgDialog != null && mPgDialog.isShowing()) {
            mPgDialog.dismiss();
        }
    }

    /**
     * Joins the URLs before any slot is re-added, so the new slot never adds an empty piece.
     * imageBeans must not be empty here, since index 0 is read.
     */
    public void deleteImage() {
        images = "";
        for (ImageBean bean : imageBeans) {
            if (images.equals("")) {
                images = bean.getImageUrl();
            } else {
                images = images + "," + bean.getImageUrl();
            }
        }
        // Re-adds the blank slot at index 0 only when fewer than 9 entries remain and index 0 is
        // not already blank. For example, deleting one of 9 uploaded images leaves 8 real entries,
        // so a slot is inserted to make 9.
        if (imageBeans.size() < 9 && !imageBeans.get(0).getImageUrl().equals("")) {
            ImageBean bean = new ImageBean();
            bean.setSkilUrl("");
            bean.setImageUrl("");
            bean.setType(1);
            imageBeans.add(0, bean);
        }
        presenter.reportUpdate(MaintenanceReportActivity.this, orderId + "", "", images);
    }

    /**
     * The item id is sent as text; the delItem result then triggers a full reload in showData.
     */
    public void deleteItem(int id) {

        presenter.delItem(MaintenanceReportActivity.this, id + "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera path: one path arrives in the "result" extra and is compressed, and only the
        // first output file is uploaded. No loading dialog is shown on this path.
        if (requestCode == RequestCode.TAKINGPICTURES && resultCode == RESULT_OK) {
            if (data != null) {
                String imagePath = data.getStringExtra("result");
                if (imagePath != null) {
                    String[] imgPaths = new String[]{imagePath};
                    Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
                    Tiny.getInstance().source(imgPaths).batchAsFile().withOptions(compressOptions).batchCompress(new FileBatchCallback() {
                        @Override
                        public void callback(boolean b, String[] outfiles) {
                            // Upload goes ahead only when ImageUtils.isImageDamage returns true;
                            // otherwise a toast is shown and nothing is sent.
                            if (!ImageUtils.isImageDamage(outfiles)) {
                                ToastUtils.show(getString(R.string.is_image_damage));
                                return;
                            }
                            presenter.uploadPic(null, 1, outfiles[0]);
                        }
                    });

                }
            }
        } else if (requestCode == RequestCode.SELECTPICTURES && resultCode == RESULT_OK) {
            if (data != null) {
                // Shown before compression starts; it is closed here when the damage check stops
                // the upload, or otherwise by showData or onFail.
                mPgDialog.show();
                List<String> imagePaths = data.getStringArrayListExtra("result");
                if (imagePaths != null) {
                    String[] imgPaths = new String[imagePaths.size()];
                    for (int i = 0; i < imagePaths.size(); i++) {
                        imgPaths[i] = imagePaths.get(i);
                    }

                    Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
                    Tiny.getInstance().source(imgPaths).batchAsFile().withOptions(compressOptions).batchCompress(new FileBatchCallback() {
                        @Override
                        public void callback(boolean b, String[] outfiles) {
                            if (!ImageUtils.isImageDamage(outfiles)) {
                                ToastUtils.show(getString(R.string.is_image_damage));
                                mPgDialog.dismiss();
                                return;
                            }
                            // Kept in a field so the uploadImage branch of showData can delete
                            // these compressed files once the server has taken them.
                            imageBeansList = new ArrayList<>();
                            for (int i = 0; i < outfiles.length; i++) {
                                ImageBean bean = new ImageBean();
                                bean.setImageUrl(outfiles[i]);
                                imageBeansList.add(bean);
                            }
                            presenter.uploadImage(null, imageBeansList, 1);
                        }
                    });
                }
            }
        }
    }

    /**
     * Null until the first gallery pick; it is replaced on each pick, so only the latest batch's
     * files are deleted.
     */
    private List<ImageBean> imageBeansList;


}
