/*
 * Lets the user pick a start and an end date for a maintenance project term and returns them as
 * one string. Existing values can arrive as "begin" and "end" extras. Each date row opens a shared
 * picker whose callback writes to the side chosen by the select field. Saving checks that both
 * dates are set and that the end is after the start, then either finishes with the range as the
 * result or, when the type extra is 2, sends a contract edit through the presenter and finishes in
 * showData when it calls back.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import java.util.Calendar;
import java.util.Date;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.ContractDetailBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.ContactUserPresenter;
import online.melvelor.worker.ui.contract.ContactUserContract;
import online.melvelor.worker.utils.TimePickerBuilderUtils;
import online.melvelor.worker.utils.TimeUtils;

/**
 * 维保项目期限
 */
public class MaintenanceDateActivity extends BaseMvpActivity<ContactUserPresenter, ContactUserContract.IContactUserView> implements ContactUserContract.IContactUserView {

    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    @BindView(R.id.start_date)
    TextView start_date;
    @BindView(R.id.end_date)
    TextView end_date;

    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;
    private TimePickerBuilderUtils timePickerBuilderUtils;
    private ContactUserPresenter presenter;
    private Date startDate, endDate;
    /**
     * select is 1 while the picker edits the start date, 2 for the end date, and -1 until a row is
     * tapped; type stays -1 unless the intent supplies it.
     */
    private int select = -1, type = -1, contractId;
    private ContractDetailBean detailBean;
    private String begin, end;

    @Override
    protected ContactUserPresenter CreatePresenter() {
        return new ContactUserPresenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();

        initView();
        initListener();
    }

    private void initView() {
        tv_title.setText("项目期限");
        title_bar_left_layout.setVisibility(View.VISIBLE);

        tv_right_text.setText("保存");
        tv_right_text.setVisibility(View.VISIBLE);

        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", -1);
            detailBean = (ContractDetailBean) getIntent().getSerializableExtra("detailBean");
            // Without a detailBean, contractId stays 0.
            if (detailBean != null)
                contractId = detailBean.getId();

            begin = getIntent().getStringExtra("begin");
            end = getIntent().getStringExtra("end");

            // Dates are prefilled only when both extras are present; with either one missing, both
            // rows stay empty.
            if (begin != null && end != null) {
                startDate = TimeUtils.StringformatDate(begin, "yyyy-MM-dd");
                endDate = TimeUtils.StringformatDate(end, "yyyy-MM-dd");

                start_date.setText(begin);
                end_date.setText(end);
            }
        }

        // For the current year Y, minDate becomes March 5 of Y-2 and maxDate, built from minDate's
        // year plus 4, March 5 of Y+2; the time of day stays at the current time.
        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        minDate.set(minDate.get(Calendar.YEAR) - 2, Calendar.MARCH, 5);
        // 需注意月份时java曾的月份，即0-11
        maxDate.set(minDate.get(Calendar.YEAR) + 4, Calendar.MARCH, 5);

        // The picker starts on today unless onClick passes it another calendar.
        timePickerBuilderUtils = new TimePickerBuilderUtils(this, Calendar.getInstance(), minDate, maxDate);

    }

    private void initListener() {

        // One listener serves both rows; select decides which date and label it updates.
        timePickerBuilderUtils.setOnTimeSelectListener(new TimePickerBuilderUtils.OnTimeSelectUtilsListener() {
            @Override
            public void onItemClick(Date date) {
                if (select == 1) {
                    startDate = date;
                    start_date.setText(TimeUtils.formatDate(date, "yyyy-MM-dd"));
                } else if (select == 2) {
                    endDate = date;
                    end_date.setText(TimeUtils.formatDate(date, "yyyy-MM-dd"));
                }
            }
        });
    }

    @Override
    public void showData(Object data, String val) {
        // Any presenter callback, whatever val is, returns the range from the two labels and
        // closes the screen, the same result the non-edit save path gives.
        Intent intent = new Intent();
        intent.putExtra("date", start_date.getText().toString() + "至" + end_date.getText().toString());
        setResult(RESULT_OK, intent);
        finish();


    }

    @Override
    public void onFail(Object data, String val) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_maintenance_date;
    }

    @OnClick({R.id.ll_start_date, R.id.ll_end_date, R.id.title_bar_left_layout, R.id.title_bar_right_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_start_date:
                // The picker opens on the chosen start date, or on today if none is set.
                Calendar startTimeCalendar = Calendar.getInstance();
                if (startDate != null) {
                    startTimeCalendar.setTime(startDate);
                }

                select = 1;
                timePickerBuilderUtils.TimePickerShow(startTimeCalendar);
                break;
            case R.id.ll_end_date:
                // The end picker opens on the chosen end date; failing that, one year after the
                // start date; failing that, one year after today.
                Calendar endTimeCalendar = Calendar.getInstance();

                if (endDate != null) {
                    endTimeCalendar.setTime(endDate);
                } else {
                    if (startDate != null) {
                        endTimeCalendar.setTime(startDate);
                    }

                    endTimeCalendar.add(Calendar.YEAR, 1);
                }

                select = 2;
                timePickerBuilderUtils.TimePickerShow(endTimeCalendar);
                break;
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.title_bar_right_layout:
                if (startDate == null) {
                    ToastUtils.show("请选择开始时间");
                    return;
                }

                if (endDate == null) {
                    ToastUtils.show("请选择结束时间");
                    return;
                }

                // The code treats 0 as equal instants and 1 as the start falling after the end;
                // any other value passes.
                int compare = TimeUtils.compare(startDate.getTime(), endDate.getTime());

                if (compare == 0) {
                    ToastUtils.show("不能选择相同时间");
                    return;
                } else if (compare == 1) {
                    ToastUtils.show("结束时间不能小于开始时间");
                    return;
                }

                // Type 2 saves straight to the contract, reusing detailBean's other fields and
                // passing null in the remaining slots; the result comes back in showData.
                if (type == 2) {
                    presenter.contractEdit(this, null, null, detailBean.getSecondManId(), detailBean.getCatalogRootId(),
                            detailBean.getWorkerCompany(), start_date.getText().toString(), end_date.getText().toString(),
                            null, null, contractId, null, detailBean.getLat(), detailBean.getLon());
                    return;
                }

                Intent intent = new Intent();
                // The result reads the labels, so it is "yyyy-MM-dd至yyyy-MM-dd" for dates picked
                // here, or the raw begin and end strings if they were left unchanged.
                intent.putExtra("date", start_date.getText().toString() + "至" + end_date.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
