/*
 * Opens a training activation page in a WebView. start packs the URL and the screen title into the
 * Intent, and onCreate reads them back under the same keys.
 */
package com.seldevex.shiyuan.ui.train;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.base.BaseActivity;
import com.seldevex.shiyuan.databinding.ActivityJiHuoBinding;

/**
 * 激活培训项目：打开服务器给出的激活页（dataUrl，已带 ticket），标题为按钮名称。
 */
public class JiHuoActivity extends BaseActivity<ActivityJiHuoBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_huo);
        // A missing "title" extra gives a null title.
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.wv_ji_huo);
        // JavaScript is enabled so scripts on the loaded page can run.
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links followed on the page load inside this WebView instead of
        // being handed to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("dataUrl"));
        showContentView();
    }

    public static void start(Context context, String dataUrl, String title) {
        Intent intent = new Intent(context, JiHuoActivity.class);
        // The extra keys must match the ones read in onCreate; a mismatch loads a null URL.
        intent.putExtra("dataUrl", dataUrl);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
