/*
 * Shows one web page in a WebView under a toolbar, with JavaScript on and a progress bar shown
 * while the page loads. The page address and the toolbar title arrive as intent extras, which
 * loadUrl fills in. A placeholder title starting with "加载中", or a missing one, is replaced by the
 * page's own title once it arrives.
 */
package com.seldevex.shiyuan.view.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.seldevex.shiyuan.R;

/**
 * 网页浏览页面：标题栏、加载进度条和支持 JS 的 WebView
 */
public class WebViewActivity extends AppCompatActivity {

    /**
     * WebViewPersonActivity writes the same literal keys, so a change here must be made there too.
     */
    private static final String KEY_URL = "mUrl";
    private static final String KEY_TITLE = "mTitle";

    private Toolbar mToolbar;
    private ProgressBar mProgressBar;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        mToolbar = (Toolbar) findViewById(R.id.toolbar_webview);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_progress);
        mWebView = (WebView) findViewById(R.id.webview_detail);
        // A missing title extra gives null here, and the page title replaces it later.
        mToolbar.setTitle(getIntent().getStringExtra(KEY_TITLE));
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        mWebView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside this WebView rather than being handed to a
        // browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar shows while progress is under 100 and hides when loading is complete.
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // 传入的是“加载中”这类占位标题时，换成网页自己的标题
                String given = getIntent().getStringExtra(KEY_TITLE);
                if (given == null || given.startsWith("加载中")) {
                    mToolbar.setTitle(title);
                }
            }
        });
        // Loading starts only after the client and chrome client are set, so the first progress
        // and title callbacks are not missed.
        mWebView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    /**
     * 打开网页
     *
     * @param context 上下文，不是 Activity 时以新任务打开
     * @param url     网页地址
     * @param title   标题
     */
    public static void loadUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        // A context that is not an Activity has no task to join, so starting an activity from it
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
