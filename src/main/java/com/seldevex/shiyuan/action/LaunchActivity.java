/*
 * Implements a form screen for creating an event. Pickers fill mUploadActivityBean one field at a
 * time, and their rows come from three server loads started in initArray. Attached files sit in
 * the static files list, which is shared by onActivityResult, onResume, the thumbnail adapter and
 * the upload chain. The toolbar's upload item calls summit. summit checks the fields, then
 * uploadFile sends the files one at a time, and SummitProgrom posts the bean as JSON. Only a
 * response with code 0 shows the success dialog and resets the form and the file lists.
 */
package com.seldevex.shiyuan.action;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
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

import cn.qqtheme.framework.picker.DateTimePicker;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.base.BaseActivity;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewAdapter;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewHolder;
import com.seldevex.shiyuan.bean.AreaBean;
import com.seldevex.shiyuan.bean.EduInfoBean;
import com.seldevex.shiyuan.bean.NewRequestBean;
import com.seldevex.shiyuan.bean.UploadFileBean;
import com.seldevex.shiyuan.databinding.ActivityEditBinding;
import com.seldevex.shiyuan.databinding.FileItemBinding;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.http.file.RetrofitCallback;
import com.seldevex.shiyuan.utils.CheckNetwork;
import com.seldevex.shiyuan.utils.DebugUtil;
import com.seldevex.shiyuan.utils.FileUtil;
import com.seldevex.shiyuan.utils.SPUtils;
import com.seldevex.shiyuan.utils.ToastUtil;
import com.seldevex.shiyuan.view.webview.WebViewActivity;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 发起活动
 */
@SuppressWarnings("all")
public class LaunchActivity extends BaseActivity<ActivityEditBinding> {
    private static final String TAG = "LaunchActivity";
    /**
     * Request code for the image selector. onActivityResult uses it to tell that result apart from
     * the others.
     */
    public static final int FILE_PIC = 6;

    /**
     * Request code compared in onActivityResult, where the result's data URI string is wrapped in
     * a File and appended to files unless an equal File is already there.
     */
    private static int FILE_SELECT_CODE = 1;

    /**
     * Request code for GroupActivity. Its result is handled only when resultCode equals
     * GroupActivity.resultCode, not RESULT_OK.
     */
    private static final int KEY_Manager = 0;
    /**
     * Index of the chosen activity type. It stays -1 until a type is picked (and goes back to -1
     * once an event is saved), and the form picker refuses to open or write a form id while it is
     * -1, because forms are listed per type.
     */
    private int mTypeIndex = -1;
    private Intent mIntent;
    /**
     * Groups picked so far. They are sent to GroupActivity as its starting state and replaced by
     * whatever it returns, so reopening it keeps earlier picks.
     */
    private ArrayList<GroupCheckBean> mListCheck = new ArrayList<>();
    /**
     * Three-level region picker. Its rows come from Provincestr, Citystr and Areastr once the area
     * load answers.
     */
    private OptionsPickerView pvOptions;
    private AreaBean mAreaBean;
    /**
     * These three lists are parallel to mAreaBean. Provincestr.get(i), Citystr.get(i).get(j) and
     * Areastr.get(i).get(j).get(k) name the same entries as getData().get(i), its getList().get(j)
     * and that one's getList().get(k), so picker indices can be read back from mAreaBean.
     */
    private List<String> Provincestr = new ArrayList<>();
    private List<List<String>> Citystr = new ArrayList<>();
    private List<List<List<String>>> Areastr = new ArrayList<>();

    private OptionsPickerView mTypePicker, mFormPicker;
    private List<String> mType = new ArrayList<>();
    /**
     * mForms.get(i) holds the form names of type i. It supplies the rows of mFormPicker after a
     * type is picked.
     */
    private List<List<String>> mForms = new ArrayList<>();
    /**
     * Set by the type load. Both type and form selection read codes and names from it by index.
     */
    private TypeFromBean mTypeFromBean;
    private DateTimePicker startTime, endTime;
    /**
     * Collects every value the form sends. Pickers set their fields when an option is chosen,
     * summit adds the text fields, and SummitProgrom serializes it. A fresh instance replaces it
     * once an event is saved.
     */
    private UploadActivityBean mUploadActivityBean;
    /**
     * Server responses for uploaded files, in upload order. SummitProgrom serializes them into the
     * bean's file JSON, and they are cleared only after a saved event.
     */
    private List<UploadFileBean> UploadFiles = new ArrayList<>();
    private FileAdpter mFileAdpter;
    /**
     * Static list, so queued files outlive this activity instance and are shared with anything
     * else that touches LaunchActivity.files. It is cleared only on back press and after a saved
     * submit. uploadFile also empties it while it uploads.
     */
    public static List<File> files = new ArrayList<>();
    /**
     * Created again on every submit that passes the checks. It shows per-file progress while
     * uploadFile runs.
     */
    private ProgressDialog mProgressDialog;
    private EduInfoBean mEduInfoData;
    /**
     * mPhase.get(i) is the name of mEduInfoData.getData().get(i), and mSubject.get(i) lists that
     * entry's sub-item names. The study picker's two indices therefore map back into mEduInfoData.
     */
    private List<String> mPhase;
    private List<List<String>> mSubject;
    private OptionsPickerView mStudyRelation;
    private OptionsPickerView mPersonJoin, mPersonMember;
    private List<String> mPersonJoinArray;
    /**
     * The date part of the time when initArray ran. summit parses it as the earliest allowed start
     * date.
     */
    private String timeDate;
    /**
     * Image paths the selector last returned. They are passed back as its initial selection,
     * merged into files in onResume, and trimmed when a thumbnail is deleted.
     */
    private ArrayList<String> mResults = new ArrayList<>();

