/*
 * Lets the user take a photo or pick one from the gallery, then crops it to a centred square,
 * scales it to SIZE by SIZE pixels and saves it as a JPEG in the cache folder. The two start
 * methods launch the system activity, and the host must pass its onActivityResult through to this
 * class. The result goes to a CropHandler, which gets either the saved file's uri or an error.
 */
package com.seldevex.shiyuan.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 头像：拍照或从图库选图，裁成居中的正方形（SIZE 像素）存到缓存目录，交给 CropHandler。
 */
public class PicCrop {

    /**
     * These two codes are the only ones onActivityResult acts on, so they must not clash with the
     * host's other request codes.
     */
    public static final int REQUEST_CAMERA = 0x3101;
    public static final int REQUEST_GALLERY = 0x3102;
    /**
     * Side of the saved square in pixels.
     */
    private static final int SIZE = 300;

    public interface CropHandler {
        void handleCropResult(Uri uri, int tag);

        void handleCropError(Intent data);
    }

    /**
     * The camera request and the result handling share this path, so the photo the camera writes
     * is the one read back.
     */
    private static File cameraFile(Activity activity) {
        return new File(activity.getCacheDir(), "avatar_camera.jpg");
    }

    public static void cropAvatarFromCamera(Activity activity) {
        File file = cameraFile(activity);
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, "com.seldevex.shiyuan.fileProvider", file)
                : Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the photo through the content uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public static void cropAvatarFromGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * 只处理本类发出的请求；取消时什么也不做。
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity, CropHandler handler) {
        // Other request codes and a cancelled result, or any result other than RESULT_OK, return
        // without calling the handler.
        if ((requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) || resultCode != Activity.RESULT_OK) {
            return;
        }
        // A camera photo is read back from the app's own file. A gallery pick comes from the
        // result intent's data, which is null when no intent came back.
        Uri source = requestCode == REQUEST_CAMERA ? Uri.fromFile(cameraFile(activity)) : data == null ? null : data.getData();
        File out = new File(activity.getCacheDir(), "avatar_crop.jpg");
        try {
            Bitmap bitmap;
            try (InputStream in = activity.getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            // Takes the largest centred square: a 400x300 bitmap gives side 300 and an x offset of
            // 50, and that square is then scaled to 300x300.
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            Bitmap scaled = Bitmap.createScaledBitmap(square, SIZE, SIZE, true);
            // Always writes to the same file, so each crop replaces the one before.
            try (FileOutputStream os = new FileOutputStream(out)) {
                scaled.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
        } catch (Exception e) {
            handler.handleCropError(data != null ? data : new Intent().setData(source));
            return;
        }
        // The tag is always 0.
        handler.handleCropResult(Uri.fromFile(out), 0);
    }
}
