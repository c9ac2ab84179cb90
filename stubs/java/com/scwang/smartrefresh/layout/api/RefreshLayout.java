// Stand-in for SmartRefreshLayout 1.0.x (not served by any registry here): the layout type handed to the listeners.
package com.scwang.smartrefresh.layout.api;

/**
 * Declares no methods, unlike SmartRefreshLayout's, which has finishRefresh and finishLoadmore.
 */
public interface RefreshLayout {
}
