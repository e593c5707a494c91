/*
 * Static string helpers for comment text: three methods strip HTML tags with the same
 * case-insensitive pattern, one shortens long text, one pulls an image address out of markup and
 * one removes empty bracket pairs.
 */
package com.seldevex.shiyuan.ui.all_detail;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Htmlregex {
    // 定义HTML标签的正则表达式。
    private static final String REGEX_HTML = "<[^>]+>";

    /**
     * 描述: 过滤html标签并截取
     */
    public static String htmlRegex(String htmlStr) {
        Pattern p_html;
        Matcher m_html;
        // The pattern drops everything from a '<' to the next '>', so "3 < 5 and 6 > 2" becomes "3
        // 2"; "<>" stays because the class needs at least one character, and a null input throws
        // on matcher.
        p_html = Pattern.compile(REGEX_HTML, Pattern.CASE_INSENSITIVE);
        m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll(""); // 过滤html标签
        htmlStr = subString(htmlStr);
        return htmlStr;
    }

    public static String htmlString(String htmlStr) {
        Pattern p_html;
        Matcher m_html;
        p_html = Pattern.compile(REGEX_HTML, Pattern.CASE_INSENSITIVE);
        m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll(""); // 过滤html标签
        return htmlStr.trim();
    }

    /**
     * 描述: 截取字符串
     */
    public static String subString(String htmlStr) {
        int length = htmlStr.length();
        // Text longer than 40 characters is cut to its first 30, so 40 characters stay whole while
        // 41 drop to 30; trimming comes after the cut.
        if (length > 40) {
            htmlStr = htmlStr.substring(0, 30);
        }
        htmlStr = htmlStr.trim();
        return htmlStr;
    }

    /**
     * 把Html里的Url地址给取出来。
     */
    public static String htmlUrl(String str) {
        if (str.contains("<img src=")) {
            // Skips the 9-character marker plus one more character and ends just before the first
            // "/>" after the marker; if none follows, indexOf gives -1 and substring throws.
            str = str.substring(str.indexOf("<img src=") + 10, str.indexOf("/>", str.indexOf("<img src=")));
            str = str.replace("\\", "");
            return str;
        }
        return null;
    }

    public static String StringContains(String str) {
        if (str.contains("[]") || str.contains("]")) {
            // Only "[]" pairs are removed; a lone "]" passes the check but stays in the result.
            str = str.replace("[]", "");
        }
        return str;
    }

    public static String stripHtmlTags(String htmlStr) {
        Pattern p_html;
        Matcher m_html;
        p_html = Pattern.compile(REGEX_HTML, Pattern.CASE_INSENSITIVE);
        m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll(""); // 过滤html标签
        return htmlStr.trim();
    }

}
