/*
 * Callbacks a company screen receives: the loaded company, the state after an update, or an error
 * message.
 */
package online.melvelor.worker.service.activityview;

import online.melvelor.worker.service.bean.CompanyBean;

public interface CompanyView extends BaseView {
    void onCompanySuccess(CompanyBean companyBean);

    void onUpSuccess(Integer state);

    void onError(String message);
}
