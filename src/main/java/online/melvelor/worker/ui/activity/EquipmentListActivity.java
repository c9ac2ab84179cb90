/*
 * Shows the devices for the "pid" and "companyId" extras in a paged RecyclerView with
 * pull-to-refresh and load-more, tracking the current page in page. Tapping an item opens
 * DeviceReplaceDetailActivity. If that returns RESULT_OK, the chosen item is posted as a sticky
 * EquipmentListEventBus and this screen closes. The right title button opens
 * DeviceInformationActivity to add a device, and an OK result from it also closes this screen. A
 * failed page load moves page back by one.
 */
package online.melvelor.worker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import online.melvelor.worker.bean.Device;
import online.melvelor.worker.bean.DeviceInfoBean;
import online.melvelor.worker.eventbus.EquipmentListEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.EquipmentListPersenter;
import online.melvelor.worker.ui.adapter.EquipmentListAdapter;
import online.melvelor.worker.ui.contract.EquipmentListContract;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

public class EquipmentListActivity extends BaseMvpActivity<EquipmentListPersenter , EquipmentListContract.IEquipmentListView> implements EquipmentListContract.IEquipmentListView {

    private EquipmentListPersenter persenter;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_recyclerview_qla)
    RecyclerView rl_recyclerview_qla;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;
    /**
     * This list is the same object given to the adapter, so changes to it show after
     * notifyDataSetChanged.
     */
    private List<Device.DataBean> datas;
    private EquipmentListAdapter adapter;
    private int pid;
    private int companyId;
    private DeviceInfoBean deviceInfoBean;
    /**
     * Set when an item is tapped and posted only after the detail screen returns RESULT_OK.
     */
    private Device.DataBean selectData;
    /**
     * Page numbers start at 1, and page 1 replaces the list instead of appending to it.
     */
    int page = 1;

    @Override
    protected EquipmentListPersenter CreatePresenter() {
        return new EquipmentListPersenter();
    }

    @Override
    protected void init() {
        persenter = getPresenter();
        persenter.init();
        initView();
        // Only this first load passes a Context. Refresh and load-more pass null.
        initData(this);
        initListener();
    }

    private void initListener() {
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes showData clear the old rows before adding the new ones.
                page=1;
                initData(null);
            }
        });
        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request. Example: if loading page 3 fails, onFail
                // sets page back to 2, so the next load-more asks for page 3 again.
                page++;
                initData(null);
            }
        });
        // The adapter is created in initView, so init must call initView before this method.
        adapter.setOnClickListener(new EquipmentListAdapter.OnClickListener() {
            @Override
            public void onItemClick(Device.DataBean bean) {
                selectData = bean;
                // The item id is a String and is parsed here, so a non-numeric id throws
                // NumberFormatException.
                startActivityForResult(new Intent(EquipmentListActivity.this, DeviceReplaceDetailActivity.class)
                                .putExtra("assetId", Integer.parseInt(bean.getId()))
                        , 10021);
            }
        });
    }

    /**
     * 初始化
     */
    private void initData(Context mContext) {
        // The last two arguments are always 0 and null.
        persenter.deviceList(mContext, pid, page, companyId, 0, null);
    }

    private void initView() {
        if (getIntent() != null){
            // Both ids default to -1 when the extras are missing.
            pid = getIntent().getIntExtra("pid", -1);
            companyId = getIntent().getIntExtra("companyId", -1);
            deviceInfoBean = (DeviceInfoBean) getIntent().getSerializableExtra("deviceInfoBean");
        }

        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("新增设备");

        tv_title.setText("设备列表");
        datas = new ArrayList<>();
        rl_recyclerview_qla.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new EquipmentListAdapter(this, datas);
        rl_recyclerview_qla.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_equipment_list;
    }

    @Override
    public void showData(Object data, String methodName) {
        if (TextUtils.equals(methodName, "deviceList")) {
            // Both indicators are stopped whichever one started the load.
            swipe_refresh_layout.finishRefresh();
            swipe_refresh_layout.finishLoadmore();
            // The cast assumes the presenter delivers an ArrayList of Device.DataBean for
            // "deviceList".
            ArrayList<Device.DataBean> list = (ArrayList<Device.DataBean>) data;
            if (page == 1){
                datas.clear();
            }
            datas.addAll(list);
            adapter.notifyDataSetChanged();
            // The list is hidden when no rows remain after the update.
            if (datas.size() > 0){
                rl_recyclerview_qla.setVisibility(View.VISIBLE);
            } else {
                rl_recyclerview_qla.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.title_bar_left_layout, R.id.title_bar_right_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.title_bar_right_layout:
                // The "value" extra is sent as an empty string.
                startActivityForResult(new Intent(this, DeviceInformationActivity.class)
                                .putExtra("deviceInfoBean", deviceInfoBean)
                                .putExtra("value", "")
                        , 10020);
                break;
        }
    }

    @Override
    public void onFail(Object error, String methodName) {
        // The indicators are stopped for any failed call, but only a failed "deviceList" moves the
        // page back.
        swipe_refresh_layout.finishRefresh();
        swipe_refresh_layout.finishLoadmore();
        if (TextUtils.equals(methodName, "deviceList")){
            // The check keeps page from dropping below 1.
            if (page > 1){
                page--;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK, or that carry other request codes, leave the list open.
        if (requestCode == 10020 && resultCode == RESULT_OK){
            finish();
        } else if (requestCode == 10021 && resultCode == RESULT_OK){
            // The event is posted as sticky so a subscriber that registers after this screen
            // closes still receives the selected item.
            EventBus.getDefault().postSticky(new EquipmentListEventBus(selectData));
            finish();
        }
    }
}
