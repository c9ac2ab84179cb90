package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * class:消息界面契约类
 */
public class MessageFragmentContract {

    /**
     * 数据回调接口
     *
     * @param <T>
     */
    public interface onGetData<T> {

        /**
         * 成功时返回的数据
         */
        void onSuccess(T data, String mes);

        /**
         * 失败时返回的数据
         */
        void onFail(T data, String mes);


    }

    /**
     * Mvp模式中的view层与用户交互
     */
    public interface MessageFragmentView extends MvpView {

        /**
         * 成功时显示的数据
         */
        void showData(Object data, String mes);

        /**
         * 失败时显示的数据
         */
        void onFail(Object data, String mes);

    }

    /**
     * Mvp模式中连接model和view
     */
    public interface MessageFragmentPresenter extends MvpPresenter<MessageFragmentView> {

        /**
         * 初始化
         */
        void init();

    }
}
