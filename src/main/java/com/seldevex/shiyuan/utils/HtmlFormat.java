/*
 * Wraps an HTML fragment in a full UTF-8 page that fits the device width and shrinks images to at
 * most the page width.
 */
package com.seldevex.shiyuan.utils;

/**
 * 把服务器返回的 HTML 片段包成完整页面，图片按屏幕宽度缩放
 */
public class HtmlFormat {

    public static String getNewContent(String htmltext) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<meta charset=\"utf-8\">"
                + "<style>img{max-width:100%;height:auto}</style>"
                + "</head><body>" + htmltext + "</body></html>";
    }
}
