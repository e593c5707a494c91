/*
 * Runs a sign-up screen where the user enters an account, picks a teaching phase, a subject and an
 * area, and submits a registration request. At startup it fetches two server catalogues, the
 * phases with their subjects and the province/city/district tree. It turns them into parallel name
 * lists for three option pickers, and keeps the beans so picker indices can be mapped back to
 * codes. The phase must be chosen before the subject, because the subject picker is reloaded from
 * the chosen phase's list. On success the returned ticket and uid are saved to preferences and
 * application statics, and the main screen opens.
 */
package com.seldevex.shiyuan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.seldevex.shiyuan.MainActivity;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.Constants;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.bean.AreaBean;
import com.seldevex.shiyuan.bean.EduInfoBean;
import com.seldevex.shiyuan.bean.LoginBean;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.utils.SPUtils;
import com.seldevex.shiyuan.utils.ToastUtil;
import com.seldevex.shiyuan.view.ClearWriteEditText;
import com.seldevex.shiyuan.view.webview.WebViewPersonActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as the shared click handler for the terms link, the register button and the login link,
 * with touch handling that hides the keyboard.
 */
public class RegistActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "RegistActivity";
    private TextView mTvXueduanSpReAc;
    private TextView mTvXuekeSpReAc;
    private TextView mEtLocationReAc;
    private ClearWriteEditText mEtUsernameReAc;
    private ClearWriteEditText mEtPwdReAc;
    private ClearWriteEditText mEtRpwdReAc;
    private CheckBox mCbClauseReAc;
    private TextView mTvSureReAc;
    private Button mBtnRegistReAc;
    /**
     * Area picker, built in initLocaData and filled only when the area request succeeds.
     */
    private OptionsPickerView pvOptions;
    private AreaBean mAreaBean;
    private OptionsPickerView Psubject;
    private OptionsPickerView Pphase;
    private EduInfoBean mEduInfoData;
    /**
     * Holds the chosen subject's server code, not its display name; null until a subject is picked
     * and reset to null when the phase changes.
     */
    private String subject;
    /**
     * The chosen phase's code and the chosen district's code, both null until picked; summit
     * rejects the form while either is null.
     */
    private String phase;
    private String location;
    private String username;
    private String password;
    /**
     * Nested lists that stay index-aligned: Citystr.get(i) holds the cities of province i, and
     * Areastr.get(i).get(j) holds the districts of city j in province i.
     */
    private List<String> Provincestr = new ArrayList<>();//选择省份
    private List<List<String>> Citystr = new ArrayList<>();//选择市区
    private List<List<List<String>>> Areastr = new ArrayList<>();//选择县市
    /**
     * mSubject.get(i) holds the subject names of the phase named mPhans.get(i).
     */
    private List<String> mPhans = new ArrayList<>();//选择学段
    private List<List<String>> mSubject = new ArrayList<>();//选择学科
    /**
     * Mirrors the terms checkbox. It is updated only by the checkbox listener in initView.
     */
    private boolean isAlowed = false;
    /**
     * Index into mEduInfoData.getData() of the chosen phase.
     */
    private int phaseIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        initView();
        // Must follow initView, since it attaches listeners to the views that initView looks up.
        initLocaData();

    }

    //网络加载选择数据
    private void initLocaData() {
        // Each request runs on the io scheduler and delivers on the main thread, so the lists and
        // views are only touched from the main thread. The two requests are independent and may
        // finish in either order.
        HttpClient.Builder.getApiServer().getEduInfoData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EduInfoBean>() {
                    @Override
                    public void call(EduInfoBean eduInfoBean) {
                        mEduInfoData = eduInfoBean;
                        // Adds each phase name and its subject-name list at the same index. For
                        // example, a phase at position 1 with subjects A and B gives mPhans.get(1)
                        // as its name and mSubject.get(1) as [A, B].
                        List<EduInfoBean.DataEntity> xs = eduInfoBean.getData();
                        for (int i = 0; i < xs.size(); i++) {
                            EduInfoBean.DataEntity x = xs.get(i);
                            mPhans.add(x.getName());

                            List<String> xks = new ArrayList<>();
                            List<EduInfoBean.DataEntity.ListEntity> ks = x.getList();
                            for (int i1 = 0; i1 < ks.size(); i1++) {
                                EduInfoBean.DataEntity.ListEntity k = ks.get(i1);
                                xks.add(k.getName());
                            }
                            mSubject.add(xks);

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // On failure only the error message is shown, and the phase and subject
                        // lists stay empty.
                        ToastUtil.showToast(e.getMessage());
                    }
                });

        HttpClient.Builder.getApiServer().getAreaData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AreaBean>() {
                    @Override
                    public void call(final AreaBean areaBean) {
                        // Kept so the area picker's listener can turn selected indices back into
                        // names and codes.
                        mAreaBean = areaBean;
                        List<AreaBean.DataEntity> ps = areaBean.getData();
                        for (int i = 0; i < ps.size(); i++) {
                            AreaBean.DataEntity p = ps.get(i);
                            List<AreaBean.DataEntity.ListEntityX> cs = p.getList();

                            List<String> cns = new ArrayList<>();
                            List<List<String>> anss = new ArrayList<>();
                            for (int i1 = 0; i1 < cs.size(); i1++) {
                                AreaBean.DataEntity.ListEntityX c = cs.get(i1);
                                cns.add(c.getName());

                                List<AreaBean.DataEntity.ListEntityX.ListEntity> as = c.getList();
                                List<String> ans = new ArrayList<>();
                                for (int i2 = 0; i2 < as.size(); i2++) {
                                    AreaBean.DataEntity.ListEntityX.ListEntity a = as.get(i2);
                                    ans.add(a.getName());
                                }
                                anss.add(ans);
                            }
                            // The province is appended after its cities are collected, so it gets
                            // the same index i as its Citystr and Areastr entries.
                            Provincestr.add(p.getName());
                            Citystr.add(cns);
                            Areastr.add(anss);
                        }
                        // The result arrives through the main thread's queue, so this runs after
                        // onCreate has returned and pvOptions has been built below.
                        pvOptions.setPicker(Provincestr, Citystr, Areastr);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        ToastUtil.showToast(e.getMessage());
                    }
                });

        //初始化地区选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three indices address mAreaBean directly; this works because Provincestr,
                // Citystr and Areastr were built from mAreaBean in the same order, so picker
                // positions line up with the data indices. Before the area data has come there is
                // nothing to pick.
                if (mAreaBean == null) {
                    return;
                }
                // Only the district's code is stored. The text shows the three names joined by
                // "/", for example province P, city C and district D display as "P/C/D".
                location = mAreaBean.getData().get(options1).getList().get(options2).getList().get(options3).getCode();
                mEtLocationReAc.setText(
                        mAreaBean.getData().get(options1).getName() + "/" +
                                mAreaBean.getData().get(options1).getList().get(options2).getName() + "/" +
                                mAreaBean.getData().get(options1).getList().get(options2).getList().get(options3).getName()
                );
            }
        })
                .setTitleText("请选择归属地")
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .build();
        // Shows the area picker on tap, even before its lists have arrived.
        mEtLocationReAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvOptions.show();
            }
        });

        //学科选择器
        Psubject = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // phaseIndex stays -1 until a phase is chosen; until then there is no subject list
                // to index into.
                if (phaseIndex != -1) {
                    // options1 indexes the chosen phase's subject list, because the subject picker
                    // was loaded from mSubject.get(phaseIndex), which was built in the same order.
                    subject = mEduInfoData.getData().get(phaseIndex).getList().get(options1).getCode();
                    mTvXuekeSpReAc.setText(mEduInfoData.getData().get(phaseIndex).getList().get(options1).getName());
                }
            }
        })
                .setTitleText("请选择学科")
                .build();
        //学段选择器
        Pphase = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (mEduInfoData == null) {
                    return;
                }
                phaseIndex = options1;
                // Stores the phase code. The display name comes from mPhans, which shares the
                // index.
                phase = mEduInfoData.getData().get(options1).getCode();

                mTvXueduanSpReAc.setText(mPhans.get(options1).toString());

                // The previous subject belongs to the old phase, so it is cleared, and summit will
                // reject the form until a new subject is picked.
                subject = null;
                mTvXuekeSpReAc.setText("请选择学科");
                // This must come after phaseIndex is set, since it reads it. Each phase has its own
                // subject list, so the subject picker is reloaded whenever the phase changes.
                Psubject.setPicker(mSubject.get(phaseIndex));

            }
        })
                .setTitleText("请选择学段")
                .build();
        mTvXueduanSpReAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pphase.show();
            }
        });
        // Binds the phase picker to the mPhans list, which the eduInfo request fills.
        Pphase.setPicker(mPhans);
        mTvXuekeSpReAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks the subject picker until a phase has been chosen, and shows a hint
                // instead.
                if (phaseIndex == -1) {
                    ToastUtil.showToast("请先选择学段");
                } else {
                    Psubject.show();
                }
            }
        });


    }

    private String idcard;
    private String type;
    private String tName;
    private String phone;
    private static final String TERMS_URL = "http://terms.example/transcoding/contract.jsp";

    @Override
    public void onClick(View v) {
        // Dispatches on view id. The input fields registered in initView have no case here, so
        // their clicks fall to default and do nothing.
        switch (v.getId()) {
            case R.id.tv_login_reginst_ac:
                // Opens the login screen and keeps this one on the back stack.
                startActivity(new Intent(RegistActivity.this, LoginActivity.class));
                break;
            case R.id.tv_sure_re_ac:
                WebViewPersonActivity.loadUrl(RegistActivity.this, TERMS_URL, "样例网服务条款 ");
                break;
            case R.id.btn_regist_re_ac:
                summit();
                break;
            default:

                break;
        }
    }

    /**
     * Reads the fields, then checks in order that the required values are present, that the two
     * passwords match and that the terms box is ticked. Only then does it send the request.
     */
    private void summit() {
        username = getStringFromEt(mEtUsernameReAc);
        password = getStringFromEt(mEtPwdReAc);
        // Phone is read but not among the required values, so a blank phone stays null and is
        // passed as null to DoRegist.
        phone = getStringFromEt(mEtPhoneReAc);
        // A blank confirmation is null here, so password.equals(repwd) is false and the mismatch
        // message is shown.
        String repwd = getStringFromEt(mEtRpwdReAc);
        // A blank field is null; user name, password, phase, subject and location must all be given.
        if (username == null || password == null || phase == null || subject == null || location == null) {
            ToastUtil.showToast("请补全信息！");
            return;
        }
        // By now password is non-null and non-blank, so the outcome rests on the equals test
        // alone.
        if (!TextUtils.isEmpty(password) && !password.equals(repwd)) {
            ToastUtil.showToast("两次输入的密码不相同！");
            return;
        } else {
            if (!isAlowed) {
                ToastUtil.showToast("您还没有勾选相关条款！");
                return;
            }
            // This map is only written to the log, below. The request takes its values as
            // separate arguments.
            final Map<String, String> registmap = new ArrayMap<>();
            registmap.put("username", username);
            registmap.put("sub", subject);
            registmap.put("pha", phase);
            registmap.put("loc", location);
            Log.e(TAG, "summit:username+subject+phase+location+phone " + username + subject + phase + location + phone);
            // Arguments are passed in the order user name, password, subject code, phase code,
            // district code and phone.
            HttpClient.Builder.getApiServer().DoRegist(username, password, subject, phase, location, phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LoginBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, "onError: e" + e.getMessage());
                            ToastUtil.showToast(e.getMessage());
                        }

                        @Override
                        public void onNext(LoginBean login) {
                            // A code of 1 marks failure and the server message is shown. Any other
                            // code is handled as success.
                            if (login.getCode() == 1) {
                                ToastUtil.showToast(login.getMessage());
                            } else {
                                ToastUtil.showToast("注册成功！");
                                SPUtils.putBoolean("ISLOGIN", true);
                                // On success the message field is used as the ticket and saved to
                                // both preferences and TeacherApplication, and so is the uid.
                                SPUtils.putString("ticket", login.getMessage());
                                SPUtils.putString(Constants.USERID, login.getUid());
                                TeacherApplication.ticket = login.getMessage();
                                TeacherApplication.uid = login.getUid();
                                SPUtils.putString("username", username);
                                startActivity(new Intent(RegistActivity.this, MainActivity.class));
                                // Finishing means back from the main screen does not return to
                                // this form.
                                finish();
                            }

                        }
                    });
            // Runs right after subscribing, before the response arrives.
            Log.e(TAG, "summit: " + registmap.toString());

        }
    }

    /**
     * Returns the trimmed text, or null if it is blank. Each blank field shows its own toast, so
     * one submit can show several, plus the one from summit.
     */
    public String getStringFromEt(ClearWriteEditText et) {
        String s = et.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            ToastUtil.showToast("请补全信息！");
            return null;
        }
        return s;
    }

    private ClearWriteEditText mEtUsernameRegistAc;
    private ClearWriteEditText mEtTnameReAc;
    private ClearWriteEditText mEtPhoneReAc;
    private TextView mTvLoginReginstAc;

    /**
     * Looks up the views and wires the listeners. Must run before initLocaData, which uses these
     * fields.
     */
    private void initView() {
        mTvXueduanSpReAc = ((TextView) findViewById(R.id.tv_xueduan_sp_re_ac));
        mTvXuekeSpReAc = ((TextView) findViewById(R.id.tv_xueke_sp_re_ac));
        mEtLocationReAc = ((TextView) findViewById(R.id.et_location_re_ac));
        mEtUsernameReAc = ((ClearWriteEditText) findViewById(R.id.et_username_regist_ac));
        mEtPwdReAc = ((ClearWriteEditText) findViewById(R.id.et_pwd_re_ac));
        mEtRpwdReAc = ((ClearWriteEditText) findViewById(R.id.et_rpwd_re_ac));
        mCbClauseReAc = ((CheckBox) findViewById(R.id.cb_clause_re_ac));
        mTvSureReAc = ((TextView) findViewById(R.id.tv_sure_re_ac));
        mBtnRegistReAc = ((Button) findViewById(R.id.btn_regist_re_ac));
        (findViewById(R.id.tv_login_reginst_ac)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegistActivity.this, LoginActivity.class));
                finish();
            }
        });
        mTvSureReAc.setOnClickListener(this);
        mBtnRegistReAc.setOnClickListener(this);
        // Keeps isAlowed in step with the checkbox, because summit reads the flag rather than the
        // box.
        mCbClauseReAc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                RegistActivity.this.isAlowed = isChecked;
            }
        });
        // Same id as mEtUsernameReAc above, so both fields refer to the same view.
        mEtUsernameRegistAc = ((ClearWriteEditText) findViewById(R.id.et_username_regist_ac));
        // These fields route clicks to onClick, which has no case for their ids.
        mEtUsernameRegistAc.setOnClickListener(this);
        mEtTnameReAc = ((ClearWriteEditText) findViewById(R.id.et_tname_re_ac));
        mEtTnameReAc.setOnClickListener(this);
        mEtPhoneReAc = ((ClearWriteEditText) findViewById(R.id.et_phone_re_ac));
        mEtPhoneReAc.setOnClickListener(this);
        mTvLoginReginstAc = ((TextView) findViewById(R.id.tv_login_reginst_ac));
        // This replaces the listener set above on the same view, because a view keeps only
        // its last click listener. Clicks now go to onClick, where case tv_login_reginst_ac opens
        // LoginActivity without finishing this screen.
        mTvLoginReginstAc.setOnClickListener(this);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN. The focus is checked before the event is passed on, and the
        // event is always passed to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 触摸点不在当前获得焦点的输入框内时返回true
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch falls outside its
        // bounds. For example, a field at (40, 200) sized 300 by 60 spans x 40 to 340 and y 200 to
        // 260. A touch at (100, 230) is inside and returns false, while (100, 300) returns true.
        // The edges are exclusive, so x = 40 counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // A null or non-EditText focus never hides the keyboard.
        return false;
    }

    private void hideSoftInput(IBinder token) {
        // With no window token there is nothing to hide, so the call is skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown explicitly by the user.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
