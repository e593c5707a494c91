/*
 * Collects one line of reply text and hands it back to the activity that started this one.
 * onCreate inflates the layout, wires the send button and stretches the window to full size.
 * Tapping send copies the text and the incoming extras into the launching intent, returns that
 * intent with setResult and code 1, and finishes.
 */
package com.seldevex.shiyuan.ui.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.bean.User;

/**
 * <p>
 * describe：评论回复页面
 * </p>
 */

public class RelpyActivity extends Activity implements View.OnClickListener {


    private EditText mEtTextRelpy;
    private Button mBtnFasongRepy;

    /**
     * Result code given to setResult; the caller has to test for 1, not RESULT_OK, which is -1.
     */
    private static int resultCode = 1;
    /**
     * Extra key under which the reply text goes back to the caller.
     */
    public static String RES = "res";
    private String id;
    private String res;
    private CDateBean commentBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relpy);
        initView();
        // Runs after setContentView so the window already has its attributes; MATCH_PARENT on both
        // sizes makes the window fill the screen whatever size the theme gives it.
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
    }

    private void initView() {

        mEtTextRelpy = (EditText) findViewById(R.id.et_text_relpy);
        mBtnFasongRepy = (Button) findViewById(R.id.btn_fasong_repy);
        mBtnFasongRepy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_fasong_repy:
                /**
                 * 点击按钮，获取当前的评论内容
                 */
                id = getIntent().getStringExtra("id");
                res = mEtTextRelpy.getText().toString();

                if (res == null) {
                    res = "默认回复";

                }

                // The launching intent is reused as the result, so every extra it carried goes
                // back to the caller with the new ones.
                Intent intent = getIntent();
                // commentBean starts null, so the first tap copies the bean, the position and the
                // id into the intent; the position is read from the extra "positon" and written
                // under "position".
                if (commentBean ==null){
                    commentBean = (CDateBean) getIntent().getSerializableExtra("CDateBean");
                    int position =getIntent().getIntExtra("positon", 0);
                    intent.putExtra("position",position);//position
                    intent.putExtra("CDateBean",commentBean);//bean
                    intent.putExtra("id",id);//id

                }


                // The user extra is read from and written to the same intent, so it goes back
                // unchanged.
                User user = (User) intent.getSerializableExtra("user");
                intent.putExtra("user",user);//user
                intent.putExtra(RES, res);//res
                setResult(resultCode,intent);
                finish();
        }
    }



    /**
     * 按下回退键，退回到上一个Activity
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
