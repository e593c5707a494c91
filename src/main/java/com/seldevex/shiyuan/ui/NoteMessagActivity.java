/*
 * A screen where the user writes a message for the user given by uid. start() puts uid and title
 * into the Intent, and onCreate reads them before it wires the publish button. Publishing sends
 * the trimmed text with the uid, the number 9 and TeacherApplication.ticket, showing loading while
 * the request is in flight. When the reply confirms success, the screen closes.
 */
package com.seldevex.shiyuan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.base.BaseActivity;
import com.seldevex.shiyuan.bean.NewRequestBean;
import com.seldevex.shiyuan.databinding.ActivityNoteMessagBinding;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.utils.ToastUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoteMessagActivity extends BaseActivity<ActivityNoteMessagBinding> {

    private String mTitle;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_messag);
        // Must run before initView so that uid is set before any click and the title is applied.
        getIntentData();
        initView();
    }

    private void initView() {
        bindingView.btnPublishNoteMessageAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed text. An empty message is not sent.
                String etMsg = bindingView.etNoteMessagAc.getText().toString().trim();
                if (!etMsg.isEmpty()) {
                    showLoading();
                    // uid must be a decimal integer string; Integer.valueOf throws before any
                    // request is sent if it is not.
                    HttpClient.Builder.getApiServer().setNote(Integer.valueOf(uid), 9,
                            etMsg, TeacherApplication.ticket)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<NewRequestBean>() {
                                @Override
                                public void onCompleted() {
                                    // Takes the loading state off once the request ends, whatever
                                    // the reply said.
                                    showContentView();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // An error shows a toast and the form again, so the user can retry.
                                    showContentView();
                                    ToastUtil.showToast("出错：" + e.getMessage());
                                }

                                @Override
                                public void onNext(NewRequestBean newRequestBean) {
                                    // Success needs both code 0 and the exact message "success";
                                    // any other reply shows nothing and leaves the form open.
                                    if (newRequestBean.getCode() == 0 && newRequestBean.getMessage().equals("success")){
                                        ToastUtil.showToast("留言成功！");
                                        onBackPressed();
                                    }
                                }
                            });
                }
            }
        });

        // Shows the form at once, replacing the base activity's initial state.
        showContentView();
    }

    /**
     * Builds the Intent that getIntentData later reads, using the same "uid" and "title" keys.
     */
    public static void start(Context context, String uid, String title) {
        Intent intent = new Intent(context, NoteMessagActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public void getIntentData() {
        uid = getIntent().getStringExtra("uid");
        mTitle = getIntent().getStringExtra("title");
        setTitle(mTitle);
    }
}
