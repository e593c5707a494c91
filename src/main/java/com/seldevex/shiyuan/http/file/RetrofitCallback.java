package com.seldevex.shiyuan.http.file;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of FileUtil's uploads and downloads: onSuccess for a 2xx reply, onLoading for the
 * bytes sent or received so far, onFailure for errors and other replies. All on the main thread.
 */
public abstract class RetrofitCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response);
        } else {
            // Any non-2xx reply, such as 404, reaches onFailure with its code and message, so
            // onSuccess sees only successful replies.
            onFailure(call, new Exception("HTTP " + response.code() + " " + response.message()));
        }
    }

    public abstract void onSuccess(Response<T> response);

    public abstract void onLoading(long total, long progress);
}
