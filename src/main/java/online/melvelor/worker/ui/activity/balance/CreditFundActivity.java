/*
 * Shows the credit fund: available and frozen bonus balance plus a list of detail records. On
 * start, it asks the presenter for one page of walletBonusDetails with detail type 2. The
 * "walletBonusDetails" reply sets both amounts and appends the page's records, clearing the list
 * first when the page is 1. Both a reply and a failure stop any refresh or load-more animation,
 * then switch between the list and the empty placeholder through setEmpty.
 */
package online.melvelor.worker.ui.activity.balance;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.CreditFundBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.CreditFundPresenter;
import online.melvelor.worker.ui.adapter.CreditFundAdapter;
import online.melvelor.worker.ui.contract.CreditFundContract;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.view.MyLinearLayoutManager;

public class CreditFundActivity extends BaseMvpActivity<CreditFundPresenter, CreditFundContract.ICreditFundView> implements CreditFundContract.ICreditFundView {


    private CreditFundPresenter presenter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_user_credit)//用户余额
            TextView tv_user_credit;
    @BindView(R.id.tv_freezing_credit)//冻结
            TextView tv_freezing_credit;
    @BindView(R.id.rv_creditfund_list)//list
            RecyclerView rv_creditfund_list;
    @BindView(R.id.iv_right_image)
    ImageView iv_right_image;
    @BindView(R.id.ll_mingxijilu) //明细记录
            LinearLayout ll_mingxijilu;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.ll_empty_wra)
    LinearLayout ll_empty_wra;

    /**
     * Records shown in the list; every change to it is followed by notifyDataSetChanged.
     */
    public List<CreditFundBean.DataBean> mListBeans = new ArrayList<>();
    private CreditFundAdapter adapter;

    /**
     * Detail type sent to the presenter, fixed at 2 here.
     */
    private int type = 2; //明细类型
    /**
     * Page number starting at 1; at 1, a reply replaces the list instead of appending to it.
     */
    private int pageIndex = 1; //页码
    /**
     * beginTime and endTime start null and are passed to the request as they stand.
     */
    private String beginTime; //开始时间
    private String endTime; //结束时间


    @Override
    protected CreditFundPresenter CreatePresenter() {
        return new CreditFundPresenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
    }

    /**
     * Requests ContactApi.PAGESIZE records for the current type, page and time range.
     */
    private void initData() {
        presenter.walletBonusDetails(this, type, pageIndex,  ContactApi.PAGESIZE,beginTime, endTime);
    }


    private void initView() {
        tv_title.setText("信用金");
        iv_right_image.setVisibility(View.VISIBLE);
        iv_right_image.setImageDrawable(getResources().getDrawable(R.mipmap.icon_notic));
        // Nested scrolling is turned off so the list moves with its scrolling parent rather than
        // scrolling on its own.
        rv_creditfund_list.setNestedScrollingEnabled(false);
        rv_creditfund_list.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new CreditFundAdapter(this, mListBeans);
        rv_creditfund_list.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_creditfund;
    }

    @Override
    public void onFail(Object o, String tag) {
        // The refresh layout's spinners are stopped on failure too, otherwise they would keep
        // running.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
        // The list is not cleared on failure, so records already loaded stay on screen.
        setEmpty();
    }

    @Override
    public void showData(Object o, String tag) {
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
        if (TextUtils.equals("walletBonusDetails", tag)) {
            BaseEntity<CreditFundBean> walletBonusDetails = (BaseEntity<CreditFundBean>) o;
            CreditFundBean data = walletBonusDetails.getData();
            if (data != null) {
                // Amounts arrive in cents, for example 12345, and are shown divided by 100 through
                // StrUtil.intDivision.
                tv_user_credit.setText(StrUtil.intDivision(data.getBonusBalance(), 100));
                tv_freezing_credit.setText(StrUtil.intDivision(data.getFreezeBonusBalance(), 100));
                // The first page clears the list so a reload does not duplicate earlier records.
                if (pageIndex == 1) {
                    mListBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                // A reply without a record array keeps the current list, which after a page-1
                // clear is empty.
                if (data.getData() != null) {
                    mListBeans.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                }
            }
            setEmpty();
        }
    }

    /**
     * Shows the placeholder when the list holds no records, and the list otherwise.
     */
    private void setEmpty() {
        if (mListBeans.size() == 0) {
            rv_creditfund_list.setVisibility(View.GONE);
            ll_empty_wra.setVisibility(View.VISIBLE);
        } else {
            rv_creditfund_list.setVisibility(View.VISIBLE);
            ll_empty_wra.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.title_bar_right_layout, R.id.title_bar_left_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.title_bar_right_layout: //流水规则
                Intent ruleIntent = new Intent(this, CreditFundWebActivity.class);
                startActivity(ruleIntent);
                break;
        }
    }
}