    private Gson mGson = new Gson();
    /**
     * Built by initSuccessDailog for each saved event, then shown from SummitProgrom's onNext.
     */
    private AlertDialog mDaiogSuccee;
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
        setContentView(R.layout.activity_edit);

        // initArray must run before initListener and before any field is tapped, because the click
        // listeners call show() on pickers that initArray creates.
        showContentView();
        setTitle("发起活动");
        mUploadActivityBean = new UploadActivityBean();
        initArray();
        initListener();

        // The adapter is seeded from the static files list, so files queued under an earlier
        // instance appear straight away.
        mFileAdpter = new FileAdpter();
        mFileAdpter.addAll(files);
        // Thumbnails are laid out five per row.
        bindingView.xrvUploadActivity.setLayoutManager(new GridLayoutManager(this, 5));
        bindingView.xrvUploadActivity.setAdapter(mFileAdpter);
        // The list only shows local files, so pull-to-refresh and load-more are turned off.
        bindingView.xrvUploadActivity.setPullRefreshEnabled(false);
        bindingView.xrvUploadActivity.setLoadMoreGone();
    }

    /**
     * Each field opens its picker or screen. Values only reach mUploadActivityBean through the
     * pickers' select callbacks or through onActivityResult.
     */
    private void initListener() {
        bindingView.tvActivityTypeAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTypePicker.show();
            }
        });
        bindingView.tvActivityFormAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTypeIndex == -1) {
                    ToastUtil.showToast("请先选择活动类型");
                } else {
                    mFormPicker.show();
                }

            }
        });
        bindingView.tvXueduanSpReAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStudyRelation.show();
            }
        });
        bindingView.tvTimeStartAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTime.show();
            }
        });
        bindingView.etTimeEndAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endTime.show();
            }
        });
        bindingView.etPersonOneAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPersonJoin.show();
            }
        });
        bindingView.etPersonTwoAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the region picker. It has rows only after the area load has answered.
                pvOptions.show();
            }
        });
        bindingView.etPersonThreeAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current group selection so GroupActivity can show which groups are
                // already ticked.
                mIntent = new Intent(LaunchActivity.this, GroupActivity.class);
                mIntent.putParcelableArrayListExtra("list_bean", mListCheck);
                startActivityForResult(mIntent, KEY_Manager);
            }
        });

        bindingView.llActivityUploadAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Extras are keyed by the selector library's names and limit the selection to 9
                // images. Sending mResults as the initial list means the returned list is the
                // whole new selection, which onActivityResult compares with the old one.
                Intent intent = new Intent(LaunchActivity.this, ImagesSelectorActivity.class);
// 最大图片选择数量
                intent.putExtra("selector_max_image_number", 9);
// 最小图片选择数量
                intent.putExtra("selector_min_image_size", 100000);
// 是否显示相机
                intent.putExtra("selector_show_camera", true);
                intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
