/*
 * Checks Htmlregex's tag stripping, length cutting, bracket removal and image address lookup.
 */
package com.seldevex.shiyuan.ui.all_detail;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HtmlregexTest {

    @Test
    public void shareDescriptionDropsTagsAndCutsLongText() {
        // Tags and the trailing space are both dropped.
        assertEquals("短文", Htmlregex.htmlRegex("<p>短文</p> "));
        String longText = "<b>" + "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一" + "</b>";
        // Forty-one Chinese characters come back as 30, while the forty ASCII digits below keep
        // all 40.
        assertEquals(30, Htmlregex.htmlRegex(longText).length());
        String forty = "<i>" + "0123456789012345678901234567890123456789" + "</i>";
        assertEquals(40, Htmlregex.htmlRegex(forty).length());
        assertEquals("a b", Htmlregex.htmlString("<DIV>a <Span>b</span></DIV>\n"));
        assertEquals("ab", Htmlregex.StringContains("a[]b"));
    }

    @Test
    public void imageUrlAfterSelfClosingTag() {
        // Tags before the image, including a self-closing one, must not change the address found.
        assertEquals(Htmlregex.htmlUrl("<img src=\"a.jpg\"/>"), Htmlregex.htmlUrl("<p>图<br/></p><img src=\"a.jpg\"/>"));
    }
}
