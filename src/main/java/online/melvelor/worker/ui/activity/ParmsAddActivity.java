/*
 * Shows a list of parameter entries passed in through the launching Intent and lets the user
 * confirm them. The list goes to the adapter, and on confirm it is posted as a sticky event before
 * the screen closes. The confirm button starts disabled and greyed out until submitSetShow enables
 * it. setDetail shows a short text that a Timer hides again after a delay.
 */
package online.melvelor.worker.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.ParmsMainBean;
import online.melvelor.worker.eventbus.ReportItemParmEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.OtherPersenter;
import online.melvelor.worker.ui.adapter.ParmsListRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.OtherContract;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

public class ParmsAddActivity extends BaseMvpActivity<OtherPersenter, OtherContract.IOtherView> implements OtherContract.IOtherView {

    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;

    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;


    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;

    @BindView(R.id.parm_detail)
    TextView parm_detail;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private OtherPersenter persenter;

    /**
     * Replaced in initView by the Intent extra, so this empty list is only the value before init
     * runs.
     */
    List<ParmsMainBean> parmsMainBeans = new ArrayList<>();

    ParmsListRecyclerViewAdapter adapter;

    Timer timer;
    TimerTask timerTask;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_parms_add;
    }

    @Override
    protected OtherPersenter CreatePresenter() {
        return new OtherPersenter();
    }

    @Override
    protected void init() {
        persenter = getPresenter();
        persenter.init();
        initView();
    }

    private void initView(){
        tv_title.setText("详细参数");
        // The same list reference goes to the adapter and to the event posted on confirm.
        parmsMainBeans = (List<ParmsMainBean>) getIntent().getSerializableExtra("parmsMainBeans");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        title_bar_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("确定");
        // Greyed text and a disabled layout together mark confirm as unavailable until
        // submitSetShow runs.
        tv_right_text.setTextColor(getResources().getColor(R.color.colorDivide));
        title_bar_right_layout.setEnabled(false);
        title_bar_right_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportItemParmEventBus reportItemParmEventBus = new ReportItemParmEventBus(parmsMainBeans);
                // The event is posted sticky, so a subscriber that registers after this screen
                // finishes still receives it.
                EventBus.getDefault().postSticky(reportItemParmEventBus);
                finish();
            }
        });
        recyclerview.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new ParmsListRecyclerViewAdapter(this,parmsMainBeans);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void showData(Object data, String type) {

    }

    @Override
    public void onFail(String message) {

    }

    /**
     * Switches the text colour and enables the button only while it is disabled, so repeated calls
     * do nothing.
     */
    public void submitSetShow(){
        if(! title_bar_right_layout.isEnabled()){
            tv_right_text.setTextColor(getResources().getColor(R.color.colorWhite));
            title_bar_right_layout.setEnabled(true);
        }
    }

    /**
     * Each call cancels any pending timer before scheduling a new one, so rapid calls restart the
     * delay instead of stacking hide tasks. For example, two calls 1000 ms apart keep the text
     * visible until 1800 ms after the second call.
     */
    public void setDetail(String mdetail){
        if(timer != null){
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on a background thread, so the view change is moved to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        parm_detail.setVisibility(View.GONE);
                        timer.cancel();
                    }
                });
            }
        };
        parm_detail.setText(mdetail);
        parm_detail.setVisibility(View.VISIBLE);
        // The task is scheduled to repeat every 1800 ms, but its first run cancels the timer, so
        // the text is hidden once.
        timer.schedule(timerTask,1800,1800);
    }
}
