/*
 * Shows a paged, searchable list of devices under one asset catalog entry, lets the user pick one,
 * and reports the choice over EventBus. init reads the intent extras, builds the list, loads the
 * first page through the presenter and asks whether an area filter exists. Every reload goes
 * through initData, which sends pid, pagePopupIndex, companyId, keyword and areaId. The presenter
 * answers in showData, tagged "deviceList" or "hasDeviceAreaList", or in onFail. Listeners change
 * pagePopupIndex, keyword, areaId and currentDevice before calling initData, so those fields are
 * the state the whole screen shares.
 */
package online.melvelor.worker.ui.activity.asset;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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

import online.melvelor.worker.R;
import online.melvelor.worker.bean.AreaAllAddress;
import online.melvelor.worker.bean.Asset;
import online.melvelor.worker.bean.Device;
import online.melvelor.worker.bean.SelectBean;
import online.melvelor.worker.eventbus.AssetCloseEventBus;
import online.melvelor.worker.eventbus.AssetsEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.AssetsListPersenter;
import online.melvelor.worker.ui.adapter.AssetsDeviceListAdapter;
import online.melvelor.worker.ui.contract.AssetsListContract;
import online.melvelor.worker.utils.KeybordUtils;
import online.melvelor.worker.utils.PickViewUtilsTwoList;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssetDeviceActivity extends BaseMvpActivity<AssetsListPersenter, AssetsListContract.IAssetsListView> implements AssetsListContract.IAssetsListView {
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.select_empty)
    RelativeLayout select_empty;
    @BindView(R.id.tv_choose_zujian)
    TextView tv_choose_zujian;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.edit_content)
    public EditText edit_content;
    @BindView(R.id.submit)
    public TextView submit;
    @BindView(R.id.rl_title_search)
    public LinearLayout rl_title_search;
    private int selectSystemId;
    private int companyId;
    /**
     * Stays -1 until initView reads the "id" extra. It is the parent sent with every device query
     * and the catalog id sent on submit.
     */
    private int pid = -1;
    /**
     * _title plus the chosen device's name in brackets. It is shown in content and sent as the
     * catalog name on submit.
     */
    private String title;
    private String _title;
    /**
     * 1-based page number. It is raised for load-more and stepped back when a later page comes
     * back empty or fails.
     */
    int pagePopupIndex = 1;
    /**
     * Null until a search runs, then the trimmed box text, or "" once the box is cleared.
     */
    String keyword = null;
    /**
     * Backing list shared with the adapter. It is changed in place, so the adapter sees updates
     * after notifyDataSetChanged.
     */
    ArrayList<Device.DataBean> deviceList = new ArrayList<>();
    private AssetsListPersenter persenter;
    private AssetsDeviceListAdapter adapter;
    private Asset selectDataBean;
    private PickViewUtilsTwoList pickViewUtilsTwoList;

    /**
     * Null until a row is tapped. It is kept across reloads so the same device stays highlighted
     * on fresh pages.
     */
    private Device.DataBean currentDevice;
    /**
     * Stays -1 until an area is chosen in the picker.
     */
    private int areaId = -1;

    @Override
    protected AssetsListPersenter CreatePresenter() {
        return new AssetsListPersenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_asset_device_list;
    }

    @Override
    protected void init() {
        persenter = getPresenter();
        // The presenter is set up before initView and the loads that follow use it. initView must
        // run before initData and initListener, because it reads pid and companyId and creates the
        // adapter those steps use.
        persenter.init();
        initView();
        initData();
        initScreen();
        initListener();
    }

    private void initScreen(){
        // The answer arrives in showData as "hasDeviceAreaList" and decides whether the area
        // filter bar is visible.
        persenter.hasDeviceAreaList(this,companyId,pid);
        ArrayList<SelectBean> areaList = new ArrayList<>();
    }

    private void initListener() {
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes showData clear the list before adding rows.
                pagePopupIndex = 1;
                initData();
            }
        });
        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // For example, with page 2 shown, load-more requests page 3; if page 3 is empty,
                // showData steps back to 2.
                pagePopupIndex++;
                initData();
            }
        });
        adapter.setOnClickListener(new AssetsDeviceListAdapter.OnClickListener() {
            @Override
            public void onItemClick(Device.DataBean data) {
                selectDevice(data);
            }
        });
        edit_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Handles both the keyboard search action and a plain key event. A null keyEvent
                // (soft keyboard action) or a key-down event runs the query from page 1.
                if (actionId == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        keyword = edit_content.getText().toString().trim();
                        pagePopupIndex = 1;
                        edit_content.clearFocus();
                        // 隐藏输入法
                        View view = AssetDeviceActivity.this.getWindow().peekDecorView();
                        if (view != null) {
                            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        initData();
                    }
                }
                // Returning false lets the editor's default handling of the action still run.
                return false;
            }
        });
        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the box reloads the list with an empty keyword, starting again from
                // page 1.
                if (charSequence.length() == 0) {
                    keyword = "";
                    pagePopupIndex = 1;
                    initData();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void updateList(Device.DataBean dataBean, ArrayList<Device.DataBean> data) {
        // A null dataBean leaves every row's selection flag unchanged.
        if (dataBean == null)
            return;
        // Clears every row and then marks only those whose id equals dataBean's. The ids are
        // compared with equals, so dataBean's id must be non-null.
        for (Device.DataBean resultdata : data) {
            resultdata.setSelected(false);
            if (dataBean.getId().equals(resultdata.getId()) )
                resultdata.setSelected(true);
        }
        adapter.notifyDataSetChanged();
    }

    public void selectDevice(Device.DataBean data) {
        updateList(data, deviceList);
        currentDevice = data;
        // Rebuilt from _title each time, so a second pick replaces the bracketed name instead of
        // appending. For example, _title "Pumps" and device "P-2" give "Pumps[P-2]".
        title = _title +"["+data.getName()+"]";
        content.setText(title);
        // Puts the cursor after the new text.
        content.setSelection(title.length());
        tv_choose_zujian.setText(String.format("选择品名%s[%s]的组件", selectDataBean.getName(),currentDevice.getName()));

    }

    private void initData() {
        Log.e("deviceList===","pid="+pid+",companyId="+companyId);
        persenter.deviceList(this, pid, pagePopupIndex, companyId, keyword,areaId);

    }

    private void initView() {
        // Missing extras fall back to -1 for the ints and to null for the string and
        // selectDataBean.
        if (getIntent() != null) {
            selectSystemId = getIntent().getIntExtra("selectSystemId", -1);
            pid = getIntent().getIntExtra("id", -1);
            _title = getIntent().getStringExtra("content");
            companyId = getIntent().getIntExtra("companyId", -1);
            selectDataBean = (Asset) getIntent().getSerializableExtra("selectDataBean");
        }
        title = _title;
        content.setText(title);
        tv_title.setText("系统目录");

        recyclerview.setLayoutManager(new MyLinearLayoutManager(this));
        // The adapter wraps the same deviceList instance that showData later fills.
        adapter = new AssetsDeviceListAdapter(this, deviceList);
        recyclerview.setAdapter(adapter);
    }


    @Override
    public void showData(Object o, String requestStatus) {

        // Both indicators are stopped for either reply, since the request that triggered it is not
        // tracked.
        swipe_refresh_layout.finishRefresh();
        swipe_refresh_layout.finishLoadmore();

        if (TextUtils.equals(requestStatus, "deviceList")) {
            // Page 1 replaces the list; any later page appends to it.
            if (pagePopupIndex == 1) {
                deviceList.clear();
                adapter.notifyDataSetChanged();
            }
            ArrayList<Device.DataBean> results = (ArrayList<Device.DataBean>) o;
            deviceList.addAll(results);
            // Re-applies the highlight so a chosen device stays marked among newly loaded rows.
            updateList(currentDevice, deviceList);
            adapter.notifyDataSetChanged();
            // The component row is shown only when the selected asset has children (getHasChild
            // greater than 0). Its label names the asset and, once one is chosen, the device.
            if (selectDataBean.getHasChild() > 0) {
                select_empty.setVisibility(View.VISIBLE);
                if (currentDevice == null)
                     tv_choose_zujian.setText(String.format("选择品名%s的组件", selectDataBean.getName()));
                else
                    tv_choose_zujian.setText(String.format("选择品名%s[%s]的组件", selectDataBean.getName(),currentDevice.getName()));

            } else select_empty.setVisibility(View.GONE);
            // For example, an empty page 3 sets pagePopupIndex back to 2, so the next load-more
            // asks for page 3 again.
            if (results.size() == 0 && pagePopupIndex > 1) {
                pagePopupIndex--;
            }
        }else  if (TextUtils.equals("hasDeviceAreaList",requestStatus)){
            ArrayList<AreaAllAddress> areaList = (ArrayList<AreaAllAddress>) o;
            // With no areas, the search bar is hidden and no picker is made, so the
            // rl_title_search click does nothing.
            if (areaList==null || areaList.size()==0){
                rl_title_search.setVisibility(View.GONE);
            }else {
                rl_title_search.setVisibility(View.VISIBLE);
                //创建选择器
                pickViewUtilsTwoList = new PickViewUtilsTwoList(this, "", "全部", areaList, new PickViewUtilsTwoList.ResaultCallBack() {
                    @Override
                    public void CallBack(SelectBean sb) {
                        // Picking an area refilters from page 1 and keeps the current keyword.
                        areaId = sb.getSelectId();
                        pagePopupIndex = 1;
                        initData();
                    }
                });
                pickViewUtilsTwoList.init();
            }

        }
    }

    @Override
    public void onFail(String msg) {
        swipe_refresh_layout.finishRefresh();
        swipe_refresh_layout.finishLoadmore();

        // For example, a failed page 2 drops the index to 1, so a retry requests page 2 again.
        if (pagePopupIndex > 1) {
            pagePopupIndex--;
        }
    }

    @OnClick({R.id.title_bar_left_layout, R.id.close, R.id.submit, R.id.select_empty,R.id.rl_title_search})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.select_empty:
                // Passes the current title, the chosen device and the asset's own id as "id" to
                // the next list screen.
                startActivity(new Intent(this, AssetsListActivity.class).putExtra("companyId", companyId).putExtra("content", title).putExtra("selectSystemId", selectSystemId).putExtra("selectDataBean", selectDataBean).putExtra("currentDevice", currentDevice).putExtra("id", selectDataBean.getId()));
                break;
            case R.id.submit:
                // The close event is posted before the result event; getMessage below finishes on
                // that event type.
                EventBus.getDefault().post(new AssetCloseEventBus());
                AssetsEventBus assetsEventBus = new AssetsEventBus();
                assetsEventBus.setId(selectDataBean.getId());
                assetsEventBus.setCatalogName(title);
                // A negative asset type sends catalog id -1; otherwise the current pid is sent.
                if(selectDataBean.getType()<0){
                    assetsEventBus.setCatalogId(-1);
                }else{
                    assetsEventBus.setCatalogId(pid);
                }
                if (selectDataBean == null)
                    assetsEventBus.setType(0);
                else assetsEventBus.setType(selectDataBean.getType());
                assetsEventBus.setAssetType(selectDataBean.getType());
                assetsEventBus.setSystemId(selectSystemId);
                assetsEventBus.setUnit(selectDataBean.getUnit());
                // The data bean is set only when a device was chosen; otherwise AssetsEventBus
                // keeps whatever it holds by default.
                if(currentDevice != null){
                    assetsEventBus.setDataBean(currentDevice);
                }
                EventBus.getDefault().post(assetsEventBus);
                finish();
                break;
            case R.id.close:
                EventBus.getDefault().post(new AssetCloseEventBus());
                finish();
                break;
            case R.id.rl_title_search:
                // The keyboard is closed before the picker opens. The picker exists only after a
                // non-empty area list has arrived.
                KeybordUtils.closeKeybord(edit_content, this);
                if (pickViewUtilsTwoList != null){
                    pickViewUtilsTwoList.show();
                }
                break;


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(AssetCloseEventBus eventBus) {
        finish();
    }
}
