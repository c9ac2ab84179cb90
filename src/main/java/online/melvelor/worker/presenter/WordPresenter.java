/*
 * Handles contract documents through WordModel: listing them by server id, adding a file,
 * downloading one to a local path and deleting one by id. Results and failures return through
 * onSuccess and onFail to the view cached in init.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import java.io.File;

import online.melvelor.worker.model.WordModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.service.download.DownloadProgressListener;
import online.melvelor.worker.ui.contract.WordContract;

public class WordPresenter extends BasePresenter<WordContract.IWordView> implements WordContract.IWordePresenter, WordContract.onGetData {
    private WordModel model;
    private WordContract.IWordView view;

    public WordPresenter(){
        model = new WordModel();
    }

    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }


    @Override
    public void onSuccess(Object o, String action) {
        view.showData(o, action);
    }

    @Override
    public void onFail(Object o, String action) {
        view.onFail(o, action);
    }

    public void contractDocList(Context context, int serverId) {
        addSubscription(model.contractDocList(context, serverId));
    }

    /**
     * Takes one File, which is passed to the model alongside serverId.
     */
    public void contractDocAddDoc(Context context, int serverId, File paths) {
        addSubscription(model.contractDocAddDoc(context, serverId, paths));
    }

    /**
     * The progress listener is handed to the model along with url and localPath. It is separate
     * from this presenter's onSuccess and onFail.
     */
    public void downFile(Context context, String url,String localPath, DownloadProgressListener listener) {
        addSubscription(model.downFile(context, url, localPath,listener));
    }
   public void docDel(Context context, int id) {
        addSubscription(model.docDel(context, id));
    }
}
