/*
 * Serves fragments and their tab titles by position from two lists that stay matched index by
 * index. The page count comes from the fragment list alone.
 */
package com.seldevex.shiyuan.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with their tab titles, for a ViewPager joined to a TabLayout.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Any element type is accepted, but getItem casts each one to Fragment, so the list must hold
     * only fragments.
     */
    private List<?> mFragment;
    private List<String> mTitleList;

    public MyFragmentPagerAdapter(FragmentManager fm, List<?> mFragment, List<String> mTitleList) {
        super(fm);
        this.mFragment = mFragment;
        this.mTitleList = mTitleList;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list must have at least as many entries as the fragment list, or a shorter
        // title list fails when asked for a title.
        return mTitleList.get(position);
    }
}
