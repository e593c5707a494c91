/*
 * Compresses a bitmap to JPEG bytes for a WeChat thumbnail, lowering the quality in steps of 10
 * until the bytes fit in 32 KB.
 */
package com.seldevex.shiyuan.weicat;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享的工具类
 */
public class Util {

    /**
     * 把图片压缩成字节数组，作为微信消息的缩略图（微信限制 32KB 以内）
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        // Tries quality 100, 90, …, 10; if even 10 gives more than 32768 bytes, quality reaches 0
        // and that last output is returned.
        do {
            output.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
            quality -= 10;
        } while (output.size() > 32 * 1024 && quality > 0);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
