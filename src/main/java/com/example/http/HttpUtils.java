/*
 * Builds and caches Retrofit service objects, one slot per server base URL, behind a lazily
 * created process-wide singleton. Each getter is synchronized and fills its slot on its first call
 * by passing its base URL and OkHttp client to create(). Later calls return that same object
 * whatever class they pass. All services share one Gson and the 30-second client, except the
 * upload service, whose client is derived from it.
 */
package com.example.http;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The app's Retrofit factory: one service per server, each with the RxJava 1 call adapter, a
 * String converter (for Observable&lt;String&gt;) and Gson.
 */
public class HttpUtils {

    /** Main API: paths such as "login", "home/list", "mine/menu". */
    private static final String API_SERVER = "http://www.teacherspace.example/mobile/";
    /** Training groups (common/trainGroup). */
    private static final String TING_SERVER = "http://www.training-portal.example/mobile/";
    /** Host root: its paths start with "mobile/". */
    private static final String TEST_SERVER = "http://www.teacherspace.example/";
    private static final String DOUBAN_SERVER = "http://www.teacherspace.example/mobile/";
    /** Serves app.json. */
    private static final String UPDATE_SERVER = "http://www.teacherspace.example/";
    /** File and avatar uploads. */
    private static final String UPLOAD_SERVER = "http://upload.teacherspace.example/";

    /**
     * Created by the first getInstance() call; because getInstance() is synchronized, two threads
     * cannot each build an instance.
     */
    private static HttpUtils instance;

    /**
     * This one Gson is handed to every service's converter, so all servers are parsed with the
     * same settings.
     */
    private final Gson gson = new Gson();
    /**
     * Connect, read and write each get 30 seconds, so a stalled server makes the call fail with a
     * timeout instead of hanging.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    /** Large files: no write or read limit. */
    private final OkHttpClient uploadClient = client.newBuilder()
            .readTimeout(0, TimeUnit.SECONDS)
            .writeTimeout(0, TimeUnit.SECONDS)
            .build();

    /**
     * One cached service per server, typed Object because the service interface is only known at
     * the first call; each getter casts it back unchecked.
     */
    private Object loginServer;
    private Object tingServer;
    private Object testServer;
    private Object douBanServer;
    private Object updateServer;
    private Object uploadServer;

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getLoginServer(Class<T> service) {
        // Built only once: any later call returns this object and ignores the class it passes.
        if (loginServer == null) {
            loginServer = create(API_SERVER, client, service);
        }
        return (T) loginServer;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getTingServer(Class<T> service) {
        if (tingServer == null) {
            tingServer = create(TING_SERVER, client, service);
        }
        return (T) tingServer;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getTestServer(Class<T> service) {
        if (testServer == null) {
            testServer = create(TEST_SERVER, client, service);
        }
        return (T) testServer;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getDouBanServer(Class<T> service) {
        if (douBanServer == null) {
            douBanServer = create(DOUBAN_SERVER, client, service);
        }
        return (T) douBanServer;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getAppUpdate(Class<T> service) {
        if (updateServer == null) {
            updateServer = create(UPDATE_SERVER, client, service);
        }
        return (T) updateServer;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T UploadSever(Class<T> service) {
        if (uploadServer == null) {
            // Only this service uses uploadClient, so uploads keep the shared 30-second connect
            // timeout but have no read or write limit.
            uploadServer = create(UPLOAD_SERVER, uploadClient, service);
        }
        return (T) uploadServer;
    }

    /**
     * Retrofit tries converters in the order they were added, so the scalars converter takes
     * String and primitive bodies first and Gson handles every other type. The RxJava adapter lets
     * service methods return Observable.
     */
    private <T> T create(String baseUrl, OkHttpClient okHttpClient, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(service);
    }
}
