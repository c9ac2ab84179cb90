/*
 * Screen where a worker fills in and submits a report for one order. It reads the order, the
 * report type and an OrderContentBean from the launching intent, loads any saved report through
 * the presenter, and shows the report items with summed prices plus a grid of images. Photos and
 * gallery picks are compressed with Tiny and uploaded through the presenter. After each change the
 * comma-joined URL string `images` is rebuilt and sent with reportUpdate. Every presenter result
 * returns through showData, which dispatches on a tag string; submitting asks for confirmation
 * and, on success, posts EventBus events and finishes the activity.
 */
package online.melvelor.worker.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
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
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.SubmitReportEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.MaintenanceReportPresenter;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.service.bean.ReportBean;
import online.melvelor.worker.service.bean.ReportItemBean;
import online.melvelor.worker.ui.activity.order.ReportItemActivity;
import online.melvelor.worker.ui.activity.order.ReportListActivity;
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
import online.melvelor.worker.view.MyToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MaintenanceReportActivity extends BaseMvpActivity<MaintenanceReportPresenter, MaintenanceReportContract.IMaintenanceReportView> implements MaintenanceReportContract.IMaintenanceReportView {

    @BindView(R.id.click)
    RelativeLayout click;
    @BindView(R.id.click_tv)
    TextView click_tv;
    @BindView(R.id.message)
    EditText message;
    @BindView(R.id.cmf)
    TextView cmf;
    @BindView(R.id.sbf)
    TextView sbf;
    @BindView(R.id.rgf)
    TextView rgf;
    @BindView(R.id.price)
    LinearLayout price;
    @BindView(R.id.image_recyclerview)
    RecyclerView image_recyclerview;
    @BindView(R.id.report_recyclerview)
    RecyclerView report_recyclerview;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.wordnum)
    TextView wordnum;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tprice)
    RelativeLayout tprice;
    @BindView(R.id.total_price)
    TextView total_price;
    ReportItemListRecyclerViewAdapter radapter;
    ImageRecyclerViewAdapter adapter;
    private MaintenanceReportPresenter presenter;
    TimePickerView pvTime;
    /**
     * True while the price breakdown panel is visible; it is flipped on each tprice click.
     */
    boolean isOpen = false;
    /**
     * Backs the image grid adapter; initData puts a bean with empty URLs and type 1 at index 0, so
     * loaded and uploaded images follow it.
     */
    List<ImageBean> imageBeans = new ArrayList<>();
    /**
     * Comma-joined imageUrl of every bean in imageBeans. A first entry with an empty URL adds
     * nothing: beans "", "a.jpg" and "b.jpg" give "a.jpg,b.jpg".
     */
    private String images = "";
    /**
     * The same list object is handed to radapter, so a clear or addAll here followed by
     * notifyDataSetChanged updates the report list.
     */
    List<ReportItemBean> reportItemBeans = new ArrayList<>();
    /**
     * Stays -1 when the intent carries no orderId extra; it is sent to every presenter call.
     */
    public int orderId = -1;
    private int companyId = -1;
    /**
     * Price sums are kept as ints and are divided by 100 only when shown; updateTotalPrice
     * recomputes all three.
     */
    private int totlePrice = 0;
    private int cmfPrice = 0;
    private int sbfPrice = 0;
    private int rgfPrice = 0;
    public int type = 0;//0 检测报告 1 维修报告
    private OrderContentBean currentBoardBean;
    private int catalogId;
    private String catalogName;
    private int delPosition;
    /**
     * Compressed files from the latest gallery batch, kept so the uploadImage branch of showData
     * can delete them after the upload.
     */
    private List<ImageBean> imageBeansList;
    /**
     * Loading dialog shown during a gallery upload; showData, onFail or a failed image check
     * dismiss it.
     */
    private Dialog mPgDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_maintenance_report;
    }

    @Override
    protected void init() {
        // The presenter is obtained first because initData, which runs after initView, calls
        // presenter.queryByType.
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
    }

    protected void initView() {
        if (getIntent() != null) {
            orderId = getIntent().getIntExtra("orderId", -1);
            type = getIntent().getIntExtra("type", 0);
            // The intent must carry currentBoardBean, since its company id, catalog id and catalog
            // name are read straight from it.
            currentBoardBean = (OrderContentBean) getIntent().getSerializableExtra("currentBoardBean");
            companyId = currentBoardBean.getDemandCompanyId();
            catalogId = currentBoardBean.getCatalogId();
            catalogName=currentBoardBean.getCatalogName();
        }
        // Type 1 hides the total-price row that toggles the price breakdown; any other type shows
        // it.
        if (type == 1) {
            tprice.setVisibility(View.GONE);
            tv_title.setText("添加维修报告");
            click_tv.setText("添加维修报告");
        } else {
            tprice.setVisibility(View.VISIBLE);
            tv_title.setText("添加检测报告");
            click_tv.setText("添加检测报告");
        }
        title_bar_left_layout.setVisibility(View.VISIBLE);
        tv_right_text.setText("报告列表");
        tv_right_text.setVisibility(View.VISIBLE);

        // The counter shows the current length against 140 after every edit; typing is not
        // blocked, and the limit is checked only in submitReport.
        message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                wordnum.setText(String.valueOf(number) + "/140");
            }
        });
        report_recyclerview.setLayoutManager(new FullyLinearLayoutManager(this));
        report_recyclerview.setNestedScrollingEnabled(false);
        // The adapter receives orderId and type read just above, so the intent must be handled
        // before it is built.
        radapter = new ReportItemListRecyclerViewAdapter(MaintenanceReportActivity.this, reportItemBeans, orderId, type);

        report_recyclerview.setAdapter(radapter);
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(this);
        myLinearLayoutManager.setOrientation(myLinearLayoutManager.HORIZONTAL);
        //图片适配器
        image_recyclerview.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new ImageRecyclerViewAdapter(this, imageBeans, true, true);
        image_recyclerview.setAdapter(adapter);
        mPgDialog = new Dialog(this, R.style.AlertDialogStyle);
        mPgDialog.setContentView(R.layout.splash_loading);
        mPgDialog.setCanceledOnTouchOutside(false);
        // A tap on a report item stores its position and sends the item position to the presenter
        // through deleteItem; the reply arrives in showData under "delItem".
        radapter.setOnItemClickListener(new ReportItemListRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onImageItemClick(int position, int itemPosition) {
                delPosition = position;
                deleteItem(itemPosition);
            }
        });
        // This callback takes no arguments; deleteImage rebuilds the URL string from imageBeans in
        // whatever state the adapter left it.
        adapter.setOnItemClickListener(new ImageRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onImageItemClick() {

                deleteImage();

            }
        });
    }

    @Override
    protected MaintenanceReportPresenter CreatePresenter() {
        return new MaintenanceReportPresenter();
    }

    /**
     * Also runs after a matching MessageEvent and after "delItem". Each time imageBeans has been
     * cleared first, so only one empty-URL bean sits at the front.
     */
    protected void initData() {
        ImageBean imageBean = new ImageBean();
        imageBean.setSkilUrl("");
        imageBean.setImageUrl("");
        imageBean.setType(1);
        imageBeans.add(imageBean);
        presenter.queryByType(this, orderId);
    }

    @OnClick({R.id.click, R.id.title_bar_right_layout, R.id.tprice, R.id.title_bar_left_layout, R.id.submit})
    void onClick(View view) {
        // A click is handled only when ClickUtils.isFastClick returns true; otherwise it is
        // ignored.
        if (ClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.click:
                    // ReportItemActivity receives the order, the board bean, the type and
                    // CanOperate set to true.
                    Intent intent = new Intent(this, ReportItemActivity.class).putExtra("orderId", orderId)
                            .putExtra("CanOperate", true).putExtra("currentBoardBean", currentBoardBean).putExtra("type", type);
                    startActivity(intent);
                    break;
                case R.id.title_bar_right_layout:
                    startActivity(new Intent(this, ReportListActivity.class).putExtra("orderId", orderId));
                    break;
                case R.id.title_bar_left_layout:
                    finish();
                    break;
                case R.id.tprice:
                    if (isOpen) {
                        price.setVisibility(View.GONE);
                        iv_icon.setImageDrawable(getResources().getDrawable(R.mipmap.down_icon));
                    } else {
                        price.setVisibility(View.VISIBLE);
                        iv_icon.setImageDrawable(getResources().getDrawable(R.mipmap.up_icon));
                    }
                    isOpen = !isOpen;//状态取反
                    break;
                case R.id.submit:
                    // submitReport runs only when the user confirms; either button closes the
                    // dialog.
                    final MessageDialog messageDialog = new MessageDialog(MaintenanceReportActivity.this, "报告提交后将不能更改！");
                    messageDialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            messageDialog.dismiss();
                            submitReport();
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
    }

    /**
     * 提交报告
     */
    private void submitReport() {
        String desc = message.getText().toString();
        // The limit matches the 140 shown by the counter.
        if (desc.length() > 140) {
            MyToast.makeTosht(MaintenanceReportActivity.this, "请确认备注字数在140个字符以内！");
            return;
        }
        // For type 1 the report is not sent here: it goes out only when a date is picked, with
        // that date as milliseconds in string form.
        if (type == 1) {
            tprice.setVisibility(View.GONE);
            //时间选择器
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.add(Calendar.MONTH, 1);
            startDate.set(startDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
            endDate.set(endDate.get(Calendar.YEAR) + 3, 11, 31);
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    presenter.repairReport(MaintenanceReportActivity.this, orderId, message.getText().toString().trim(), images, date.getTime() + "");
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setTitleText("选择质保截止时间")
                    .setCancelText("取消")
                    .setSubmitText("确认")
                    .setTitleSize(15)
                    .setOutSideCancelable(false)
                    .isCyclic(false)//是否循环滚动
                    .setDate(selectedDate)
                    .setTitleColor(Color.BLACK)
                    .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                    .setCancelColor(getResources().getColor(R.color.colorPrimary))
                    .setTitleBgColor(getResources().getColor(R.color.colorWhite))
                    .setBgColor(getResources().getColor(R.color.colorWhite))
                    .setRangDate(startDate, endDate)
                    .isCenterLabel(false).isDialog(false)
                    .build();
            pvTime.show();
        } else {
            // Other types need at least one report item and send the sums that updateTotalPrice
            // last stored.
            if (reportItemBeans.size() == 0) {
                MyToast.makeTosht(MaintenanceReportActivity.this, "请添加至少一条报告项！");
                return;
            }
            presenter.submitReport(MaintenanceReportActivity.this, orderId, message.getText().toString().trim(), images, sbfPrice, rgfPrice);
        }

    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        return TimeUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Sums Dprice into sbfPrice and Price into rgfPrice. Items (Dprice 1500, Price 500) and (2500,
     * 1000) give 4000, 1500 and a total of 5500, and each is shown through StrUtil.intDivision
     * with 100.
     */
    private void updateTotalPrice() {
        sbfPrice = 0;
        rgfPrice = 0;
        for (ReportItemBean reportItemBean : reportItemBeans) {
            sbfPrice = sbfPrice + reportItemBean.getDprice();
            rgfPrice = rgfPrice + reportItemBean.getPrice();
        }
        sbf.setText(StrUtil.intDivision(sbfPrice, 100));
        rgf.setText(StrUtil.intDivision(rgfPrice, 100));
        totlePrice = sbfPrice + rgfPrice;
        total_price.setText(StrUtil.intDivision(totlePrice, 100));
    }


    /**
     * A MessageEvent of type 1 with position 2 empties both lists and reloads through initData;
     * posts with any other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent messageEvent) {
        if (messageEvent.getType() == 1 && messageEvent.getPosition() == 2) {
            imageBeans.clear();
            reportItemBeans.clear();
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera path: the single path in the "result" extra is compressed, checked and uploaded
        // with uploadPic, and the reply comes back under "uploadPic".
        if (requestCode == RequestCode.TAKINGPICTURES && resultCode == RESULT_OK) {
            if (data != null) {
                String picPath = data.getStringExtra("result");
                if (picPath != null) {
                    String[] strs = {picPath};
                    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                    // isSuccess is not read; when ImageUtils.isImageDamage returns false for the
                    // output files, a toast is shown and nothing is uploaded.
                    Tiny.getInstance().source(strs).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
                        @Override
                        public void callback(boolean isSuccess, String[] outfile) {
                            boolean resutl = ImageUtils.isImageDamage((outfile));
                            if (!resutl) {
                                ToastUtils.show(getString(R.string.is_image_damage));
                                return;
                            }
                            // Only the first compressed file is uploaded.
                            presenter.uploadPic(null, 1, outfile[0]);
                        }
                    });
                }
            }
        } else if (requestCode == RequestCode.SELECTPICTURES && resultCode == RESULT_OK) {
            if (data != null) {
                mPgDialog.show();
                List<String> pathes = data.getStringArrayListExtra("result");
                if (pathes != null) {
                    String[] strs = new String[pathes.size()];
                    for (int i = 0; i < pathes.size(); i++) {
                        strs[i] = pathes.get(i);
                    }
                    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                    Tiny.getInstance().source(strs).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
                        @Override
                        public void callback(boolean isSuccess, String[] outfile) {
                            boolean resutl = ImageUtils.isImageDamage((outfile));
                            if (!resutl) {
                                ToastUtils.show(getString(R.string.is_image_damage));
                                mPgDialog.dismiss();
                                return;
                            }
                            // A new list is made for each batch, so only this batch's files are
                            // deleted later.
                            imageBeansList = new ArrayList<>();
                            //把压缩文件转化成bean
                            for (int i = 0; i < outfile.length; i++) {
                                String result = outfile[i];
                                ImageBean imageBean = new ImageBean();
                                imageBean.setImageUrl(result);
                                imageBeansList.add(imageBean);
                            }
                            // The reply comes back under the "uploadImage" tag.
                            presenter.uploadImage(null, imageBeansList, 1);
                        }
                    });
                }

            }
        }
    }

    /**
     * The loading dialog is closed first whatever the tag, then the tag picks the branch.
     */
    @Override
    public void showData(Object object, String tag) {
        if (mPgDialog != null && mPgDialog.isShowing()) {
            mPgDialog.dismiss();
        }
        if (TextUtils.equals("queryByType", tag)) {
            // Only the first ReportBean is used. Its images are appended after the beans already
            // in the list, and its items replace the current ones.
            ArrayList<ReportBean> reportBeans = (ArrayList<ReportBean>) object;
            if (reportBeans.size() > 0) {
                ReportBean reportBean = reportBeans.get(0);
                imageBeans.addAll(reportBean.getImageBeans());
                images = "";
                for (ImageBean ib : imageBeans) {
                    if (images.equals("")) {
                        images = ib.getImageUrl();
                    } else {
                        images = images + "," + ib.getImageUrl();
                    }
                }
                reportItemBeans.clear();
                reportItemBeans.addAll(reportBean.getReportItemBeans());
                updateTotalPrice();
                radapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }
        } else if (TextUtils.equals("submitReport", tag) || TextUtils.equals("repairReport", tag)) {
            // After a successful submit, a MessageEvent(301, 0, "") and a SubmitReportEventBus are
            // posted before the screen closes.
            MessageEvent messageEvent = new MessageEvent(301, 0, "");
            EventBus.getDefault().post(messageEvent);
            EventBus.getDefault().post(new SubmitReportEventBus());
            finish();
        } else if (TextUtils.equals("uploadPic", tag)) {
            // The response data is the uploaded URL. It serves as both image and skil URL, the
            // bean is added last, and reportUpdate is sent with an empty message.
            BaseEntity baseEntity = (BaseEntity) object;
            ImageBean imageBean = new ImageBean();
            imageBean.setImageUrl((String) baseEntity.getData());
            imageBean.setSkilUrl((String) baseEntity.getData());
            imageBean.setType(1);
            imageBeans.add(imageBean);
            adapter.notifyDataSetChanged();
            images = "";
            for (ImageBean ib : imageBeans) {
                if (images.equals("")) {
                    images = ib.getImageUrl();
                } else {
                    images = images + "," + ib.getImageUrl();
                }
            }
            presenter.reportUpdate(this, orderId + "", "", images);
        } else if (TextUtils.equals("uploadImage", tag)) {
            BaseEntity baseEntity = (BaseEntity) object;
            String text = (String) baseEntity.getData();
            // The response data is a comma-separated URL list, and empty pieces are skipped:
            // "u1,,u2" adds two beans.
            String[] imgs = text.split(",");
            for (String s : imgs) {
                ImageBean imageBean = new ImageBean();
                if (s != null && !s.equals("")) {
                    imageBean.setImageUrl(s);
                    imageBean.setSkilUrl(s);
                    imageBeans.add(imageBean);
                }
            }
            adapter.notifyDataSetChanged();
            // The "images" field is rebuilt here for the reportUpdate call below and for
            // submission.
            images = "";
            for (ImageBean bean : imageBeans) {
                if (images.equals("")) {
                    images = bean.getImageUrl();
                } else {
                    images = images + "," + bean.getImageUrl();
                }

            }
            // At exactly ten entries the first bean is removed from the list; images was already
            // joined above.
            if (imageBeans.size() == 10) {
                imageBeans.remove(0);
            }
            // Deletes the compressed copies made for this batch once the upload has returned.
            for (ImageBean bean : imageBeansList) {
                String urls = bean.getImageUrl();
                File file = new File(urls);
                file.delete();
            }
            // Unlike the single-photo branch, this one sends the current note text with the image
            // string.
            presenter.reportUpdate(this, orderId + "", message.getText().toString().trim(), images);
        } else if (TextUtils.equals("delItem", tag)) {
            imageBeans.clear();
            initData();
        }
    }

    /**
     * Failures only close the loading dialog, and the lists stay unchanged for every tag.
     */
    @Override
    public void onFail(Object object, String tag) {
        if (mPgDialog != null && mPgDialog.isShowing()) {
            mPgDialog.dismiss();
        }
    }

    /**
     * Rebuilds images from the current list. If fewer than nine beans remain and the first has a
     * non-empty URL, it puts the empty-URL bean back at index 0, then sends reportUpdate with an
     * empty message.
     */
    public void deleteImage() {
        images = "";
        for (ImageBean imageBean : imageBeans) {
            if (images.equals("")) {
                images = imageBean.getImageUrl();
            } else {
                images = images + "," + imageBean.getImageUrl();
            }

        }
        // get(0) needs at least one bean in the list.
        if (imageBeans.size() < 9 && !imageBeans.get(0).getImageUrl().equals("")) {
            ImageBean bean = new ImageBean();
            bean.setSkilUrl("");
            bean.setImageUrl("");
            bean.setType(1);
            imageBeans.add(0, bean);
        }
        presenter.reportUpdate(this, orderId + "", "", images);
    }

    /**
     * The item position is sent as a string, and the reply is handled under "delItem" in showData.
     */
    public void deleteItem(int itemPosition) {
        presenter.delItem(this, itemPosition + "");
    }
}
