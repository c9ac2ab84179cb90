/*
 * Shows the maintenance content for one contract schedule as a single flat list. init runs
 * initView before initData because initView reads the contractId and scheduleId intent extras that
 * initData passes to the presenter's contractPrevent request. The presenter answers through
 * showData with tag contractPrevent. That handler flattens each returned group into a title row
 * followed by its content rows, all held in mList, the list shared with the adapter. The empty
 * placeholder appears whenever mList is empty, whether the request succeeded or failed.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.ContractPreventBean;
import online.melvelor.worker.bean.ContractPreventTitleBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.MaintenanceContentPersenter;
import online.melvelor.worker.ui.adapter.MiantenanceContentAdapter;
import online.melvelor.worker.ui.contract.MaintenanceContentContract;
import online.melvelor.worker.view.MyLinearLayoutManager;

/**
 *  ------------------
 * | 维保内容页
 *  ------------------
 */
public class MaintenanceContentActivity extends BaseMvpActivity<MaintenanceContentPersenter,MaintenanceContentContract.IMaintenanceContentView> implements MaintenanceContentContract.IMaintenanceContentView{
    private MaintenanceContentPersenter persenter;
    /**
     * Mixed adapter rows, with ContractPreventTitleBean headers interleaved with
     * ContractPreventBean.ContentsBean items. The adapter holds this same list object, so it is
     * cleared and refilled in place and never replaced.
     */
    private List<Object> mList=new ArrayList<>();
    private MiantenanceContentAdapter adapter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_empty_wra)
    LinearLayout ll_empty_wra;
    @BindView(R.id.rv_miantenance_content)
    RecyclerView rv_miantenance_content;
    /**
     * -1 when the contractId extra is absent; scheduleId stays null in that case.
     */
    private int contractId;
    private String scheduleId;
    @Override
    protected MaintenanceContentPersenter CreatePresenter() {
        return new MaintenanceContentPersenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_miantenance_content;
    }

    @Override
    protected void init() {
        persenter = getPresenter();
        // 初始化
        persenter.init();
        initView();
        initData();
    }

    private void initData() {
        persenter.contractPrevent(this,contractId,scheduleId);
    }

    private void initView() {
        if (getIntent()!=null){
            contractId = getIntent().getIntExtra("contractId", -1);
            scheduleId=getIntent().getStringExtra("scheduleId");
        }
        tv_title.setText("维保内容");
        rv_miantenance_content.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new MiantenanceContentAdapter(this, mList);
        rv_miantenance_content.setAdapter(adapter);
    }


    @OnClick({R.id.title_bar_left_layout})
    void onClick(View v){
        switch (v.getId()){
            case R.id.title_bar_left_layout:
                finish();
                break;
        }
    }

    @Override
    public void showData(Object date, String tag) {
        if (TextUtils.equals("contractPrevent",tag)){
            // Clearing and notifying before the cast drops stale rows, so a null or empty result
            // leaves mList empty and shows the placeholder below.
            mList.clear();
            adapter.notifyDataSetChanged();
            //拿到结果请看ContractPreventBean
            ArrayList<ContractPreventBean> strings = (ArrayList<ContractPreventBean>) date;
            //根据类型判断标题拼接系统名称还是设备名称
            if (strings!=null&&strings.size()!=0){
                for (int i=0;i<strings.size();i++){
                    String hierarchyName = strings.get(i).getHierarchyName();
                    String companyDeviceName = strings.get(i).getCompanyDeviceName();
                    int companySystemId = strings.get(i).getCompanySystemId();
                    String hid = strings.get(i).getHid();
                    int scopeType = strings.get(i).getScopeType();
                    String title="";
                    // scopeType 1 labels the header with the hierarchy (system) name, and any
                    // other value uses the device name; for example, scopeType 2 with device name
                    // "Pump A" gives "设备名称：Pump A".
                    if (scopeType==1){
                        title="系统名称："+hierarchyName;
                    }else {
                        title="设备名称："+companyDeviceName;
                    }
                    ContractPreventTitleBean bean=new ContractPreventTitleBean(title,hid,hierarchyName,companyDeviceName,scopeType,companySystemId);
                    //先添加标题
                    mList.add(bean);
                    // The group's contents follow its title directly, so each title sits
                    // immediately above its own content rows in the adapter.
                    List<ContractPreventBean.ContentsBean> contentList = strings.get(i).getContents();
                    //再添加内容
                    mList.addAll(contentList);
                }
            }
            adapter.notifyDataSetChanged();
            if (mList.size()==0){
                ll_empty_wra.setVisibility(View.VISIBLE);
            }else {
                ll_empty_wra.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFail(Object date, String tag) {
        // Rows from an earlier success stay in place; only the placeholder is toggled, depending
        // on whether mList holds anything.
        if (mList.size()==0){
            ll_empty_wra.setVisibility(View.VISIBLE);
        }else {
            ll_empty_wra.setVisibility(View.GONE);
        }
    }
}
