/*
 * Lets the user walk a company's asset catalog one level at a time, pick a catalog entry and
 * optionally a device under it, then post the choice as an AssetsEventBus and close. historyBeans
 * works as a stack of levels; the last entry is the level on screen. A presenter request (getData
 * for catalog children, deviceList for paged devices) answers through showData, keyed by
 * requestUrl. When isAddData is true, the answer is pushed as a new level; otherwise it only
 * refreshes the visible list. Back and the left title button pop a level and restore its list,
 * breadcrumb, pid and selected entry. All of them share assetsList, the list given to the adapter.
 */
package online.melvelor.worker.ui.activity.asset;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import online.melvelor.worker.bean.Asset;
import online.melvelor.worker.bean.AssetListHistoryBean;
import online.melvelor.worker.bean.Device;
import online.melvelor.worker.eventbus.AssetsEventBus;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.AssetsListPersenter;
import online.melvelor.worker.ui.adapter.AssetListAdapter;
import online.melvelor.worker.ui.contract.AssetsListContract;
import online.melvelor.worker.utils.ClickUtils;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 资产目录
 */
@BindEventBus
public class AssetsListActivity extends BaseMvpActivity<AssetsListPersenter, AssetsListContract.IAssetsListView> implements AssetsListContract.IAssetsListView {


