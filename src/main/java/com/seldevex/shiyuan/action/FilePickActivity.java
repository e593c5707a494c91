/*
 * Lets the user add files to the shared list in LaunchActivity. Most rows open FileListActivity
 * with a Constants.FILE_* type code. The QQ, WeChat and QQ mail rows also pass a start folder
 * under external storage. The source row instead opens the system chooser. Its result comes back
 * in onActivityResult, which turns the chosen URI into a File (copying content URIs into the cache
 * first) and appends it to LaunchActivity.files. onCreate sets the layout and title before
 * initView attaches the row listeners.
 */
package com.seldevex.shiyuan.action;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.Toast;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.Constants;
import com.seldevex.shiyuan.base.BaseActivity;
import com.seldevex.shiyuan.databinding.ActivityFilePickBinding;
import com.seldevex.shiyuan.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FilePickActivity extends BaseActivity<ActivityFilePickBinding> {
    /**
     * Request code for startActivityForResult; onActivityResult handles only results that carry
     * this same value.
     */
    protected static int FILE_SELECT_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_pick);
        showContentView();
        setTitle("添加文件");
        // Runs last, after the layout is set, because it attaches listeners to views held in
        // bindingView.
        initView();
    }

    /**
     * Each row opens FileListActivity with its Constants.FILE_* type code and, for the app-specific
     * rows, a start folder.
     */
    private void initView() {
        bindingView.llDocFilepicAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type rows pass null as the start folder; only the app-specific rows further
                // down pass one.
                FileListActivity.start(FilePickActivity.this, Constants.FILE_DOC, null);
            }
        });

        bindingView.llPptFilepickAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileListActivity.start(FilePickActivity.this,Constants.FILE_PPT,null);
            }
        });

        bindingView.llXlsFliepickAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileListActivity.start(FilePickActivity.this,Constants.FILE_XLS,null);

            }
        });

        bindingView.llPdfPickfileAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileListActivity.start(FilePickActivity.this,Constants.FILE_PDF,null);

            }
        });

        bindingView.llTxtFilepickAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileListActivity.start(FilePickActivity.this,Constants.FILE_TXT,null);
            }
        });

        bindingView.llOtherFilepickAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileListActivity.start(FilePickActivity.this,Constants.FILE_OTH,null);
            }
        });

        // This row bypasses FileListActivity and asks another app for the file through the system
        // chooser.
        bindingView.llSourcedbFilepickAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });
        bindingView.llQQFilepickAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The folder is the storage root plus a fixed subpath, e.g. a root of
                // /storage/emulated/0 gives /storage/emulated/0/tencent/QQfile_recv/ (with a
                // trailing slash, unlike the two rows below).
                FileListActivity.start(FilePickActivity.this,Constants.FILE_QQFile,
                        Environment.getExternalStorageDirectory().getPath()+ "/tencent/QQfile_recv/");
            }
        });
        bindingView.llWechatFilepickAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern with the WeChat download subfolder, built without a trailing slash.
                FileListActivity.start(FilePickActivity.this,Constants.FILE_WeChat,
                        Environment.getExternalStorageDirectory().getPath()+ "/tencent/MicroMsg/Download");
            }
        });
        bindingView.llQQmailFilepickAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileListActivity.start(FilePickActivity.this,Constants.FILE_QQmail,
                        Environment.getExternalStorageDirectory().getPath()+ "/Download/qqmail");
            }
        });
        bindingView.llRecentFilepickAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the type rows, the recent row passes no start folder.
                FileListActivity.start(FilePickActivity.this, Constants.FILE_Recent, null);
            }
        });

    }

    private void showFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            // createChooser makes the user pick the app each time. If no app can handle the
            // intent, ActivityNotFoundException is caught and a toast asks for a file manager.
            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"),
                    FILE_SELECT_CODE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are passed to super and otherwise ignored.
        if (requestCode == FILE_SELECT_CODE){
            if (resultCode == RESULT_OK){
                Uri uri = data.getData();
                // Only a file URI carries a file path; what a content URI names is copied into the
                // cache first.
                File file = "file".equals(uri.getScheme()) ? new File(uri.getPath()) : copy(uri);
                if (file == null) {
                    ToastUtil.showToast("无法读取该文件");
                    return;
                }
                // The file is appended to the static list that LaunchActivity reads. This activity
                // stays open, so further files can be picked.
                LaunchActivity.files.add(file);
            }else {
                // Any result other than RESULT_OK, such as backing out of the chooser, shows the
                // cancel toast.
                ToastUtil.showToast("取消");
            }
        }
    }

    /**
     * Copies what a content URI names into the cache under its display name; null when it can't
     * be read.
     */
    private File copy(Uri uri) {
        // The fallback name is used when the provider returns no cursor or no row for
        // DISPLAY_NAME.
        String name = uri.getLastPathSegment();
        // Only the display-name column is requested, so it is read at index 0. try-with-resources
        // closes the cursor even when it is empty.
        try (Cursor c = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                name = c.getString(0);
            }
        }
        // getName drops any directory part, e.g. a display name "docs/a.pdf" becomes
        // cacheDir/a.pdf. A later pick with the same name overwrites the earlier copy, since
        // FileOutputStream truncates.
        File file = new File(getCacheDir(), new File(name).getName());
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 8192-byte chunks until read returns -1, writing only the n bytes actually
            // read. Both streams are closed by the try.
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return file;
        } catch (IOException e) {
            // Any IOException, including a URI that can't be opened, yields null, which
            // onActivityResult reports with a toast.
            return null;
        }
    }
}
