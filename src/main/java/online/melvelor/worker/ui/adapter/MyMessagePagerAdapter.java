/*
 * Serves a fixed list of fragments with matching tab titles to a ViewPager; titleList must be at
 * least as long as the fragment list.
 */
package online.melvelor.worker.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * Describe:（消息Adapter）
 */
public class MyMessagePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mViewList;
    private List<String> titleList;

    public MyMessagePagerAdapter(FragmentManager fm, List<Fragment> list, List<String> titlelist) {
        super(fm);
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

    /**
     * Because super is not called, fragments that scroll out of range are never detached, so every
     * page keeps its view once created.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
