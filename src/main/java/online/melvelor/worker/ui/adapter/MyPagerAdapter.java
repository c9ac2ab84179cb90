/*
 * Pages a replaceable list of fragments with titles. Because getItemPosition reports every item as
 * gone, notifyDataSetChanged makes the ViewPager destroy and re-instantiate all pages. destroyItem
 * then removes, through the held FragmentManager, only the fragments that have left mViewList.
 */
package online.melvelor.worker.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mViewList;
    private List<String> titleList;
    /**
     * Kept so that destroyItem can remove dropped fragments directly.
     */
    private FragmentManager mFm;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> titlelist) {
        super(fm);
        this.mFm = fm;
        this.mViewList = list;
        this.titleList = titlelist;
    }

    @Override
    public Fragment getItem(int position) {
        return mViewList.get(position);
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * A fragment still in mViewList is not detached when it leaves the window, so every current page
     * stays in memory. A fragment no longer in mViewList is removed.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (!mViewList.contains(object)) {
            mFm.beginTransaction().remove((Fragment) object).commitAllowingStateLoss();
            // Runs the removal now instead of waiting, so the fragment is gone before the pager
            // instantiates replacements.
            mFm.executePendingTransactions();
        }
    }

    //防止notifyDataSetChanged() 不起作用
    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object forces a full rebuild on each notify call, at
        // the cost of recreating all pages.
        return POSITION_NONE;
    }

}
