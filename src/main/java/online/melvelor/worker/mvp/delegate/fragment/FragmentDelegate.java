/*
 * Lifecycle hooks a Fragment forwards to its delegate, from view creation to view destruction.
 */
package online.melvelor.worker.mvp.delegate.fragment;

/**
 * Fragment基础代理类
 */

public interface FragmentDelegate {

    void onCreateView();

    void onResume();

    void onPause();

    void onStop();

    void onDestroyView();

}
