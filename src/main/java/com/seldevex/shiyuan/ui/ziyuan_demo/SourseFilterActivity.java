/*
 * Builds a resource filter screen from two hard-coded option tables: seven school stages, each
 * with its own subject list, and fourteen resource types with no children. onCreate fills both
 * tables, shows an unfiltered list fragment, then binds each title view to a CategoryItemHelper
 * through CategoryManager. When the selectItem or selectType callback fires, the activity stores
 * the chosen codes in fields. It then swaps in a new LieListFragment built from all three codes,
 * so each filter keeps the other filter's last choice. The tables must be filled before the
 * helpers are built.
 */
package com.seldevex.shiyuan.ui.ziyuan_demo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.base.BaseActivity;
import com.seldevex.shiyuan.databinding.ActivitySourseFilterBinding;
import com.seldevex.shiyuan.ui.ziyuan_demo.shuaixuan.CateFilterSelListener;
import com.seldevex.shiyuan.ui.ziyuan_demo.shuaixuan.TypeFilterSelListener;
import com.seldevex.shiyuan.ui.ziyuan_demo.shuaixuan.CategoryBaseBean;
import com.seldevex.shiyuan.ui.ziyuan_demo.shuaixuan.CategoryGroupBean;
import com.seldevex.shiyuan.ui.ziyuan_demo.shuaixuan.CategoryItemHelper;
import com.seldevex.shiyuan.ui.ziyuan_demo.shuaixuan.CategoryManager;
import com.seldevex.shiyuan.ui.ziyuan_demo.shuaixuan.TitleCheckView;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter screen: two drop-down filters (stage/subject and resource type) above a list fragment;
 * each selection rebuilds the list from sectionCode, subjectCode and resourceType together.
 */
public class SourseFilterActivity extends BaseActivity<ActivitySourseFilterBinding> implements View.OnClickListener, CateFilterSelListener,TypeFilterSelListener {

