/*
 * Callbacks an order screen receives. onSuccess is overloaded by argument type, so an index, one
 * order and a list of orders each reach a different method, and onSuccessWorkers receives two
 * worker lists in a single call.
 */
package online.melvelor.worker.service.activityview;

import java.util.List;

import online.melvelor.worker.service.bean.EventBean.OrderInfoBean;
import online.melvelor.worker.service.bean.OrderBean;
import online.melvelor.worker.service.bean.ParmsBean;
import online.melvelor.worker.service.bean.WorkerPerson;

public interface OrderView extends BaseView {
    void onSuccess(int index);

    void onSuccess(OrderBean bean);

    void onSuccess(List<OrderBean> beans);

    void onSuccessInfo(List<OrderInfoBean> beans);

    void onSuccessParms(List<ParmsBean> beans);

    void onSuccessWorkers(List<WorkerPerson> toPartInWorkers, List<WorkerPerson> workers);

    void onError(String msg);
}
