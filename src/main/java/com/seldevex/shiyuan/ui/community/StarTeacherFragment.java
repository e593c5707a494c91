/*
 * Hosts two tabbed pages, a WelfareFragment and a TeacherFragment, in a ViewPager linked to a
 * fixed TabLayout. onActivityCreated fills the title and fragment lists, which must stay
 * index-aligned because the pager adapter takes them side by side. It then attaches the tabs and
 * subscribes to RxBus so that events from elsewhere can switch the tab. The loading state covers
 * only the pager setup; the pages load their own data.
 */
package com.seldevex.shiyuan.ui.community;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.base.BaseFragment;
import com.seldevex.shiyuan.databinding.FragmentStarTeacherBinding;
import com.seldevex.shiyuan.http.rx.RxBus;
import com.seldevex.shiyuan.http.rx.RxCodeConstants;
import com.seldevex.shiyuan.ui.gank.child.WelfareFragment;
import com.seldevex.shiyuan.view.MyFragmentPagerAdapter;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

/**
 * <p>
 * describe：研修之星与名师专家界面
 */

public class StarTeacherFragment extends BaseFragment<FragmentStarTeacherBinding> {

    /**
     * Tab titles; index i labels the fragment at index i of mFragments.
     */
    private ArrayList<String> mTitleList = new ArrayList<>(2);
    private ArrayList<Fragment> mFragments = new ArrayList<>(2);



    @Override
    public int setContent() {
        return R.layout.fragment_star_teacher;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showLoading();
        initFragmentList();
        // getChildFragmentManager is used because the pages are nested inside this fragment.
        MyFragmentPagerAdapter myAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragments, mTitleList);
        bindingView.vpStarTeacher.setAdapter(myAdapter);
        //左右各预加载2页
        bindingView.vpStarTeacher.setOffscreenPageLimit(2);
        myAdapter.notifyDataSetChanged();
        bindingView.tabStarTeacher.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager creates one tab per pager page and takes each label from the
        // adapter's page titles.
        bindingView.tabStarTeacher.setupWithViewPager(bindingView.vpStarTeacher);

        showContentView();
        initRxBus();
    }

    private void initFragmentList() {
        // A new view of the same fragment starts the pages afresh.
        mTitleList.clear();
        mFragments.clear();
        mTitleList.add("研修之星");
        mTitleList.add("名师专家");
        mFragments.add(new WelfareFragment());
        mFragments.add(TeacherFragment.newInstance("名师专家"));


    }

    private void initRxBus() {
        // Listens on RxBus code JUMP_TYPE for Integer events. The subscription is handed to
        // addSubscription with the fragment's other subscriptions.
        Subscription subscription = RxBus.getDefault()
                .toObservable(RxCodeConstants.JUMP_TYPE, Integer.class)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // Code 2 selects the second page and code 4 the first; any other value
                        // leaves the pager as it is.
                        if (integer == 2) {
                            //跳转名师专家
                            bindingView.vpStarTeacher.setCurrentItem(1);
                        } else if (integer == 4) {
                            bindingView.vpStarTeacher.setCurrentItem(0);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
