/*
 * Stand-in for the multiple-images-selector library (com.zfdang; not served by Maven Central): a
 * grid of the pictures on external storage of at least "selector_min_image_size" bytes, newest
 * first, with an optional camera cell; up to "selector_max_image_number" can be ticked, and
 * "确定" returns their absolute paths as "selector_results". Back returns RESULT_CANCELED.
 */
package com.zfdang.multiple_images_selector;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ImagesSelectorActivity extends Activity {

    private static final int READ_CODE = 0;
    private static final int CAMERA_CODE = 1;
    private static final List<String> EXTS = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");

    private final List<File> mImages = new ArrayList<>();
    private ArrayList<String> mSelected;
    private int mMax;
    private long mMinSize;
    private boolean mCamera;
    private File mPhoto;
    private Button mConfirm;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMax = getIntent().getIntExtra("selector_max_image_number", 9);
        mMinSize = getIntent().getIntExtra("selector_min_image_size", 0);
        mCamera = getIntent().getBooleanExtra("selector_show_camera", false);
        ArrayList<String> initial = getIntent().getStringArrayListExtra("selector_initial_selected_list");
        mSelected = initial == null ? new ArrayList<String>() : new ArrayList<>(initial);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mConfirm = new Button(this);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("selector_results", mSelected));
                finish();
            }
        });
        root.addView(mConfirm);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mImages.size() + (mCamera ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView iv = convertView == null ? new ImageView(ImagesSelectorActivity.this) : (ImageView) convertView;
                int size = parent.getWidth() / 3;
                iv.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, size > 0 ? size : 240));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setPadding(8, 8, 8, 8);
                if (mCamera && position == 0) {
                    iv.setBackgroundColor(0);
                    iv.setImageResource(android.R.drawable.ic_menu_camera);
                } else {
                    File f = mImages.get(position - (mCamera ? 1 : 0));
                    iv.setBackgroundColor(mSelected.contains(f.getAbsolutePath()) ? 0xFF3F9FE0 : 0);
                    Glide.with(ImagesSelectorActivity.this).load(f).centerCrop().into(iv);
                }
                return iv;
            }
        };
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCamera && position == 0) {
                    if (granted(Manifest.permission.CAMERA, CAMERA_CODE)) {
                        takePhoto();
                    }
                    return;
                }
                String path = mImages.get(position - (mCamera ? 1 : 0)).getAbsolutePath();
                if (mSelected.contains(path)) {
                    mSelected.remove(path);
                } else if (mSelected.size() < mMax) {
                    mSelected.add(path);
                } else {
                    Toast.makeText(ImagesSelectorActivity.this, "最多选择" + mMax + "张图片", Toast.LENGTH_SHORT).show();
                }
                refresh();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        if (granted(Manifest.permission.READ_EXTERNAL_STORAGE, READ_CODE)) {
            load();
        }
        refresh();
    }

    /** True if the permission is held; otherwise asks for it and answers in onRequestPermissionsResult. */
    private boolean granted(String permission, int code) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, code);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean ok = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == READ_CODE) {
            load();
        } else if (ok) {
            takePhoto();
        }
    }

    private void load() {
        mImages.clear();
        scan(Environment.getExternalStorageDirectory());
        Collections.sort(mImages, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        refresh();
    }

    private void scan(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            String name = f.getName();
            if (name.startsWith(".")) {
                continue;
            }
            if (f.isDirectory()) {
                scan(f);
            } else if (EXTS.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT))
                    && f.length() >= mMinSize) {
                mImages.add(f);
            }
        }
    }

    private void refresh() {
        mConfirm.setText("确定(" + mSelected.size() + "/" + mMax + ")");
        mAdapter.notifyDataSetChanged();
    }

    private void takePhoto() {
        mPhoto = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", mPhoto) : Uri.fromFile(mPhoto);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, CAMERA_CODE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_CODE && resultCode == RESULT_OK && mPhoto.exists()) {
            mImages.add(0, mPhoto);
            if (mSelected.size() < mMax) {
                mSelected.add(mPhoto.getAbsolutePath());
            }
            refresh();
        }
    }
}
