/*
 * Handles the bank card screen through BankCardModel. userbankQuery reads the saved card,
 * queryBankInfo looks up a card number, uploadPic sends an image file, and userbankCertify submits
 * holder and card details. Every request reports through the same onSuccess and onFail to the view
 * stored by init, so the view tells results apart by their data.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.BankCardModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.BankCardContract;

public class BankCardPresenter extends BasePresenter<BankCardContract.IBankCardView> implements
        BankCardContract.IBankCardPresenter,BankCardContract.onGetData{
    private BankCardContract.IBankCardView view;
    private BankCardModel model;

    public BankCardPresenter() {
        model = new BankCardModel();
    }

    /**
     * Call once the view is attached; before that, view is null.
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
     * userbankQuery
     */
    public void userbankQuery(Context context) {
        addSubscription(model.userbankQuery(context));
    }
    /**
     * userbankCertify
     */
    public void userbankCertify(Context context, String userName,String IDCard, String bankName,String bankNo, String phoneNo,String openName) {
        // All six strings are passed through unchanged; no format check on the ID or card number
        // happens here.
        addSubscription(model.userbankCertify(context,userName,IDCard,bankName,bankNo,phoneNo,openName));
    }
    /**
     * uploadPic
     */
    public void uploadPic(Context context,int fileType, String filePath) {
        // fileType and filePath go to the model as given, and its return value goes to
        // addSubscription.
        addSubscription(model.uploadPic(context,fileType,filePath));
    }

    public void queryBankInfo(Context context, String bankNumber) {
        addSubscription(model.queryBankInfo(context,bankNumber));
    }
}
