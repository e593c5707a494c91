/*
 * Hosts two fixed tabs, each backed by a fragment in a ViewPager under a toolbar with a back
 * arrow. `onCreate` binds the layout and configures the toolbar. It fills the title and fragment
 * lists through `initFragmentList`, then wires the pager adapter and the tab layout to them.
 */
package com.seldevex.shiyuan.ui.navheader;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.databinding.ActivityFollowBinding;
import com.seldevex.shiyuan.view.MyFragmentPagerAdapter;

import java.util.ArrayList;

public class FollowActivity extends AppCompatActivity {

    private ActivityFollowBinding bindingView;
    private ArrayList<String> mTitleList = new ArrayList<>(2);
    private ArrayList<Fragment> mFragments = new ArrayList<>(2);
    private int pageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_follow);

        setSupportActionBar(bindingView.toolbar);
        // 获取ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (bindingView.toolbar != null) {
            // 显示返回图标
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.icon_back);
        }
        //toolbar左侧按钮的点击事件
        bindingView.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // The lists must be filled before the adapter is built from them.
        initFragmentList();
        MyFragmentPagerAdapter myAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitleList);
        bindingView.vpStarFollow.setAdapter(myAdapter);
        // Both pages stay alive, so switching tabs does not reload either list.
        bindingView.vpStarFollow.setOffscreenPageLimit(2);
        myAdapter.notifyDataSetChanged();
        bindingView.tabStarFollow.setTabMode(TabLayout.MODE_FIXED);
        bindingView.tabStarFollow.setupWithViewPager(bindingView.vpStarFollow);
    }

    /**
     * Titles and fragments are added in the same order, so each title labels the fragment at the
     * same index.
     */
    private void initFragmentList() {
        mTitleList.add("我的关注");
        mTitleList.add("我的粉丝");
        mFragments.add(new FollowOneFragment());
        mFragments.add(new FollowTwoFragment());
    }

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, FollowActivity.class);
        mContext.startActivity(intent);
    }
}
