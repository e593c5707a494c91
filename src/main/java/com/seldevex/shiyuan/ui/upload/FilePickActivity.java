package com.seldevex.shiyuan.ui.upload;

/**
 * The file picker as UploadActivity names it: the same screen as action.FilePickActivity, whose
 * picks go into LaunchActivity.files, the list UploadActivity.files also points at.
 */
public class FilePickActivity extends com.seldevex.shiyuan.action.FilePickActivity {
}
