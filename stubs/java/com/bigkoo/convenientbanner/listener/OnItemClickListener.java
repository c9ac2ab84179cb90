// Stand-in for ConvenientBanner 2.0.x (not served by any registry here): a tap on a page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    /** position is the index in the list given to setPages. */
    void onItemClick(int position);
}