// 开启图片选择功能
                startActivityForResult(intent, FILE_PIC);

            }
        });
        bindingView.llFileUploadActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击后选择文件夹内所有文件
                startActivity(new Intent(LaunchActivity.this,FilePickActivity.class));
            }
        });
    }

    /**
     * 检查网络类型
     */
    private void CheckConnection() {
        // A dialog appears only when the device is not on Wi-Fi, and it does not hold back the
        // loads that initArray starts next.
        boolean wifiConnected = CheckNetwork.isWifiConnected(this);
        if (!wifiConnected) {
            final AlertDialog dailog = new AlertDialog.Builder(this).create();
            dailog.setTitle("网络提示：");
            dailog.setMessage("当前网络处于非WIFI状态，确定继续？");
            // The negative button, labelled confirm, only closes the dialog, so the user stays on
            // the form.
            dailog.setButton(AlertDialog.BUTTON_NEGATIVE, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dailog.dismiss();
                }
            });
            // The positive button, labelled no, closes the dialog and finishes the activity.
            dailog.setButton(AlertDialog.BUTTON_POSITIVE, "不了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dailog.dismiss();
                    finish();
                }
            });
            dailog.show();
        }

    }

    /**
     * Starts three network loads and builds every picker. The loads answer later on the main
     * thread, so the pickers below are already built when their data arrives. Each callback fills
     * its picker only at that point. Until then the area, phase and type pickers have no rows.
     * A failed load only shows a toast, and its picker stays empty.
     */
    private void initArray() {
        // Created before the education load starts, so its callback can append to them. The study
        // picker is given these lists when the data arrives.
        mPhase = new ArrayList<>();
        mSubject = new ArrayList<>();
        // Runs first so the network notice can show while the loads are still running.
        CheckConnection();
        HttpClient.Builder.getApiServer().getAreaData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<AreaBean>() {
            @Override
            public void call(AreaBean areaBean) {
                mAreaBean = areaBean;
                // Builds the three parallel name lists one province at a time. Cities and areas
                // are appended in server order, so the picker indices match mAreaBean.
                List<AreaBean.DataEntity> ps = areaBean.getData();
                for (int i = 0; i < ps.size(); i++) {
                    AreaBean.DataEntity p = ps.get(i);
                    List<AreaBean.DataEntity.ListEntityX> cs = p.getList();
                    List<String> cns = new ArrayList<>();
                    List<List<String>> anss = new ArrayList<List<String>>();
                    for (int i1 = 0; i1 < cs.size(); i1++) {
                        AreaBean.DataEntity.ListEntityX c = cs.get(i1);
                        cns.add(c.getName());
                        List<AreaBean.DataEntity.ListEntityX.ListEntity> as = c.getList();
                        List<String> ans = new ArrayList<String>();
                        for (int i2 = 0; i2 < as.size(); i2++) {
                            AreaBean.DataEntity.ListEntityX.ListEntity a = as.get(i2);
                            ans.add(a.getName());
                        }
                        anss.add(ans);
                    }
                    Provincestr.add(p.getName());
                    Citystr.add(cns);
                    Areastr.add(anss);
                }
                // The region picker is built further down, before this callback can run on the
                // main thread, so pvOptions is not null here.
                pvOptions.setPicker(Provincestr, Citystr, Areastr);
            }
        }, mLoadError);
        HttpClient.Builder.getApiServer().getEduInfoData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<EduInfoBean>() {
            @Override
            public void call(EduInfoBean eduInfoBean) {

                mEduInfoData = eduInfoBean;
                List<EduInfoBean.DataEntity> xs = eduInfoBean.getData();
                for (int i = 0; i < xs.size(); i++) {
                    EduInfoBean.DataEntity x = xs.get(i);
                    mPhase.add(x.getName());
                    List<String> xks = new ArrayList<String>();
                    List<EduInfoBean.DataEntity.ListEntity> ks = x.getList();
                    for (int i1 = 0; i1 < ks.size(); i1++) {
                        EduInfoBean.DataEntity.ListEntity k = ks.get(i1);
                        xks.add(k.getName());
                    }
                    mSubject.add(xks);
                }
                // Links the two levels: picking phase i shows mSubject.get(i) as the second
                // column.
                mStudyRelation.setPicker(mPhase, mSubject);
            }
        }, mLoadError);
        HttpClient.Builder.getApiServer().getActivityTypeFrom().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<TypeFromBean>() {
            @Override
            public void call(TypeFromBean typeFromBean) {
                mTypeFromBean = typeFromBean;
                // Fills type names and, per type, its form names. mType.get(i) pairs with
                // mForms.get(i) and with mTypeFromBean.getData().get(i).
                List<TypeFromBean.DataBean> xs = typeFromBean.getData();
                for (int i = 0; i < xs.size(); i++) {
                    TypeFromBean.DataBean x = xs.get(i);
                    mType.add(x.getName());
                    List<String> xks = new ArrayList<String>();
                    List<TypeFromBean.DataBean.ListBean> ks = x.getList();
                    for (int i1 = 0; i1 < ks.size(); i1++) {
                        TypeFromBean.DataBean.ListBean k = ks.get(i1);
                        xks.add(k.getName());
                    }
                    mForms.add(xks);
                }
            }
        }, mLoadError);

        // Built with no rows. mTypePicker's callback gives it the form names of whichever type was
        // chosen.
        mFormPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 here is an index into the forms of type mTypeIndex, not into the types.
                // For example, type 2 and row 0 gives the code of
                // getData().get(2).getList().get(0).
                if (mTypeIndex != -1) {
                    mUploadActivityBean.setFormId(mTypeFromBean.getData().get(mTypeIndex).getList().get(options1).getCode());
                    bindingView.tvActivityFormAc.setText(mTypeFromBean.getData().get(mTypeIndex).getList().get(options1).getName());
                }
            }
        }).setTitleText("活动形式").build();

        mTypePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Stored first, because the three lines after it and the form picker all index the
                // types with it.
                mTypeIndex = options1;
                mUploadActivityBean.setClassfyId(mTypeFromBean.getData().get(mTypeIndex).getCode());
                bindingView.tvActivityTypeAc.setText(mTypeFromBean.getData().get(mTypeIndex).getName());
                // Replaces the form rows with those of the chosen type. For example, picking type
                // 1 shows the names in mForms.get(1).
                mFormPicker.setPicker(mForms.get(mTypeIndex));
            }
        }).setTitleText("活动类型").build();
        // The same mType list object that the type load later fills is handed to the picker here.
        mTypePicker.setPicker(mType);

        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curDate);
        final int year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added to get the 1 to 12 value that the picker's
        // setSelectedItem and timeDate use.
        final int month = calendar.get(Calendar.MONTH) + 1;
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int minute = calendar.get(Calendar.MINUTE);
        // Month and day are not zero-padded, for example month 3 and day 5 end in "-3-5". The
        // lenient "yyyy-MM-dd" parse in summit still accepts this.
        timeDate = year + "-" + month + "-" + day;
        startTime = new DateTimePicker(this, 3);

        // Both pickers allow dates from 2016-01-01 through 2037-12-31 and times from 00:00 to
        // 23:59, and open on the current date and time.
        startTime.setDateRangeStart(2016, 1, 1);
        startTime.setDateRangeEnd(2037, 12, 31);
        startTime.setTimeRangeStart(0, 0);
        startTime.setTimeRangeEnd(23, 59);
        startTime.setLabelTextColor(Color.RED);
        startTime.setDividerColor(Color.RED);
        startTime.setSelectedItem(year, month, day, hour, minute);
        startTime.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                bindingView.tvTimeStartAc.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                // The label shows the hour and minute, but only year-month-day goes into the bean.
                // summit therefore compares start and end by calendar day only.
                mUploadActivityBean.setStartDate(year + "-" + month + "-" + day);
            }
        });

        endTime = new DateTimePicker(this, 3);
        endTime.setDateRangeStart(2016, 1, 1);
        endTime.setDateRangeEnd(2037, 12, 31);
        endTime.setTimeRangeStart(0, 0);
        endTime.setTimeRangeEnd(23, 59);
        endTime.setLabelTextColor(Color.RED);
        endTime.setDividerColor(Color.RED);
        endTime.setSelectedItem(year, month, day, hour, minute);
        endTime.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                bindingView.etTimeEndAc.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                // As with the start, only the date part is stored as the end date.
                mUploadActivityBean.setEndDate(year + "-" + month + "-" + day);
            }
        });
        mStudyRelation = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Shows the phase and subject names joined by "-", taken from the parallel name
                // lists at the same indices.
                bindingView.tvXueduanSpReAc.setText(mPhase.get(options1) + "-" + mSubject.get(options1).get(options2));
                // Stores both codes separated by a comma, the phase code first and then the
                // subject code.
                mUploadActivityBean.setSubjectString(mEduInfoData.getData().get(options1).getCode() + "," + mEduInfoData.getData().get(options1).getList().get(options2).getCode());
            }
        }).setTitleText("请选择学段学科").setCyclic(false, false, false).setSelectOptions(0, 0, 0).setDividerColor(Color.RED).build();


        // Two participant modes. The chosen label decides which extra row is visible: the region
        // row or the group row.
        mPersonJoinArray = new ArrayList<>();
        mPersonJoinArray.add("指定区域");
        mPersonJoinArray.add("指定组");
        mPersonJoin = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                bindingView.etPersonOneAc.setText(mPersonJoinArray.get(options1));
                // The branch is chosen by comparing the label text, so these strings must stay the
                // same as the entries added above.
                if (mPersonJoinArray.get(options1).equals("指定区域")) {
                    bindingView.managerAcre.setVisibility(View.VISIBLE);
                    bindingView.managerGroup.setVisibility(View.GONE);
                } else if (mPersonJoinArray.get(options1).equals("指定组")) {
                    bindingView.managerGroup.setVisibility(View.VISIBLE);
                    bindingView.managerAcre.setVisibility(View.GONE);
                } else {
                    bindingView.managerAcre.setVisibility(View.GONE);
                    bindingView.managerGroup.setVisibility(View.GONE);
                }
            }
        }).setTitleText("请指定参与人员").setCyclic(false, false, false).setSelectOptions(0, 0, 0).build();
        mPersonJoin.setPicker(mPersonJoinArray);

        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // Only the third-level area code is stored. The visible text joins all three level
                // names with "-".
                mUploadActivityBean.setRegionString(mAreaBean.getData().get(options1).getList().get(options2).getList().get(options3).getCode());
                bindingView.etPersonTwoAc.setText(mAreaBean.getData().get(options1).getName() + "-"
                        + mAreaBean.getData().get(options1).getList().get(options2).getName() + "-"
                        + mAreaBean.getData().get(options1).getList().get(options2).getList().get(options3).getName());
            }
        }).setTitleText("请选择区域").setCyclic(false, false, false).setSelectOptions(0, 0, 0).build();

    }


    @Override
    protected void setToolBar() {
        // The title is hidden because the layout shows its own title. The back arrow routes to
        // onBackPressed so that its cleanup runs.
        setSupportActionBar(mBaseBinding.toolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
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
                // Only the upload item starts a submit. Returning true marks every menu click as
                // handled.
                if (item.getItemId() == R.id.action_upload) {
                    summit();
                }
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK is checked first. The group result is recognised by its own result code and
        // not by RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == FILE_SELECT_CODE) {
                bindingView.xrvUploadActivity.setVisibility(View.VISIBLE);
                File file = new File(data.getData().toString());
                // File equality compares paths, so picking the same path again is rejected with a
                // toast and the list is left as it was.
                if (files.contains(file)) {
                    ToastUtil.showToast("该文件已添加！");
                    return;
                }
                files.add(file);
                mFileAdpter.clear();
                mFileAdpter.addAll(files);
                mFileAdpter.notifyDataSetChanged();
            }

            if (requestCode == FILE_PIC) {
// 获取返回的图片列表
                ArrayList<String> before = mResults;
                // The previous list is held in before so that images the user unticked can be
                // found and removed from files.
                mResults = data.getStringArrayListExtra("selector_results");
                assert mResults != null;
                // Images unticked in the selector leave the files list too.
                for (String path : before) {
                    if (!mResults.contains(path)) {
                        files.remove(new File(path));
                    }
                }
                StringBuilder sb = new StringBuilder();
                sb.append(String.format("Totally %d images selected:", mResults.size())).append("\n");
                for (String result : mResults) {
                    File f = new File(result);
                    // Only images not already in files are added. The adapter is not refreshed
                    // here, because onResume runs after this result and rebuilds it.
                    if (!files.contains(f)) {
                        files.add(f);
                    }
                    sb.append(result).append("\n");
                }
                Log.i(TAG, "onActivityResult: " + sb.toString());
            }
        } else if (resultCode == RESULT_CANCELED) {
            ToastUtil.showToast("取消！");
        } else if (resultCode == GroupActivity.resultCode) {
            // The returned list replaces mListCheck, so the next time GroupActivity opens it
            // starts from this selection.
            mListCheck = data.getParcelableArrayListExtra(GroupActivity.A_type);
            switch (requestCode) {
                //group
                case KEY_Manager:
                    // Collects the ids in selection order. An empty selection still stores an
                    // empty JSON array and shows the none-selected text.
                    ArrayList groupIds = new ArrayList();
                    String groupNames[] = new String[mListCheck.size()];
                    for (int i = 0; i < mListCheck.size(); i++) {
                        groupIds.add(mListCheck.get(i).id);
                        groupNames[i] = mListCheck.get(i).name;
                    }
                    if (mListCheck.size() > 0) {
                        bindingView.etPersonThreeAc.setText("您选择了" + mListCheck.size() + "组");
                    } else {
                        bindingView.etPersonThreeAc.setText("您未选择要管理的组");
                    }

                    // The group ids are stored as a JSON array string. For example, ids 3 and 7
                    // give [3,7].
                    mUploadActivityBean.setTrainGroupString(mGson.toJson(groupIds));
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            default:
                break;
        }
    }

    /**
     * 发起活动
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LaunchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The upload action handled in setToolBar comes from this menu.
        getMenuInflater().inflate(R.menu.menu_upload, menu);
        return true;
    }

    /**
     * 联动保存数据
     */
    private void summit() {
        // The format is lenient, so unpadded dates such as the picker's and timeDate's still parse
        // to midnight of that day.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Title and remark are trimmed, so text made only of spaces counts as empty and fails the
        // checks below.
        mUploadActivityBean.setActivityName(bindingView.etTitleUploadAc.getText().toString().trim());
        mUploadActivityBean.setRemark(bindingView.etDisUploadAc.getText().toString().trim());
        // Grade is always sent empty and actorType as "1", whichever participant mode was picked.
        mUploadActivityBean.setGrade("");
        mUploadActivityBean.setActorType("1");
        // The checks run in order and only the first empty field is reported. Region and group are
        // not required here.
        if (TextUtils.isEmpty(mUploadActivityBean.getActivityName())) {
            ToastUtil.showToast("请填写标题");
        } else if (TextUtils.isEmpty(mUploadActivityBean.getRemark())) {
            ToastUtil.showToast("请填写活动安排");
        } else if (TextUtils.isEmpty(mUploadActivityBean.getSubjectString())) {
            ToastUtil.showToast("请选择学段学科");
        } else if (TextUtils.isEmpty(mUploadActivityBean.getFormId())) {
            ToastUtil.showToast("请选择活动类型");
        } else if (TextUtils.isEmpty(mUploadActivityBean.getStartDate())) {
            ToastUtil.showToast("请选择开始时间");
        } else if (TextUtils.isEmpty(mUploadActivityBean.getEndDate())) {
            ToastUtil.showToast("请选择结束时间");
        } else {
            try {
                // A start date earlier than today is rejected, and a start date of today is
                // accepted. If parsing fails, the error is only logged and this check is skipped.
                Date startDate = dateFormat.parse(mUploadActivityBean.getStartDate());
                Date today = dateFormat.parse(timeDate);
                if (startDate.getTime() < today.getTime()) {
                    ToastUtil.showToast("请正确选择开始时间");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                Date endDate = dateFormat.parse(mUploadActivityBean.getEndDate());
                Date startDate = dateFormat.parse(mUploadActivityBean.getStartDate());
                // The end date must be at least one day after the start. Start and end on the same
                // day give equal times and are rejected.
                if (endDate.getTime() <= startDate.getTime()) {
                    ToastUtil.showToast("请正确选择结束时间");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            mProgressDialog = new ProgressDialog(this);
            // Horizontal style shows the byte progress that onLoading reports. The dialog cannot
            // be cancelled, so the user waits until the chain ends.
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setTitle("文件上传中！");
            // With files queued, they are uploaded one by one (queued; the dialog's title is set on
            // the main thread), and SummitProgrom runs after the last one. With no files, the
            // form is sent at once. The dialog stays up until the chain ends, so a second tap
            // can't start a second upload chain.
            if (files != null && files.size() > 0) {
                if (!mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                    uploadFile(files);
                }
            } else {
                SummitProgrom();
            }
        }

    }

    /**
     * Uploads only the head of pFiles and calls itself again from the callback for the rest. When
     * called from summit, pFiles is the static files list, so each removal also shrinks the list
     * the adapter is rebuilt from.
     */
    public void uploadFile(final List<File> pFiles) {
        if (pFiles != null && pFiles.size() > 0) {
            // The dialog title shows the name of the file that is uploading now.
            mProgressDialog.setTitle(pFiles.get(0).getName());
            FileUtil fileUtil = new FileUtil();
            // The user's uid and the local path go to FileUtil, which reports progress and the
            // result through this callback.
            fileUtil.uploadFile(TeacherApplication.uid, pFiles.get(0).getPath(), new RetrofitCallback<UploadFileBean>() {
                @Override
                public void onSuccess(Response<UploadFileBean> response) {
                    Log.e(TAG, "onSuccess: response name" + response.body().getFileName() + "url" + response.body().getUrl());
                    // The head is removed before the thumbnails are rebuilt, so the grid drops
                    // each file as soon as it has uploaded.
                    pFiles.remove(0);
                    mFileAdpter.clear();
                    mFileAdpter.addAll(files);
                    mFileAdpter.notifyDataSetChanged();
                    // Responses are appended in upload order. SummitProgrom serializes the whole
                    // list once the queue is empty.
                    UploadFiles.add(response.body());
                    if (files.size() == 0) {
                        mProgressDialog.dismiss();
                        SummitProgrom();
                    } else {
                        uploadFile(pFiles);
                    }
                }

                @Override
                public void onLoading(long total, long progress) {
                    // Each file reports its own total, so the bar restarts for every file. The
                    // long byte counts are cast to int for the dialog.
                    mProgressDialog.setMax((int) total);
                    mProgressDialog.setProgress((int) progress);
                }

                @Override
                public void onFailure(Call<UploadFileBean> call, Throwable t) {
                    Log.e(TAG, "onFailure: t" + t.getMessage());
                    ToastUtil.showToast("程序故障，稍后再试！");
                    // A failed file is dropped, and the rest are still uploaded; after the last
                    // one the dialog is dismissed and the event is sent, as after a success.
                    pFiles.remove(0);
                    if (files.size() == 0) {
                        mProgressDialog.dismiss();
                        SummitProgrom();
                    } else {
                        uploadFile(pFiles);
                    }
                }
            });
        }
    }

    /**
     * 缩略图
     */

    public class FileAdpter extends BaseRecyclerViewAdapter<File> {
        /**
         * Shows one tile per queued file. Its items are the same File objects held in the static
         * files list.
         */
        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(viewGroup, R.layout.file_item);
        }

        public class ViewHolder extends BaseRecyclerViewHolder<File, FileItemBinding> {

            public ViewHolder(ViewGroup viewGroup, int layoutId) {
                super(viewGroup, layoutId);
            }

            @Override
            public void onBindViewHolder(final File file, int position) {


                // FileUtil.getSuffix returns the extension that selects the icon below, compared
                // with its leading dot and in lower case as written. ".JPG" would therefore fall
                // through to the unknown icon.
                String ext = FileUtil.getSuffix(file);
                // A long press, like a plain tap below, toggles the delete icon over the tile.
                binding.ivMianFileItem.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (binding.ivDeleteItem.getVisibility() == View.GONE) {
                            binding.ivDeleteItem.setVisibility(View.VISIBLE);
                        } else {
                            binding.ivDeleteItem.setVisibility(View.GONE);
                        }
                        return true;
                    }
                });
                binding.ivMianFileItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (binding.ivDeleteItem.getVisibility() == View.GONE) {
                            binding.ivDeleteItem.setVisibility(View.VISIBLE);
                        } else {
                            binding.ivDeleteItem.setVisibility(View.GONE);
                        }
                    }
                });

                binding.ivDeleteItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting removes the file from the upload queue and removes its path
                        // from mResults. Without that, the next selector result or onResume would
                        // add the image back.
                        if (files.contains(file)) {
                            files.remove(file);
                        }
                        mResults.remove(file.getAbsolutePath());
                        FileAdpter.this.remove(file);
                        FileAdpter.this.notifyDataSetChanged();
                    }
                });
                // Every branch hides the delete icon while binding, so a reused or rebound tile
                // never shows it left over from before. Images are loaded with Glide and cropped
                // to the tile, and other types get a fixed icon.
                if (ext.equals(".jpg") || ext.equals(".png")) {
                    binding.ivDeleteItem.setVisibility(View.GONE);
                    binding.tvNameFileItem.setVisibility(View.VISIBLE);
                    binding.tvNameFileItem.setText(file.getName());
                    Glide.with(binding.ivMianFileItem.getContext()).load(file).centerCrop().into(binding.ivMianFileItem);
                } else if (ext.equals(".doc") || ext.equals(".docx") || ext.equals(".dot") || ext.equals(".dotx") || ext.equals(".wps") || ext.equals(".wpt")) {
                    binding.ivDeleteItem.setVisibility(View.GONE);
                    binding.tvNameFileItem.setVisibility(View.VISIBLE);
                    binding.tvNameFileItem.setText(file.getName());
                    binding.ivMianFileItem.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_doc));
                } else if (ext.equals(".ppt") || ext.equals(".pptx") || ext.equals(".pot") || ext.equals(".p0tx")
                        || ext.equals(".pps") || ext.equals(".dps") || ext.equals(".dpt")) {
                    binding.ivDeleteItem.setVisibility(View.GONE);
                    binding.tvNameFileItem.setVisibility(View.VISIBLE);
                    binding.tvNameFileItem.setText(file.getName());
                    binding.ivMianFileItem.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_ppt));
                } else if (ext.equals(".xls") || ext.equals(".xlsx") || ext.equals(".xlt") || ext.equals(".xltx")
                        || ext.equals(".et") || ext.equals(".ett")) {
                    binding.ivDeleteItem.setVisibility(View.GONE);
                    binding.tvNameFileItem.setVisibility(View.VISIBLE);
                    binding.tvNameFileItem.setText(file.getName());
                    binding.ivMianFileItem.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_xls));
                } else if (ext.equals(".pdf")) {
                    binding.ivDeleteItem.setVisibility(View.GONE);
                    binding.tvNameFileItem.setVisibility(View.VISIBLE);
                    binding.tvNameFileItem.setText(file.getName());
                    binding.ivMianFileItem.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_pdf));
                } else if (ext.equals(".txt")) {
                    binding.ivDeleteItem.setVisibility(View.GONE);
                    binding.tvNameFileItem.setVisibility(View.VISIBLE);
                    binding.tvNameFileItem.setText(file.getName());
                    binding.ivMianFileItem.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_txt));
                } else if (ext.equals(".zip") || ext.equals(".rar") || ext.equals(".7z")) {
                    binding.ivDeleteItem.setVisibility(View.GONE);
                    binding.tvNameFileItem.setVisibility(View.VISIBLE);
                    binding.tvNameFileItem.setText(file.getName());
                    binding.ivMianFileItem.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_zip));
                } else if (ext.equals(".apk")) {
                    binding.ivDeleteItem.setVisibility(View.GONE);
                    binding.tvNameFileItem.setVisibility(View.VISIBLE);
                    binding.tvNameFileItem.setText(file.getName());
                    binding.ivMianFileItem.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_apk));
                } else if (ext.equals(".mp3") || ext.equals(".wma") || ext.equals(".ogg") || ext.equals(".acc")) {
                    binding.ivDeleteItem.setVisibility(View.GONE);
                    binding.tvNameFileItem.setVisibility(View.VISIBLE);
                    binding.tvNameFileItem.setText(file.getName());
                    binding.ivMianFileItem.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_music));
                } else if (ext.equals(".mp4") || ext.equals(".avi") || ext.equals(".3gp") || ext.equals(".mov") ||
                        ext.equals(".asf") || ext.equals(".wmv") || ext.equals(".flv") || ext.equals(".f4v") ||
                        ext.equals(".rmvb")) {
                    binding.ivDeleteItem.setVisibility(View.GONE);
                    binding.tvNameFileItem.setVisibility(View.VISIBLE);
                    binding.tvNameFileItem.setText(file.getName());
                    binding.ivMianFileItem.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_vido));
                } else {
                    binding.ivDeleteItem.setVisibility(View.GONE);
                    binding.tvNameFileItem.setVisibility(View.VISIBLE);
                    binding.tvNameFileItem.setText(file.getName());
                    // Extensions matched by no branch get the unknown-type image through Glide.
                    Glide.with(binding.ivMianFileItem.getContext()).load(R.drawable.ic_donknow).into(binding.ivMianFileItem);
                }
            }
        }
    }

    /**
     * objId is the message string from a saved response. It is parsed with Integer.valueOf when
     * the look button is pressed, so text that is not a number throws there.
     */
    private void initSuccessDailog(final String objId) {
        mDaiogSuccee = new AlertDialog.Builder(this).create();
        View successDailog = LayoutInflater.from(this).inflate(R.layout.dailog_success, null);
        TextView view = (TextView) successDailog.findViewById(R.id.tv_message_success_dailog);
        Button mBtnLook = (Button) successDailog.findViewById(R.id.btn_look_success_dailog);
        Button mBtnContiue = (Button) successDailog.findViewById(R.id.btn_continue_success_dailog);
        ImageView mImage = (ImageView) successDailog.findViewById(R.id.iv_delete);

        mBtnContiue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue only closes the dialog. The form was already reset in onCompleted, so
                // another event can be entered.
                if (mDaiogSuccee.isShowing()) {
                    mDaiogSuccee.dismiss();
                }
            }
        });
        mBtnLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDaiogSuccee.isShowing()) {
                    // Opens the saved event in WebViewActivity, using the parsed id and
                    // TeacherApplication.ticket, then closes the dialog and this screen.
                    WebViewActivity.loadUrl(v.getContext(), "https://www.edu-portal.example/mobile/activity/index?id=" + Integer.valueOf(objId) + "&index=1&ticket=" + TeacherApplication.ticket, "[自主研修] 研修活动：教与学中的师德案例");
                    mDaiogSuccee.dismiss();
                    finish();
                }
            }
        });

        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon goes through onBackPressed, which clears the queued files and
                // finishes the activity.
                onBackPressed();
            }
        });
        mDaiogSuccee.setView(successDailog);
    }

    public void SummitProgrom() {
        //将对象作为参数
        mUploadActivityBean.setFileJson(mGson.toJson(UploadFiles));
        String sourceJson = mGson.toJson(mUploadActivityBean);
        DebugUtil.error("活动上传的数据json----" + sourceJson);
        RequestBody Jsonbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), sourceJson);

        // The request is authenticated with TeacherApplication.ticket. The response is handled on
        // the main thread because the callbacks touch views and dialogs.
        HttpClient.Builder.getApiServer().uploadActivity(TeacherApplication.ticket, Jsonbody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NewRequestBean>() {
            // Belongs to this one subscription. onNext sets it, and onCompleted reads it to decide
            // whether to reset.
            private boolean saved;

            @Override
            public void onCompleted() {
                // onCompleted runs after onNext whatever the response code was, so the form, the
                // file lists and mUploadActivityBean are cleared only when the event was saved.
                if (!saved) {
                    return;
                }
                // A new bean drops every earlier choice. mTypeIndex goes back to -1 so that the
                // form picker asks for a type again.
                mUploadActivityBean = new UploadActivityBean();
                mTypeIndex = -1;
                bindingView.etTitleUploadAc.setText("");
                bindingView.etDisUploadAc.setText("");
                bindingView.tvActivityTypeAc.setText("请选择");
                bindingView.tvActivityFormAc.setText("请选择");
                bindingView.tvXueduanSpReAc.setText("请选择");
                bindingView.tvTimeStartAc.setText("请选择");
                bindingView.etTimeEndAc.setText("请选择");
                bindingView.etPersonOneAc.setText("请选择");
                bindingView.etPersonTwoAc.setText("请选择");
                bindingView.etPersonThreeAc.setText("请选择");
                // Removes the string list stored under "Han", as onBackPressed does.
                SPUtils.removeStrList("Han");
                files.clear();
                UploadFiles.clear();
                mResults.clear();
                mFileAdpter.clear();
                mFileAdpter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // On a network or parse error the form, files and UploadFiles are kept as they
                // are.
                ToastUtil.showToast("服务器异常，稍后请重试！");
            }

            @Override
            public void onNext(NewRequestBean pNewRequestBean) {
                // Only code 0 counts as saved. Any other code shows the server's message and
                // leaves the form as it was.
                saved = pNewRequestBean.getCode() == 0;
                if (pNewRequestBean.getCode() == 0) {
                    initSuccessDailog(pNewRequestBean.getMessage());
                    ToastUtil.showToast("发布活动成功！");
                    mDaiogSuccee.show();
                } else {
                    ToastUtil.showToast("发布活动失败：" + pNewRequestBean.getMessage());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs how many files are queued each time the screen comes back.
        Log.e(TAG, "onResume: files" + files.size());
        // 如果有照片 就转到 文件list
        if (mResults != null && mResults.size() != 0) {
            for (String path : mResults) {
                File file = new File(path);
                if (!files.contains(file)) {
                    files.add(file);
                }
            }
        }

        if (mFileAdpter != null) {
            // files is a static field that starts as a list, so the grid is made visible and
            // rebuilt from the whole queue.
            if (files != null) {
                bindingView.xrvUploadActivity.setVisibility(View.VISIBLE);
                mFileAdpter.clear();
                mFileAdpter.addAll(files);
                mFileAdpter.notifyDataSetChanged();
            } else {
                bindingView.xrvUploadActivity.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the shared state is cleared: the "Han" list, the queued
        // files and the selected image paths. The next LaunchActivity therefore starts with no
        // attachments.
        super.onBackPressed();
        TeacherApplication.update = false;
        SPUtils.removeStrList("Han");
        files.clear();
        mResults.clear();
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined. The event is always passed on, so hiding the keyboard
        // never swallows a touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     *
     * @param v
     * @param event
     * @return
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Both positions are in window coordinates. The bounds are exclusive, so for a field at
        // left 40 and width 200, x 40 hides the keyboard and x 41 through 239 keep it.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     *
     * @param token
     */
    private void hideSoftInput(IBinder token) {
        // A null token means there is no window to act on, so nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