    /**
     * Seven stage groups, each holding its own child list of subjects. The first group and its
     * single child both carry an empty save value, which selectItem stores like any other code.
     */
    private List<CategoryGroupBean> groupList=new ArrayList<>();
    /**
     * Flat list of resource types; the groups here carry no child lists. Only the second loop in
     * initData writes to this field.
     */
    private List<CategoryGroupBean> typeList=new ArrayList<>();
    /**
     * Declared as View but cast to TitleCheckView in initView, selectItem and selectType, so the
     * layout must provide a TitleCheckView at this id or the cast throws ClassCastException.
     */
    private View firstBtn;
    /**
     * Same cast rule as firstBtn, for the resource-type title.
     */
    private View secondBtn;
    /**
     * Host view handed to both helpers; it must be looked up before initView runs, or the helpers
     * receive null.
     */
    private FrameLayout filter;
    /**
     * Reassigned on every selection; the field holds only the most recently created fragment.
     */
    private LieListFragment lieListFragment;
    /**
     * Null until the first selectItem call, so a type chosen first is sent with a null
     * sectionCode.
     */
    private String sectionCode;
    /**
     * subjectCode and resourceType stay null until the matching filter is chosen, so the first
     * newInstance call may pass nulls for the filter not yet used.
     */
    private String subjectCode;
    /**
     * Written only by selectType; selectItem passes whatever value is current, null if no type was
     * chosen yet.
     */
    private String resourceType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sourse_filter);
        showContentView();
        setTitle("资源筛选");
        // Must run before initView(), because the helpers take groupList and typeList in initView
        // and would otherwise get empty lists.
        initData();

        // Looked up after setContentView; initView reads this field when it builds the helpers.
        filter = (FrameLayout) findViewById(R.id.filter_content);
        //显示资源列表
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        // Built with the no-argument constructor, so the first list receives no filter codes at
        // all.
        lieListFragment=new LieListFragment();
        // Not added to the back stack, unlike the replacements in selectItem and selectType.
        transaction.replace(R.id.list_content,lieListFragment);
        // commit() is asynchronous, so the fragment attaches after onCreate returns.
        transaction.commit();
        // Runs last, because it needs both the filled lists from initData and the filter
        // container.
        initView();
    }


    /**
     * Builds two helpers on the same filter container: the stage helper gets groupList with false
     * and 1, and the type helper gets typeList with true and 2.
     */
    private void initView() {
        firstBtn = findViewById(R.id.filter_title_f);
        ((TitleCheckView) firstBtn).setCheckText("学段/学科");
        secondBtn = findViewById(R.id.filter_title_s);
        ((TitleCheckView) secondBtn).setCheckText("分类");

        //学段学科筛选条目
        CategoryItemHelper firstHelper = new CategoryItemHelper(this, filter, false, 1);
        // Receives the groupList object itself, which initData has already filled.
        firstHelper.initData(groupList);
        //分类筛选条目
        CategoryItemHelper secondHelper = new CategoryItemHelper(this, filter, true, 2);
        // typeList entries have no child lists, so this helper is given flat groups only.
        secondHelper.initData(typeList);

        //设置顶部点击功能
        CategoryManager manager = new CategoryManager();
        // The manager and both helpers are locals; after initView the activity keeps no reference
        // to them.
        manager.addBindBtnWithCate(firstBtn, firstHelper);
        manager.addBindBtnWithCate(secondBtn, secondHelper);
    }

    //资源选择条目

    private void initData() {

        //学段/学科条目数据
        for (int i=0;i<7;i++){
            // Index i alone picks the stage. Stage codes run 201 to 206, and each subject code is
            // the stage code followed by a two-digit position: for 小学 (201), j = 0 gives 20101 and
            // j = 10 gives 20111.
            CategoryGroupBean item=new CategoryGroupBean();
            // A fresh list for every group, so the groups do not share children.
            List<CategoryBaseBean> childList=new ArrayList<>();
            // Group 0 has one child, which also has an empty save value; selecting it sets both
            // sectionCode and subjectCode to an empty string.
            if(i==0){
                item.setCateName("全部学段");
                item.setSaveItem("");
                // Runs exactly once; the j == 0 test is always true inside it.
                for (int j=0;j<1;j++){
                    CategoryBaseBean itemChild=new CategoryBaseBean();
                    if(j==0){
                        itemChild.setCateName("全部学科");
                        itemChild.setSaveItem("");
                    }
                    childList.add(itemChild);
                }

            }else if(i==1){
                item.setCateName("小学");
                item.setSaveItem("201");
                // Eleven subjects, 20101 to 20111; the loop bound must match the last branch, or
                // later children are added with no name or code set.
                for (int j=0;j<11;j++){
                    CategoryBaseBean itemChild=new CategoryBaseBean();
                    if(j==0){
                        itemChild.setCateName("语文");
                        itemChild.setSaveItem("20101");
                    }else if(j==1){
                        itemChild.setCateName("数学");
                        itemChild.setSaveItem("20102");
                    }else if(j==2){
                        itemChild.setCateName("英语");
                        itemChild.setSaveItem("20103");
                    }else if(j==3){
                        itemChild.setCateName("体育");
                        itemChild.setSaveItem("20104");
                    }else if(j==4){
                        itemChild.setCateName("信息技术");
                        itemChild.setSaveItem("20105");
                    }else if(j==5){
                        itemChild.setCateName("品生/品社");
                        itemChild.setSaveItem("20106");
                    }else if(j==6){
                        itemChild.setCateName("科学");
                        itemChild.setSaveItem("20107");
                    }else if(j==7){
                        itemChild.setCateName("音乐");
                        itemChild.setSaveItem("20108");
                    }else if(j==8){
                        itemChild.setCateName("美术");
                        itemChild.setSaveItem("20109");
                    }else if(j==9){
                        itemChild.setCateName("综合实践");
                        itemChild.setSaveItem("20110");
                    }else if(j==10){
                        itemChild.setCateName("通识");
                        itemChild.setSaveItem("20111");
                    }
                    childList.add(itemChild);
                }
            }else if(i==2){
                item.setCateName("初中");
                item.setSaveItem("202");
                // Fifteen subjects under 202. Each code is 202 plus j + 1 in two digits; j = 14
                // gives 20215.
                for (int j=0;j<15;j++){
                    CategoryBaseBean itemChild=new CategoryBaseBean();
                    if(j==0){
                        itemChild.setCateName("语文");
                        itemChild.setSaveItem("20201");
                    }else if(j==1){
                        itemChild.setCateName("数学");
                        itemChild.setSaveItem("20202");
                    }else if(j==2){
                        itemChild.setCateName("英语");
                        itemChild.setSaveItem("20203");
                    }else if(j==3){
                        itemChild.setCateName("物理");
                        itemChild.setSaveItem("20204");
                    }else if(j==4){
                        itemChild.setCateName("化学");
                        itemChild.setSaveItem("20205");
                    }else if(j==5){
                        itemChild.setCateName("历史");
                        itemChild.setSaveItem("20206");
                    }else if(j==6){
                        itemChild.setCateName("地理");
                        itemChild.setSaveItem("20207");
                    }else if(j==7){
                        itemChild.setCateName("生物");
                        itemChild.setSaveItem("20208");
                    }else if(j==8){
                        itemChild.setCateName("音乐");
                        itemChild.setSaveItem("20209");
                    }else if(j==9){
                        itemChild.setCateName("体育");
                        itemChild.setSaveItem("20210");
                    }else if(j==10){
                        itemChild.setCateName("美术");
                        itemChild.setSaveItem("20211");
                    }else if(j==11){
                        itemChild.setCateName("思想品德");
                        itemChild.setSaveItem("20212");
                    }else if(j==12){
                        itemChild.setCateName("综合实践");
                        itemChild.setSaveItem("20213");
                    }else if(j==13){
                        itemChild.setCateName("信息技术");
                        itemChild.setSaveItem("20214");
                    }else if(j==14){
                        itemChild.setCateName("通用");
                        itemChild.setSaveItem("20215");
                    }
                    childList.add(itemChild);
                }
            }else if(i==3){
                item.setCateName("高中");
                item.setSaveItem("203");
                // Fourteen subjects under 203. The list is the same as 初中 without 通用; j = 13 gives
                // 20314.
                for (int j=0;j<14;j++){
                    CategoryBaseBean itemChild=new CategoryBaseBean();

                    if(j==0){
                        itemChild.setCateName("语文");
                        itemChild.setSaveItem("20301");
                    }else if(j==1){
                        itemChild.setCateName("数学");
                        itemChild.setSaveItem("20302");
                    }else if(j==2){
                        itemChild.setCateName("英语");
                        itemChild.setSaveItem("20303");
                    }else if(j==3){
                        itemChild.setCateName("物理");
                        itemChild.setSaveItem("20304");
                    }else if(j==4){
                        itemChild.setCateName("化学");
                        itemChild.setSaveItem("20305");
                    }else if(j==5){
                        itemChild.setCateName("历史");
                        itemChild.setSaveItem("20306");
                    }else if(j==6){
                        itemChild.setCateName("地理");
                        itemChild.setSaveItem("20307");
                    }else if(j==7){
                        itemChild.setCateName("生物");
                        itemChild.setSaveItem("20308");
                    }else if(j==8){
                        itemChild.setCateName("音乐");
                        itemChild.setSaveItem("20309");
                    }else if(j==9){
                        itemChild.setCateName("体育");
                        itemChild.setSaveItem("20310");
                    }else if(j==10){
                        itemChild.setCateName("美术");
                        itemChild.setSaveItem("20311");
                    }else if(j==11){
                        itemChild.setCateName("思想品德");
                        itemChild.setSaveItem("20312");
                    }else if(j==12){
                        itemChild.setCateName("综合实践");
                        itemChild.setSaveItem("20313");
                    }else if(j==13){
                        itemChild.setCateName("信息技术");
                        itemChild.setSaveItem("20314");
                    }
                    childList.add(itemChild);
                }
            }else if(i==4){
                item.setCateName("学前教育");
                item.setSaveItem("204");
                // Single-child group; the child repeats the group name, with code 20401.
                for (int j=0;j<1;j++){
                    CategoryBaseBean itemChild=new CategoryBaseBean();
                    if(j==0){
                        itemChild.setCateName("学前教育");
                        itemChild.setSaveItem("20401");
                    }
                    childList.add(itemChild);
                }
            }
            else if(i==5){
                item.setCateName("通识");
                item.setSaveItem("205");
                // Same single-child pattern, code 20501.
                for (int j=0;j<1;j++){
                    CategoryBaseBean itemChild=new CategoryBaseBean();
                    if(j==0){
                        itemChild.setCateName("通识");
                        itemChild.setSaveItem("20501");
                    }
                    childList.add(itemChild);
                }
            }
            else if(i==6){
                item.setCateName("职教");
                item.setSaveItem("206");
                // Same single-child pattern, code 20601.
                for (int j=0;j<1;j++){
                    CategoryBaseBean itemChild=new CategoryBaseBean();
                    if(j==0){
                        itemChild.setCateName("职教");
                        itemChild.setSaveItem("20601");
                    }
                    childList.add(itemChild);
                }
            }
            // Children are attached before the group is added, so every group in groupList holds
            // its full child list.
            item.setCateChildList(childList);
            groupList.add(item);

        }

        //分类
        for (int i=0;i<14;i++){
            // List position is not the type code: position 4 (习题) stores "5" and position 10
            // (会议纪要) stores "12". Always read the code with getSaveItem, never from the index.
            CategoryGroupBean item=new CategoryGroupBean();
            // Position 0 stores an empty save value, which selectType places in resourceType.
            if(i==0){
                item.setCateName("全部类型");
                item.setSaveItem("");
            }else if(i==1){
                item.setCateName("教案");
                item.setSaveItem("1");
            }else if(i==2){
                item.setCateName("学案");
                item.setSaveItem("2");
            }else if(i==3){
                item.setCateName("课件");
                item.setSaveItem("3");
            }else if(i==4){
                item.setCateName("习题");
                item.setSaveItem("5");
            }else if(i==5){
                item.setCateName("试卷");
                item.setSaveItem("6");
            }else if(i==6){
                item.setCateName("课例");
                item.setSaveItem("7");
            }else if(i==7){
                item.setCateName("教学反思");
                item.setSaveItem("8");
            }else if(i==8){
                item.setCateName("作业与分析");
                item.setSaveItem("9");
            }else if(i==9){
                item.setCateName("研修工具");
                item.setSaveItem("10");
            }else if(i==10){
                item.setCateName("会议纪要");
                item.setSaveItem("12");
            }else if(i==11){
                item.setCateName("上课实录");
                item.setSaveItem("14");
            }else if(i==12){
                item.setCateName("课后反思");
                item.setSaveItem("15");
            }else if(i==13){
                item.setCateName("观课记录");
                item.setSaveItem("16");
            }

            // setCateChildList is never called here, so these groups keep whatever child list
            // CategoryGroupBean starts with.
            typeList.add(item);
        }

    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly and skips the fragment back stack that selectItem and
        // selectType build up.
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Sends no extras; every launch creates a new activity whose three codes start as null.
     */
    public static void start(Context mContext){
        Intent sourseFilterintent =new Intent(mContext,SourseFilterActivity.class);
        mContext.startActivity(sourseFilterintent);
    }

    /**
     * Stores both codes from the chosen pair. For example, 初中 / 数学 sets sectionCode to "202" and
     * subjectCode to "20202" and leaves resourceType unchanged.
     */
    @Override
    public void selectItem(CategoryGroupBean groupBean, CategoryBaseBean childBean) {

        //设置保存值
        sectionCode=groupBean.getSaveItem();

        // The title shows the child's name, not the group's; choosing the first group shows 全部学科.
        subjectCode=childBean.getSaveItem();
        ((TitleCheckView) firstBtn).setCheckText(childBean.getCateName());//设置标题内容

        //请求资源
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        // All three codes go to the new fragment, so a type chosen earlier stays in force.
        lieListFragment=LieListFragment.newInstance(sectionCode,subjectCode,resourceType);
        // Each selection pushes a back-stack entry; since onBackPressed calls finish(), these
        // entries are never popped by the back key.
        transaction.replace(R.id.list_content,lieListFragment).addToBackStack(null);
        // The replacement is applied asynchronously, after this method returns.
        transaction.commit();
    }

    /**
     * childBean is not read, because type groups carry no children; choosing 课件 sets resourceType
     * to "3".
     */
    @Override
    public void selectType(CategoryGroupBean groupBean, CategoryBaseBean childBean) {
        //设置保存值
        resourceType=groupBean.getSaveItem();
        ((TitleCheckView) secondBtn).setCheckText(groupBean.getCateName());//设置标题内容

        //请求资源
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        // Reuses the last stored stage and subject codes, which are null if no stage has been
        // chosen yet.
        lieListFragment=LieListFragment.newInstance(sectionCode,subjectCode,resourceType);
        transaction.replace(R.id.list_content,lieListFragment).addToBackStack(null);
        // The commit is asynchronous, as in selectItem; each call also adds one more back-stack
        // entry.
        transaction.commit();
    }
}
