/*
 * Displays a read-only list of selected system qualifications, which the caller passes in the
 * fragment arguments under "systemSeletData". init builds the list view and adapter. initData then
 * copies the serialized list into the adapter's backing list and shows either the list or the
 * empty layout. The presenter is created and initialised, but showData and onFail do nothing.
 * Supplying the layout id also sets the inherited isPrepared flag.
 */
package online.melvelor.worker.ui.fragment.Servicedirectory;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import java.util.ArrayList;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.BaseMvpFragment;
import online.melvelor.worker.presenter.SystemPlatformPresenter;
import online.melvelor.worker.service.bean.AptitudesListBean;
import online.melvelor.worker.ui.adapter.AptitudesListSelectAdapter;
import online.melvelor.worker.ui.contract.SystemPlatformContract;
import online.melvelor.worker.view.MyLinearLayoutManager;

/**
 * @Descrip 显示传入的已选系统资质
 */
public class SelectSystemPlatformFragment extends BaseMvpFragment<SystemPlatformPresenter, SystemPlatformContract.ISystemPlatformView> implements SystemPlatformContract.ISystemPlatformView {
    @BindView(R.id.rv_system_engineer)                          //列表
    public RecyclerView recyclerview;

    @BindView(R.id.empty)                                       //当空数据的时候显示的空布局
    public RelativeLayout empty;

    private SystemPlatformPresenter presenter;
    private AptitudesListSelectAdapter adapter;
    private int delPosition = -1;
    /**
     * The adapter is built on this same list, so initData adds to it in place and then notifies
     * the adapter.
     */
    ArrayList<AptitudesListBean> systemSeletData = new ArrayList<>();
    @Override
    protected int getLayoutResId() {
        // isPrepared belongs to the base fragment and is set here as a side effect of returning
        // the layout id.
        isPrepared = true;
        return R.layout.fragment_system_plat_select;
    }
    protected  void initChildView()
    {
        //初始化列表和适配器
        recyclerview.setLayoutManager(new MyLinearLayoutManager(mActivity));
        adapter = new AptitudesListSelectAdapter(mActivity,systemSeletData);
        recyclerview.setAdapter(adapter);
    }


    @Override
    protected void init() {
        // initChildView must run before initData, because initData notifies the adapter that
        // initChildView creates.
        presenter =  getPresenter();
        presenter.init();
        initChildView();
        initData();
    }
    /*初始化数据*/
    protected void initData() {
        Bundle bundle = getArguments();
        // Items are appended, so each call adds the argument list again.
        systemSeletData.addAll((ArrayList<AptitudesListBean>) bundle.getSerializable("systemSeletData"));
        adapter.notifyDataSetChanged();
        //根据数据是否存在显示对应布局
        if (systemSeletData.size() > 0){
            recyclerview.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        }else{
            recyclerview.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected SystemPlatformPresenter CreatePresenter() {
        return new SystemPlatformPresenter();
    }

    @Override
    public void showData(Object data, String method) {

    }
    @Override
    public void onFail(Object data, String method) {

    }
}
