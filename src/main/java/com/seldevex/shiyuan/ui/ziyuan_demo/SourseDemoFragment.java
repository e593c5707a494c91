/*
 * Hosts the resource screen: a child container fl_content that holds either a BiaoGeFragment or a
 * LieBiaoFragment, two icons that switch between them, and a filter button that opens
 * SourseFilterActivity. onActivityCreated binds the views, puts a BiaoGeFragment in the container
 * on a fresh start and wires the three click handlers. Each switch replaces the child through
 * getChildFragmentManager and adds the step to the back stack, so Back returns to the previous
 * child.
 */
package com.seldevex.shiyuan.ui.ziyuan_demo;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevex.shiyuan.MainActivity;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.bean.news.SourseBean;
import com.seldevex.shiyuan.utils.DebugUtil;

import java.util.ArrayList;

public class SourseDemoFragment extends Fragment {
    private static final String TYPE = "param1";
    private static final String TAG="SourseRecordFragment";
    private String type;
    /**
     * Set in onAttach by casting the context, so this fragment can only be attached to a
     * MainActivity; any other host throws ClassCastException.
     */
    private MainActivity activity;
    private int mPage=1;
    private ImageView mBiaoGe;
    private ImageView mLiBiao;
    private ImageView mShuaiXuan;
    private LinearLayout drawerLayout;//右边布局
    /**
     * Handed to BiaoGeFragment.newInstance each time the grid icon is tapped.
     */
    private ArrayList<SourseBean> mSource=new ArrayList<>();
    private BiaoGeFragment biaoGeFragment;
    private LieBiaoFragment lieBiaoFragment;
    private TextView mTvNameShow;
    private TextView mTvToast;
    public SourseDemoFragment() {
        // Required empty public constructor
    }


    public static SourseDemoFragment newInstance(String param1) {
        SourseDemoFragment fragment = new SourseDemoFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
              type=getArguments().getString(TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sourse_demo, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity= (MainActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        setView();

        // The filter button starts selected, and its click handler sets it selected again before
        // opening the filter screen.
        mShuaiXuan.setSelected(true);
        FragmentManager manager=getChildFragmentManager();
        FragmentTransaction transaction=manager.beginTransaction();
        biaoGeFragment = new BiaoGeFragment();
        transaction.replace(R.id.fl_content, biaoGeFragment);
        // A recreated screen keeps the child and back stack that its manager restored.
        if(savedInstanceState==null){
            transaction.commit();
        }
        mShuaiXuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShuaiXuan.setSelected(true);
                SourseFilterActivity.start(getActivity());

            }
        });
        mBiaoGe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two icons swap backgrounds to mark which view is active; the list icon's
                // handler sets the opposite pair.
                mBiaoGe.setBackgroundResource(R.drawable.ic_span_two);
                mLiBiao.setBackgroundResource(R.drawable.ic_span_four);
                FragmentManager manager=getChildFragmentManager();
                FragmentTransaction transaction=manager.beginTransaction();
                // Each tap builds a new child instead of reusing the field's earlier instance, so
                // the grid is created again from mSource.
                biaoGeFragment = BiaoGeFragment.newInstance(mSource);
                // addToBackStack keeps the replaced child on the stack, so Back restores the
                // previous child.
                transaction.replace(R.id.fl_content, biaoGeFragment)
                        .addToBackStack(null)
                        .commit();
            }
        });
        mLiBiao.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 mLiBiao.setBackgroundResource(R.drawable.ic_span_one);
                 mBiaoGe.setBackgroundResource(R.drawable.ic_span_three);
                 FragmentManager manager=getChildFragmentManager();
                 FragmentTransaction transaction=manager.beginTransaction();
                 // A new LieBiaoFragment is made on each tap, so it loads its list from page 1
                 // again.
                 lieBiaoFragment = new LieBiaoFragment();
                 transaction.replace(R.id.fl_content, lieBiaoFragment)
                         .addToBackStack(null)
                         .commit();
             }
        });
        super.onActivityCreated(savedInstanceState);
    }
    /**
     * 对界面控件进行初始化
     */
    private void setView() {
        // Runs from onActivityCreated, after onCreateView has inflated fragment_sourse_demo, so
        // getView() returns that layout.
        mBiaoGe=getView().findViewById(R.id.bi_ge);
        mLiBiao=getView().findViewById(R.id.liebiao);
        mShuaiXuan=getView().findViewById(R.id.sai_xu);
        drawerLayout=getView().findViewById(R.id.drawer_layout);
        mTvNameShow=getView().findViewById(R.id.tx_name_show);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugUtil.error(TAG + "   ----" + "onDestroy");
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
