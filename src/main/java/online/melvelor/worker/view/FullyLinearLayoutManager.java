/*
 * Adds no behaviour to LinearLayoutManager; its one constructor gives the default vertical, not
 * reversed, layout, and all measuring is inherited.
 */
package online.melvelor.worker.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Layout manager for a list nested in a scrolling page: the list measures to the full height of
 * its rows (RecyclerView's auto-measure), so the page scrolls it as one block.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
