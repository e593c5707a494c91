package com.seldevex.shiyuan.view.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The web page for the user's own pages (terms, project study and statistics, settings). It shows
 * them as WebViewActivity does.
 */
public class WebViewPersonActivity extends WebViewActivity {

    /**
     * This hides WebViewActivity.loadUrl. Calling it through WebViewActivity opens the parent page
     * instead.
     */
    public static void loadUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewPersonActivity.class);
        // These keys must match KEY_URL and KEY_TITLE in WebViewActivity, whose onCreate reads
        // them.
        intent.putExtra("mUrl", url);
        intent.putExtra("mTitle", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
