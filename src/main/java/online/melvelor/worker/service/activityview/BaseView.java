package online.melvelor.worker.service.activityview;

/**
 * Marker of the screens the presenters in service.persenter report to.
 */
public interface BaseView {
}
