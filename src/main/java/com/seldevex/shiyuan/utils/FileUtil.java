/*
 * Sends files to the upload server as multipart parts and fetches files by url, reporting byte
 * progress while doing so. The request and response bodies are wrapped in counting classes that
 * post every running total to the callback's onLoading on the main thread. The same callback is
 * also passed to enqueue, so it gets both the progress and the final reply. toFile writes a
 * downloaded body to disk, and getSuffix and getMIMEType supply the content type for each upload
 * part.
 */
package com.seldevex.shiyuan.utils;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import com.seldevex.shiyuan.bean.UploadFileBean;
import com.seldevex.shiyuan.bean.UploadHeadBean;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.http.file.RetrofitCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSink;
import okio.ForwardingSource;
import okio.Okio;
import okio.Sink;
import okio.Source;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * File uploads (with progress) to the upload server, downloads, and file name helpers.
 */
public class FileUtil {

    /** The upload server's app id, as in HttpClient.uploadFile. */
    private static final String APPID = "YOUR_APP_ID";

    /**
     * Counting happens on OkHttp's I/O threads, so the totals are posted here so that onLoading
     * can update views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Uploads the file at filePath for user uid; the reply (file name and url) goes to cb.
     */
    public void uploadFile(String uid, String filePath, RetrofitCallback<UploadFileBean> cb) {
        // The part wraps the file in a counting body, so progress starts once the request body is
        // written.
        Call<UploadFileBean> call = HttpClient.Builder.UploadSever()
                .uploadFilewithProgress(APPID, uid, part(filePath, cb));
        call.enqueue(cb);
    }

    /**
     * Uploads the picture at filePath as the avatar of user uid; error 0 in the reply means done.
     */
    public void uploadAvatar(String uid, String filePath, RetrofitCallback<UploadHeadBean> cb) {
        Call<UploadHeadBean> call = HttpClient.Builder.UploadSever()
                .uploadAvatar(APPID, uid, part(filePath, cb));
        call.enqueue(cb);
    }

    /**
     * GETs url (surrounding spaces dropped), reporting the bytes received to cb.onLoading.
     */
    public void downloadFile(String url, final RetrofitCallback<ResponseBody> cb) {
        // Trimmed first, because HttpUrl.parse returns null for text it cannot parse, spaces
        // included, and the null is turned into an exception before any client is built.
        HttpUrl httpUrl = HttpUrl.parse(url.trim());
        if (httpUrl == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        // A new client is built for each download, so the progress interceptor only applies to
        // this one call.
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // The body is wrapped but not read here. Bytes are counted only as the
                        // caller reads them, and without @Streaming Retrofit reads the whole body
                        // before it calls onResponse.
                        okhttp3.Response response = chain.proceed(chain.request());
                        return response.newBuilder()
                                .body(new ProgressResponseBody(response.body(), cb))
                                .build();
                    }
                })
                .build();
        new Retrofit.Builder()
                .baseUrl(httpUrl.resolve("/"))
                .client(client)
                .build()
                .create(DownloadService.class)
                .download(httpUrl.toString())
                .enqueue(cb);
    }

    /**
     * Saves the body of response as fileName in dir, or in the Download folder when dir is null.
     * Returns the file, or null when it could not be written.
     */
    public static File toFile(retrofit2.Response<ResponseBody> response, String fileName, File dir) {
        // A null dir falls back to the public Download folder.
        if (dir == null) {
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        }
        // A missing folder that cannot be made means nothing is written and the result is null.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName);
        ResponseBody body = response.body();
        // A response with no body, such as an error reply, gives null before any file is created.
        if (body == null) {
            return null;
        }
        InputStream in = body.byteStream();
        try {
            // Opening can throw FileNotFoundException, which is an IOException, so a file that
            // cannot be created also gives null.
            OutputStream out = new FileOutputStream(file);
            try {
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                // Closed in its own finally so the file handle is released even when a read or
                // write fails.
                out.close();
            }
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            // Closing the body also closes its byte stream, and this runs on every path once the
            // body has been obtained, including the IOException path.
            body.close();
        }
    }

    /**
     * The extension with its dot and case as they are (".JPG"), or "" when the name has none.
     */
    public static String getSuffix(File f) {
        String name = f.getName();
        int dot = name.lastIndexOf('.');
        // The last dot is used: "a.tar.GZ" gives ".GZ", "README" gives "", and ".hidden" gives
        // ".hidden".
        return dot < 0 ? "" : name.substring(dot);
    }

    /**
     * The MIME type for the file's extension; a wildcard type when it is not known.
     */
    public static String getMIMEType(File f) {
        String ext = getSuffix(f);
        // The dot is dropped and the extension lowercased before the lookup, so "a.JPG" looks up
        // "jpg" and gets "image/jpeg".
        String type = ext.isEmpty() ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.substring(1).toLowerCase(Locale.ROOT));
        return type == null ? "*/*" : type;
    }

    /**
     * Builds the form field named "file", sent under the file's own name and with a MIME type
     * taken from its extension.
     */
    private static MultipartBody.Part part(String filePath, RetrofitCallback<?> cb) {
        File file = new File(filePath);
        RequestBody body = new ProgressRequestBody(
                RequestBody.create(MediaType.parse(getMIMEType(file)), file), cb);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }

    private static void postLoading(final RetrofitCallback<?> cb, final long total, final long progress) {
        // Each update is queued on the main looper, so the calls reach onLoading in the order they
        // were posted.
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                cb.onLoading(total, progress);
            }
        });
    }

    private interface DownloadService {
        @GET
        Call<ResponseBody> download(@Url String url);
    }

    /** Counts the bytes written to the server. */
    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final RetrofitCallback<?> cb;

        ProgressRequestBody(RequestBody delegate, RetrofitCallback<?> cb) {
            this.delegate = delegate;
            this.cb = cb;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Read once before writing. It is the delegate's length, which for a file body is the
            // file size.
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // The total goes up only after super.write returns, so each value posted
                    // counts bytes already handed on to the real sink.
                    super.write(source, byteCount);
                    written += byteCount;
                    postLoading(cb, total, written);
                }
            };
            // The delegate writes into a buffered sink laid over the counting one, so progress
            // arrives in buffer-sized steps rather than once per small write.
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            // Without this flush the last buffered bytes would stay in the buffer and never reach
            // the counting sink or the request.
            buffered.flush();
        }
    }

    /** Counts the bytes read from the server. */
    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody delegate;
        private final RetrofitCallback<?> cb;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody delegate, RetrofitCallback<?> cb) {
            this.delegate = delegate;
            this.cb = cb;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() {
            return delegate.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and kept, because source() may be called more than once; a new wrapper
            // each time would reset the count and read the delegate through a second buffer.
            if (source == null) {
                Source counting = new ForwardingSource(delegate.source()) {
                    private long read;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        // -1 marks the end of the stream, which adds nothing and posts nothing.
                        if (n != -1) {
                            read += n;
                            // contentLength may be -1 when the server sends no length, and that
                            // value is passed on as the total.
                            postLoading(cb, contentLength(), read);
                        }
                        return n;
                    }
                };
                source = Okio.buffer(counting);
            }
            return source;
        }
    }
}
