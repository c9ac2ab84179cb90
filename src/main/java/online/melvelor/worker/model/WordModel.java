/*
 * Handles contract attachment files. Listing, uploading and deleting go through DataManager and
 * answer on the main thread, while downFile builds a DownloadUtils with its own progress listener.
 * Each result reaches a WordContract.onGetData listener with a tag naming the request. setListener
 * must run before any call, since it sets the listener every callback uses and creates the
 * DataManager the other three requests need.
 */
package online.melvelor.worker.model;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ContractDocListBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.download.DownloadProgressListener;
import online.melvelor.worker.service.download.DownloadUtils;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.WordContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WordModel {
    private DataManager manager;
    private WordContract.onGetData listener;

    public void setListener(WordContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /*合同附件图片获取**/
    public Subscription contractDocList(Context context, int contractId) {
        return manager.contractDocList(contractId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<ContractDocListBean>>>(context) {
                    @Override
                    public void onNext(BaseEntity<ArrayList<ContractDocListBean>> app) {
                        if(app.getStatus()== 1){
                            // A status other than 1 sends the whole answer to onFail, so onFail
                            // may receive either a BaseEntity or a Throwable.
                            listener.onSuccess(app,"contractDocList");
                        }else{
                            listener.onFail(app, "contractDocList");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "contractDocList");

                    }
                });
    }

    /*合同添加文件**/
    public Subscription contractDocAddDoc(Context context, int contractId, File docPathUrl) {
        // The File goes to DataManager as is. No status is checked, so any non-null answer counts
        // as success.
        return manager.contractDocAddDoc(contractId, docPathUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity app) {
                        // A null answer is turned into an error through this subscriber's own
                        // onError, which runs super.onError and then reports "contractDocAddDoc"
                        // to onFail; the return stops onSuccess from also firing.
                        if(app == null) {
                            onError(new Throwable());
                            return;
                        }
                        listener.onSuccess(app,"contractDocAddDoc");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "contractDocAddDoc");
                    }
                });
    }

    /*文件下载**/
    public Subscription downFile(Context context, String url, String path, DownloadProgressListener progress) {
        // A new DownloadUtils is built on each call from the progress listener and context, and
        // url and path are handed to it with the subscriber. No null or status check is made on
        // the answer here.
        return new DownloadUtils(progress, context).download(url, path, new ApiSubscriber<BaseEntity>(context) {
            @Override
            public void onNext(BaseEntity app) {
                listener.onSuccess(app,"downFile");

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onFail(e, "downFile");

            }
        });
    }

    /*合同详情文件删除**/
    public Subscription docDel(Context context, int docId) {
        return manager.docDel(docId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Same null handling as contractDocAddDoc, reported under "docDel".
                        if(baseEntity == null) {
                            onError(new Throwable());
                            return;
                        }
                        listener.onSuccess(baseEntity, "docDel");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "docDel");
                    }
                });
    }

}
