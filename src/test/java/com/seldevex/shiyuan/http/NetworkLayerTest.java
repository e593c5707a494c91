/*
 * Starts a loopback HttpServer on a free port and sets it as the JVM's HTTP proxy, so the app's
 * Retrofit clients send their plain-HTTP requests to it while still naming their own hosts. The
 * handler records each request's host, query and body under its path in seen, answers four known
 * paths with fixed JSON and answers any other path with 404. The tests call the API, test and
 * upload services through HttpClient and FileUtil, then assert on both the parsed results and what
 * the server recorded. Each test clears the proxy properties and stops the server afterwards.
 */
package com.seldevex.shiyuan.http;

import static com.seldevex.shiyuan.MainPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.seldevex.shiyuan.bean.LoginBean;
import com.seldevex.shiyuan.bean.UploadFileBean;
import com.seldevex.shiyuan.http.file.RetrofitCallback;
import com.seldevex.shiyuan.utils.FileUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The Retrofit services reach the app's hosts (here a loopback server behind the proxy
 * properties), parse beans with Gson and plain strings as strings, and upload files as multipart.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    private HttpServer server;
    /**
     * Maps a path to "host?query", a newline, then the body of the last request on that path. It
     * is concurrent because the handler runs on the server's thread while the test thread reads
     * it.
     */
    private final Map<String, String> seen = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Reads the whole body before replying. A path requested twice keeps only the latest
            // request.
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                body.write(buf, 0, n);
            }
            String path = exchange.getRequestURI().getPath();
            // Through a proxy the request line carries the absolute URI, so getHost gives the host
            // the client asked for, not 127.0.0.1. A request with no query records the text null
            // after the question mark.
            seen.put(path, exchange.getRequestURI().getHost() + "?" + exchange.getRequestURI().getQuery()
                    + "\n" + body.toString("UTF-8"));
            String reply;
            if (path.equals("/mobile/login") || path.equals("/mobile/register")) {
                reply = "{\"code\":0,\"message\":\"ticket-1\",\"uid\":\"7\"}";
            } else if (path.equals("/mobile/mine/complete")) {
                reply = "{\"code\":0,\"message\":\"saved\"}";
            } else if (path.equals("/upload/create")) {
                reply = "{\"fileName\":\"a.txt\",\"url\":\"http://upload.teacherspace.example/files/1\"}";
            } else {
                // A length of -1 sends headers with no body.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] out = reply.getBytes("UTF-8");
            // The declared length is the byte count of the UTF-8 encoding, which differs from the
            // string's char count for non-ASCII text.
            exchange.sendResponseHeaders(200, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        });
        server.start();
        // Set after start so the port is known. These properties route only http URLs, so every
        // request tested here must use plain http.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    @Test
    public void apiAndTestServersParseBeansAndStrings() {
        // toBlocking().single() waits on this thread and fails unless the Observable emits exactly
        // one item.
        LoginBean login = HttpClient.Builder.getApiServer().Login("zhang", "pw").toBlocking().single();
        assertEquals(0, login.getCode());
        assertEquals("ticket-1", login.getMessage());
        assertEquals("7", login.getUid());
        // the password goes in the form body, not in the URL
        assertEquals("www.teacherspace.example?username=zhang\npassword=pw", seen.get("/mobile/login"));
        // The arguments map to subject 20101, section 201, orgCode 110101 and mobile 138, all sent
        // in the query in that order; only the password goes in the body.
        HttpClient.Builder.getApiServer().DoRegist("zhang", "pw", "20101", "201", "110101", "138").toBlocking().single();
        assertEquals("www.teacherspace.example?username=zhang&subject=20101&section=201&orgCode=110101&mobile=138\npassword=pw",
                seen.get("/mobile/register"));

        // This service yields the raw response body as a String, not a bean, so the JSON comes
        // back unchanged.
        String raw = HttpClient.Builder.TestSever()
                .DoCompeleData("7", "ticket-1", "张", "138", "201", "20101", "1", "110101")
                .toBlocking().single();
        assertEquals("{\"code\":0,\"message\":\"saved\"}", raw);
    }

    @Test
    public void uploadSendsTheFileAndReportsProgressOnTheMainThread() throws Exception {
        File file = File.createTempFile("note", ".txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("hello upload".getBytes("UTF-8"));
        }
        // Single-element arrays let the anonymous callback store values that the test thread reads
        // after waitFor.
        final UploadFileBean[] result = new UploadFileBean[1];
        // Index 0 keeps the last reported total, index 1 the last reported progress.
        final long[] loading = new long[2];
        new FileUtil().uploadFile("7", file.getPath(), new RetrofitCallback<UploadFileBean>() {
            @Override
            public void onSuccess(Response<UploadFileBean> response) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                result[0] = response.body();
            }

            @Override
            public void onLoading(long total, long progress) {
                loading[0] = total;
                loading[1] = progress;
            }

            @Override
            public void onFailure(Call<UploadFileBean> call, Throwable t) {
                throw new AssertionError(t);
            }
        });
        waitFor(() -> result[0] != null);

        assertEquals("http://upload.teacherspace.example/files/1", result[0].getUrl());
        // The last progress report must cover the whole file: a total above zero and progress
        // equal to it.
        assertTrue(loading[0] > 0);
        assertEquals(loading[0], loading[1]);
        String request = seen.get("/upload/create");
        // The upload goes to its own host, with the app id and the uid as query parameters ahead
        // of any others.
        assertTrue(request.startsWith("upload.teacherspace.example?appid=YOUR_APP_ID&uid=7"));
        // The multipart part is named file and carries the temp file's own name, followed by its
        // bytes.
        assertTrue(request.contains("name=\"file\"; filename=\"" + file.getName() + "\""));
        assertTrue(request.contains("hello upload"));
        file.delete();
    }
}