    @BindView(R.id.close)
    LinearLayout close;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.tv_choose_zujian)
    TextView tv_choose_zujian;
    @BindView(R.id.select_empty)
    RelativeLayout select_empty;
    @BindView(R.id.asset_rl)
    RelativeLayout asset_rl;
    @BindView(R.id.assetsname)
    TextView assetsname;
    @BindView(R.id.edit_content)
    EditText edit_content;

    /**
     * Whether the search box is shown; the search button flips it.
     */
    boolean isOpen=false;

    AssetListAdapter adapter;

    /**
     * Read by showData: true pushes the result as a new history level, false just refreshes the
     * current one.
     */
    boolean isAddData = true;//是否添加数据到集合
    /**
     * Stack of visited levels; every lookup uses the last entry, so most methods require at least
     * one entry.
     */
    ArrayList<AssetListHistoryBean> historyBeans = new ArrayList<>();
    /**
     * Holds the local filter matches, or the latest refreshed list when nothing was pushed.
     */
    ArrayList<Object> searchAssets = new ArrayList<>();//搜索的数据

    /**
     * Given to the adapter when it is created; the code only clears and refills this list, then
     * calls notifyDataSetChanged.
     */
    ArrayList<Object> assetsList = new ArrayList<>();
    /**
     * 1-based page of the device list; onFail and empty pages step it back.
     */
    int pagePopupIndex = 1;

    /**
     * Taken from the intent and passed unchanged into the posted event.
     */
    private int selectSystemId = -1;

    /**
     * Starts from the intent extra and is overwritten by each chosen entry's getHasParam(); on
     * submit, any value above 0 becomes true.
     */
    private int hasParms = 0;
    /**
     * Id of the current parent; it drives both requests and is sent as the event's id and
     * catalogId.
     */
    private int pid = -1;
    /**
     * Breadcrumb shown in content, built as "parent>>child", with "[device]" added once a device
     * is chosen.
     */
    private String title = "";
    /**
     * Last Asset passed to next or selectCurrent; it stays null until the first such pick.
     */
    private Asset selectDataBean;

    /**
     * Type of the chosen entry; selectDevice sets it to -999.
     */
    private int assetType = -1;//资产类型

    public boolean isSelectDeviceShow = false;//顶部显示已选中的设备

    private int companyId;//公司id

    /**
     * Device picked in a device list; setBackData clears it when leaving a device level.
     */
    private Device.DataBean currentDevice;//当前设备
    /**
     * Search text sent with deviceList; null means no filter.
     */
    String keyword=null;

    /**
     * 单位
     */
    private String unit;
    /**
     * 是否选择了品名
     */
    boolean isSelectPm=false;
    /**
     * 是否显示选择组件按钮
     */
    boolean isShowChooseZj=false;
    private AssetsListPersenter presenter;

    @Override
    protected AssetsListPersenter CreatePresenter() {
        return new AssetsListPersenter();
    }


    /**
     * Order matters: initView reads pid and companyId from the intent before initData uses them,
     * and initAssetsList creates the adapter before initListener attaches to it. The first result
     * becomes the root history level because isAddData starts true.
     */
    @Override
    protected void init() {
        presenter=getPresenter();
        presenter.init();
        initView();
        initAssetsList();
        initData();
        initListener();
    }

    private void initListener() {
        // Routes a tap: a non-type-1 entry with children, or a type-1 entry with assets, opens a
        // deeper level through next. Any other Asset is chosen in place, and a Device is picked as
        // the current device. Example: type 2 with hasChild 3 opens its children; type 1 with
        // hasAsset 0 is chosen in place.
        adapter.setOnClickListener(new AssetListAdapter.OnClickListener() {
            @Override
            public void onItemClick(Object o) {
                updateList(o, assetsList);
                if (o instanceof Asset) {
                    Asset dataBean = (Asset) o;
                    if (dataBean.getType() != 1&&dataBean.getHasChild()>0) {
                        next(dataBean);
                        return;
                    }
                    if (dataBean.getType() == 1&&dataBean.getHasAsset()>0) {
                        next(dataBean);
                        return;
                    }
                    selectCurrent(dataBean);
                } else if (o instanceof Device.DataBean) {
                    Device.DataBean dataBean = (Device.DataBean) o;
                    selectDevice(dataBean);
                }
            }
        });
        // Reloads only the current level. A device level is detected by its first item being a
        // Device; an empty or catalog level reloads its pid's children. With no history there is
        // nothing to reload, so the spinner closes after 2000 ms.
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (historyBeans.size() == 0) {
                    swipe_refresh_layout.finishRefresh(2000);
                    return;
                }
                //重置页数
                pagePopupIndex = 1;
                isAddData = false;//刷新不添加历史数据
                if (historyBeans.get(historyBeans.size() - 1).getAssetsList().size() > 0 && historyBeans.get(historyBeans.size() - 1).getAssetsList().get(0) instanceof Device.DataBean) {
                    keyword=null;
                    //设备列表
                    getDeviceList();
                } else {
                    presenter.getData(AssetsListActivity.this, "" + historyBeans.get(historyBeans.size() - 1).getPid(), companyId);
                }

            }
        });
        // Load more stays off until a device list arrives; showData turns it on for devices and
        // off for catalogs.
        swipe_refresh_layout.setEnableLoadmore(false);
        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The next page is appended to the current level, not pushed as a new one. The
                // keyword stays, so a searched list pages on with the same search.
                isAddData = false;//加载更多不添加历史数据
                // If this page fails or comes back empty, showData or onFail steps the counter
                // back, so the next pull asks for the same page.
                pagePopupIndex++;
                //设备列表
                getDeviceList();
            }

        });
        // Only device levels run a server search here; catalog levels are filtered locally by the
        // TextWatcher below. Returning false leaves default editor handling in place.
        edit_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A null event means the action came from the IME button rather than a key
                    // press. Both the IME button and a key press start a search here.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        edit_content.clearFocus();
                        View view = getWindow().peekDecorView();
                        if (view != null) {
                            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        swipe_refresh_layout.finishRefresh();
                        swipe_refresh_layout.finishLoadmore();
                        searchAssets.clear();
                        // The keyword is stored so later refreshes and pages keep it, until the
                        // box is cleared.
                        if (historyBeans.get(historyBeans.size() - 1).getAssetsList().size()>0&&historyBeans.get(historyBeans.size() - 1).getAssetsList().get(0) instanceof Device.DataBean) {
                            keyword=edit_content.getText().toString();
                            // A search starts on its first page, which replaces the list.
                            pagePopupIndex = 1;
                            isAddData = false;//刷新不添加历史数据
                            //设备列表
                            getDeviceList();
                        }
                    }
                }
                return false;
            }
        });
        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the search box restores the full list stored in the current history
                // entry, and paging goes on from its first page without the keyword.
                if (s.length() == 0) {
                    keyword = null;
                    pagePopupIndex = 1;
                    edit_content.clearFocus();
                    View view = getWindow().peekDecorView();
                    if (view != null) {
                        InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    swipe_refresh_layout.finishRefresh();
                    swipe_refresh_layout.finishLoadmore();

                    assetsList.clear();
                    adapter.notifyDataSetChanged();
                    assetsList.addAll(historyBeans.get(historyBeans.size() - 1).getAssetsList());

                    adapter.notifyDataSetChanged();
                } else {

                    // Filters the current level's stored list by case-insensitive substring of
                    // each Asset name. Typing "pu" keeps "Pump" and "PUMP-2". Device items are
                    // never kept, so on a device level the list empties while typing, until the
                    // search is submitted and the server answers.
                    searchAssets.clear();
                    assetsList.clear();

                    assetsList.addAll(historyBeans.get(historyBeans.size() - 1).getAssetsList());

                    for (int i = 0; i < assetsList.size(); i++) {
                        Object o = assetsList.get(i);

                        if (o instanceof Asset) {
                            Asset dataBean = (Asset) o;
                            if (dataBean.getName().toLowerCase().contains(edit_content.getText().toString().toLowerCase())) {
                                searchAssets.add(dataBean);
                            }
                        }
                    }
                    assetsList.clear();

                    adapter.notifyDataSetChanged();
                    assetsList.addAll(searchAssets);

                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Marks the one item whose id matches oo as selected and unmarks the others, in both the
     * current history snapshot and the given list. Assets are compared with ==, devices with
     * equals. Items of the other kind are left as they are, and a null oo changes nothing.
     */
    private void updateList(Object oo, ArrayList<Object> list) {
        if (oo == null) {
            return;
        }
        for (Object o : historyBeans.get(historyBeans.size() - 1).getAssetsList()) {
            if (o instanceof Asset && oo instanceof Asset) {
                Asset dataBean = (Asset) o;
                dataBean.setSelected(false);
                if (((Asset) oo).getId() == dataBean.getId()) {
                    dataBean.setSelected(true);
                }
            } else if (o instanceof Device.DataBean && oo instanceof Device.DataBean) {
                Device.DataBean dataBean = (Device.DataBean) o;
                dataBean.setSelected(false);
                if (((Device.DataBean) oo).getId().equals(dataBean.getId())) {
                    dataBean.setSelected(true);
                }
            }
        }
        for (Object o : list) {
            if (o instanceof Asset && oo instanceof Asset) {
                Asset dataBean = (Asset) o;
                dataBean.setSelected(false);
                if (((Asset) oo).getId() == dataBean.getId()) {
                    dataBean.setSelected(true);
                }
            } else if (o instanceof Device.DataBean && oo instanceof Device.DataBean) {
                Device.DataBean dataBean = (Device.DataBean) o;
                dataBean.setSelected(false);
                if (((Device.DataBean) oo).getId().equals(dataBean.getId())) {
                    dataBean.setSelected(true);
                }
            }
        }
    }


    /**
     * Root load for the pid from the intent, sent as text; a missing extra gives "-1".
     */
    private void initData() {
        /**
         * 获取资产列表
         */
        presenter.getData(this, "" + pid, companyId);
    }

    @Override
    public void showData(Object data, String requestUrl) {
        if (data == null) {
            return;
        }

        // A catalog answer always replaces the list and hides the choose-component bar. The
        // current-device bar is shown only when a device was picked.
        if (TextUtils.equals(requestUrl, "assetCatalogList")) {//资产列表
            swipe_refresh_layout.setEnableLoadmore(false);
            swipe_refresh_layout.finishRefresh();
            swipe_refresh_layout.finishLoadmore();
            ArrayList<Asset> list = (ArrayList<Asset>) data;
            this.assetsList.clear();
            adapter.notifyDataSetChanged();
            this.assetsList.addAll(list);
            updateList(selectDataBean, assetsList);
            adapter.notifyDataSetChanged();
            select_empty.setVisibility(View.GONE);
            isShowChooseZj=false;
            if (isSelectDeviceShow) {
                asset_rl.setVisibility(View.VISIBLE);
                assetsname.setText(String.format("当前设备:  %s", currentDevice.getName()));
            } else {
                asset_rl.setVisibility(View.GONE);
                assetsname.setText("");
            }
        } else if (TextUtils.equals(requestUrl, "deviceList")) {//设备列表
            // Page 1 replaces the list and later pages append to it. Example: page 3 comes back
            // empty, the index returns to 2, and the next load more asks for page 3 again.
            swipe_refresh_layout.setEnableLoadmore(true);
            swipe_refresh_layout.finishRefresh();
            swipe_refresh_layout.finishLoadmore();
            if (pagePopupIndex == 1) {
                assetsList.clear();
            }
            ArrayList<Device.DataBean> list = (ArrayList<Device.DataBean>) data;
            assetsList.addAll(list);
            updateList(currentDevice, assetsList);
            adapter.notifyDataSetChanged();
            // Relies on selectDataBean, which next or selectCurrent set before the first device
            // request of a level.
            if (selectDataBean.getHasChild() > 0) {
                select_empty.setVisibility(View.VISIBLE);
                isShowChooseZj=true;
            } else {
                select_empty.setVisibility(View.GONE);
                isShowChooseZj=false;
            }
            if (list.size() == 0) {
                if (pagePopupIndex > 1) {
                    this.pagePopupIndex -= 1;
                }

            }

        }
        // The snapshot copies assetsList into a new list, so later changes to the visible list
        // don't alter the stored level. It also stores pid, title and the bar flag that
        // setBackData restores.
        if (isAddData) {
            AssetListHistoryBean assetListHistoryBean = new AssetListHistoryBean();
            assetListHistoryBean.setAssetsList(new ArrayList<>(assetsList));
            assetListHistoryBean.setPid(pid);
            assetListHistoryBean.setTitle(title);
            assetListHistoryBean.setShowChooseZj(isShowChooseZj);
            historyBeans.add(assetListHistoryBean);
        } else {
            searchAssets.clear();
            searchAssets.addAll(assetsList);
        }

    }

    /**
     * Steps the page back so the failed page is asked for again on the next pull.
     */
    @Override
    public void onFail(String str) {
        swipe_refresh_layout.finishRefresh();
        swipe_refresh_layout.finishLoadmore();
        if (pagePopupIndex > 1) {
            pagePopupIndex--;
        }
    }

    /**
     * Missing extras default to id -1, companyId -1 and hasParms 0. The incoming content text
     * becomes the root of the breadcrumb.
     */
    private void initView() {
        title_bar_right_layout.setVisibility(View.GONE);
        selectSystemId = getIntent().getIntExtra("selectSystemId", -1);
        pid = getIntent().getIntExtra("id",-1);
        title = getIntent().getStringExtra("content");
        hasParms = getIntent().getIntExtra("hasParms", 0);
        //单位
        unit = getIntent().getStringExtra("unit");
        companyId = getIntent().getIntExtra("companyId", -1);
        content.setText(title);
        tv_title.setText("系统目录");
        initControl();
    }


    /**
     * pid is the parent whose devices are listed, and keyword may be null for an unfiltered page.
     */
    private void getDeviceList() {
        //设备列表
        presenter.deviceList(this, pid, pagePopupIndex, companyId,keyword,-1);
    }


    private void initAssetsList() {
        //列表
        recyclerview.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new AssetListAdapter(this, assetsList);
        recyclerview.setAdapter(adapter);
    }

    /**
     * 选择当前
     *
     * @param dataBean
     */
    public void selectCurrent(Asset dataBean) {
        isSelectPm=true;
        isAddData = true;
        this.selectDataBean = dataBean;
        unit = dataBean.getUnit();
        assetType = dataBean.getType();
        hasParms = dataBean.getHasParam();
        historyBeans.get(historyBeans.size() - 1).setCurrentAsset(dataBean);
        title = historyBeans.get(historyBeans.size() - 1).getTitle() + ">>" + dataBean.getName();
        content.setText(title);
        content.setSelection(title.length());
        pid = dataBean.getId();
        // An entry with assets requests its devices, and with isAddData true the answer is pushed
        // as a new level. Otherwise no request is made, and only the choose-component bar is
        // updated.
        if (dataBean.getHasAsset() > 0) {
            //获取设备列表
            getDeviceList();
        } else {
            adapter.notifyDataSetChanged();
            if (dataBean.getHasChild() > 0&&dataBean.getType()!=2) {
                select_empty.setVisibility(View.VISIBLE);
                isShowChooseZj=true;
                tv_choose_zujian.setText(String.format("选择品名%s的组件", dataBean.getName()));
            } else {
                isShowChooseZj=false;
                select_empty.setVisibility(View.GONE);

            }

        }
        historyBeans.get(historyBeans.size() - 1).setShowChooseZj(isShowChooseZj);
    }

    /**
     * 下一级
     *
     * @param dataBean
     */
    public void next(Asset dataBean) {
        isAddData = true;
        this.selectDataBean = dataBean;
        assetType = dataBean.getType();
        hasParms = dataBean.getHasParam();
        this.unit = dataBean.getUnit();
        adapter.notifyDataSetChanged();
        String title = historyBeans.get(historyBeans.size() - 1).getTitle();
        if (TextUtils.isEmpty(title)){
            title = historyBeans.get(historyBeans.size() - 2).getTitle();
        }
        this.title = title + ">>" + dataBean.getName();
        historyBeans.get(historyBeans.size() - 1).setCurrentAsset(dataBean);
        content.setText(this.title);
        content.setSelection(this.title.length());
        pid = dataBean.getId();
        if (dataBean.getHasAsset() > 0) {
            tv_choose_zujian.setText(String.format("选择品名%s的组件", dataBean.getName()));
            //获取设备列表
            isShowChooseZj=true;
            getDeviceList();
        } else {
            presenter.getData(this, "" + pid, companyId);
            isShowChooseZj=false;
        }
        // This runs before the asynchronous answer is pushed, so the flag is stored on the level
        // being left, which setBackData reads after popping back to it.
        historyBeans.get(historyBeans.size() - 1).setShowChooseZj(isShowChooseZj);
        edit_content.setVisibility(View.GONE);
    }

    /**
     * 选择设备
     *
     * @param dataBean
     */
    public void selectDevice(Device.DataBean dataBean) {
        isAddData = true;
        if (dataBean != null) {
            this.currentDevice = dataBean;
            unit = currentDevice.getUnit();
            isSelectDeviceShow = true;
            setContentTitle(currentDevice);
            historyBeans.get(historyBeans.size() - 1).setCurrentDevice(currentDevice);
        }
        assetType = -999;
        if (dataBean != null) {
            adapter.notifyDataSetChanged();
        } else {
            if (selectDataBean.getHasChild() > 0) {
                //子组件列表
                presenter.getData(this, "" + selectDataBean.getId(), companyId);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
        // The bar label names the device, taking it from the field or, if the field is null, from
        // the device stored on the current level.
        if (currentDevice == null) {
            if (historyBeans.get(historyBeans.size() - 1).getCurrentDevice() == null) {
                tv_choose_zujian.setText(String.format("选择品名%s的组件", selectDataBean.getName()));
            }else{
                tv_choose_zujian.setText(String.format("选择品名%s[%s]的组件", selectDataBean.getName(), historyBeans.get(historyBeans.size() - 1).getCurrentDevice().getName()));
            }
        } else {
            tv_choose_zujian.setText(String.format("选择品名%s[%s]的组件", selectDataBean.getName(), currentDevice.getName()));
        }
        historyBeans.get(historyBeans.size() - 1).setCurrentAsset(selectDataBean);
    }

    /**
     * 更新标题
     *
     * @param dataBean
     */
    private void setContentTitle(Device.DataBean dataBean) {
        String s = historyBeans.get(historyBeans.size() - 1).getTitle();
        if (s.contains("[")) {
            s = s.substring(0, s.lastIndexOf("["));
        }
        title = s + "[" + dataBean.getName() + "]";
        content.setText(title);
        content.setSelection(title.length());
        edit_content.setVisibility(View.GONE);
    }


    /**
     * While more than one level exists, back pops a level; super isn't called in that case, so the
     * activity stays open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (historyBeans.size() > 1) {
                setBackData();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回当前数据
     */
    private void setBackData() {
        asset_rl.setVisibility(View.GONE);
        edit_content.setVisibility(View.GONE);

        if (historyBeans.get(historyBeans.size() - 1).getAssetsList().size()>0&&historyBeans.get(historyBeans.size() - 1).getAssetsList().get(0) instanceof Device.DataBean) {
            currentDevice = null;
            isSelectDeviceShow = false;
        }

        historyBeans.remove(historyBeans.size() - 1);
        AssetListHistoryBean assetListHistoryBean = historyBeans.get(historyBeans.size() - 1);
        title = assetListHistoryBean.getTitle();
        pid = assetListHistoryBean.getPid();
        selectDataBean = historyBeans.get(historyBeans.size() - 1).getCurrentAsset();

        // Re-adds the selected name and device to the breadcrumb when the stored title lacks them.
        if (!title.contains(selectDataBean.getName())) {
            title = title + ">>" + selectDataBean.getName();
        }

        if (currentDevice != null && !title.contains(currentDevice.getName())) {
            title = title + "[" + currentDevice.getName() + "]";
        }

        content.setText(title);
        content.setSelection(title.length());

        assetsList.clear();
        adapter.notifyDataSetChanged();
        assetsList.addAll(historyBeans.get(historyBeans.size() - 1).getAssetsList());
        adapter.notifyDataSetChanged();


        // For a catalog level, the bar label uses the first item's name; for a device level the
        // label is left unchanged.
        if (assetListHistoryBean.isShowChooseZj()) {
            if (assetListHistoryBean.getAssetsList().size()>0) {
                Object o = assetListHistoryBean.getAssetsList().get(0);
                if (o instanceof Device.DataBean) {
                    select_empty.setVisibility(View.VISIBLE);
                } else if (o instanceof Asset) {
                    Asset assetbean = (Asset) assetListHistoryBean.getAssetsList().get(0);
                    if (assetbean != null) {
                        tv_choose_zujian.setText(String.format("选择品名%s的组件", assetbean.getName()));
                        select_empty.setVisibility(View.VISIBLE);
                    }
                }
            }

        } else {
            select_empty.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.close, R.id.search, R.id.title_bar_left_layout, R.id.select_empty, R.id.submit})
    void onClick(View view) {
        switch (view.getId()) {
            // catalogId is -1 only while still at the root with nothing chosen there. type is 0
            // when no entry was ever picked, and the device is attached only if one was picked.
            // The event is posted before finish.
            case R.id.submit://提交
                AssetsEventBus assetsEventBus = new AssetsEventBus();
                if (selectDataBean != null && !title.contains(selectDataBean.getName())) {
                    title = title + ">>" + selectDataBean.getName();
                }

                assetsEventBus.setId(pid);
                assetsEventBus.setCatalogName(title);

                if (historyBeans.size()==1&&!isSelectPm) {//当前目录
                    assetsEventBus.setCatalogId(-1);
                }else{
                    assetsEventBus.setCatalogId(pid);
                }
                if(selectDataBean == null){
                    assetsEventBus.setType(0);
                }else {
                    assetsEventBus.setType(selectDataBean.getType());
                }
                assetsEventBus.setAssetType(assetType);
                assetsEventBus.setHasParams(hasParms > 0 ? true : false);
                assetsEventBus.setSystemId(selectSystemId);
                assetsEventBus.setUnit(unit);
                if (currentDevice != null) {
                    assetsEventBus.setDataBean(currentDevice);
                }

                EventBus.getDefault().post(assetsEventBus);
                finish();
                break;
            case R.id.close://关闭
                finish();
                break;
            // Clears the device bar flag and then loads the selected entry's components through
            // selectDevice(null).
            case R.id.select_empty://选择组件
                isSelectDeviceShow = false;
                selectDevice(null);
                break;
            case R.id.title_bar_left_layout://返回
                if (historyBeans.size() > 1) {
                    setBackData();
                    return;
                }
                finish();
                break;
            // Toggles only when ClickUtils.isFastClick() returns true. Both ways clear the text,
            // which fires the TextWatcher's empty branch and restores the level's full list with
            // no keyword.
            case R.id.search:
                if (ClickUtils.isFastClick()){
                    if(isOpen){
                        edit_content.setText("");
                        edit_content.setVisibility(View.GONE);
                    }else{
                        edit_content.setText("");
                        edit_content.setVisibility(View.VISIBLE);
                    }
                    isOpen=!isOpen;
                }
                break;
        }
    }


    private void initControl() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_asset_list;
    }
}
