/*
 * Builds a multi-choice list of file names for the user to pick from. With no path, it walks
 * external storage and keeps files whose extension fits the requested type; with a path, it keeps
 * every file under that folder. Sub-folders are walked in both cases, and entries whose names
 * start with a dot are skipped. Files are sorted newest first and their names are shown in the
 * same order. A list position therefore indexes mFiles directly when the upload item copies the
 * checked files into LaunchActivity.files and closes the screen.
 */
package com.seldevex.shiyuan.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.Constants;
import com.seldevex.shiyuan.base.BaseActivity;
import com.seldevex.shiyuan.databinding.ActivityFileListBinding;
import com.seldevex.shiyuan.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the files of one category (type 0-5, or all of them for FILE_Recent, found on external
 * storage) or of one folder (type 7-9), newest first. The ticked files join LaunchActivity.files
 * when "提交" is tapped.
 */
public class FileListActivity extends BaseActivity<ActivityFileListBinding> {

    /**
     * Indexed by type: each list holds the lower-case extensions of one category, and the null
     * slot at index 4 selects files whose extension appears in no list.
     */
    private static final List<List<String>> EXTS = Arrays.asList(
            Arrays.asList(".doc", ".docx", ".dot", ".dotx", ".wps", ".wpt"),
            Arrays.asList(".ppt", ".pptx", ".pot", ".potx", ".pps", ".dps", ".dpt"),
            Arrays.asList(".xls", ".xlsx", ".xlt", ".xltx", ".et", ".ett"),
            Arrays.asList(".pdf"),
            null,
            Arrays.asList(".txt"));

    private int type;
    private final List<File> mFiles = new ArrayList<>();

    public static void start(Context context, int type, String path) {
        Intent intent = new Intent(context, FileListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_list);
        setTitle("选择文件");
        // A missing extra falls back to Constants.FILE_OTH.
        type = getIntent().getIntExtra("type", Constants.FILE_OTH);
        String path = getIntent().getStringExtra("path");
        // A null path means a category scan of external storage, and the boolean turns on the
        // extension filter only in that case.
        collect(path == null ? Environment.getExternalStorageDirectory() : new File(path), path == null);
        Collections.sort(mFiles, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // The later time comes first: a file modified at 200 sorts ahead of one modified
                // at 100.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> names = new ArrayList<>();
        for (File f : mFiles) {
            names.add(f.getName());
        }
        bindingView.lvFileList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        bindingView.lvFileList.setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_multiple_choice, names));
        showContentView();
    }

    /** Walks dir (its sub-folders too when scanning by category), skipping hidden entries. */
    private void collect(File dir, boolean byType) {
        File[] children = dir.listFiles();
        // listFiles() returns null for an unreadable folder or for something that is not a folder,
        // which ends this branch.
        if (children == null) {
            return;
        }
        for (File f : children) {
            if (f.getName().startsWith(".")) {
                continue;
            }
            if (f.isDirectory()) {
                collect(f, byType);
            } else if (!byType || matches(FileUtil.getSuffix(f).toLowerCase())) {
                mFiles.add(f);
            }
        }
    }

    private boolean matches(String ext) {
        // FILE_Recent keeps every file.
        if (type == Constants.FILE_Recent) {
            return true;
        }
        // Type 3 keeps only ".pdf"; a type with a null slot, or one past the end of the list,
        // falls through to the loop below.
        if (type < EXTS.size() && EXTS.get(type) != null) {
            return EXTS.get(type).contains(ext);
        }
        // In that case only extensions found in no group are kept: ".jpg" passes and ".doc" is
        // rejected.
        for (List<String> group : EXTS) {
            if (group != null && group.contains(ext)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_upload, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_upload) {
            SparseBooleanArray checked = bindingView.lvFileList.getCheckedItemPositions();
            for (int i = 0; i < mFiles.size(); i++) {
                // A file that was already chosen is skipped, so picking the same file twice adds
                // it only once.
                if (checked.get(i) && !LaunchActivity.files.contains(mFiles.get(i))) {
                    LaunchActivity.files.add(mFiles.get(i));
                }
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
