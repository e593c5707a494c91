/*
 * Collects a teacher's real name, phone number, school phase, subject, home area and teacher
 * category, then submits them with the session uid and ticket kept on TeacherApplication. onCreate
 * wires the views and builds four option pickers; initScreeningData then fetches teacher
 * categories, a phase/subject tree and a province/city/district tree, and fills each picker when
 * its response arrives on the main thread. Picker callbacks write the chosen server codes into the
 * phase, subject, location and type fields. The register button checks those fields in order
 * before calling DoCompeleDataBean. If that typed call errors, LoadStringWay resends the same
 * fields and parses the raw string with Gson, and on code 0 both paths set ISLOGIN and open
 * MainActivity.
 */
package com.seldevex.shiyuan.ui.ziyuan_demo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.seldevex.shiyuan.MainActivity;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.bean.AreaBean;
import com.seldevex.shiyuan.bean.EduInfoBean;
import com.seldevex.shiyuan.bean.NewRequestBean;
import com.seldevex.shiyuan.databinding.ActivityCompleteDataBinding;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.model.ItemBean;
import com.seldevex.shiyuan.model.ListData;
import com.seldevex.shiyuan.utils.SPUtils;
import com.seldevex.shiyuan.utils.ToastUtil;
import com.seldevex.shiyuan.view.ClearWriteEditText;
import com.seldevex.shiyuan.view.webview.WebViewPersonActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CompleteDataActivity extends AppCompatActivity {
    private static final String TAG = "CompleteDataActivity";
    private static final String TERMS_URL = "http://portal.example/transcoding/contract.jsp";

    private ActivityCompleteDataBinding bindingView;
    /**
     * Filled from getTeacherType; entry i lines up with TeacherTyp entry i, so the type picker's
     * first position indexes both lists.
     */
    private List<ItemBean> mData; //老师类别
    /**
     * mPhans.get(i) and mSubject.get(i) both come from mEduInfoData.getData().get(i), so one phase
     * position selects both the phase name and its list of subject names.
     */
    private List<String> mPhans = new ArrayList<>(); //学段
    private List<List<String>> mSubject = new ArrayList<>(); //各学段对应的学科名称
    /**
     * Kept whole so picker positions can be mapped back to codes; it stays null until
     * getEduInfoData responds.
     */
    private EduInfoBean mEduInfoData; //学段结构对象
    /**
     * Kept whole so the area picker's three positions can be mapped back to names and the district
     * code; it stays null until getAreaData responds.
     */
    private AreaBean mAreaBean; //地址对象
    /**
     * Three aligned levels for the area picker: Citystr.get(p) lists the cities of province p, and
     * Areastr.get(p).get(c) lists the districts of city c in that province, all in mAreaBean's
     * order.
     */
    private List<String> Provincestr = new ArrayList<>();
    private List<List<String>> Citystr = new ArrayList<>();
    private List<List<List<String>>> Areastr = new ArrayList<>();
    /**
     * Display names for the type picker, appended in the same order as mData.
     */
    private List<String> TeacherTyp = new ArrayList<>();

    private OptionsPickerView TypeOptions; //老师类别选择器
    private OptionsPickerView pvOptions; //地址选择器
    private OptionsPickerView Pphase;    //学段选择器
    private OptionsPickerView Psubject;    //学科选择器
    /**
     * Set only by the phase picker; the subject picker's list and its selection callback both
     * index by it.
     */
    private int phaseIndex = -1; //已选学段的位置，未选时为 -1

    /**
     * Session credentials copied from TeacherApplication in initView and sent unchanged with both
     * submit requests.
     */
    private String uid;
    private String ticket;
    private String name;   //真实姓名
    private String mobile; //电话号码
    /**
     * phase, subject, location and type hold the server codes chosen through pickers, not the text
     * shown on screen; a null or empty value blocks submission.
     */
    private String phase; //学段
    private String subject; //学科
    private String location; //归属地
    private String type;  //老师类别
    /**
     * Mirrors the terms checkbox; submission is refused while it is false.
     */
    private boolean isAllow = false;

    /**
     * Shown before the first submit request and dismissed either by its onNext or by
     * LoadStringWay's callbacks; setCancelable(false) means the user cannot dismiss it while a
     * request is pending.
     */
    private ProgressDialog mDialog;

    /**
     * Used only by LoadStringWay to turn the raw response string into a NewRequestBean.
     */
    Gson mGson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and returns the generated binding, through which every view below is
        // reached.
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_complete_data);
        setContentView(bindingView.getRoot());
        // initView must run before initScreeningData, because the network callbacks call setPicker
        // on the pickers built in initView.
        initView();

        initScreeningData();
    }

    private void initView() {
        mDialog = new ProgressDialog(this);
        mDialog.setMessage("提交中，请稍后！");
        mDialog.setCancelable(false);
        uid = TeacherApplication.uid;
        ticket = TeacherApplication.ticket;

        //勾选注册协议
        bindingView.cbClauseReAc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAllow = isChecked;
            }
        });

        bindingView.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        bindingView.etTnameReAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingView.appbar.setExpanded(false);
            }
        });

        bindingView.etPhoneReAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingView.appbar.setExpanded(false);
            }
        });

        bindingView.tvSureReAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the terms page in the app's web view activity with a fixed title.
                WebViewPersonActivity.loadUrl(CompleteDataActivity.this, TERMS_URL, "示例平台服务条款 ");
            }
        });

        //完善资料，点击注册
        bindingView.btnRegistReAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ValueAbleET returns null for empty input, so the null checks below cover both
                // empty and never-filled fields.
                name = ValueAbleET(bindingView.etTnameReAc);
                mobile = ValueAbleET(bindingView.etPhoneReAc);
                // Checks run in order: name, phone, phase, subject, location, type, then the terms
                // box, and only the first failure is reported; for example, an empty phone with no
                // phase chosen shows only the phone message.
                if (name != null && !name.equals("")) {
                    if (mobile != null && !mobile.equals("")) {
                        if (phase != null && !phase.equals("")) {
                            if (subject != null && !subject.equals("")) {
                                if (location != null && !location.equals("")) {
                                    if (type != null && !type.equals("")) {
                                        if (isAllow) {
                                            //发送网络请求，提交登陆信息
                                            mDialog.show();
                                            // Sends the eight fields and expects a response parsed
                                            // into NewRequestBean; the work runs on the IO
                                            // scheduler, and the callbacks run on the main thread
                                            // so they can touch the dialog and show toasts.
                                            HttpClient.Builder.TestSever().DoCompeleDataBean(uid,ticket,name,mobile,phase,subject,type,location)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Observer<NewRequestBean>() {
                                                        @Override
                                                        public void onCompleted() {

                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            //解析失败时改用字符串方式重新提交
                                                            LoadStringWay();
                                                        }

                                                        @Override
                                                        public void onNext(NewRequestBean pNewRequestBean) {
                                                            mDialog.dismiss();
                                                            Log.e(TAG, "onNext: pNewRequestBean.getCode()" + pNewRequestBean.getCode() + "msg:  " + pNewRequestBean.getMessage());
                                                            // Code 0 means success: the ISLOGIN flag is stored
                                                            // through SPUtils and MainActivity is started. Any
                                                            // other code only shows the server message and
                                                            // leaves the form as it is.
                                                            if (pNewRequestBean.getCode() == 0) {
                                                                SPUtils.putBoolean("ISLOGIN", true);
                                                                startActivity(new Intent(CompleteDataActivity.this, MainActivity.class));
                                                                Toast.makeText(CompleteDataActivity.this, pNewRequestBean.getMessage(), Toast.LENGTH_LONG).show();
                                                            } else {
                                                                Toast.makeText(CompleteDataActivity.this, pNewRequestBean.getMessage(), Toast.LENGTH_LONG).show();
                                                            }
                                                        }
                                                    });
                                        } else {
                                            Toast.makeText(CompleteDataActivity.this, "请勾选相关条款！", Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Toast.makeText(CompleteDataActivity.this, "请选择你的教师种类！", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(CompleteDataActivity.this, "请选择你的所在地！", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(CompleteDataActivity.this, "请填写你的学科！", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(CompleteDataActivity.this, "请填写你的学段！", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(CompleteDataActivity.this, "请填写本人手机号码！", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(CompleteDataActivity.this, "请填写你的真实姓名！", Toast.LENGTH_LONG).show();
                }
            }
        });

        // 选择教师种类
        TypeOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                type = mData.get(options1).getCode();
                bindingView.tvTeacherTypeReAc.setText(mData.get(options1).getName());
            }
        })
                .setTitleText("请设置教师种类").build();

        bindingView.tvTeacherTypeReAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TypeOptions.show();
            }
        });

        //选择归属地
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                location = mAreaBean.getData().get(options1).getList()
                        .get(option2).getList()
                        .get(options3).getCode();

                bindingView.etLocationReAc.setText(mAreaBean.getData().get(options1).getName() + "/"
                        + mAreaBean.getData().get(options1).getList().get(option2).getName()
                        + "/" + mAreaBean.getData().get(options1).getList().get(option2).getList().get(options3).getName());
            }
        })
                .setTitleText("请选择归属地")
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .build();

        bindingView.etLocationReAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvOptions.show();
            }
        });

        Psubject = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (phaseIndex != -1) {
                    subject = mEduInfoData.getData().get(phaseIndex).getList()
                            .get(options1).getCode();
                    bindingView.tvXuekeSpReAc.setText(mEduInfoData.getData().get(phaseIndex).getList().get(options1).getName());
                }
            }
        })
                .setTitleText("请选择学科")
                .build();

        Pphase = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                phaseIndex = options1;
                phase = mEduInfoData.getData().get(options1).getCode();
                bindingView.tvXueduanSpReAc.setText(mPhans.get(options1).toString());
                subject = null;
                bindingView.tvXuekeSpReAc.setText("请选择学科");
                Psubject.setPicker(mSubject.get(phaseIndex));
            }
        })
                .setTitleText("请选择学段")
                .build();
        bindingView.tvXueduanSpReAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收起系统默认的输入法
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                Pphase.show();
            }
        });
        bindingView.tvXuekeSpReAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subject picker has no list until a phase is chosen, so it is blocked until
                // then.
                if(phaseIndex == -1){
                    ToastUtil.showToast("请先选择学段");
                }else {
                    Psubject.show();
                }
            }
        });
    }

    /**
     * Resends the same eight fields through DoCompeleData, which yields the raw response body as a
     * String, and parses that body with Gson into NewRequestBean. It reads the activity fields at
     * retry time, which hold the values from the last register click.
     */
    private void LoadStringWay() {
        HttpClient.Builder.TestSever().DoCompeleData(uid,ticket,name,mobile,phase,subject,type,location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismisses the dialog left open by the first attempt and shows the error
                        // message.
                        mDialog.dismiss();
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(String response) {
                        mDialog.dismiss();
                        // A null body is reported as a server fault; otherwise the same code-0
                        // rule as the typed path applies.
                        if(response != null){
                            NewRequestBean pNewRequestBean = mGson.fromJson(response ,NewRequestBean.class);
                            if (pNewRequestBean.getCode() == 0) {
                                SPUtils.putBoolean("ISLOGIN", true);
                                startActivity(new Intent(CompleteDataActivity.this, MainActivity.class));
                                Toast.makeText(CompleteDataActivity.this, pNewRequestBean.getMessage(), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(CompleteDataActivity.this, pNewRequestBean.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }else {
                            ToastUtil.showToast("服务器异常！");
                        }
                    }
                });
    }

    /**
     * Returns the field text, or null when the text is empty, so that callers treat empty and
     * missing input the same way. Text made only of whitespace is not trimmed and counts as
     * filled.
     */
    private String ValueAbleET(ClearWriteEditText editText) {
        String text = editText.getText().toString();
        Log.e(TAG, "ValueAbleET: "+text );
        if (text.equals("")) {
            String hint = editText.getHint().toString();
            Toast.makeText(this, "请填写" + hint+"再提交！", Toast.LENGTH_LONG);
            return null;
        }
        return text;
    }

    /*网络读取筛选数据*/
    private void initScreeningData() {
        //教师种类网络读取
        HttpClient.Builder.getApiServer().getTeacherType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ListData>() {
                    @Override
                    public void call(ListData Data) {
                        // TeacherTyp is appended in mData order, so picker position i matches
                        // mData entry i.
                        mData = Data.getData();
                        for (int i = 0; i < mData.size(); i++) {
                            ItemBean itemBean = mData.get(i);
                            TeacherTyp.add(itemBean.getName());
                        }
                        TypeOptions.setPicker(TeacherTyp);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        ToastUtil.showToast("网络故障");
                    }
                });

        //学段与学科读取
        HttpClient.Builder.getApiServer().getEduInfoData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EduInfoBean>() {
                    @Override
                    public void call(EduInfoBean eduInfoBean) {
                        // Builds mPhans and mSubject in one loop; a response with two phases
                        // holding three and five subjects gives mPhans size 2 and mSubject lists
                        // of sizes 3 and 5.
                        mEduInfoData = eduInfoBean;
                        //解析出学段与科目
                        List<EduInfoBean.DataEntity> xs = eduInfoBean.getData();
                        for (int i = 0; i < xs.size(); i++) {
                            EduInfoBean.DataEntity x = xs.get(i);
                            mPhans.add(x.getName());
                            List<String> xks = new ArrayList<String>();
                            List<EduInfoBean.DataEntity.ListEntity> ks = x.getList();
                            for (int j = 0; j < ks.size(); j++) {
                                EduInfoBean.DataEntity.ListEntity k = ks.get(j);
                                xks.add(k.getName());
                            }
                            mSubject.add(xks);
                        }

                        // Only the phase picker is filled here; the subject picker receives its
                        // list when a phase is selected.
                        Pphase.setPicker(mPhans);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        ToastUtil.showToast("网络故障");
                    }
                });

        //地址读取筛选
        HttpClient.Builder.getApiServer().getAreaData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AreaBean>() {
                    @Override
                    public void call(AreaBean areaBean) {
                        // For each province, the loop gathers its city names and, for each city,
                        // its district names, then appends all three at the same index, keeping
                        // Provincestr, Citystr and Areastr aligned with mAreaBean.getData().
                        mAreaBean = areaBean;
                        //解析出省、市、区
                        List<AreaBean.DataEntity> ps = areaBean.getData();
                        for (int i = 0; i < ps.size(); i++) {
                            AreaBean.DataEntity p = ps.get(i);
                            List<AreaBean.DataEntity.ListEntityX> cs = p.getList();
                            //循环保存市级名称
                            List<String> cns = new ArrayList<String>();
                            //市级展开，放入区级的数据
                            List<List<String>> anss = new ArrayList<List<String>>();
                            for (int j = 0; j < cs.size(); j++) {
                                AreaBean.DataEntity.ListEntityX c = cs.get(j);
                                cns.add(c.getName());
                                List<AreaBean.DataEntity.ListEntityX.ListEntity> as = c.getList();
                                List<String> ans = new ArrayList<String>();
                                for (int k = 0; k < as.size(); k++) {
                                    AreaBean.DataEntity.ListEntityX.ListEntity area = as.get(k);
                                    ans.add(area.getName());
                                }
                                anss.add(ans);
                            }
                            Provincestr.add(p.getName());
                            Citystr.add(cns);
                            Areastr.add(anss);
                        }
                        // With three linked levels, changing the province column switches the city
                        // and district columns to the lists at that province's index.
                        pvOptions.setPicker(Provincestr, Citystr, Areastr);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        ToastUtil.showToast("网络故障");
                    }
                });
    }
}
