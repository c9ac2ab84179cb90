/*
 * Lets the user cancel an order by picking from a list of reasons or typing one, with a live
 * character count and a confirm button in the title bar. init gets the presenter, then initView
 * reads the order id from the intent and sets up the list adapter, then initData asks the
 * presenter for the reasons. Presenter results come back to showData, which branches on a tag
 * string. A "cancelRemark" result adds rows to stringBeans, the list the adapter was built on. An
 * "orderCancel" result posts an order event, sets RESULT_OK and closes the screen.
 */
package online.melvelor.worker.ui.activity.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.CancelRemarkBean;
import online.melvelor.worker.eventbus.OrderEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.CancelPresenter;
import online.melvelor.worker.ui.adapter.StringListRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.CancelContract;

import org.greenrobot.eventbus.EventBus;

public class CancelActivity extends BaseMvpActivity<CancelPresenter, CancelContract.ICancelView> implements CancelContract.ICancelView {

    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout; //左边返回按钮
    @BindView(R.id.tv_right_text)
    TextView tv_right_text; //右边标题
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout; //右边确定按钮
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.content)
    EditText content;

    @BindView(R.id.word_num)
    TextView word_num;

    /**
     * The adapter holds this same list object, so showData adds rows in place and calls
     * notifyDataSetChanged rather than handing the adapter a new list.
     */
    List<CancelRemarkBean> stringBeans = new ArrayList<>();
    StringListRecyclerViewAdapter adapter;
    /**
     * -1 is what getIntExtra returns when the intent has no "orderId" extra, and it is then passed
     * to orderCancel unchanged.
     */
    private int orderId = -1;  //订单的id

    /**
     * initView sets this to the most recently initialised instance.
     */
    public static CancelActivity newInstance;

    private CancelPresenter presenter;

    /**
     * Confirm trims the text first, so input such as "   " only shows a toast and sends nothing.
     * Otherwise the trimmed text and orderId go to the presenter.
     */
    @OnClick({R.id.title_bar_left_layout, R.id.title_bar_right_layout})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.title_bar_right_layout:

                if (TextUtils.isEmpty(content.getText().toString().trim())) {
                    ToastUtils.show("请输入取消理由");
                    return;
                }
                presenter.orderCancel(this, content.getText().toString().trim(),orderId);
                break;
        }
    }

    /**
     * Replaces the whole text, and the watcher then updates the counter.
     */
    public void updateContent(String str) {
        content.setText(str);
    }


    protected void initView() {
        newInstance = this;
        orderId = getIntent().getIntExtra("orderId", -1);
        tv_title.setText("取消订单");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("确定");

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.i("afterTextChanged", editable.toString());
                // Shows the current length against 140, e.g. 12 characters gives "12/140". The
                // code here only shows the count and does not shorten the text.
                int len = editable.length();
                word_num.setText(String.valueOf(len) + "/140");
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StringListRecyclerViewAdapter(CancelActivity.this, stringBeans);

        recyclerview.setAdapter(adapter);


    }

    @Override
    protected CancelPresenter CreatePresenter() {
        return new CancelPresenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        // initView must come before initData, because a cancelRemark reply that reaches showData
        // uses adapter and recyclerview, and initView creates and attaches the adapter.
        initView();
        initData();
    }

    /**
     * 获取数据
     */
    private void initData() {
        presenter.cancelRemark(this, 1);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cancel;
    }

    @Override
    public void showData(Object object, String tag) {

        // A reply whose tag matches neither branch is ignored.
        if (TextUtils.equals("orderCancel", tag)) {
            //发送订单事件 OrderEventBus
            EventBus.getDefault().post(new OrderEventBus(1000));
            setResult(RESULT_OK);
            finish();
        } else if (TextUtils.equals("cancelRemark", tag)) {
            // Unchecked cast: the object must be a BaseEntity wrapping a list of CancelRemarkBean.
            // Rows are appended, so a second reply adds its rows after the first set.
            BaseEntity<List<CancelRemarkBean>> baseEntity = (BaseEntity<List<CancelRemarkBean>>) object;
            stringBeans.addAll(baseEntity.getData());
            // Hides the list when the reply held no reasons.
            if (stringBeans.size() > 0) {
                recyclerview.setVisibility(View.VISIBLE);
            }else {
                recyclerview.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();

        }

    }

    /**
     * Failures leave the screen as it is and show nothing to the user.
     */
    @Override
    public void onFail(Object object, String tag) {

    }
}
