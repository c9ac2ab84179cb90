/*
 * Presenter for a question list. It asks QuestionModel for the entries of one FAQ id and registers
 * the returned subscription. The result is forwarded to the view stored in init, so init must come
 * before the request.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.QuestionModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.QuestionContract;

public class QuestionPersenter extends BasePresenter<QuestionContract.IQuestionView> implements QuestionContract.IQuestionPresenter, QuestionContract.onGetData {


    private QuestionContract.IQuestionView view;

    private QuestionModel model = new QuestionModel();


    @Override
    public void init() {
        this.view = getMvpView();
        // Without this registration the FAQ result would never reach onSuccess or onFail.
        this.model.setListener(this);
    }


    public void platformAssetFAQList(Context context, int faqId) {
        // The FAQ id goes to the model unchanged, and the list arrives later through onSuccess.
        addSubscription(this.model.platformAssetFAQList(context, faqId));
    }

    @Override
    public void onSuccess(Object data, String type) {
        view.showData(data, type);
    }

    @Override
    public void onFail(String message) {
        // Failures here carry only a message string.
        view.onFail(message);
    }
}
