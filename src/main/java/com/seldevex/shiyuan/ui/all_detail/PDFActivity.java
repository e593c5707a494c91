/*
 * Shows a PDF in a PDF view and offers a button that downloads a file and saves it under the title
 * with a .pdf suffix. onCreate sets the address and title itself, then initView sets the title,
 * the preview image and the button, and initData loads the document. start packs url, title and
 * imgUrl extras under the same keys getIntentData reads.
 */
package com.seldevex.shiyuan.ui.all_detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.base.BaseActivity;
import com.seldevex.shiyuan.databinding.ActivityPdfBinding;
import com.seldevex.shiyuan.http.file.RetrofitCallback;
import com.seldevex.shiyuan.utils.FileUtil;
import com.seldevex.shiyuan.utils.ToastUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PDFActivity extends BaseActivity<ActivityPdfBinding> {

    private String mUrl;
    private String mTitle ;
    private String mImgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        // These assignments, not the intent extras, decide what is shown; mImgUrl is not set here,
        // so the preview request has no image address.
        mUrl = "http://upload.teacher-app.example/pdf/8407";
        mTitle = "测试PDF";
        initView();
        initData ();
    }

    private void initData() {
        // Content is shown only when an address exists; loading starts at the first page with
        // vertical scrolling.
        if (mUrl != null) {
            bindingView.pdfView.fromUri(Uri.parse(mUrl))
                    .defaultPage(0)
                    .swipeHorizontal(false)//是否横向滑动
                    .enableDoubletap(true)//是否双击放大
                    .load();
            showContentView();
        }
    }

    private void initView() {
        setTitle(mTitle);
        Glide.with(this).load(mImgUrl).error(R.drawable.img_one_bi_one).into(bindingView.ivPreviewPDFAc);

        bindingView.btnDownloadPDFAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar becomes visible on click and is then driven by onLoading, which sets max
                // before progress so each progress value falls within the new range.
                bindingView.pbPDFAc.setVisibility(View.VISIBLE);
                new FileUtil().downloadFile("http://upload.teacher-app.example/pdf/8407 ", new RetrofitCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        // The response body is written to a file named after the current title
                        // plus .pdf.
                        FileUtil.toFile(response,mTitle+".pdf", null);
                    }

                    @Override
                    public void onLoading(long total, long progress) {
                        bindingView.pbPDFAc.setMax((int) total);
                        bindingView.pbPDFAc.setProgress((int) progress);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                       ToastUtil.showToast(t.getMessage());
                    }
                });
            }
        });

    }

    public static void start(Context context, String title, String url, String imgUrl) {
        Intent intent = new Intent(context, PDFActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("imgUrl", imgUrl);
        context.startActivity(intent);
    }

    public void getIntentData () {
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        mImgUrl = this.getIntent().getStringExtra("imgUrl");
    }
}
