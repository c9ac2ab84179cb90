/*
 * Lets the user edit one contract field, chosen by the title extra, and then either save it
 * through the presenter or hand it back to the caller. init runs initView, initMap, initData and
 * initListener in that order. initView reads the extras the others rely on, and initMap centres
 * the map on the contract's coordinates. initData fills the fields and builds the address list and
 * adapter, and initListener hooks up the text field and list. On the "项目地址" screen, typing starts
 * an asynchronous POI search whose results fill the list under the field, and picking one sets the
 * text and coordinates; the save button validates, then calls contractEdit (success arrives in
 * showData) or finishes with a result Intent.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseApplication;
import online.melvelor.worker.bean.ContractDetailBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.EditMaintenancePresenter;
import online.melvelor.worker.ui.adapter.AddressRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.EditMaintenanceContract;
import online.melvelor.worker.utils.PicUtil;
import online.melvelor.worker.utils.SharedPreferencesUtils;
import online.melvelor.worker.view.MyLinearLayoutManager;

/**
 * 编辑详情
 */
public class EditMaintenanceContractActivity extends BaseMvpActivity<EditMaintenancePresenter, EditMaintenanceContract.IEditMaintenanceView> implements EditMaintenanceContract.IEditMaintenanceView, PoiSearch.OnPoiSearchListener{

    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.et_edit_content_emca)
    TextView edit_content;
    @BindView(R.id.tv_choose_address_emca)
    TextView tv_choose_address_emca;
    @BindView(R.id.rl_choose_address_emca)
    RelativeLayout rl_choose_address_emca;
    @BindView(R.id.rv_edit_content_emca)
    RecyclerView rv_edit_content_emca;

    private PoiSearch.Query query;// Poi查询条件类

    private PoiSearch poiSearch;// POI搜索
    /**
     * Defaults to -1 when the extra is absent; only 2 makes save call the presenter, and any other
     * value returns the edit to the caller instead.
     */
    private int type = -1;
    private AddressRecyclerViewAdapter adapter;
    /**
     * The adapter is built on this same list, which holds the latest POI results; while it is
     * non-empty no new search starts, and while it is empty an address cannot be saved.
     */
    private ArrayList<PoiItem> geocodeAddressesList;
    private ContractDetailBean detailBean;
    private int contractId;
    private EditMaintenancePresenter presenter;
    private String title;
    private String content;
    private String addressZone;
    private AMap aMap;
    private String mProvince;
    private String mCity;
    private String mCounty;
    /**
     * Set only when a POI item is picked; until then both stay 0.0 and are sent or returned as
     * such.
     */
    private double latitude;
    private double longitude;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_info_edit_main;
    }

    @Override
    protected EditMaintenancePresenter CreatePresenter() {
        return new EditMaintenancePresenter();
    }

    @Override
    protected void init() {
        // The order matters: initMap needs detailBean from initView, initListener needs the
        // adapter and list made in initData, and initData sets the starting text before the
        // watcher exists, so that text does not start a search.
        presenter = getPresenter();
        presenter.init();
        initView();
        initMap();
        initData();
        initListener();
    }

    private void initMap(){
        // savedInstanceState is handed through so the map view can restore its own state before
        // the map object is fetched and configured.
        mapview.onCreate(savedInstanceState);
        aMap = mapview.getMap();
        if (aMap == null) {
            aMap = mapview.getMap();
        }
        aMap.setTrafficEnabled(false);// 关闭实时路况图层，aMap是地图控制器对象。
        // 地图模式可选类型：MAP_TYPE_NORMAL,MAP_TYPE_SATELLITE,MAP_TYPE_NIGHT
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        //隐藏缩放控件
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //隐藏旋转手势
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.blue_icon);
        // The marker icon is scaled to a square whose side is (textSize + 5) * 2, e.g. 38 when
        // textSize is 14.
        bitmap = PicUtil.resizeBitmap(bitmap, (BaseApplication.textSize + 5) * 2, ((BaseApplication.textSize + 5) * 2));
        // A marker is added and the camera moved only when the contract has both a non-zero
        // latitude and a non-zero longitude; otherwise the map keeps its default view.
        if (detailBean != null && detailBean.getLat() != 0 && detailBean.getLon() != 0){
            LatLng currentLatLng = new LatLng(detailBean.getLat(), detailBean.getLon());
            aMap.addMarker(new MarkerOptions().position(currentLatLng).icon(BitmapDescriptorFactory.fromBitmap(bitmap)).draggable(true));
            // Zoom level 16, with no tilt and no bearing.
            CameraPosition cp = new CameraPosition(currentLatLng, 16, 0, 0);
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp));
        }
    }

    private void initListener(){
        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searching happens only on the address screen.
                if (TextUtils.equals("项目地址", title)){
                    // Clearing the field empties the results and hides the list, which lets the
                    // next typed text search again.
                    if (TextUtils.isEmpty(edit_content.getText().toString())){
                        geocodeAddressesList.clear();
                        rv_edit_content_emca.setVisibility(View.GONE);
                    }
                    // While results are held no new search is made, so later typing does not
                    // refresh them until the field is cleared; this also keeps the text set by an
                    // item click from searching again.
                    if (geocodeAddressesList.size() > 0) return;
                    if (!TextUtils.isEmpty(edit_content.getText().toString())){
                        // The keyword is the county followed by the typed text, limited to mCity,
                        // and only the first page of at most five items is requested.
                        query = new PoiSearch.Query(mCounty + edit_content.getText().toString(), "", mCity);
                        query.setPageSize(5);// 设置每页最多返回多少条poiitem
                        query.setPageNum(1);// 设置查第一页
                        // A new PoiSearch is made for each query and reports back through
                        // onPoiSearched on this activity.
                        poiSearch = new PoiSearch(EditMaintenanceContractActivity.this, query);
                        poiSearch.setOnPoiSearchListener(EditMaintenanceContractActivity.this);
                        poiSearch.searchPOIAsyn();
                    }
                }
            }
        });
        adapter.setOnitemClickListener(new AddressRecyclerViewAdapter.OnClickListener() {
            @Override
            public void onItemClick(PoiItem item) {
                // Hiding the list leaves the results in place, so the save check for a non-empty
                // list still passes.
                rv_edit_content_emca.setVisibility(View.GONE);
                LatLonPoint lonPoint = item.getLatLonPoint();
                latitude = lonPoint.getLatitude();
                longitude = lonPoint.getLongitude();
                // The field is filled with business area, direction, snippet and title joined with
                // no separator; a missing part is left out.
                edit_content.setText(String.format("%s%s%s%s", item.getBusinessArea() == null ? "" : item.getBusinessArea(), item.getDirection() == null ? "" : item.getDirection(), item.getSnippet() == null ? "" : item.getSnippet(), item.getTitle() == null ? "" : item.getTitle()));
            }
        });
    }

    private void initData(){
        String provinces = "";
        if (!TextUtils.isEmpty(addressZone) && TextUtils.equals("项目地址", title)){
            // The zone is split on commas into province, city and county, and every part is joined
            // without separators for display; e.g. "A,B,C" sets mProvince A, mCity B, mCounty C
            // and shows "ABC". Parts past the third are shown but not stored.
            String[] zoneArr = addressZone.split(",");
            for (int i = 0; i < zoneArr.length; i++) {
                if (i == 0){
                    mProvince = zoneArr[i];
                }else if (i == 1){
                    mCity = zoneArr[i];
                }else if (i == 2){
                    mCounty = zoneArr[i];
                }
                provinces += zoneArr[i];
            }
            tv_choose_address_emca.setText(provinces);
        }
        // On other screens provinces stays empty, so the field shows only the passed content.
        edit_content.setText(provinces + content);
        // The region request is made only when the stored "isAddress" value is "0", the value
        // onFail writes.
        if (TextUtils.equals("项目地址", title) && TextUtils.equals("0", SharedPreferencesUtils.getString(this, "isAddress", SharedPreferencesUtils.datastore))){
            presenter.userGetRegiones(this, "Android");
        }

        // Created after the starting text is set and before initListener attaches the item click
        // handler to the adapter.
        geocodeAddressesList = new ArrayList<>();
        rv_edit_content_emca.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new AddressRecyclerViewAdapter(this, geocodeAddressesList);
        rv_edit_content_emca.setAdapter(adapter);
    }

    private void initView(){
        if (getIntent() != null){
            type = getIntent().getIntExtra("type", -1);
            // detailBean may be absent, in which case contractId stays 0 and no marker is placed.
            detailBean = (ContractDetailBean) getIntent().getSerializableExtra("detailBean");
            if (detailBean != null){
                contractId = detailBean.getId();
            }
            content = getIntent().getStringExtra("content");
            title = getIntent().getStringExtra("title");
            tv_title.setText(title);
            tv_right_text.setText("保存");
            tv_right_text.setVisibility(View.VISIBLE);
            addressZone = getIntent().getStringExtra("addressZone");
            // The map is shown only on the address screen.
            if (TextUtils.equals("项目地址", title)){
                mapview.setVisibility(View.VISIBLE);
            }else {
                mapview.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showData(Object o, String message) {
        // The model reports a saved edit under "contractList"; the new text goes back to the caller.
        if (TextUtils.equals("contractList", message)) {
            setResult(RESULT_OK, new Intent().putExtra("content", edit_content.getText().toString()));
            finish();
        }
    }

    @Override
    public void onFail(Object o, String message) {
        // A failed request stores "isAddress" as "0", so the next address screen asks for regions
        // again.
        SharedPreferencesUtils.put(this, "isAddress", "0", SharedPreferencesUtils.datastore);
    }

    @OnClick({R.id.title_bar_left_layout, R.id.title_bar_right_layout})
    void onClick(View view){
        switch (view.getId()){
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.title_bar_right_layout:
                String editContent = edit_content.getText().toString();
                // addressZone is replaced by the displayed zone, which has no commas, so the
                // result Intent returns that joined form, while contractEdit below gets the parts
                // joined with commas.
                addressZone = tv_choose_address_emca.getText().toString();
                // Checks run in order: empty text first, then, on the address screen, a chosen
                // zone and at least one search result.
                if (TextUtils.isEmpty(editContent)){
                    ToastUtils.show("请输入" + title);
                    return;
                } else if (TextUtils.equals("项目地址", title)){
                    if (TextUtils.isEmpty(addressZone)){
                        ToastUtils.show("请选择地址");
                        return;
                    }
                    if (geocodeAddressesList == null || geocodeAddressesList.size() == 0){
                        ToastUtils.show("请填写正确详细地址");
                        return;
                    }
                    // With type 2 the screen closes only when showData receives the success
                    // message; otherwise the values go straight back in the result Intent.
                    if (2 == type){
                        presenter.contractEdit(this, null, edit_content.getText().toString(), detailBean.getSecondManId(), detailBean.getCatalogRootId(),
                                detailBean.getWorkerCompany(), null, null, mProvince + "," + mCity + "," + mCounty, null, contractId, null, latitude, longitude);
                    }else {
                        Intent intent = new Intent();
                        intent.putExtra("address", edit_content.getText().toString());
                        intent.putExtra("mProvince", mProvince);
                        intent.putExtra("mCity", mCity);
                        intent.putExtra("mCounty", mCounty);
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("longitude", longitude);
                        intent.putExtra("addressZone", addressZone);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else if (TextUtils.equals("项目名称", title)){
                    // Name and number edits pass their text in different argument slots and 0 for
                    // both coordinates; a title matching none of the three cases saves nothing.
                    if (2 == type){
                        presenter.contractEdit(this, editContent, null, detailBean.getSecondManId(), detailBean.getCatalogRootId(),
                                detailBean.getWorkerCompany(), null, null, null, null, contractId, null, 0, 0);
                    }else {
                        Intent intent = new Intent();
                        intent.putExtra("content", editContent);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }else if (TextUtils.equals("合同编号", title)){
                    if (2 == type){
                        presenter.contractEdit(this, null, null, detailBean.getSecondManId(), detailBean.getCatalogRootId(),
                                detailBean.getWorkerCompany(), null, null, null, null, contractId, editContent, 0, 0);
                    }else {
                        Intent intent = new Intent();
                        intent.putExtra("content", editContent);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // The list is replaced with the new results on every callback that carries a result, and
        // shown whatever rCode is.
        if (result == null) return;
        // The list is made visible before the items are copied in, so a result with no items shows
        // an empty list and leaves searching enabled.
        rv_edit_content_emca.setVisibility(View.VISIBLE);
        ArrayList<PoiItem> poiItems = result.getPois();
        geocodeAddressesList.clear();
        geocodeAddressesList.addAll(poiItems);
        // The adapter reads this same list, so notifying it is enough to redraw the rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view follows the activity's lifecycle: it resumes after the activity, and pauses
        // and is destroyed before it.
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        mapview.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapview.onDestroy();
        super.onDestroy();
    }
}
