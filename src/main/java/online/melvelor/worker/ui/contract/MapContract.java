/*
 * Holds a result callback generic in T, a view extending MvpView, and a presenter parameterised by
 * that view adding only init.
 */
package online.melvelor.worker.ui.contract;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * class:地图契约类
 */
public class MapContract {

    public interface onGetData<T> {
        void onSuccess(T data, String mes);
        void onFail(T data, String mes);
    }

    public interface IMapView extends MvpView {

        /**
         * Data arrives as Object here, so a caller needing a specific type must cast it.
         */
        void showData(Object data, String mes);

        void onFail(Object data, String mes);

    }

    public interface IMapPresenter extends MvpPresenter<IMapView> {

        void init();

    }
}
