/*
 * Opens a screen titled 相册 that shows the fragment_photo layout and calls showContentView straight
 * after setting it; the static start method launches it without extras.
 */
package com.seldevex.shiyuan.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.base.BaseActivity;
import com.seldevex.shiyuan.databinding.FragmentPhotoBinding;

public class PhotoActivity extends BaseActivity<FragmentPhotoBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_photo);
        showContentView();
        setTitle("相册");
    }
    public static void start(Context mContext){
        Intent intent = new Intent(mContext,PhotoActivity.class);
        mContext.startActivity(intent);
    }
}
