/*
 * Runs one form screen in two modes, resource upload or diary publishing, chosen by the "actype"
 * extra that start() passes. initView builds the pickers for the chosen mode and fills them from
 * mACache or the server, and each picker's listener stores the codes that summit() later checks.
 * summit() validates the form and then hands off to uploadFile. uploadFile sends the chosen files
 * one at a time and collects each server reply in UploadFiles, and summitData then posts the form
 * as JSON with those replies embedded. The chosen files sit in the static files list, which is
 * kept in step with the image selector's paths in mResults and drawn by the inner FileAdpter.
 */
package com.seldevex.shiyuan.ui.upload;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.action.FilePickActivity;
import com.seldevex.shiyuan.action.LaunchActivity;
import com.seldevex.shiyuan.app.Constants;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.base.BaseActivity;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewAdapter;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewHolder;
import com.seldevex.shiyuan.bean.DairyFile;
import com.seldevex.shiyuan.bean.DiaryType;
import com.seldevex.shiyuan.bean.NewRequestBean;
import com.seldevex.shiyuan.bean.SouceType;
import com.seldevex.shiyuan.bean.SourceBean;
import com.seldevex.shiyuan.bean.SubProgrom;
import com.seldevex.shiyuan.bean.UploadFileBean;
import com.seldevex.shiyuan.databinding.ActivityUploadBinding;
import com.seldevex.shiyuan.databinding.FileItemBinding;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.http.cache.ACache;
import com.seldevex.shiyuan.http.file.RetrofitCallback;
import com.seldevex.shiyuan.ui.LoginActivity;
import com.seldevex.shiyuan.ui.all_detail.ResourceDetailActivity;
import com.seldevex.shiyuan.ui.all_detail.TeacherDetailActivity;
import com.seldevex.shiyuan.utils.CheckNetwork;
import com.seldevex.shiyuan.utils.FileUtil;
import com.seldevex.shiyuan.utils.ToastUtil;
import com.seldevex.shiyuan.view.ClearWriteEditText;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UploadActivity extends BaseActivity<ActivityUploadBinding> {

    private static final String TAG = "UploadActivity";
    /**
     * Static, so the chosen files outlive this screen and any new instance starts with them. They
     * are cleared on back press and when a submission is saved, and from summit() this same list
     * is what the upload loop shrinks. It is LaunchActivity's list, which the file picker fills.
     */
    public static List<File> files = LaunchActivity.files;
    /**
     * Request code that onActivityResult treats as a single returned file, whose data URI string
     * becomes a File added to files unless an equal File is already there.
     */
    protected static int FILE_SELECT_CODE = 0;

    /**
     * Set once in initView from the "actype" extra and compared with the two constants below. A
     * value matching neither constant builds no pickers and leaves summitData with nothing to
     * send.
     */
    private String mAcType ;
    public  static  final  String ACType_UploadReous = "upload";
    public  static  final  String ACType_PublishDiary= "publish";

    /**
     * Holds the SubProgrom and SouceType objects under their Constants keys, so the pickers can be
     * filled from it before any server request is made.
     */
    private ACache mACache;
    /**
     * Rebuilt by initSuccessDailog each time the server accepts a submission, and shown right
     * after by the same callback.
     */
    private AlertDialog mDaiogSuccee;
    /**
     * Request code for the image selector started from llPicUploadAc, matched in onActivityResult.
     */
    public static final int FILE_PIC = 6;
    private Intent intent;

    /**
     * Kept in the same order as zys, so a picker index i maps to mSourceDatas.get(i), and that is
     * how the select listener recovers the chosen code.
     */
    private List<SouceType.SourceTypebean> mSourceDatas;
    private List<String> zys;
    private OptionsPickerView mResouceOpiton;
    /**
     * Code string of the chosen resource type. summit() requires it to be non-empty and
     * SummitProgrom parses it with Integer.valueOf.
     */
    private String type;

    /**
     * xds and xkss are the two levels of mXueduanXueKeOpiton, phase names and the subject names of
     * each phase. They are built in the same order as mPhaseBeens and mSubjectBeans so the
     * picker's indices select beans directly.
     */
    private List<String> xds;
    private List<List<String>> xkss;
    private List<SubProgrom.PhaseBean> mPhaseBeens;
    private List<List<SubProgrom.PhaseBean.SubjectBean>> mSubjectBeans;
    /**
     * Versions of the chosen subject, then classes of the chosen version. Each is replaced
     * whenever the level above is picked again.
     */
    private List<SubProgrom.PhaseBean.SubjectBean.VsionBean> mVsionBeans;
    private List<SubProgrom.PhaseBean.SubjectBean.VsionBean.ClassBean> mClassBeans;
    /**
     * Together with mUnitBeans, these bean lists mirror cs, uss and lsss index for index. Picker
     * path (i, j, k) is class i, unit j of that class and lesson k of that unit.
     */
    private List<List<List<SubProgrom.PhaseBean.SubjectBean.VsionBean.ClassBean.unitBean.LessonBean>>> mLessonBeans;
    private List<List<List<String>>> lsss;
    private List<String> cs;
    private List<List<String>> uss;
    private List<String> vs;
    private String xueduan;
    private String xueke;

    private OptionsPickerView mXueduanXueKeOpiton;

    private List<List<SubProgrom.PhaseBean.SubjectBean.VsionBean.ClassBean.unitBean>> mUnitBeans;

    private OptionsPickerView mVisonOption;
    private OptionsPickerView mClassOption;
    private OptionsPickerView mClassFeilyOption;
    //当前选中的教材版本
    private String vsion;
    //当前选中班级id
    private String mclass;
    //当前选中的单元
    private String unit;
    //当前上传的资源归属于那一课
    private String lession;
    //当前日志所属的分类
    private String  classfiy;

    /**
     * Server replies for the files uploaded in this submission, in upload order. They are
     * serialized as the fileJson field of the posted record and emptied only after the server
     * accepts it.
     */
    private List<UploadFileBean> UploadFiles = new ArrayList<>();
    private FileAdpter mFileAdpter;

    /**
     * Paths last returned by the image selector. They are passed back as its initial selection so
     * earlier picks stay ticked, and onResume re-adds them to files.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    private ProgressDialog mProgressDialog;
    /**
     * Parallel to ts. In publish mode its last entry is a locally added "+新建分类" item with code -1
     * that opens the new-category dialog.
     */
    private List<DiaryType.DataEntity> mDiaryTypeData;
    private List<String> ts;
    /** A failed load of picker data only shows a toast; its picker stays empty. */
    private final Action1<Throwable> mLoadError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            ToastUtil.showToast("服务器异常，稍后请重试！");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        showContentView();
        initView();
    }

    /**
     * Called only from initView after mResouceOpiton and mXueduanXueKeOpiton are built, because
     * both loaders call setPicker on them, possibly synchronously on a cache hit.
     */
    private void initUpData() {
        getSourceType();
        getVsion();
    }

    //请求版本数据
    private void getVsion() {
        // On a cache hit the picker lists are built at once. On a miss the same build runs in the
        // server callback on the main thread after the result is cached. The two branches repeat
        // one loop, so a change to the list layout must be made in both.
        SubProgrom subProgrom = (SubProgrom) mACache.getAsObject(Constants.SubProgrom);
        if (subProgrom != null){

            xds = new ArrayList<>();
            xkss = new ArrayList<>();
            mPhaseBeens = subProgrom.getData();
            mSubjectBeans = new ArrayList<>();
            for (SubProgrom.PhaseBean phaseBeen : mPhaseBeens) {
                List<SubProgrom.PhaseBean.SubjectBean> list = phaseBeen.getList();
                mSubjectBeans.add(list);
                xds.add(phaseBeen.getName());
                List<String> ls = new ArrayList<>();
                for (SubProgrom.PhaseBean.SubjectBean subjectBean : list) {
                    ls.add(subjectBean.getName());
                }
                xkss.add(ls);
            }
            // Each xkss entry lines up with the xds entry at the same index, so phase p's subjects
            // form picker column two when column one is p.
            mXueduanXueKeOpiton.setPicker(xds, xkss);
        }else {

            HttpClient.Builder.getApiServer()
                    .getResourceVersionData()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<SubProgrom>() {
                        @Override
                        public void call(SubProgrom subProgrom) {

                            mACache.put(Constants.SubProgrom, subProgrom, 86400);
                            xds = new ArrayList<>();
                            xkss = new ArrayList<>();
                            mPhaseBeens = subProgrom.getData();
                            mSubjectBeans = new ArrayList<>();
                            for (SubProgrom.PhaseBean phaseBeen : mPhaseBeens) {
                                List<SubProgrom.PhaseBean.SubjectBean> list = phaseBeen.getList();
                                mSubjectBeans.add(list);
                                xds.add(phaseBeen.getName());
                                List<String> ls = new ArrayList<>();
                                for (SubProgrom.PhaseBean.SubjectBean subjectBean : list) {
                                    ls.add(subjectBean.getName());
                                }
                                xkss.add(ls);
                            }
                            mXueduanXueKeOpiton.setPicker(xds,xkss);
                        }
                    }, mLoadError);
        }
    }




    //获取资源类型的信息
    private void getSourceType() {

        // Same pattern as getVsion: a cached SouceType fills zys at once, otherwise the server
        // reply is cached and then used the same way.
        SouceType souceType = (SouceType) mACache.getAsObject(Constants.SouceType);
        if (souceType!= null) {
               mSourceDatas = souceType.getSourceDatas();
                zys = new ArrayList<>();
                for (SouceType.SourceTypebean sourceData : mSourceDatas) {
                    zys.add(sourceData.getName());
                }
                  mResouceOpiton.setPicker(zys);

        }else {
            HttpClient.Builder.getApiServer()
                    .getAllSourceType()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<SouceType>() {
                        @Override
                        public void call(SouceType souceType) {
                            mACache.put(Constants.SouceType,souceType,86400);
                            mSourceDatas = souceType.getSourceDatas();
                            zys = new ArrayList<>();
                            for (SouceType.SourceTypebean sourceData : mSourceDatas) {
                                zys.add(sourceData.getName());
                            }

                            mResouceOpiton.setPicker(zys);
                        }
                    }, mLoadError);
        }
    }

    /**
     * Builds the pickers for the chosen mode, then the shared file grid and the two add buttons.
     * CheckConnection's dialog does not stop the rest from running, so the screen is fully built
     * even if the user then declines and it finishes.
     */
    private void initView() {

        Log.e(TAG, "initView");
        CheckConnection();

        mACache = ACache.get(this);

        setTitle(getIntent().getStringExtra("title"));
        mAcType = getIntent().getStringExtra("actype");
        // In upload mode all four pickers are created before initUpData, whose loaders call
        // setPicker on them.
        if (ACType_UploadReous.equals(mAcType)){

        mResouceOpiton = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes mSourceDatas directly, because zys was built from it in the
                // same order.
                type = mSourceDatas.get(options1).getCode();
                bindingView.tvStypeUploadAc.setText(mSourceDatas.get(options1).getName());
            }
        }).setTitleText("请选择资源类型").build();

        mXueduanXueKeOpiton = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3, View v) {

                // A new phase or subject resets version, class, unit and lesson and hides the unit
                // row, so codes left from the previous subject are not carried into the next
                // submission. For example, picking (1, 1) takes phase 1's code and subject 1 of
                // that phase.
                xueduan = mPhaseBeens.get(options1).getCode();
                xueke = mSubjectBeans.get(options1).get(options2).getCode();
                mVsionBeans = mSubjectBeans.get(options1).get(options2).getList();
                bindingView.tvShapUploadAc.setText(mPhaseBeens.get(options1).getName().toString() + "/" + mSubjectBeans.get(options1).get(options2).getName().toString());
                bindingView.tvVisonUploadAc.setText("请选择");
                bindingView.llUnitUploadAc.setVisibility(View.GONE);
                vsion = "";
                mclass = "";
                unit = "";
                lession = "";
                initVisonPicker();

            }
        }).setTitleText("请选择学段学科").build();

        mVisonOption = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // Loads the chosen version's classes into mClassBeans and rebuilds the three-level
                // picker from them, so class, unit and lesson always come from this version.
                vsion = mVsionBeans.get(options1).getCode();
                bindingView.tvVisonUploadAc.setText(mVsionBeans.get(options1).getName());
                mClassBeans = mVsionBeans.get(options1).getList();
                bindingView.tvClassUploadAc.setText("请选择");
                initUnitPicker();
            }
        }).setTitleText("请选择教材版本").build();

        mClassOption = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three indices walk mClassBeans, mUnitBeans and mLessonBeans in the nesting
                // order initUnitPicker built them in, so the codes and the label come from one
                // class, unit and lesson.
                mclass = mClassBeans.get(options1).getCode();
                unit = mUnitBeans.get(options1).get(options2).getCode();
                lession = mLessonBeans.get(options1).get(options2).get(options3).getCode();

                bindingView.tvClassUploadAc.setText(
                        mClassBeans.get(options1).getName() + "/"
                                + mUnitBeans.get(options1).get(options2).getName() + "/"
                                + mLessonBeans.get(options1).get(options2).get(options3).getName());
            }
        }).setTitleText("请选择好详细信息").build();

        bindingView.llUploadAc.setVisibility(View.VISIBLE);

        bindingView.tvShapUploadAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this picker is guarded, because its data may still be arriving from the
                // server when the screen opens.
                if (xds == null ||
                xds.size() == 0){
                    ToastUtil.showToast("学段学科数据加载中，请稍后再试...");
                }else{
                    mXueduanXueKeOpiton.show();
                }

            }
        });

        bindingView.tvStypeUploadAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mResouceOpiton.show();
            }
        });

        bindingView.tvVisonUploadAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVisonOption.show();
            }
        });
        bindingView.tvClassUploadAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClassOption.show();
            }
        });

            // The diary-category row is hidden in upload mode. The resource rows were made visible
            // above.
            bindingView.llDaryAc.setVisibility(View.GONE);
            initUpData();
        }else if (ACType_PublishDiary.equals(mAcType)){

            bindingView.etTitleUploadAc.setHint("请输入日志标题");
            bindingView.etDisUploadAc.setHint("请输入日志内容");

            bindingView.llDaryAc.setVisibility(View.VISIBLE);
            // The listener reads mClassFeilyOption only when tapped, and by then it has been
            // assigned below.
            bindingView.tvDiaryAc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClassFeilyOption.show();
                }
            });

            mClassFeilyOption = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // classfiy is set before the name check, so picking the sentinel leaves it at
                    // "-1". It is replaced only if newClassFiy's reload finds the new name. With
                    // server categories [a, b], ts is [a, b, "+新建分类"] and option 2 opens the
                    // dialog.
                    classfiy = String.valueOf(mDiaryTypeData.get(options1).getCode());
                    String clastype = ts.get(options1).toString();
                    if (clastype.equals("+新建分类")){
                        newClassFiy();
                    }else{
                        bindingView.tvDiaryAc.setText(clastype);
                    }
                }
            }).build();
        initDiaryTypePicker();

        }

        // The grid starts from whatever files already holds, since the list is static and may keep
        // picks from before this screen opened.
        mFileAdpter = new FileAdpter();
        mFileAdpter.addAll(files);
        bindingView.xrvUploadAc.setLayoutManager(new GridLayoutManager(this,5));
        bindingView.xrvUploadAc.setAdapter(mFileAdpter);
        // The grid only shows local picks, so pull-to-refresh and load-more are turned off.
        bindingView.xrvUploadAc.setPullRefreshEnabled(false);
        bindingView.xrvUploadAc.setLoadMoreGone();

        //选择图片
        bindingView.llPicUploadAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UploadActivity.this, ImagesSelectorActivity.class);
                // max number of images to be selected
                intent.putExtra("selector_max_image_number", 9);
                // min size of image which will be shown; to filter tiny images (mainly icons)
                intent.putExtra("selector_min_image_size", 100000);
                // show camera or not
                intent.putExtra("selector_show_camera", true);
                // pass current selected images as the initial value
                intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
                // start the selector
                startActivityForResult(intent, FILE_PIC);
            }
        });


        //选择文件
        bindingView.llFileUploadAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without a result code. Its picks reach files directly, and onResume
                // redraws the grid when this screen comes back.
                startActivity(new Intent(UploadActivity.this,FilePickActivity.class));
            }
        });
    }


    //请求日志分类数据
    private void initDiaryTypePicker() {
        // ts is created empty and passed to setPicker at the end, before the request returns. The
        // callback later adds names into that same list object.
        ts = new ArrayList<>();
        HttpClient.Builder.getApiServer().getDiaryType(TeacherApplication.ticket)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DiaryType>() {
                    @Override
                    public void call(DiaryType diaryType) {
                        // Any code other than "success" leaves mDiaryTypeData unset and ts empty,
                        // so the category picker has nothing to offer.
                        if (diaryType.getCode().equals("success")){
                              mDiaryTypeData = diaryType.getData();

                            // Appended after the server's entries, so the sentinel is the last
                            // option and its index is mDiaryTypeData.size() - 1.
                            DiaryType.DataEntity dataEntity = new DiaryType.DataEntity();
                            dataEntity.setName("+新建分类");
                            dataEntity.setCode(-1);
                            mDiaryTypeData.add(dataEntity);

                            for (DiaryType.DataEntity entity : mDiaryTypeData) {
                                ts.add(entity.getName());
                            }
                        }
                    }
                }, mLoadError);
        mClassFeilyOption.setPicker(ts);

    }

    /**
     * objId is the message of a successful save reply, parsed with Integer.valueOf when "look" is
     * pressed. A message of "42" opens the detail page of record 42. A non-numeric message throws
     * NumberFormatException there.
     */
    private void initSuccessDailog(String objId) {

        mDaiogSuccee = new AlertDialog.Builder(this).create();
        View successDailog = LayoutInflater.from(this).inflate(R.layout.dailog_success, null);
        TextView mTvMessage = (TextView) successDailog.findViewById(R.id.tv_message_success_dailog);
        Button mBtnLook = (Button) successDailog.findViewById(R.id.btn_look_success_dailog);
        Button mBtnContiue = (Button) successDailog.findViewById(R.id.btn_continue_success_dailog);
        ImageView mImage = (ImageView) successDailog.findViewById(R.id.iv_delete);

        // Closes the dialog but keeps this screen open. onCompleted has already cleared the form
        // for another submission.
        mBtnContiue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDaiogSuccee.isShowing()){
                    mDaiogSuccee.dismiss();

                }
            }
        });

        // Opens the detail page that matches the mode for the new record, then finishes this
        // screen.
        mBtnLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDaiogSuccee.isShowing()){
                    if (ACType_UploadReous.equals(mAcType)){

                        ResourceDetailActivity.start(UploadActivity.this,"",Integer.valueOf(objId),"home/resource","8");

                    }else if(ACType_PublishDiary.equals(mAcType)){

                        TeacherDetailActivity.start(UploadActivity.this,"",Integer.valueOf(objId),"home/teachArticle",1,"1");

                    }
                    mDaiogSuccee.dismiss();
                    finish();
                }
            }
        });

        if (ACType_UploadReous.equals(mAcType)){
            mTvMessage.setText("资源上传成功！");
        }else if(ACType_PublishDiary.equals(mAcType)){
            mTvMessage.setText("日志发表成功！");
        }
        // The close icon goes through onBackPressed, which clears files and mResults and finishes
        // the screen.
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

     // Only attaches the view. The save callbacks call show() right after building it.
     mDaiogSuccee.setView(successDailog);
    }


    //新建日志分类
    private void newClassFiy() {

        AlertDialog dailog = new AlertDialog.Builder(this).create();
        View classfeiydailog = LayoutInflater.from(this).inflate(R.layout.creatclassfiy, null);

        ClearWriteEditText etdailog = (ClearWriteEditText) classfeiydailog.findViewById(R.id.cwet_classfiy_name_dailog);

        Button btn_creat = (Button) classfeiydailog.findViewById(R.id.btn_creat_classfiy_dailog);

        btn_creat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String cnameClassfiy = etdailog.getText().toString().trim();
                // An empty or blank name does nothing, and the dialog stays open.
                if (!TextUtils.isEmpty(cnameClassfiy)){
                    HttpClient.Builder.getApiServer().creatDiaryType(TeacherApplication.ticket,cnameClassfiy)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<NewRequestBean>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.showToast(e.getMessage());

                                }

                                @Override
                                public void onNext(NewRequestBean newRequestBean) {

                                    // Code 0 means the category was created. Any other code shows
                                    // the server message and opens LoginActivity.
                                    if(newRequestBean.getCode() == 0){
                                        ToastUtil.showToast("成功创建分类"+cnameClassfiy);
                                       //更新分类
                                        HttpClient.Builder.getApiServer().getDiaryType(TeacherApplication.ticket)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Action1<DiaryType>() {
                                                    @Override
                                                    public void call(DiaryType diaryType) {

                                                        // This rebuild copies the server list as it stands
                                                        // and appends no "+新建分类" entry, so afterwards the
                                                        // picker holds only server categories.
                                                        List<DiaryType.DataEntity> data = diaryType.getData();
                                                        ts.clear();
                                                        mDiaryTypeData.clear();
                                                        mDiaryTypeData.addAll(data);
                                                        for (DiaryType.DataEntity entity : data) {
                                                            ts.add(entity.getName());
                                                            // Matched by name. If several categories share the
                                                            // name, the last one in the list sets classfiy,
                                                            // because the loop keeps overwriting it.
                                                            if (entity.getName().equals(cnameClassfiy)){
                                                                classfiy = String.valueOf(entity.getCode());
                                                                bindingView.tvDiaryAc.setText(cnameClassfiy);
                                                            }
                                                        }
                                                        mClassFeilyOption.setPicker(ts);

                                                    }
                                                }, mLoadError);
                                    }else{
                                        ToastUtil.showToast("创建分类失败"+newRequestBean.getMessage());
                                        LoginActivity.Start(UploadActivity.this);
                                    }
                                }
                            });
                    dailog.dismiss();

                }

            }
        });

        dailog.setView(classfeiydailog);
        dailog.show();

    }

    /**
     * Warns only when Wi-Fi is not connected. The negative button carries the confirm text and
     * keeps the screen, and the positive button carries the decline text and finishes it.
     */
    private void CheckConnection() {

        boolean wifiConnected = CheckNetwork.isWifiConnected(this);
        if (!wifiConnected) {

            AlertDialog dailog = new AlertDialog.Builder(this).create();
            dailog.setTitle("网络提示：");
            dailog.setMessage("当前网络处于非WIFI状态，确定继续？");
            dailog.setButton(DialogInterface.BUTTON_NEGATIVE, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dailog.dismiss();
                }
            });
            dailog.setButton(DialogInterface.BUTTON_POSITIVE, "不了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dailog.dismiss();
                    finish();
                }
            });
            dailog.show();

        }
    }


    //初始化单元选取器
    private void initUnitPicker() {
        // Builds parallel name and bean lists for class, unit and lesson. When mClassBeans is null
        // the unit row is hidden and the picker keeps its old data.
        if (mClassBeans != null ){
            bindingView.llUnitUploadAc.setVisibility(View.VISIBLE);
            cs = new ArrayList<>();
            uss = new ArrayList<>();
            lsss = new ArrayList<>();
            mUnitBeans = new ArrayList<>();
            mLessonBeans = new ArrayList<>();
            for (SubProgrom.PhaseBean.SubjectBean.VsionBean.ClassBean classBean : mClassBeans) {
                List<SubProgrom.PhaseBean.SubjectBean.VsionBean.ClassBean.unitBean> list = classBean.getList();
                mUnitBeans.add(list);

                List<List<SubProgrom.PhaseBean.SubjectBean.VsionBean.ClassBean.unitBean.LessonBean>> llessions = new ArrayList<>();
                List<String> lus = new ArrayList<>();
                List<List<String>> lss = new ArrayList<>();
                for (SubProgrom.PhaseBean.SubjectBean.VsionBean.ClassBean.unitBean unitBean : list) {
                    lus.add(unitBean.getName());
                    List<String> les = new ArrayList<>();
                    List<SubProgrom.PhaseBean.SubjectBean.VsionBean.ClassBean.unitBean.LessonBean>  list1 = unitBean.getList();
                    llessions.add(list1);

                    for (SubProgrom.PhaseBean.SubjectBean.VsionBean.ClassBean.unitBean.LessonBean lessonBean : list1) {
                        les.add(lessonBean.getName());
                    }
                    lss.add(les);
                }
                mLessonBeans.add(llessions);
                cs.add(classBean.getName());
                uss.add(lus);
                lsss.add(lss);
            }
            mClassOption.setPicker(cs,uss,lsss);
        }else{
          bindingView.llUnitUploadAc.setVisibility(View.GONE);
        }
    }

     //初始化版本选取器
    private void initVisonPicker() {
        // The loop leaves mClassBeans holding the last version's classes. Picking a version in
        // mVisonOption then replaces it with that version's classes before initUnitPicker runs.
        if (mVsionBeans != null && mVsionBeans.size() != 0) {
            vs = new ArrayList<>();
            bindingView.llVsionUpload.setVisibility(View.VISIBLE);
            for (SubProgrom.PhaseBean.SubjectBean.VsionBean vsionBean : mVsionBeans) {
                vs.add(vsionBean.getName());
                mClassBeans = vsionBean.getList();
            }
              mVisonOption.setPicker(vs);
        } else {
            bindingView.llVsionUpload.setVisibility(View.GONE);
        }
    }


    @Override
    protected void setToolBar() {

        setSupportActionBar(mBaseBinding.toolBar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
              /* 去除默认Title显示 */
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.icon_back);
        }
        mBaseBinding.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mBaseBinding.toolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if (item.getItemId() == R.id.action_upload){

                    summit();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_upload, menu);
        return true;
    }



    /**
     * Both modes require a title and a description. Upload also needs a type plus a phase and
     * subject, and publishing needs a category. Version, class, unit and lesson are optional, so
     * an empty lesson code can be sent.
     */
    private void summit() {

        if (mAcType.equals(ACType_UploadReous)){
            String SourceName = bindingView.etTitleUploadAc.getText().toString();
            if (TextUtils.isEmpty(SourceName)){
                ToastUtil.showToast("请填写资源标题！");
                return;
            }
            String remark = bindingView.etDisUploadAc.getText().toString();
            if (TextUtils.isEmpty(remark)){
                ToastUtil.showToast("请补全必要的资源描述！");
                return;
            }

            if (TextUtils.isEmpty(type)){
                ToastUtil.showToast("请选择资源类型！");
                return;
            }

            if (TextUtils.isEmpty(xueduan) || TextUtils.isEmpty(xueke)){
                ToastUtil.showToast("请选择学段学科！");
                return;
            }
        }else if(mAcType.equals(ACType_PublishDiary)){
            String SourceName = bindingView.etTitleUploadAc.getText().toString();
            if (TextUtils.isEmpty(SourceName)){
                ToastUtil.showToast("请填写日志名称后提交！");
                return;
            }
            String remark = bindingView.etDisUploadAc.getText().toString();
            if (TextUtils.isEmpty(remark)){
                ToastUtil.showToast("请补全必要的日志描述后提交！");
                return;
            }
            if (TextUtils.isEmpty(classfiy)){
                ToastUtil.showToast("请补全必要的日志种类后提交！");
                return;
            }
        }
        // Cannot be cancelled, so it stays up until the upload chain dismisses it at its end.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setTitle("文件上传中！");

        // With no files the form is posted at once, with UploadFiles as it stands.
        if (files != null && files.size() > 0){
            //上传文件
            if (!mProgressDialog.isShowing()){
                mProgressDialog.show();

                // uploadFile runs on the main thread, as it sets the dialog's title; the upload
                // itself is queued. It calls itself once per file as each one finishes.
                uploadFile(files);

            }
        }else{
            summitData();
        }

    }

    /*
     * 上传文件到服务器
     */
    public void uploadFile(final List<File> pFiles) {

        // Uploads the head of the list, removes it, then recurses. For example, three files give
        // three uploads, and summitData runs after the third ends. An empty list does nothing.
        if (pFiles != null && pFiles.size() > 0){
            // From summit() pFiles is the files list itself. Removing the head therefore shrinks
            // files too, and the files.size() checks below see the same count as pFiles.
            mProgressDialog.setTitle(pFiles.get(0).getName());
            new FileUtil().uploadFile(TeacherApplication.uid,pFiles.get(0).getPath(), new RetrofitCallback<UploadFileBean>() {
                @Override
                public void onSuccess(Response<UploadFileBean> response) {
                    Log.e(TAG, "onSuccess: response name" + response.body().getFileName() + "url"+response.body().getUrl());

                    // The grid is rebuilt from the shrunk list, so each uploaded file disappears
                    // from view as it finishes.
                    pFiles.remove(0);
                    mFileAdpter.clear();
                    mFileAdpter.addAll(files);
                    mFileAdpter.notifyDataSetChanged();

                    UploadFiles.add(response.body());
                    if (files.size() == 0){
                        //最后一个文件上传完毕
                        mProgressDialog.dismiss();
                        summitData();
                    }else{
                        //上传下个文件
                        uploadFile(pFiles);
                    }
                }

                @Override
                public void onLoading(long total, long progress) {
                      // Byte counts are cast to int, so lengths above Integer.MAX_VALUE wrap and
                      // the bar's max and progress would be wrong.
                      mProgressDialog.setMax((int)total);
                      mProgressDialog.setProgress((int)progress);
                }

                @Override
                public void onFailure(Call<UploadFileBean> call, Throwable t) {
                    // A failed file is dropped without adding a response to UploadFiles and the
                    // next file is tried; after the last one, as after a success, the dialog is
                    // dismissed and the form is sent.
                    Log.e(TAG, "onFailure: t" + t.getMessage() );
                    ToastUtil.showToast("程序故障，稍后再试！");
                    pFiles.remove(0);
                    if (files.size() == 0){
                        mProgressDialog.dismiss();
                        summitData();
                    }else{
                        uploadFile(pFiles);
                    }
                }
            });
        }

    }

    /**
     * Sends the form for the current mode. It is reached either directly from summit() or after
     * the last file upload ends.
     */
    private void summitData() {
        if (mAcType.equals(ACType_UploadReous)){
            SummitProgrom();
        }else if(mAcType.equals(ACType_PublishDiary)){
            SummitPublishProgrom();
        }
    }
    //日志发布数据提交
    private void SummitPublishProgrom() {
        // The title and description are read again here because this runs after the uploads, and
        // the fields may have been edited in the meantime.
        String SourceName = bindingView.etTitleUploadAc.getText().toString();
        if (TextUtils.isEmpty(SourceName)){
            ToastUtil.showToast("请填写日志名称！");
            return;
        }
        String remark = bindingView.etDisUploadAc.getText().toString();
        if (TextUtils.isEmpty(remark)){
            ToastUtil.showToast("请补全必要的日志描述！");
            return;
        }

        //日志实体
        Gson gson = new Gson();
          DairyFile dairyFile = new DairyFile();
        // Sends an empty id, a fixed article type of "1", and the description as both content and
        // summary.
        dairyFile.setId("");
        dairyFile.setArticleType("1");
        dairyFile.setTitle(SourceName);
        dairyFile.setContent(remark);
        dairyFile.setContentSummary(remark);
        dairyFile.setArticleCategoryId(classfiy);
        // fileJson is a JSON string of UploadFiles stored as one string field, so the posted body
        // has JSON nested inside JSON.
        dairyFile.setFileJson(gson.toJson(UploadFiles));
        String sourceJson = gson.toJson(dairyFile);
        RequestBody Jsonbody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), sourceJson);

        HttpClient.Builder.getApiServer()
                .creatsaveType(TeacherApplication.ticket,Jsonbody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewRequestBean>() {
                    // Belongs to this observer alone, so each submission starts unsaved.
                    private boolean saved;

                    @Override
                    public void onCompleted() {

                        // onCompleted runs after onNext whatever code it carried, but not after
                        // onError. The form therefore resets only when the server saved the log.
                        if (!saved){
                            return;
                        }
                        bindingView.etTitleUploadAc.setText("");
                        bindingView.etDisUploadAc.setText("");
                        bindingView.tvDiaryAc.setText("请选择");
                        files.clear();
                        UploadFiles.clear();
                        mResults.clear();
                        mFileAdpter.clear();
                        mFileAdpter.notifyDataSetChanged();
                        type = "";
                        xueke = "";
                        vsion = "";
                        mclass = "";
                        unit = "";
                        lession = "";
                        classfiy = "";
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("日志发表失败："+e.getMessage());
                    }

                    @Override
                    public void onNext(NewRequestBean newRequestBean) {
                        // Code 0 means saved. The reply's message is then treated as the new
                        // record's id by the success dialog.
                        saved = newRequestBean.getCode() == 0;
                        if (newRequestBean.getCode() == 0){
                            initSuccessDailog(newRequestBean.getMessage());
                            ToastUtil.showToast("日志发表成功！");
                            mDaiogSuccee.show();

                        }else{
                            ToastUtil.showToast("日志发表失败："+newRequestBean.getMessage());
                        }
                    }
                });

    }

    /*
 * 提交数据到服务器
 */
    public void SummitProgrom() {
        // Rechecks title and description for the same reason as the diary path, since uploads may
        // have run first.
        String SourceName = bindingView.etTitleUploadAc.getText().toString();
        if (TextUtils.isEmpty(SourceName)){
            ToastUtil.showToast("请填写资源名称！");
            return;
        }
        String remark = bindingView.etDisUploadAc.getText().toString();
        if (TextUtils.isEmpty(remark)){
            ToastUtil.showToast("请补全必要的资源描述！");
            return;
        }

        Gson gson = new Gson();
        SourceBean sourceBean = new SourceBean();
        // Fixed origin values. The lesson code is what fills versionCode, and the title doubles as
        // keywords. Integer.valueOf(type) throws NumberFormatException if the chosen type code is
        // not numeric.
        sourceBean.setOrigin(12);
        sourceBean.setOriginId(0);
        sourceBean.setResourceName(SourceName);
        sourceBean.setRemark(remark);
        sourceBean.setResourceType(Integer.valueOf(type));
        sourceBean.setSectionCode(xueduan);
        sourceBean.setSubjectCode(xueke);
        sourceBean.setVersionCode(lession);
        sourceBean.setKeywords(SourceName);
        // Same nested JSON string of upload replies as in the diary path.
        sourceBean.setFileJson(gson.toJson(UploadFiles));
        String sourceJson = gson.toJson(sourceBean);

        RequestBody Jsonbody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), sourceJson);

        HttpClient.Builder.getApiServer()
                .CreatSource(TeacherApplication.ticket,Jsonbody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewRequestBean>() {
                    private boolean saved;

                    @Override
                    public void onCompleted() {

                        // Same reset as the diary path: only when the server saved the resource,
                        // and skipped on onError.
                        if (!saved){
                            return;
                        }
                        bindingView.etTitleUploadAc.setText("");
                        bindingView.etDisUploadAc.setText("");
                        files.clear();
                        UploadFiles.clear();
                        mResults.clear();
                        mFileAdpter.clear();
                        mFileAdpter.notifyDataSetChanged();
                        type = "";
                        xueke = "";
                        vsion = "";
                        mclass = "";
                        unit = "";
                        lession = "";
                        classfiy = "";
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("资源提交服务器异常，稍后请重试！");
                        Log.e(TAG, "onError: e"+e.getMessage() );
                    }

                    @Override
                    public void onNext(NewRequestBean pNewRequestBean) {
                        // Same rule as the diary path: code 0 saves, and the message becomes the
                        // id for the "look" button.
                        saved = pNewRequestBean.getCode() == 0;
                        if (pNewRequestBean.getCode() == 0) {
                            initSuccessDailog(pNewRequestBean.getMessage());
                            ToastUtil.showToast("资源上传成功！");
                            mDaiogSuccee.show();

                        }else{
                            ToastUtil.showToast("资源上传失败："+pNewRequestBean.getMessage());
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK){
            // The returned URI's string form becomes the file path. A duplicate shows a toast and
            // returns early, which also skips super.onActivityResult.
            if (requestCode == FILE_SELECT_CODE){

                bindingView.xrvUploadAc.setVisibility(View.VISIBLE);
                File file = new File(data.getData().toString());

                if (files.contains(file)){

                    ToastUtil.showToast("该文件已添加！");
                    return;
                }
                files.add(file);
                mFileAdpter.clear();
                mFileAdpter.addAll(files);
                mFileAdpter.notifyDataSetChanged();

            }
            if (requestCode == FILE_PIC){

                // Replaces the previous selection with the selector's full result, adds to files
                // only the paths not already there, and takes out of files the images unticked.
                ArrayList<String> before = mResults;
                mResults = data.getStringArrayListExtra("selector_results");
                assert mResults != null;
                for (String path : before) {
                    if (!mResults.contains(path)) {
                        files.remove(new File(path));
                    }
                }
                StringBuilder sb = new StringBuilder();
                sb.append(String.format("Totally %d images selected:", mResults.size())).append("\n");
                for (String result : mResults) {

                    File f = new File(result);

                    if (!files.contains(f)){
                        files.add(f);
                    }
                    sb.append(result).append("\n");
                }
                Log.i(TAG, "onActivityResult: " + sb.toString());
            }
        }else if(resultCode == RESULT_CANCELED){
            ToastUtil.showToast("取消！");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.e(TAG, "onResume: files"+files.size());

        // Re-adds any selector path missing from files, so images deleted elsewhere but still in
        // mResults come back. Deleting through the grid also removes the path from mResults, so
        // those images do not reappear.
        if (mResults!= null && mResults.size() != 0) {
            for (String path : mResults) {
                File file = new File(path);
                if (!files.contains(file)){
                    files.add(file);
                }


            }
        }

        // mFileAdpter is null only if onResume ran before initView. Otherwise the grid is redrawn
        // from files each time the screen resumes.
        if (mFileAdpter != null){

            if (files != null){
                bindingView.xrvUploadAc.setVisibility(View.VISIBLE);
                mFileAdpter.clear();
                mFileAdpter.addAll(files);
                mFileAdpter.notifyDataSetChanged();
            }else{
                bindingView.xrvUploadAc.setVisibility(View.GONE);
            }


        }

    }

    /**
     * Shows each File in files as one grid cell with an icon chosen by extension. Tapping or
     * long-pressing a cell toggles its delete icon, and deleting removes the file from files,
     * mResults and this adapter together.
     */
    public class FileAdpter extends BaseRecyclerViewAdapter<File> {

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(viewGroup,R.layout.file_item);
        }

        public class ViewHolder extends BaseRecyclerViewHolder<File, FileItemBinding>{

            public ViewHolder(ViewGroup viewGroup, int layoutId) {
                super(viewGroup, layoutId);
            }

            @Override
            public void onBindViewHolder(final File file, int position) {
                // ext is the file's extension and is compared exactly, so ".JPG" falls through
                // to the unknown icon.
                String ext = FileUtil.getSuffix(file);
                binding.ivMianFileItem.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        if (binding.ivDeleteItem.getVisibility() == View.GONE){
                            binding.ivDeleteItem.setVisibility(View.VISIBLE);
                        }else {
                            binding.ivDeleteItem.setVisibility(View.GONE);
                        }
                        return true;
                    }
                });

                binding.ivMianFileItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (binding.ivDeleteItem.getVisibility() == View.GONE){
                            binding.ivDeleteItem.setVisibility(View.VISIBLE);
                        }else {
                            binding.ivDeleteItem.setVisibility(View.GONE);
                        }
                    }
                });
                binding.ivDeleteItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (files.contains(file)) {

                            files.remove(file);
                        }
                        // mResults holds the selector's path strings, so the match is on the
                        // getAbsolutePath text.
                        mResults.remove(file.getAbsolutePath());
                        remove(file);
                        notifyDataSetChanged();
                    }
                });

                // Every branch hides the delete icon when the cell is bound, so a toggled icon
                // resets whenever the grid is redrawn. Only the images and the unknown-type
                // fallback load through Glide, and the other types get a fixed drawable.
                if (ext.equals(".jpg") || ext.equals(".png")) {
                    binding.ivDeleteItem.setVisibility(View.GONE);
                    binding.tvNameFileItem.setVisibility(View.VISIBLE);
                    binding.tvNameFileItem.setText(file.getName());
                    Glide.with(binding.ivMianFileItem.getContext())
                            .load(file)
                            .centerCrop()
                            .into(binding.ivMianFileItem);
                } else {
                    if (ext.equals(".doc") || ext.equals(".docx") || ext.equals(".dot") || ext.equals(".dotx") || ext.equals(".wps") || ext.equals(".wpt")){
                        binding.ivDeleteItem.setVisibility(View.GONE);
                        binding.tvNameFileItem.setVisibility(View.VISIBLE);
                        binding.tvNameFileItem.setText(file.getName());
                        binding.ivMianFileItem.setImageDrawable(UploadActivity.this.getResources().getDrawable(R.drawable.ic_file_doc));
                    }else if (ext.equals(".ppt") || ext.equals(".pptx") ||ext.equals(".pot")|| ext.equals(".p0tx")|| ext.equals(".pps")|| ext.equals(".dps")|| ext.equals(".dpt")){
                        binding.ivDeleteItem.setVisibility(View.GONE);
                        binding.tvNameFileItem.setVisibility(View.VISIBLE);
                        binding.tvNameFileItem.setText(file.getName());
                        binding.ivMianFileItem.setImageDrawable(UploadActivity.this.getResources().getDrawable(R.drawable.ic_file_ppt));
                    }else if (ext.equals(".xls") || ext.equals(".xlsx") || ext.equals(".xlt")|| ext.equals(".xltx")|| ext.equals(".et")|| ext.equals(".ett")){
                        binding.ivDeleteItem.setVisibility(View.GONE);
                        binding.tvNameFileItem.setVisibility(View.VISIBLE);
                        binding.tvNameFileItem.setText(file.getName());
                        binding.ivMianFileItem.setImageDrawable(UploadActivity.this.getResources().getDrawable(R.drawable.ic_file_xls));
                    }else if (ext.equals(".pdf")){
                        binding.ivDeleteItem.setVisibility(View.GONE);
                        binding.tvNameFileItem.setVisibility(View.VISIBLE);
                        binding.tvNameFileItem.setText(file.getName());
                        binding.ivMianFileItem.setImageDrawable(UploadActivity.this.getResources().getDrawable(R.drawable.ic_file_pdf));
                    }else if (ext.equals(".txt")){
                        binding.ivDeleteItem.setVisibility(View.GONE);
                        binding.tvNameFileItem.setVisibility(View.VISIBLE);
                        binding.tvNameFileItem.setText(file.getName());
                        binding.ivMianFileItem.setImageDrawable(UploadActivity.this.getResources().getDrawable(R.drawable.ic_file_txt));
                    }else if (ext.equals(".zip")|| ext.equals(".rar")|| ext.equals(".7z")){
                        binding.ivDeleteItem.setVisibility(View.GONE);
                        binding.tvNameFileItem.setVisibility(View.VISIBLE);
                        binding.tvNameFileItem.setText(file.getName());
                        binding.ivMianFileItem.setImageDrawable(UploadActivity.this.getResources().getDrawable(R.drawable.ic_file_zip));
                    }else if (ext.equals(".apk")){
                        binding.ivDeleteItem.setVisibility(View.GONE);
                        binding.tvNameFileItem.setVisibility(View.VISIBLE);
                        binding.tvNameFileItem.setText(file.getName());
                        binding.ivMianFileItem.setImageDrawable(UploadActivity.this.getResources().getDrawable(R.drawable.ic_file_apk));
                    }else if (ext.equals(".mp3") || ext.equals(".wma") || ext.equals(".ogg")|| ext.equals(".acc")){
                        binding.ivDeleteItem.setVisibility(View.GONE);
                        binding.tvNameFileItem.setVisibility(View.VISIBLE);
                        binding.tvNameFileItem.setText(file.getName());
                        binding.ivMianFileItem.setImageDrawable(UploadActivity.this.getResources().getDrawable(R.drawable.ic_file_music));
                    }else if (ext.equals(".mp4") || ext.equals(".avi") || ext.equals(".3gp") || ext.equals(".mov") || ext.equals(".asf") || ext.equals(".wmv") || ext.equals(".flv") || ext.equals(".f4v") || ext.equals(".rmvb")){
                        binding.ivDeleteItem.setVisibility(View.GONE);
                        binding.tvNameFileItem.setVisibility(View.VISIBLE);
                        binding.tvNameFileItem.setText(file.getName());
                        binding.ivMianFileItem.setImageDrawable(UploadActivity.this.getResources().getDrawable(R.drawable.ic_file_vido));
                    }else {

                        binding.ivDeleteItem.setVisibility(View.GONE);
                        binding.tvNameFileItem.setVisibility(View.VISIBLE);
                        binding.tvNameFileItem.setText(file.getName());
                        Glide.with(binding.ivMianFileItem.getContext())
                                .load(R.drawable.ic_donknow)
                                .into(binding.ivMianFileItem);
                    }
                }


            }
        }

    }
    /**
     * On API 24 and up the file is shared through a FileProvider content URI with read permission
     * granted. getUriForFile throws IllegalArgumentException if that authority or path is not set
     * up for the app. Older versions use a plain file URI instead. An exception from
     * startActivity, such as no app for the MIME type, shows a toast.
     */
    private void openFile(File file) {

        Intent intent = new Intent();
        //定义intent启动的动作为查看
        intent.setAction(Intent.ACTION_VIEW);
        //获取文件类型
        String mimeType = FileUtil.getMIMEType(file);
        //获取FileProvider权限防止7.0系统奔溃
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //1.获取内容uri
            Uri contentUri = FileProvider.getUriForFile(this, "com.seldevex.com.fileProvider", file);
            //2.设置数据和类型
            intent.setDataAndType(contentUri, mimeType);
        } else {
            intent.setDataAndType(Uri.fromFile(file), mimeType);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "openFile: " + e.getMessage());
            Toast.makeText(this, "找不到打开此文件的应用！", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * The title and actype extras are read in initView. actype must equal ACType_UploadReous or
     * ACType_PublishDiary for any picker to be built.
     */
    public static void start(Context context,String title,String actype) {
        Intent i = new Intent(context, UploadActivity.class);
        i.putExtra("title", title);
        i.putExtra("actype", actype);

        context.startActivity(i);
    }
    //隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the touch point with the field's window bounds using strict inequalities. For a
     * field at left 0, top 200, 300 wide and 50 high, a touch at (150, 220) keeps the keyboard,
     * while (150, 400) or a touch exactly on an edge hides it.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v!= null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        // A null token, as from a view no longer attached, is skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Clears the static files and mResults so the next opening of this screen starts with no
     * picks. It is also reached from the toolbar arrow and the success dialog's close icon.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

       files.clear();
       mResults.clear();
        finish();
    }
}
