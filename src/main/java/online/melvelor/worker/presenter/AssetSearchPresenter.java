/*
 * Runs three asset searches, by catalog, component and system, through AssetSearchModel. Each
 * takes the same keyword, page, sort and status arguments. Each result comes back through the
 * single onSuccess or onFail pair to the view cached in init. Because the searches share those
 * callbacks, the view can tell which search produced a result only from the data itself.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.AssetSearchModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.AssetSearchContract;

public class AssetSearchPresenter extends BasePresenter<AssetSearchContract.IAssetSearchView> implements
        AssetSearchContract.IAssetSearchPresenter,AssetSearchContract.onGetData{
    private AssetSearchContract.IAssetSearchView view;
    private AssetSearchModel model;

    public AssetSearchPresenter() {
        model = new AssetSearchModel();
    }

    /**
     * view is null until this runs, so it must be called after attachment and before any search.
     */
    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }


    @Override
    public void onSuccess(Object data, String msg) {
        view.showData(data, msg);
    }

    @Override
    public void onFail(Object data, String msg) {
        view.onFail(data, msg);
    }

    /**
     * searchCatalog
     */
    public void searchCatalog(Context context,String keyword, int pageIndex, int pageSize, String sort, int status) {
        // Each search method passes its arguments through unchanged and hands the model's return
        // value to addSubscription.
        addSubscription(model.searchCatalog(context,keyword,pageIndex, pageSize,sort,status));
    }
    /**
     * searchComponent
     */
    public void searchComponent(Context context,String keyword,int pageIndex, int pageSize, String sort, int status) {
        addSubscription(model.searchComponent(context,keyword,pageIndex, pageSize,sort,status));
    }
    /**
     * searchSystem
     */
    public void searchSystem(Context context,String keyword,int pageIndex, int pageSize, String sort, int status) {
        addSubscription(model.searchSystem(context,keyword,pageIndex, pageSize,sort,status));
    }
}
