/*
 * Shows the signed-in teacher's profile and lets each field be edited and sent back. onCreate
 * binds the views. initData then fetches the profile, writes it into the TextViews and copies it
 * into the shared mUserDetailBean. initArray loads the province/city/county tree and builds the
 * area, sex, education and birth-date pickers. Tapping a row either opens a text dialog through
 * showEditDialog or shows a picker; each accepted change sets one field on mUserDetailBean and
 * calls submit, which posts the whole bean and, on result code 0, reruns initData to refresh the
 * screen.
 */
package com.seldevex.shiyuan.ui.ziliao;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.Constants;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.bean.AreaBean;
import com.seldevex.shiyuan.bean.LoginBean;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.utils.DebugUtil;
import com.seldevex.shiyuan.utils.ImgLoadUtil;
import com.seldevex.shiyuan.utils.SPUtils;
import com.seldevex.shiyuan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as its own click listener: initView registers this instance on the row layouts and several
 * other views, and onClick dispatches by view id.
 */
public class PersonDataActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Prefix for the log lines written by submit.
     */
    private static final String TAG = "PersonDataActivity";
    /**
     * mTv1 to mTv24 hold the displayed profile values filled by initData; an edit dialog starts
     * from whatever text is currently in the view passed to it.
     */
    private TextView mTv1;
    private TextView mTv2;
    private Toolbar mToolbar;
    /**
     * Avatar address built in onCreate from the stored user id; used for the round icon and both
     * blurred header images.
     */
    private String url;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private AppBarLayout mAppBar;
    private TextView mTv3;
    private TextView mTv4;
    private TextView mTv5;
    private TextView mTv6;
    private TextView mTv7;
    private TextView mTv8;
    private TextView mTv9;
    private TextView mTv10;
    private TextView mTv11;
    private TextView mTv12;
    private TextView mTv13;
    private TextView mTv14;
    private TextView mTv15;
    private TextView mTv16;
    private TextView mTv17;
    private TextView mTv18;
    private TextView mTv19;
    private TextView mTv20;
    private TextView mTv21;
    private TextView mTv22;
    private TextView mTv23;
    private TextView mTv24;
    /**
     * Created lazily by addSubscription, it collects the initData and submit requests so that
     * onDestroy can cancel them together.
     */
    private CompositeSubscription mCompositeSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_data);
        // Computed once, before any request starts, so every later initData call loads the same
        // address.
        url = "http://avatar-host.example/avatar/8500/" + SPUtils.getString(Constants.USERID, "") + ".jpg";
        initView();
        // Must exist before initData and initArray run, because both their network callbacks and
        // the picker listeners write into it.
        mUserDetailBean = new UserDetailBean();
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (mToolbar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.icon_back);
        }
        // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses.
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Integer division sets the threshold: with a 301 px head layout, half is 150, so
                // the title appears once the offset reaches -150 or less and is replaced by a
                // blank when scrolled back.
                if (verticalOffset <= -mHeadLayout.getHeight() / 2) {
                    mCollapsingToolbarLayout.setTitle("我的资料");
                } else {
                    // A single space is used rather than an empty title; the header shows no
                    // visible title text while expanded.
                    mCollapsingToolbarLayout.setTitle(" ");
                }
            }
        });
        // Both calls start independent requests; neither waits for the other, and initArray builds
        // its pickers synchronously so they exist before any row can be tapped.
        initData();
        initArray();
        // The back arrow finishes the screen through the normal back handling.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * 向Picker中的数据进行打包
     */
    private void initArray() {
        // The area tree is requested in the background and delivered on the main thread. Because
        // observeOn posts to the main looper, the callback cannot run before initArray returns, so
        // pvOptions, assigned further down, is already built when setPicker is called.
        HttpClient.Builder.getApiServer().getAreaData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AreaBean>() {
                    @Override
                    public void call(AreaBean areaBean) {
                        // The raw tree is kept so the area picker's listener can turn wheel
                        // indices back into a county code.
                        mAreaBean = areaBean;
                        List<AreaBean.DataEntity> ps = areaBean.getData();
                        // Builds three index-aligned lists: if province i has cities [A, B] and B
                        // has counties [x, y, z], then Provincestr[i] is the province name,
                        // Citystr[i] is [A, B], and Areastr[i][1] is [x, y, z], so selecting (i,
                        // 1, 2) means county z.
                        for (int i = 0; i < ps.size(); i++) {
                            AreaBean.DataEntity p = ps.get(i);
                            List<AreaBean.DataEntity.ListEntityX> cs = p.getList();
                            List<String> cns = new ArrayList<String>();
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
                            // These lists are fields and are only appended to, never cleared, so
                            // they stay aligned with mAreaBean only while initArray runs once per
                            // activity.
                            Provincestr.add(p.getName());
                            Citystr.add(cns);
                            Areastr.add(anss);
                        }
                        // Hands all three levels to the picker at once; until this runs the area
                        // picker has no data.
                        pvOptions.setPicker(Provincestr, Citystr, Areastr);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // On failure mAreaBean stays null, and the area picker's listener then
                        // returns without changing anything.
                        ToastUtil.showToast(e.getMessage());
                    }
                });
        //条件选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three indices are positions in the province, city and county lists built
                // from mAreaBean, so this lookup only lines up while those lists were filled from
                // the same AreaBean in the same order; if the area request has not returned yet,
                // mAreaBean is still null and there is nothing to pick.
                if (mAreaBean == null) {
                    return;
                }
                location = mAreaBean.getData().get(options1).getList().get(options2).getList().get(options3).getCode();
                // The chosen county code replaces the one loaded by initData; mTv6 still shows the
                // old county name until submit succeeds and initData reloads the profile.
                mUserDetailBean.setCountyCode(location);
                submit();
            }
        }).setTitleText("请选择所属机构")
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .build();
        //性别array
        sexs = new ArrayList<>();
        // Wheel positions 0 and 1 map to these two labels, so options1 indexes straight into sexs.
        sexs.add("男");
        sexs.add("女");
        pvSex = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The label text itself is stored in the bean; no separate sex code is used.
                String sex = sexs.get(options1);
                mUserDetailBean.setSex(sex);
                submit();
            }
        }).setTitleText("请选择性别")
                .build();
        pvSex.setPicker(sexs);
        //学历的array
        educations = new ArrayList<EducationBean>();
        educationlist = new ArrayList<String>();
        educationCodes = new ArrayList<String>();
        // Codes run 1 to 9 in list order, so the entry at index i always carries code i + 1.
        educations.add(new EducationBean("小学", 1));
        educations.add(new EducationBean("初中", 2));
        educations.add(new EducationBean("高中", 3));
        educations.add(new EducationBean("中专", 4));
        educations.add(new EducationBean("大专", 5));
        educations.add(new EducationBean("本科", 6));
        educations.add(new EducationBean("硕士研究生", 7));
        educations.add(new EducationBean("博士研究生", 8));
        educations.add(new EducationBean("其他", 9));
        // Splits the entries into two parallel lists: names for the wheel and codes, kept as
        // strings, for the listener.
        for (int i = 0; i < educations.size(); i++) {
            educationlist.add(educations.get(i).educationName);
            educationCodes.add(String.valueOf(educations.get(i).educationCode));
        }
        pvEducation = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String s = educationlist.get(options1);
                // For example, wheel position 5 picks "本科"; educationCodes[5] is "6", so 6 is
                // stored as the education code.
                int educationCode = Integer.parseInt(educationCodes.get(options1));
                mUserDetailBean.setEducationCode(educationCode);
                submit();
            }
        }).setTitleText("请选择学历")
                .build();
        pvEducation.setPicker(educationlist);
        //时间筛选器
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the 1-based month that the range
        // calls use, matching the 1 passed in setRangeStart(1949, 1, 1).
        int mMonth = c.get(Calendar.MONTH) + 1;
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        // Selectable birthdays run from 1949-01-01 up to today, and the wheel always opens on
        // 2000-01-01 rather than on the stored birthday.
        picker.setRangeStart(1949, 1, 1);
        picker.setRangeEnd(mYear, mMonth, mDay);
        picker.setSelectedItem(2000, 1, 1);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The birthday is sent as the three picked strings joined with hyphens.
                mUserDetailBean.setBirthday(year + "-" + month + "-" + day);
                submit();
            }
        });
        // While a wheel turns, the title shows the date that would be picked, combining the
        // wheeled value with the current selection of the other two wheels.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }

        });
    }

    /**
     * 获取个人资料并填充各个TextView
     */
    private void initData() {

        // Loads the profile with the application-wide ticket; the subscription is added so
        // onDestroy can cancel it before the callback touches destroyed views.
        Subscription subscription = HttpClient.Builder.getApiServer().getPersonData(TeacherApplication.ticket).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PersonDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(e.getMessage());

                    }

                    @Override
                    public void onNext(PersonDataBean personData) {
                        // The images are loaded only when the profile has a photo, but the address
                        // comes from url, not from the photo value.
                        if (personData.getData().getPhoto() != null) {
                            ImgLoadUtil.displayCircle(mIv1, url);
                            // Skipping both the memory and disk caches forces a fresh download
                            // each time initData runs, so an updated avatar appears after a
                            // successful submit. The blurred copy becomes the expanded header
                            // background.
                            Glide.with(PersonDataActivity.this)
                                    .load(url)
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .bitmapTransform(new BlurTransformation(PersonDataActivity.this, 100))
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        // View.setBackground(Drawable) exists only from API 16,
                                        // hence the annotation.
                                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                                        @Override
                                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            mHeadLayout.setBackground(resource);
                                        }
                                    });
                            // A second blurred load of the same image becomes the content scrim,
                            // which the collapsing layout shows behind the toolbar once it
                            // collapses.
                            Glide.with(PersonDataActivity.this)
                                    .load(url)
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .bitmapTransform(new BlurTransformation(PersonDataActivity.this, 100))
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            mCollapsingToolbarLayout.setContentScrim(resource);
                                        }
                                    });
                        }
                        // The name fills both mTv1 and mTv4; the username goes only into the bean
                        // so that submit can send it back.
                        mTv1.setText(personData.getData().getName());
                        mUserDetailBean.setUsername(personData.getData().getUsername());
                        mTv2.setText(personData.getData().getRole());
                        mUserDetailBean.setRole(personData.getData().getRole());
                        mTv3.setText(personData.getData().getSpaceName());
                        mUserDetailBean.setSpaceName(personData.getData().getSpaceName());
                        mTv4.setText(personData.getData().getName());
                        mUserDetailBean.setName(personData.getData().getName());
                        // The card-number view is left empty while the real card number is still
                        // copied into the bean, so each submit sends it back as loaded.
                        mTv5.setText("");
                        mUserDetailBean.setCardNumber(personData.getData().getCardNumber());
                        mTv6.setText(personData.getData().getCounty());
                        // The view shows the county name, but the bean keeps the county code,
                        // which is what the area picker later replaces.
                        mUserDetailBean.setCountyCode(personData.getData().getCountyCode());
                        mTv7.setText(personData.getData().getEmail());
                        mUserDetailBean.setEmail(personData.getData().getEmail());
                        mTv8.setText(personData.getData().getSection());
                        mUserDetailBean.setSection(personData.getData().getSection());
                        mTv9.setText(personData.getData().getSubject());
                        mUserDetailBean.setSubject(personData.getData().getSubject());
                        mTv10.setText(personData.getData().getMechanism());
                        mUserDetailBean.setMechanism(personData.getData().getMechanism());
                        mTv11.setText(personData.getData().getMobile());
                        mUserDetailBean.setMobile(personData.getData().getMobile());
                        mTv12.setText(personData.getData().getTeacherType());
                        mUserDetailBean.setTeacherType(personData.getData().getTeacherType());
                        mTv13.setText(personData.getData().getStation());
                        mUserDetailBean.setStation(personData.getData().getStation());
                        mTv14.setText(personData.getData().getMajor());
                        mUserDetailBean.setMajor(personData.getData().getMajor());
                        mTv15.setText(personData.getData().getWinExperience());
                        mUserDetailBean.setWinExperience(personData.getData().getWinExperience());
                        mTv16.setText(personData.getData().getTrainExperience());
                        mUserDetailBean.setTrainExperience(personData.getData().getTrainExperience());
                        mTv17.setText(personData.getData().getBirthday());
                        mUserDetailBean.setBirthday(personData.getData().getBirthday());
                        mTv18.setText(personData.getData().getSex());
                        mUserDetailBean.setSex(personData.getData().getSex());
                        mTv19.setText(personData.getData().getQq());
                        mUserDetailBean.setQq(personData.getData().getQq());
                        // Likewise, the education name is displayed while only the numeric code is
                        // kept for submission.
                        mTv20.setText(personData.getData().getEducation());
                        mUserDetailBean.setEducationCode(personData.getData().getEducationCode());
                        mTv21.setText(personData.getData().getPost());
                        mUserDetailBean.setPost(personData.getData().getPost());
                        mTv22.setText(personData.getData().getSeniority());
                        mUserDetailBean.setSeniority(personData.getData().getSeniority());
                        // The age is an int and is wrapped with String.valueOf, because
                        // TextView.setText(int) would treat the number as a resource id.
                        mTv23.setText(String.valueOf(personData.getData().getAge()));
                        mUserDetailBean.setAge(personData.getData().getAge());
                        mTv24.setText(personData.getData().getCreateDate());
                        mUserDetailBean.setCreateDate(personData.getData().getCreateDate());
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void onClick(View v) {
        // Only the lineN row ids have cases; other registered views, such as the tvN text views
        // and the header, fall through and do nothing. Each text case passes the TextView whose
        // text seeds the dialog, plus a callback that dismisses it, sets one bean field and
        // submits.
        switch (v.getId()) {
            case R.id.line1:
                showEditDialog(mTv3, new ChangeCallback() {
                    @Override
                    public void getRes(String res) {
                        // dialog is the field set by the latest showEditDialog call, which is the
                        // dialog this callback belongs to.
                        dialog.dismiss();
                        mUserDetailBean.setSpaceName(res);
                        submit();
                    }
                });
                break;
            case R.id.line2:
                showEditDialog(mTv5, new ChangeCallback() {
                    @Override
                    public void getRes(String res) {
                        dialog.dismiss();
                        mUserDetailBean.setCardNumber(res);
                        submit();
                    }
                });
                break;
            case R.id.line3:
                // The area picker is prepared in initArray; its own listener sets the county code
                // and submits.
                pvOptions.show();
                break;
            case R.id.line4:
                pvEducation.show();
                break;
            case R.id.line5:
                showEditDialog(mTv10, new ChangeCallback() {
                    @Override
                    public void getRes(String res) {
                        dialog.dismiss();
                        mUserDetailBean.setMechanism(res);
                        submit();
                    }
                });
                break;
            case R.id.line6:
                showEditDialog(mTv13, new ChangeCallback() {
                    @Override
                    public void getRes(String res) {
                        dialog.dismiss();
                        mUserDetailBean.setStation(res);
                        submit();
                    }
                });
                break;
            case R.id.line7:
                showEditDialog(mTv21, new ChangeCallback() {
                    @Override
                    public void getRes(String res) {
                        dialog.dismiss();
                        mUserDetailBean.setPost(res);
                        submit();
                    }
                });
                break;
            case R.id.line8:
                showEditDialog(mTv14, new ChangeCallback() {
                    @Override
                    public void getRes(String res) {
                        dialog.dismiss();
                        mUserDetailBean.setMajor(res);
                        submit();
                    }
                });
                break;
            case R.id.line9:
                showEditDialog(mTv22, new ChangeCallback() {
                    @Override
                    public void getRes(String res) {
                        dialog.dismiss();
                        mUserDetailBean.setSeniority(res);
                        submit();
                    }
                });
                break;
            case R.id.line10:
                showEditDialog(mTv23, new ChangeCallback() {
                    @Override
                    public void getRes(String res) {
                        dialog.dismiss();
                        // An empty or non-numeric age is refused and nothing is sent.
                        try {
                            // The dialog is already dismissed at this point, so a refused age
                            // needs the row tapped again.
                            mUserDetailBean.setAge(Integer.parseInt(res));
                        } catch (NumberFormatException e) {
                            ToastUtil.showToast("请输入正确的年龄");
                            return;
                        }
                        submit();
                    }
                });
                break;
            case R.id.line11:
                showEditDialog(mTv15, new ChangeCallback() {
                    @Override
                    public void getRes(String res) {
                        dialog.dismiss();
                        mUserDetailBean.setWinExperience(res);
                        submit();
                    }
                });
                break;
            case R.id.line12:
                showEditDialog(mTv16, new ChangeCallback() {
                    @Override
                    public void getRes(String res) {
                        dialog.dismiss();
                        mUserDetailBean.setTrainExperience(res);
                        submit();
                    }
                });
                break;
            case R.id.line13:
                // The date picker's listener writes the birthday and submits; it is not given the
                // current value first.
                picker.show();
                break;
            case R.id.line14:
                pvSex.show();
                break;
            case R.id.line15:
                showEditDialog(mTv19, new ChangeCallback() {
                    @Override
                    public void getRes(String res) {
                        dialog.dismiss();
                        mUserDetailBean.setQq(res);
                        submit();
                    }
                });
                break;
            case R.id.line16:
                showEditDialog(mTv7, new ChangeCallback() {
                    @Override
                    public void getRes(String res) {
                        dialog.dismiss();
                        mUserDetailBean.setEmail(res);
                        submit();
                    }
                });
                break;
            case R.id.line17:
                showEditDialog(mTv11, new ChangeCallback() {
                    @Override
                    public void getRes(String res) {
                        dialog.dismiss();
                        mUserDetailBean.setMobile(res);
                        submit();
                    }
                });
                break;
        }
    }

    /**
     * Receives the confirmed text from the edit dialog. The implementation must dismiss the dialog
     * itself, because the confirm button does not.
     */
    interface ChangeCallback {
        void getRes(String res);
    }

    /**
     * 点击弹出修改框，将所点击的View里的数据带到Dialog中
     */

    private AlertDialog dialog = null;

    /**
     * Each call inflates and shows a new dialog seeded with the tapped view's current text,
     * storing it in the dialog field before wiring the buttons. The view's own text is not changed
     * here; it only updates when initData reloads the profile.
     */
    private void showEditDialog(TextView textView, ChangeCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_show, null);

        EditText mEditText = (EditText) view.findViewById(R.id.tv_edit_content);
        Button mButtonCancle = (Button) view.findViewById(R.id.btn_hulue);
        Button mButtonYes = (Button) view.findViewById(R.id.btn_update);
        mEditText.setText(textView.getText().toString());
        builder.setView(view);
        dialog = builder.create();
        // With cancelling off, the back key and outside touches do not close the dialog; only the
        // two buttons can.
        dialog.setCancelable(false);
        dialog.show();
        mButtonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel just closes the dialog; nothing is sent.
                dialog.dismiss();

            }
        });
        mButtonYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The raw text is passed untrimmed, and an empty string is passed as-is; the
                // callback decides what to do with it.
                callback.getRes(mEditText.getText().toString());
            }
        });
    }

    /**
     * 上传用户信息
     * 将带到这里的数据进行上传
     */
    private void submit() {
        // Sends the entire bean, not just the edited field. Because initData filled every field,
        // unchanged values go back as they were loaded, with the one edited field overwritten.
        Subscription subscription = HttpClient.Builder.getApiServer().getUserDetail(TeacherApplication.ticket, mUserDetailBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only logged: the screen keeps its old text while the
                        // bean keeps the new value.
                        DebugUtil.error(TAG + "----" + "上传资料打印日志----" + e.getMessage());
                    }

                    @Override
                    public void onNext(LoginBean login) {
                        DebugUtil.error(TAG + "....." + login.getCode()+ "--" + login.getMessage());
                        // Only code 0 counts as success; any other code is logged and the screen
                        // is not refreshed.
                        if (login.getCode() == 0) {

                            ToastUtil.showToast("修改成功");
                            // Reloading rebuilds every TextView and the whole bean from the server
                            // and fetches the avatar images again, so the displayed values always
                            // come from the server, never from the local edit.
                            initData();
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Looks up every view in activity_person_data and registers this activity as the click
        // listener on most of them; only clicks on the lineN rows lead to an edit.
        mTv1 = (TextView) findViewById(R.id.tv1);
        mTv1.setOnClickListener(this);
        mIv1 = (ImageView) findViewById(R.id.iv1);
        mIv1.setOnClickListener(this);
        mTv2 = (TextView) findViewById(R.id.tv2);
        mTv2.setOnClickListener(this);
        mOne = (LinearLayout) findViewById(R.id.one);
        mOne.setOnClickListener(this);
        mHeadLayout = (LinearLayout) findViewById(R.id.head_layout);
        mHeadLayout.setOnClickListener(this);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Both are needed before onCreate continues: mAppBar gets the offset listener and
        // mCollapsingToolbarLayout receives the title and scrim.
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
        mAppBar = (AppBarLayout) findViewById(R.id.app_bar);
        mTv3 = (TextView) findViewById(R.id.tv3);
        mTv3.setOnClickListener(this);
        mRelativeOne = (RelativeLayout) findViewById(R.id.relative_one);
        mRelativeOne.setOnClickListener(this);
        mTv4 = (TextView) findViewById(R.id.tv4);
        mTv4.setOnClickListener(this);
        mTv5 = (TextView) findViewById(R.id.tv5);
        mRelativeTwo = (RelativeLayout) findViewById(R.id.relative_two);
        mTv6 = (TextView) findViewById(R.id.tv6);
        mRelativeThree = (RelativeLayout) findViewById(R.id.relative_three);
        mCardViewOne = (CardView) findViewById(R.id.card_view_one);
        mRelativeFirst = (RelativeLayout) findViewById(R.id.relative_first);
        mTv8 = (TextView) findViewById(R.id.tv8);
        mRelativeThreeOne = (RelativeLayout) findViewById(R.id.relative_three_one);
        mTv9 = (TextView) findViewById(R.id.tv9);
        mRelativeTwoThree = (RelativeLayout) findViewById(R.id.relative_two_three);
        mCardViewFirst = (CardView) findViewById(R.id.card_view_first);
        mTv10 = (TextView) findViewById(R.id.tv10);
        mTv12 = (TextView) findViewById(R.id.tv12);
        mTv13 = (TextView) findViewById(R.id.tv13);
        mTv14 = (TextView) findViewById(R.id.tv14);
        mTv15 = (TextView) findViewById(R.id.tv15);
        mTv16 = (TextView) findViewById(R.id.tv16);
        mTv17 = (TextView) findViewById(R.id.tv17);
        mTv18 = (TextView) findViewById(R.id.tv18);
        mTv19 = (TextView) findViewById(R.id.tv19);
        mTv20 = (TextView) findViewById(R.id.tv20);
        mTv5.setOnClickListener(this);
        mTv6.setOnClickListener(this);
        mTv8.setOnClickListener(this);
        mTv9.setOnClickListener(this);
        mTv10.setOnClickListener(this);
        mTv12.setOnClickListener(this);
        mTv13.setOnClickListener(this);
        mTv14.setOnClickListener(this);
        mTv15.setOnClickListener(this);
        mTv16.setOnClickListener(this);
        mTv17.setOnClickListener(this);
        mTv18.setOnClickListener(this);
        mTv19.setOnClickListener(this);
        mTv20.setOnClickListener(this);
        mNsv = (NestedScrollView) findViewById(R.id.nsv);
        mRootLayoutXiang = (CoordinatorLayout) findViewById(R.id.root_layout_xiang);
        // The lineN rows are the tap targets that onClick maps to edit dialogs or pickers.
        mLine1 = (LinearLayout) findViewById(R.id.line1);
        mLine1.setOnClickListener(this);
        mLine2 = (LinearLayout) findViewById(R.id.line2);
        mLine2.setOnClickListener(this);
        mLine3 = (LinearLayout) findViewById(R.id.line3);
        mLine3.setOnClickListener(this);
        mLine4 = (LinearLayout) findViewById(R.id.line4);
        mLine4.setOnClickListener(this);
        mTv7 = (TextView) findViewById(R.id.tv7);
        mTv7.setOnClickListener(this);
        mLine16 = (LinearLayout) findViewById(R.id.line16);
        mLine16.setOnClickListener(this);
        mTv11 = (TextView) findViewById(R.id.tv11);
        mTv11.setOnClickListener(this);
        mLine17 = (LinearLayout) findViewById(R.id.line17);
        mLine17.setOnClickListener(this);
        mTv24 = (TextView) findViewById(R.id.tv24);
        mTv24.setOnClickListener(this);
        mLine5 = (LinearLayout) findViewById(R.id.line5);
        mLine5.setOnClickListener(this);
        mLine6 = (LinearLayout) findViewById(R.id.line6);
        mLine6.setOnClickListener(this);
        mTv21 = (TextView) findViewById(R.id.tv21);
        mTv21.setOnClickListener(this);
        mLine7 = (LinearLayout) findViewById(R.id.line7);
        mLine7.setOnClickListener(this);
        mLine8 = (LinearLayout) findViewById(R.id.line8);
        mLine8.setOnClickListener(this);
        mTv22 = (TextView) findViewById(R.id.tv22);
        mTv22.setOnClickListener(this);
        mLine9 = (LinearLayout) findViewById(R.id.line9);
        mLine9.setOnClickListener(this);
        mTv23 = (TextView) findViewById(R.id.tv23);
        mTv23.setOnClickListener(this);
        mLine10 = (LinearLayout) findViewById(R.id.line10);
        mLine10.setOnClickListener(this);
        mLine11 = (LinearLayout) findViewById(R.id.line11);
        mLine11.setOnClickListener(this);
        mLine12 = (LinearLayout) findViewById(R.id.line12);
        mLine12.setOnClickListener(this);
        mLine13 = (LinearLayout) findViewById(R.id.line13);
        mLine13.setOnClickListener(this);
        mLine14 = (LinearLayout) findViewById(R.id.line14);
        mLine14.setOnClickListener(this);
        mLine15 = (LinearLayout) findViewById(R.id.line15);
        mLine15.setOnClickListener(this);
    }

    /**
     * 为RxJava添加订阅者
     */
    public void addSubscription(Subscription s) {
        // The composite is created on first use, so both initData and submit can call this without
        // setup.
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }

    /**
     * 为RxJava提供取消订阅方法
     */
    @Override
    public void onDestroy() {
        // Calling the superclass first, then cancelling, stops pending initData and submit
        // callbacks from updating views after the activity is gone.
        super.onDestroy();
        // In RxJava 1, once a CompositeSubscription is unsubscribed, any later add on it is
        // unsubscribed at once.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            this.mCompositeSubscription.unsubscribe();
        }
    }

    private CoordinatorLayout mRootLayoutXiang;
    private NestedScrollView mNsv;
    private RelativeLayout mRelativeTwoThree;
    private RelativeLayout mRelativeThreeOne;
    private RelativeLayout mRelativeFirst;
    private CardView mCardViewOne;
    private RelativeLayout mRelativeThree;
    private RelativeLayout mRelativeTwo;
    private RelativeLayout mRelativeOne;
    private LinearLayout mOne;
    private LinearLayout mHeadLayout;
    private ImageView mIv1;
    private LinearLayout mLine1;
    private LinearLayout mLine2;
    private LinearLayout mLine3;
    private LinearLayout mLine4;
    private LinearLayout mLine5;
    private LinearLayout mLine6;
    private LinearLayout mLine7;
    private LinearLayout mLine8;
    private LinearLayout mLine9;
    private LinearLayout mLine10;
    private LinearLayout mLine11;
    private LinearLayout mLine12;
    private LinearLayout mLine13;
    private LinearLayout mLine14;
    private LinearLayout mLine15;
    private LinearLayout mLine16;
    private LinearLayout mLine17;
    private CardView mCardViewFirst;
    /**
     * Province names, index-aligned with Citystr and Areastr; the picker's first wheel index
     * selects from here.
     */
    private List<String> Provincestr = new ArrayList<>();    //省
    /**
     * Citystr[i] lists the city names of province i.
     */
    private List<List<String>> Citystr = new ArrayList<>();  //市


    /**
     * Areastr[i][j] lists the county names of city j in province i.
     */
    private List<List<List<String>>> Areastr = new ArrayList<>(); //区
    /**
     * Null until the area request succeeds; used to map picked indices to a county code.
     */
    private AreaBean mAreaBean;
    /**
     * The county code from the last area pick, also written into the bean.
     */
    private String location;
    private OptionsPickerView pvOptions;
    private OptionsPickerView pvSex;
    /**
     * The birth-date picker, shown from the line13 row.
     */
    private DatePicker picker;
    private OptionsPickerView pvEducation;
    private EducationBean mEducationBean;
    private ArrayList<EducationBean> educations;
    private ArrayList<String> educationlist;
    private ArrayList<String> educationCodes;
    private ArrayList<String> sexs;
    /**
     * The full profile that submit posts: filled by initData, then changed one field at a time by
     * the dialogs and pickers.
     */
    private UserDetailBean mUserDetailBean;
}
