/*
 * Displays a read-only list of selected specialised qualifications, which the caller passes in the
 * fragment arguments under "refiementSeletData". init builds the list view and adapter. initData
 * then copies the serialized list into the adapter's backing list and chooses between showing the
 * list and the empty layout. The presenter is created and initialised, but showData and onFail do
 * nothing, so no server reply changes this screen.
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
 * @Descrip 显示传入的已选专项资质
 */
public class SelectRefiementPlatformFragment extends BaseMvpFragment<SystemPlatformPresenter, SystemPlatformContract.ISystemPlatformView> implements SystemPlatformContract.ISystemPlatformView {
    @BindView(R.id.rv_system_engineer)                      //列表
    public RecyclerView recyclerview;

    @BindView(R.id.empty)                                   //当没有资质的时候显示的布局
    public RelativeLayout empty;

    private SystemPlatformPresenter presenter;
    private AptitudesListSelectAdapter adapter;
    /**
     * The adapter holds this same list, so initData fills it in place and then notifies the
     * adapter.
     */
    ArrayList<AptitudesListBean> refiementSeletData = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_system_plat_select;
    }
    protected  void initChildView()
    {
        /*初始化适配器和列表*/
        recyclerview.setLayoutManager(new MyLinearLayoutManager(mActivity));
        adapter = new AptitudesListSelectAdapter(mActivity,refiementSeletData);
        recyclerview.setAdapter(adapter);
    }


    @Override
    protected void init() {
        // initChildView must run before initData, which notifies the adapter that initChildView
        // creates.
        presenter =  getPresenter();
        presenter.init();
        initChildView();
        initData();
    }

    protected void initData() {
        Bundle bundle = getArguments();
        // Items are appended rather than replacing the list, so calling initData twice would show
        // each item twice.
        refiementSeletData.addAll((ArrayList<AptitudesListBean>) bundle.getSerializable("refiementSeletData"));
        adapter.notifyDataSetChanged();
        //是否显示空布局
        if (refiementSeletData.size() > 0){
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
