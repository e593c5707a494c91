/*
 * Hosts two tabbed community lists in a ViewPager linked to a fixed TabLayout. Each tab is a
 * CoummunityFragment created with a different kind string, "latest" or "elite". The title and
 * fragment lists are filled index-aligned before the adapter is built, because the pager takes
 * them side by side.
 */
package com.seldevex.shiyuan.ui.community;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.base.BaseFragment;
import com.seldevex.shiyuan.databinding.FragmentTribalBinding;
import com.seldevex.shiyuan.view.MyFragmentPagerAdapter;

import java.util.ArrayList;

/**
 * <p>
 * describe：部落界面
 */
public class TribalFragment extends BaseFragment<FragmentTribalBinding> {
    /**
     * Tab titles; index i labels the fragment at index i of mFragments.
     */
    private ArrayList<String> mTitleList = new ArrayList<>(2);
    private ArrayList<Fragment> mFragments = new ArrayList<>(2);





    @Override
    public int setContent() {
        return R.layout.fragment_tribal;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showLoading();
        initFragmentList();
        // getChildFragmentManager keeps the two pages as children of this fragment.
        MyFragmentPagerAdapter myAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragments, mTitleList);
        bindingView.vpTribal.setAdapter(myAdapter);
        //左右各预加载2页
        bindingView.vpTribal.setOffscreenPageLimit(2);
        myAdapter.notifyDataSetChanged();
        bindingView.tabTribal.setTabMode(TabLayout.MODE_FIXED);
        // Creates one tab per page, each labelled from mTitleList through the adapter.
        bindingView.tabTribal.setupWithViewPager(bindingView.vpTribal);

        showContentView();
    }

    private void initFragmentList() {
        // A new view of the same fragment starts the pages afresh.
        mTitleList.clear();
        mFragments.clear();
        // Titles and fragments are added in the same order, so "最新" labels the "latest" list and
        // "精华" the "elite" list.
        mTitleList.add("最新");
        mTitleList.add("精华");
        mFragments.add(CoummunityFragment.newInstance("latest"));
        mFragments.add(CoummunityFragment.newInstance("elite"));


    }

}
