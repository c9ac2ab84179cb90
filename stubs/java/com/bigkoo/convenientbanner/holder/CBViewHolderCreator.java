// Stand-in for ConvenientBanner 2.0.x (not served by any registry here): makes one Holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H extends Holder> {
    H createHolder();
}
