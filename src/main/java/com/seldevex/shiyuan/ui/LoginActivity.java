package com.seldevex.shiyuan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.view.ClearWriteEditText;

/**
 * Login screen: user name, password and the login button, whose checks, request and routing are
 * in LoginController. It also leads to registration.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Class name of the screen that opened this one through Start, or null when it was opened
     * directly; LoginController then returns to that screen instead of opening the main screen.
     */
    public static String fromActivity;

    ClearWriteEditText mLogin_userName;
    ClearWriteEditText mLogin_passWord;

    /** Opens the login from a screen that needs it; after the login the user is back there. */
    public static void Start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // For a context that is not an Activity, this records that context's class name.
        intent.putExtra("fromActivity", context.getClass().getName());
        // Starting an activity from a context that is not an Activity requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Overwritten on every creation, so the most recent login screen decides where to return.
        // It is null when the extra is absent.
        fromActivity = getIntent().getStringExtra("fromActivity");
        mLogin_userName = (ClearWriteEditText) findViewById(R.id.et_username_login);
        mLogin_passWord = (ClearWriteEditText) findViewById(R.id.et_password_login);
        findViewById(R.id.btn_login).setOnClickListener(new LoginController(this));
        findViewById(R.id.tv_regist_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegistActivity.class));
                // Finishing here means Back from registration does not return to the login screen.
                finish();
            }
        });
    }

    public String getUserName() {
        return mLogin_userName.getText().toString().trim();
    }

    public String getPassword() {
        // Not trimmed, unlike the user name, so spaces count in the password.
        return mLogin_passWord.getText().toString();
    }
}
