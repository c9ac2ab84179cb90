/*
 * Lists certificates for the roleType taken from the launching intent, loading them page by page
 * through the presenter into a RecyclerView with pull-to-refresh and pull-up loading.
 * certificateBeans is the list the adapter shows. Refresh and both event-bus handlers set PAGE to
 * 1 and clear that list before asking again, while load-more raises PAGE and appends. Results come
 * back through showData and are chosen by tag: certificateList appends a page, and
 * deleteCertificate removes the row at the position deleteItem stored. The right title-bar button
 * opens CertificateAddActivity for the same roleType.
 */
package online.melvelor.worker.ui.activity.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.CertificateBean;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.CertificateEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.CertificatePresenter;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.ui.adapter.CertificateRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.CertificateContract;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class CertificateActivity extends BaseMvpActivity<CertificatePresenter, CertificateContract.ICertificateView> implements CertificateContract.ICertificateView {

    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.iv_right_image)
    ImageView iv_right_image;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.empty)
    RelativeLayout empty;
    private CertificatePresenter presenter;
    private CertificateRecyclerViewAdapter adapter;
    private List<CertificateBean.DataBean> certificateBeans = new ArrayList<>();
    /**
     * -1 means the intent carried no roleType; init then skips the first load, though refresh and
     * load-more still send -1.
     */
    private int roleType = -1;
    /**
     * 1-based page number sent with each list request.
     */
    private int PAGE = 1;
    /**
     * Adapter index of the row waiting to be deleted. deleteItem sets it before the presenter
     * call, and the deleteCertificate result removes exactly this index.
     */
    private int selectPosition = -1;

    @Override
    protected CertificatePresenter CreatePresenter() {
        return new CertificatePresenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        tv_title.setText("资质照片");
        roleType = getIntent().getIntExtra("roleType", -1);
        title_bar_left_layout.setVisibility(View.VISIBLE);
        iv_right_image.setImageDrawable(getResources().getDrawable(R.mipmap.add));
        iv_right_image.setVisibility(View.VISIBLE);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new CertificateRecyclerViewAdapter(this, certificateBeans);
        recyclerview.setAdapter(adapter);

        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(2000) closes the spinner after a 2000 ms delay, not when the
                // request completes.
                if (swipe_refresh_layout.isRefreshing()) {
                    swipe_refresh_layout.finishRefresh(2000);
                }
                PAGE = 1;
                // Cleared before the request so that the result, which showData appends, replaces
                // the old rows instead of adding to them.
                certificateBeans.clear();
                presenter.certificateList(CertificateActivity.this, roleType, PAGE);
            }
        });
        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (swipe_refresh_layout.isLoading()) {
                    swipe_refresh_layout.finishLoadmore(2000);
                }
                // Advances the page with no check for a last page; after page 1, the first pull-up
                // asks for page 2 and appends it.
                PAGE++;
                presenter.certificateList(CertificateActivity.this, roleType, PAGE);
            }
        });

        if (roleType != -1) {
            presenter.certificateList(this, roleType, PAGE);
        }
    }

    @Override
    public void showData(Object data, String tag) {
        if (data == null) {
            return;
        }
        if (data instanceof BaseEntity) {
            if (TextUtils.equals(tag, "deleteCertificate")) {
                // remove(int) drops by index, so selectPosition must still match the adapter
                // position of the deleted row.
                certificateBeans.remove(selectPosition);
                if (certificateBeans.size() == 0) {
                    empty.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                } else {
                    empty.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
                adapter.notifyItemRemoved(selectPosition);
            }
        }
        // Checked apart from the BaseEntity branch; here data is cast to CertificateBean and its
        // list to ArrayList.
        if (TextUtils.equals(tag, "certificateList")) {
            CertificateBean certificateBean = (CertificateBean) data;
            ArrayList<CertificateBean.DataBean> dataBeans = (ArrayList<CertificateBean.DataBean>) certificateBean.getData();
            certificateBeans.addAll(dataBeans);
            if (certificateBeans.size() == 0) {
                empty.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void deleteItem(int certificateId, int selectPosition) {
        Log.e("反", selectPosition + "@@@@@@");
        this.selectPosition = selectPosition;
        presenter.deleteCertificate(this, certificateId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent messageEvent) {
        // Type 400 is what CertificateAddActivity posts after a successful save, so a new
        // certificate reloads the list from page 1.
        if (messageEvent.getType() == 400) {
            PAGE = 1;
            certificateBeans.clear();
            presenter.certificateList(this, roleType, PAGE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(CertificateEventBus certificateEventBus) {
        PAGE = 1;
        certificateBeans.clear();
        presenter.certificateList(this, roleType, PAGE);
    }

    @OnClick({R.id.title_bar_left_layout, R.id.title_bar_right_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.title_bar_right_layout:
                // Passes the same roleType on, so the new certificate is saved under it.
                startActivity(new Intent(this, CertificateAddActivity.class).putExtra("roleType", roleType));
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_certificate;
    }

}
