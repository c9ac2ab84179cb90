/*
 * Shows a month calendar of one contract's maintenance plans, marks the days that have plans, and
 * lists the chosen day's plans below it. On start it reads the contract id and detail from the
 * intent, builds the list and calendar, then asks the presenter for the contract's planned dates.
 * Results come back through showData, keyed by a tag string. The calendar result fills markData,
 * and the per-day list is only requested for a date found in markData, so the marks must load
 * before any day's plans can appear. Deleting a plan, or an OK return from the create or full-list
 * screens, reloads the marks and then the list.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ldf.calendar.Utils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ContractDetailBean;
import online.melvelor.worker.bean.ContractListBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.MaintenancePlanPresenter;
import online.melvelor.worker.ui.adapter.ExampleAdapter;
import online.melvelor.worker.ui.contract.MaintenancePlanContract;
import online.melvelor.worker.utils.TimeUtils;
import online.melvelor.worker.view.CustomDayView;

public class MaintenancePlanActivity extends BaseMvpActivity<MaintenancePlanPresenter, MaintenancePlanContract.IMaintenancePlanView>
        implements MaintenancePlanContract.IMaintenancePlanView {

    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.iv_right_image)
    ImageView iv_right_image;
    @BindView(R.id.iv_today_mpa)
    ImageView iv_today_mpa;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.calendar_view)
    MonthPager calendarDateView;
    @BindView(R.id.rv_list_mpa)
    RecyclerView rv_list_mpa;
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    private OnSelectDateListener onSelectDateListener;
    /**
     * The date whose plans are shown and whose year and month head the title. It is set by a day
     * tap, by a page swipe (to that page's seed date) or by the today button, and every list
     * reload reads it.
     */
    private CalendarDate currentDate;

    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    private CalendarViewAdapter calendarAdapter;

    // 标记数据，HashMap的Key是日期，String是要显示的内容
    private HashMap<String, String> markData;
    /**
     * Backing list shared with ExampleAdapter. Each reset puts a header bean first, titled with
     * the selected date as year, month and day without zero padding (month 3 prints as 3), and
     * appends the plans loaded for that date after it. Because the adapter holds this same list,
     * each change is followed by notifyDataSetChanged.
     */
    private ArrayList<ContractListBean.DataBean> titles;
    private boolean initiated = false;
    @BindView(R.id.cdl_content_mpa)
    CoordinatorLayout content;
    private MaintenancePlanPresenter presenter;
    private ExampleAdapter exampleAdapter;
    private long selectDate;
    private ContractDetailBean detailBean;
    /**
     * Stays -1 when the intent has no contractId extra. It is sent to the presenter as a decimal
     * string, so that case goes out as "-1".
     */
    private int contractId = -1;
    /**
     * The plan picked for deletion, held until the delete result arrives so that showData can
     * remove that exact object from titles.
     */
    private ContractListBean.DataBean removeItem;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_maintenance_plan;
    }

    @Override
    protected MaintenancePlanPresenter CreatePresenter() {
        return new MaintenancePlanPresenter();
    }

    @Override
    protected void init() {
        // Order matters: initView reads the intent and creates currentDate, markData, titles and
        // the adapter, which initData's response handler uses.
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
    }

    private void initData() {
        presenter.ContractCalender(MaintenancePlanActivity.this, String.valueOf(contractId));
    }

    private void initView() {
        if (getIntent() != null) {
            detailBean = (ContractDetailBean) getIntent().getSerializableExtra("detailBean");
            contractId = getIntent().getIntExtra("contractId", -1);
        }
        markData = new HashMap<>();
        titles = new ArrayList<>();
        iv_right_image.setVisibility(View.VISIBLE);
        iv_right_image.setImageDrawable(getResources().getDrawable(R.mipmap.icon_patrol_caidan));
        // The calendar height is given in dp and converted to pixels for the current screen
        // density.
        calendarDateView.setViewHeight(Utils.dpi2px(this, 270));
        rv_list_mpa.setHasFixedSize(true);
        // 初始化当前日期
        currentDate = new CalendarDate();
        tv_title.setText(String.format("%d年%d月", currentDate.getYear(), currentDate.getMonth()));
        ContractListBean.DataBean bean = new ContractListBean.DataBean();
        bean.setTitle(String.format("%d年%d月%d日", currentDate.getYear(), currentDate.getMonth(), currentDate.getDay()));
        titles.add(bean);
        rv_list_mpa.setLayoutManager(new LinearLayoutManager(this));
        exampleAdapter = new ExampleAdapter(MaintenancePlanActivity.this, titles, detailBean);
        rv_list_mpa.setAdapter(exampleAdapter);

        // This runs after exampleAdapter is created, because initListener attaches the delete
        // listener to it.
        initCalendarView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so the today button is hidden whenever the shown date is the
        // current day.
        setToday();
    }

    private void setToday() {
        if (TimeUtils.isToday(currentDate)) {
            iv_today_mpa.setVisibility(View.GONE);
        } else {
            iv_today_mpa.setVisibility(View.VISIBLE);
        }
    }

    private void initCalendarView() {
        initListener();
        CustomDayView customDayView = new CustomDayView(this, R.layout.custom_day);
        // Weeks in the calendar start on Sunday. Day taps and taps on days of other months go to
        // onSelectDateListener, which initListener must set first.
        calendarAdapter = new CalendarViewAdapter(
                this,
                onSelectDateListener,
                CalendarAttr.WeekArrayType.Sunday,
                customDayView);
        // Switching between the month and week layouts scrolls the plan list back to its header
        // row.
        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
                // 这里可以监听月和周视图的切换
                rv_list_mpa.scrollToPosition(0);
            }
        });

        initMonthPager();
    }

    // 初始化monthPager
    private void initMonthPager() {
        calendarDateView.setAdapter(calendarAdapter);
        // Opens at the page index that the calendar library names for the current day, the same
        // value that mCurrentPage starts at.
        calendarDateView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        calendarDateView.setPageTransformer(false, new ViewPager.PageTransformer() {

            @Override
            public void transformPage(View page, float position) {
                // Pages fade as they move off centre. At position 0 alpha is 1, at ±0.75 it is
                // sqrt(0.25) = 0.5, and at ±1 it is 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        calendarDateView.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                // The pager's position can exceed the number of reusable calendar pages, so it is
                // wrapped with modulo. With three pages, position 1000 maps to 1000 % 3 = 1.
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    CalendarDate seedDate = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    currentDate = seedDate;
                    tv_title.setText(seedDate.getYear() + "年" + seedDate.getMonth() + "月");
                    // After a swipe, the new month's seed date becomes the selected date, and its
                    // plans are requested only if that date is marked.
                    loadContractList(MaintenancePlanActivity.this);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示上个月 ，1表示下个月
                calendarDateView.selectOtherMonth(offset);
            }
        };


        exampleAdapter.setOnPlayClickListener(new ExampleAdapter.OnLongClickListener() {
            @Override
            public void onItemClick(int position) {
                int id = titles.get(position).getId();
                removeItem = titles.get(position);
                presenter.contractDelPlan(MaintenancePlanActivity.this, id);
            }
        });
    }

    /**
     * Handles a day tap. The list is cut back to just the header for the new day at once, so the
     * previous day's plans do not stay on screen while the request runs or when the day has no
     * marks.
     */
    private void refreshClickDate(CalendarDate date) {
        currentDate = date;
        tv_title.setText(currentDate.getYear() + "年" + currentDate.getMonth() + "月");
        titles.clear();
        ContractListBean.DataBean bean = new ContractListBean.DataBean();
        bean.setTitle(String.format("%d年%d月%d日", currentDate.getYear(), currentDate.getMonth(), currentDate.getDay()));
        titles.add(bean);
        exampleAdapter.notifyDataSetChanged();
        loadContractList(MaintenancePlanActivity.this);
    }

    @Override
    public void showData(Object data, String tag) {
        if (TextUtils.equals("ContractCalender", tag)) {
            BaseEntity entity = (BaseEntity) data;
            markData.clear();
            if (entity != null) {
                // The payload is read as a list of epoch milliseconds, one per planned date. Dates
                // that fall on the same day format to the same key, so they collapse into a single
                // mark, and every value is "0".
                List<Long> dates = (List<Long>) entity.getData();
                for (int i = 0; i < dates.size(); i++) {
                    String formatDate = TimeUtils.formatDate(dates.get(i), "yyyy-MM-dd");
                    markData.put(formatDate, "0");
                }
                calendarAdapter.setMarkData(markData);
                calendarAdapter.notifyDataChanged();
            }
            // The list is reset even when entity is null. loadContractList then checks the fresh
            // marks for currentDate.
            titles.clear();
            ContractListBean.DataBean bean = new ContractListBean.DataBean();
            bean.setTitle(String.format("%d年%d月%d日", currentDate.getYear(), currentDate.getMonth(), currentDate.getDay()));
            titles.add(bean);
            exampleAdapter.notifyDataSetChanged();
            loadContractList(null);
        } else if (TextUtils.equals("contractList", tag)) {

            BaseEntity entity = (BaseEntity) data;
            titles.clear();
            ContractListBean.DataBean bean = new ContractListBean.DataBean();
            bean.setTitle(String.format("%d年%d月%d日", currentDate.getYear(), currentDate.getMonth(), currentDate.getDay()));
            titles.add(bean);
            // The plans from the response follow the header, which is recreated first because each
            // response replaces the whole list.
            titles.addAll(((ContractListBean) entity.getData()).getData());
            exampleAdapter.notifyDataSetChanged();
        } else if (TextUtils.equals("contractDelPlan", tag)) {
            // After the row is dropped, the marks are requested again, since the deleted plan may
            // have been the last one on its day. That response also reloads the list.
            titles.remove(removeItem);
            exampleAdapter.notifyDataSetChanged();
            presenter.ContractCalender(MaintenancePlanActivity.this, String.valueOf(contractId));
        }
    }

    // 只有当天有标记的计划时才请求列表
    private void loadContractList(Context context) {
        setToday();
        // The lookup compares currentDate.formatDateToString() with keys built as yyyy-MM-dd, so
        // it only matches when both give the same text.
        String dateString = currentDate.formatDateToString();
        if (markData.containsKey(dateString)) {
            presenter.contractList(context, String.valueOf(contractId), currentDate.getTimeInMillis(), 1, 100);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !initiated) {
            initiated = true;
        }
    }

    @Override
    public void onFail(Object data, String tag) {

    }

    /**
     * Today-button action. It moves the calendar back to today with notifyDataChanged(today), then
     * resets the title, the header row and the list the same way a day tap does.
     */
    private void refreshMonthPager() {
        CalendarDate today = new CalendarDate();
        calendarAdapter.notifyDataChanged(today);
        currentDate = today;
        tv_title.setText(currentDate.getYear() + "年" + currentDate.getMonth() + "月");
        titles.clear();
        ContractListBean.DataBean bean = new ContractListBean.DataBean();
        bean.setTitle(String.format("%d年%d月%d日", currentDate.getYear(), currentDate.getMonth(), currentDate.getDay()));
        titles.add(bean);
        exampleAdapter.notifyDataSetChanged();
        loadContractList(MaintenancePlanActivity.this);
    }

    @OnClick({R.id.title_bar_left_layout, R.id.title_bar_right_layout, R.id.iv_today_mpa})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_mpa:
                // The create screen gets the header's date text from titles.get(0) as its title,
                // together with the contract id and detail. The screen's result returns under
                // request code 10010.
                String title = titles.get(0).getTitle();
                startActivityForResult(new Intent(MaintenancePlanActivity.this, CreateMaintenancePlanActivity.class)
                        .putExtra("isCreate", true).putExtra("title", title).putExtra("detailBean", detailBean)
                        .putExtra("contractId", contractId), 10010);
                break;
            case R.id.iv_today_mpa:
                refreshMonthPager();
                break;
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.title_bar_right_layout:
                // Opens the full plan list for this contract. Its result is handled under request
                // code 10014.
                startActivityForResult(new Intent(this, MaintenancePlanAllListActivity.class).putExtra("detailBean", detailBean).putExtra("contractId", contractId), 10014);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or non-OK returns change nothing here. Both known request codes reload the
        // marks and the list through initData.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 10010:
                initData();
                break;
            case 10014:
                initData();
                break;
            default:
                break;
        }
    }
}
