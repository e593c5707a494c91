/*
 * Shows a tabbed pager of detail pages for one person, chosen by the title and id passed in the
 * launching Intent. `start` puts the title and the id (as a string) into extras, and `onCreate`
 * reads them back before anything else. `loadData` then fetches the person detail on an IO thread
 * and builds the tabs on the main thread. The title picks which fragment type fills each tab, and
 * each data entry becomes one tab. `onRefresh` runs the same request again.
 */
package com.seldevex.shiyuan.ui.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.base.BaseActivity;
import com.seldevex.shiyuan.bean.geren.PersonDetailBean;
import com.seldevex.shiyuan.databinding.ActivityPeiBinding;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.ui.huodong.HuoFragment;
import com.seldevex.shiyuan.ui.pei.ProjectFragment;
import com.seldevex.shiyuan.ui.record.RecordFragment;
import com.seldevex.shiyuan.ui.ziyuan.ResourceFragment;
import com.seldevex.shiyuan.utils.SPUtils;
import com.seldevex.shiyuan.view.MyFragmentPagerAdapter;

import java.util.ArrayList;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PeiActivity extends BaseActivity<ActivityPeiBinding> {

    private static TeacherApplication appContext;
    private int mId;
    private String mTitle;
    private String mTicket;
    /**
     * Tab count. It also sets the pager's offscreen limit and decides between fixed and scrollable
     * tabs.
     */
    private int fragmentCount;
    /**
     * Kept in step with `mTitleList`: the title at index i labels the fragment at index i, and the
     * adapter gets both lists.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private ArrayList<String> mTitleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pei);
        appContext = TeacherApplication.getInstance();
        showContentView();

        // Must run before `setTitle` and `loadData`, because both read `mTitle` and `mId`, which
        // are filled from the Intent here.
        getIntentData();
        setTitle(mTitle);
        loadData();
    }

    private void loadData() {
        // Read on each load so a refresh uses the current stored ticket; it falls back to an empty
        // string when the key is absent.
        mTicket = SPUtils.getString("ticket", "");
        // The request is keyed by the person id and ticket. The subscription is handed to
        // `addSubscription` at the end of this method.
        Subscription subscription = HttpClient.Builder.getApiServer().getPersonDetail(mId,mTicket)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PersonDetailBean>() {
                    @Override
                    public void onCompleted() {
                        showContentView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onNext(PersonDetailBean personDetailBean) {
                        // With a non-empty data list, each entry adds one tab, and the first
                        // branch whose title test matches wins. For example, a title of "我的培训"
                        // with two entries gives two `ProjectFragment` tabs, each with its own
                        // entry's URL. With one entry, that single tab uses the top-level URL
                        // instead.
                        if (personDetailBean != null && personDetailBean.getData() != null && personDetailBean.getData().size() > 0) {
                            fragmentCount = personDetailBean.getData().size();
                            for (int i = 0; i < fragmentCount; i++) {
                                if(mTitle.equals("我的研修")){
                                    mTitleList.add(personDetailBean.getData().get(i).getName());
                                    mFragmentList.add(HuoFragment.newInstance(personDetailBean.getData().get(i).getDataUrl()));
                                }else if(mTitle.equals("我的培训")&&fragmentCount==2){
                                    mTitleList.add(personDetailBean.getData().get(i).getName());
                                    mFragmentList.add(ProjectFragment.newInstance(personDetailBean.getData().get(i).getDataUrl()));
                                }else if(mTitle.equals("我的培训")&&fragmentCount==1){
                                    mTitleList.add(personDetailBean.getData().get(i).getName());
                                    mFragmentList.add(ProjectFragment.newInstance(personDetailBean.getDataUrl()));
                                }else if(mTitle.equals("我的资源")||mTitle.equals("我的研修资源")){
                                    mTitleList.add(personDetailBean.getData().get(i).getName());
                                    mFragmentList.add(ResourceFragment.newInstance(personDetailBean.getDataUrl()));
                                }else if(mTitle.equals("我的日志")||mTitle.equals("我的研修日志")||mTitle.equals("我的教学")){
                                    mTitleList.add(personDetailBean.getData().get(i).getName());
                                    mFragmentList.add(RecordFragment.newInstance(personDetailBean.getDataUrl()));
                                }else {
                                    // For a title not matched above, an entry named "我的日志" becomes
                                    // a `RecordFragment` on the top-level URL. Any other entry
                                    // becomes a `PersonDetailFragment` on that entry's own URL.
                                    if (personDetailBean.getData().get(i).getName().equals("我的日志")) {
                                        mTitleList.add(personDetailBean.getData().get(i).getName());
                                        mFragmentList.add(RecordFragment.newInstance(personDetailBean.getDataUrl()));
                                    } else {
                                        mTitleList.add(personDetailBean.getData().get(i).getName());
                                        mFragmentList.add(PersonDetailFragment.newInstance(personDetailBean.getData().get(i).getDataUrl()));
                                    }
                                }
                            }
                        } else {
                            // When the data list is null or empty, there is a single page titled
                            // with the top-level title and the tab strip is hidden. The fragment
                            // type follows the same title rules, all on the top-level URL.
                            fragmentCount = 1;
                            mTitleList.add(personDetailBean.getTitle());
                            bindingView.tabPeiBook.setVisibility(View.GONE);
                            if(mTitle.equals("我的研修")){
                                mFragmentList.add(HuoFragment.newInstance(personDetailBean.getDataUrl()));
                            }else if(mTitle.equals("我的培训")){
                                mFragmentList.add(ProjectFragment.newInstance(personDetailBean.getDataUrl()));
                            }else if(mTitle.equals("我的资源")||mTitle.equals("我的研修资源")){
                                mFragmentList.add(ResourceFragment.newInstance(personDetailBean.getDataUrl()));
                            }else if(mTitle.equals("我的日志")||mTitle.equals("我的研修日志")||mTitle.equals("我的教学")){
                                mFragmentList.add(RecordFragment.newInstance(personDetailBean.getDataUrl()));
                            }else {
                                mFragmentList.add(PersonDetailFragment.newInstance(personDetailBean.getDataUrl()));
                            }
                        }
                        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleList);
                        bindingView.vpPeiBook.setAdapter(adapter);
                        // Keeps every page in memory, so swiping between tabs does not recreate
                        // them.
                        bindingView.vpPeiBook.setOffscreenPageLimit(fragmentCount);
                        adapter.notifyDataSetChanged();
                        // Up to four tabs share the width; five or more entries switch the strip
                        // to scrollable.
                        if (fragmentCount <= 4) {
                            bindingView.tabPeiBook.setTabMode(TabLayout.MODE_FIXED);
                        } else {
                            bindingView.tabPeiBook.setTabMode(TabLayout.MODE_SCROLLABLE);
                        }
                        // Linked only after the adapter is set, so the tabs are built from the
                        // pager's pages.
                        bindingView.tabPeiBook.setupWithViewPager(bindingView.vpPeiBook);
                    }
                });
        addSubscription(subscription);
    }

    @Override
    protected void onRefresh() {
        loadData();
    }

    /**
     * 获取Intent里的数据
     */
    private void getIntentData() {
        if (getIntent() != null) {
            mTitle = getIntent().getStringExtra("title");
            // The id travels as a string because `start` stores it with `String.valueOf`. A
            // missing or non-numeric extra makes `parseInt` throw.
            mId=Integer.parseInt(getIntent().getStringExtra("mId"));
        }
    }

    /**
     * Entry point for callers. It packs the title and id under the same keys that `getIntentData`
     * reads.
     */
    public static void start(Context mContext, String title,int mId) {
        Intent intent = new Intent(mContext, PeiActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("mId",String.valueOf(mId));
        mContext.startActivity(intent);
    }
}
