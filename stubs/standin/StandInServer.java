/*
 * Stand-in for the app's backend, which can't be had here: every "*.example" host that the code
 * calls (the API under /mobile/, the training, test and upload servers, the avatar and file hosts,
 * app.json and the APK it names). One JDK HttpServer answers for all of them: the JVM's
 * http.proxyHost/http.proxyPort point at it, so every URL in the code stays as written and arrives
 * here in proxy form (host included). Answers come from an in-memory store, seeded from
 * stubs/standin/seed.json (read from the project root) and filled by what the app posts.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StandInServer {
    private static final String FILES = "http://upload.teacher-app.example/", IMG = "http://files.example/";
    /** The pages the app's screens link to, under the host that they name. */
    private static final String SPACE = "http://www.teacherspace.example/mobile/";
    /** Detail kinds as the app's `{path}/detail` calls name them: table and comment type. */
    private static final String[][] KINDS = {{"home/news", "news"}, {"home/resource", "resources"},
            {"home/teachArticle", "articles"}, {"community", "community"}, {"starRoad/expertTeacher", "users"}};
    private static final String[] PROFILE = {"name", "username", "role", "spaceName", "cardNumber", "countyCode",
            "email", "section", "subject", "mechanism", "mobile", "teacherType", "station", "major", "winExperience",
            "trainExperience", "birthday", "sex", "qq", "post", "seniority", "createDate"};
    private static StandInServer shared;

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private JsonObject seed;
    private Map<String, List<JsonObject>> db;
    private Map<String, byte[]> blobs;
    private Map<String, String> tickets;

    /** Starts the stand-in once per JVM on a free loopback port and points the JVM's proxy at it. */
    public static synchronized StandInServer shared() {
        try {
            if (shared == null) shared = new StandInServer(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(shared.port()));
        System.clearProperty("http.nonProxyHosts");
        return shared;
    }

    public static void main(String[] a) throws Exception {
        StandInServer s = new StandInServer(a.length > 0 ? Integer.parseInt(a[0]) : 8080);
        System.out.println("Stand-in backend on 127.0.0.1:" + s.port() + " (use it as the HTTP proxy)");
        new CountDownLatch(1).await();
    }

    public StandInServer(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Empties the store and loads the seed again. */
    public synchronized void reset() {
        try {
            seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/standin/seed.json")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("run from the project root: " + e);
        }
        db = new HashMap<>();
        blobs = new HashMap<>();
        tickets = new HashMap<>();
        for (String t : new String[]{"studyStars", "projects", "news", "community"}) table(t).addAll(list(seed, t));
        for (JsonObject t : list(seed, "teachers")) {
            t.addProperty("expert", true);
            t.addProperty("title", s(t, "name"));
            t.addProperty("content", s(t, "intro"));
            table("users").add(t);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath().replaceAll("^/+", "").replaceAll("/+$", "");
            while (path.startsWith("mobile/")) path = path.substring(7);
            Map<String, String> q = query(uri.getRawQuery());
            byte[] body = read(ex.getRequestBody());
            if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded"))
                q.putAll(query(new String(body, StandardCharsets.UTF_8)));
            Object r;
            synchronized (this) {
                r = route(path, q, body, ex.getRequestHeaders().getFirst("Content-Type"));
            }
            if (r == null) {
                status = 404;
                r = o("code", 404, "message", "no such endpoint: " + path);
            }
            if (r instanceof byte[]) {
                out = (byte[]) r;
                type = path.endsWith(".jpg") || path.startsWith("img/") ? "image/png"
                        : path.endsWith(".apk") ? "application/vnd.android.package-archive"
                        : path.startsWith("pdf/") ? "application/pdf" : URLConnection.guessContentTypeFromName(path);
                if (type == null) type = "application/octet-stream";
            } else if (r instanceof String) {
                out = ((String) r).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                out = gson.toJson((JsonElement) r).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = gson.toJson(o("code", 500, "message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        // No kept-alive connections: clients pick the proxy again on each call, after tests move it.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String path, Map<String, String> q, byte[] body, String contentType) throws IOException {
        JsonObject me = tickets.containsKey(q.get("ticket")) ? byId("users", tickets.get(q.get("ticket"))) : null;
        JsonObject login = o("code", 1, "message", "请先登录");
        int page = num(q.get("pageindex"), 1), rows = num(q.get("rows"), 10);
        if (path.endsWith("/detail")) return detail(path.substring(0, path.length() - 7), q.get("id"));
        if (path.startsWith("avatar/")) {
            byte[] b = blobs.get("avatar/" + path.replaceAll(".*/|\\..*", ""));
            return b != null ? b : png(path, true);
        }
        if (path.startsWith("img/")) return png(path, false);
        if (path.startsWith("files/")) return blobs.get("file/" + path.split("/")[1]);
        if (path.startsWith("pdf/")) return pdf(path);
        if (path.startsWith("apk/")) return apk(path);
        if (path.matches("project/(learn|statistics)/\\d+")) {
            // a training project's study and statistics pages
            JsonObject p = byId("projects", path.replaceAll(".*/", ""));
            return p == null ? null : "<html><body><h3>" + s(p, "title") + "</h3>" + s(p, "cycle") + "</body></html>";
        }
        switch (path) {
            case "login": {
                JsonObject u = find("users", "username", q.get("username"));
                if (u == null || !u.has("password") || !s(u, "password").equals(q.get("password")))
                    return o("code", 1, "message", "用户名或密码错误");
                return o("code", s(u, "name").isEmpty() ? 2 : 0, "message", ticket(u), "uid", s(u, "id"));
            }
            case "register": {
                String name = q.get("username");
                if (name == null || name.isEmpty() || find("users", "username", name) != null)
                    return o("code", 1, "message", "用户名已存在");
                JsonObject u = add("users", o("username", name, "password", q.get("password"), "subject", q.get("subject"),
                        "section", q.get("section"), "countyCode", q.get("orgCode"), "mobile", q.get("mobile"), "createDate", now()));
                return o("code", 0, "message", ticket(u), "uid", s(u, "id"));
            }
            case "mine/complete":
                if (me == null) return login;
                put(me, "name", q.get("name"), "mobile", q.get("mobile"), "section", q.get("section"), "subject",
                        q.get("subject"), "teacherType", q.get("workingAge"), "countyCode", q.get("org_code"));
                return o("code", 0, "message", "资料已完善");
            case "space/index":
                return me == null ? login : env(profile(me));
            case "post/user": {
                if (me == null) return login;
                JsonObject edit = parse(body).getAsJsonObject();
                edit.remove("id");
                edit.remove("password");
                for (Map.Entry<String, JsonElement> e : edit.entrySet()) me.add(e.getKey(), e.getValue());
                return o("code", 0, "message", "保存成功");
            }
            case "common/resourceVersion":
            case "common/activityForm":
            case "register/orgList":
            case "register/eduInfo":
                return env(seed.get(path.substring(path.indexOf('/') + 1)));
            case "common/dictList":
                return env(seed.getAsJsonObject("dict").get(q.get("dictName")));
            case "common/trainGroup":
                return env(page(null, list(seed, "trainGroup"), (page - 1) * 10, 10));
            case "common/loadMyArticleType": {
                JsonArray a = new JsonArray();
                if (me == null) return o("code", "login", "message", "请先登录", "data", a);
                for (JsonObject c : table("categories"))
                    if (s(c, "userId").equals(s(me, "id"))) a.add(o("name", s(c, "name"), "code", c.get("id")));
                return o("code", "success", "data", a);
            }
            case "post/saveType":
                if (me == null) return login;
                add("categories", o("userId", me.get("id"), "name", q.get("articleTypeName")));
                return o("code", 0, "message", "success");
            case "home/list":
                return env(home());
            case "home/flexSlider": {
                JsonArray a = new JsonArray();
                for (JsonObject b : list(seed, "banners")) a.add(put(b, "imgUrl", IMG + "img/banner/" + s(b, "id") + ".png"));
                return env(a);
            }
            case "home/resource": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject r : table("resources"))
                    if (match(r, "sectionCode", q) && match(r, "subjectCode", q) && match(r, "resourceType", q)) l.add(r);
                return env(page("resources", l, (page - 1) * 10, 10));
            }
            case "home/teachArticle": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject r : table("articles"))
                    if (num(q.get("type"), 0) == 0 || s(r, "articleType").equals(q.get("type"))) l.add(r);
                return env(page("articles", l, (page - 1) * 10, 10));
            }
            case "home/activity":
                return env(page("activities", table("activities"), (page - 1) * 10, 10));
            case "home/gain":
                return env(page("news", table("news"), (page - 1) * 10, 10));
            case "starRoad/studyStar":
                return env(page("studyStars", table("studyStars"), (page - 1) * 10, 10));
            case "starRoad/expertTeacher":
                return env(page("users", experts(), (page - 1) * 10, 10));
            case "project/list":
                return env(page("projects", table("projects"), (page - 1) * 10, 10));
            case "community/list": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject r : table("community"))
                    if (!"elite".equals(q.get("type")) || r.get("elite").getAsBoolean()) l.add(r);
                return env(page("community", l, (page - 1) * 10, 10));
            }
            case "home/comment": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : table("comments"))
                    if (s(c, "orgin").equals(q.get("type")) && s(c, "orginId").equals(q.get("id"))) l.add(c);
                JsonObject r = env(page(null, l, page - 1, rows));
                r.addProperty("count", l.size());
                return r;
            }
            case "post/comment":
                if (me == null) return login;
                add("comments", o("orgin", q.get("orgin"), "orginId", q.get("orginId"), "authour", author(me),
                        "date", now(), "detail", q.get("content")));
                return o("code", 0, "message", "success");
            case "ta/dynamic":
            case "ta/leaveMsgBox": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : table(path.equals("ta/dynamic") ? "dynamics" : "messages"))
                    if (s(c, "uid").equals(q.get("uid"))) l.add(c);
                return env(page(null, l, page - 1, rows));
            }
            case "ta/leaveMsgBoxPost":
                if (me == null) return login;
                if (byId("users", q.get("orginId")) == null) return o("code", 1, "message", "用户不存在");
                add("messages", o("uid", q.get("orginId"), "authour", author(me), "date", now(), "detail", q.get("content")));
                return o("code", 0, "message", "success");
            case "ta/focusPost":
                if (me == null) return login;
                if (byId("users", q.get("uid")) == null) return o("code", 1, "message", "用户不存在");
                if (follows(s(me, "id"), q.get("uid")) == null)
                    add("follows", o("from", s(me, "id"), "to", q.get("uid"), "datetime", now()));
                return o("code", 0, "message", "success");
            case "ta/message": {
                JsonObject u = byId("users", q.get("id"));
                if (u == null) return o("message", o("code", 1, "message", "用户不存在", "data", null));
                boolean care = me != null && follows(s(me, "id"), s(u, "id")) != null;
                int works = mine("resources", u).size() + mine("articles", u).size(), fans = fans(u, "to").size();
                return o("message", o("code", 0, "message", "success", "data", o("userName", nick(u), "sex", s(u, "sex"),
                        "works", works, "care", fans, "vpower", works + fans, "Iscare", care, "iscare", care)));
            }
            case "project/activate": {
                // the activation page: the ticket's user and the training projects, each with its state
                if (me == null) return login;
                StringBuilder h = new StringBuilder("<html><body><h3>" + nick(me) + "</h3>");
                for (JsonObject p : table("projects"))
                    h.append("<p>").append(s(p, "title")).append("：").append("on".equals(s(p, "state")) ? "进行中" : "已结束").append("</p>");
                return h.append("</body></html>").toString();
            }
            case "mine/comment": {
                // the articles the user commented on, each with the user's comment as its summary
                if (me == null) return login;
                JsonArray a = new JsonArray();
                for (JsonObject c : table("comments")) {
                    JsonObject r = "3".equals(s(c, "orgin")) && s(c.getAsJsonObject("authour"), "id").equals(s(me, "id"))
                            ? byId("articles", s(c, "orginId")) : null;
                    if (r != null) a.add(put(view("articles", r), "contentSummary", s(c, "detail"), "datetime", s(c, "date")));
                }
                return env(a);
            }
            case "mine/setting/pollcode":
                return me == null ? login : "<html><head><title>" + nick(me) + "</title></head><body>" + s(me, "username") + "</body></html>";
            case "mine/focusList": {
                JsonObject r = o("code", me == null ? 1 : 0, "message", me == null ? "请先登录" : "success");
                JsonArray follow = new JsonArray(), fan = new JsonArray();
                if (me != null) {
                    for (JsonObject f : fans(me, "from")) follow.add(focus(s(f, "to"), f));
                    for (JsonObject f : fans(me, "to")) fan.add(focus(s(f, "from"), f));
                }
                r.add("followdata", follow);
                r.add("fansdata", fan);
                return r;
            }
            case "mine/menu": {
                JsonArray a = new JsonArray();
                for (JsonObject m : list(seed, "menu"))
                    a.add(o("id", m.get("id"), "name", s(m, "name"), "iconUrl", IMG + "img/menu/" + s(m, "id") + ".png"));
                return env(a);
            }
            case "mine/page": {
                JsonObject p = seed.getAsJsonObject("pages").getAsJsonObject(q.get("pid"));
                if (p == null) return o("code", 1, "message", "没有这一页", "data", new JsonArray());
                JsonArray a = new JsonArray();
                for (JsonObject d : list(p, "data")) a.add(o("name", s(d, "name"), "dataUrl", mineUrl(d, q)));
                return o("code", 0, "message", "success", "title", s(p, "title"), "dataUrl", mineUrl(p, q), "data", a);
            }
            case "mine/project": {
                JsonArray on = new JsonArray(), down = new JsonArray();
                for (JsonObject p : table("projects")) {
                    JsonObject v = view("projects", p);
                    v.addProperty("url", "http://www.project-portal.example/mobile/project/learn/" + s(p, "id") + "?ticket=" + q.get("ticket"));
                    ("on".equals(s(p, "state")) ? on : down).add(v);
                }
                return o("code", 0, "onProject", o("onData", on), "downProject", o("downData", down), "buttonData",
                        o("title", "激活培训项目", "dataUrl", "http://www.project-portal.example/mobile/project/activate?ticket=" + q.get("ticket")));
            }
            case "mine/activity": {
                JsonArray in = new JsonArray(), un = new JsonArray();
                // joined: someone else's activity for the user's district (LaunchActivity's regionString)
                if (me != null) for (JsonObject a : table("activities"))
                    if (s(a, "userId").equals(s(me, "id"))) in.add(view("activities", a));
                    else if (!s(me, "countyCode").isEmpty() && s(a, "regionString").equals(s(me, "countyCode"))) un.add(view("activities", a));
                return o("code", me == null ? 1 : 0, "inActivity", o("inData", in), "unActivity", o("unData", un),
                        "buttonData", o("title", "发起活动"));
            }
            case "mine/resource":
            case "mine/teachArticle":
                {
                // the whole list: the pages that load these URLs ask once and page no further
                String t = path.endsWith("resource") ? "resources" : "articles";
                return me == null ? login : env(page(t, mine(t, me), 0, Integer.MAX_VALUE));
            }
            case "post/resource":
            case "post/teachArticle":
            case "post/activity": {
                if (me == null) return login;
                JsonObject r = parse(body).getAsJsonObject();
                r.remove("id");
                String title = s(r, r.has("activityName") ? "activityName" : r.has("resourceName") ? "resourceName" : "title");
                put(r, "userId", me.get("id"), "title", title, "datetime", now());
                if (!r.has("content")) put(r, "content", s(r, "remark"));
                String table = path.endsWith("resource") ? "resources" : path.endsWith("activity") ? "activities" : "articles";
                add(table, r);
                add("dynamics", o("uid", s(me, "id"), "authour", author(me), "date", now(), "detail",
                        (table.equals("resources") ? "上传了一个新资源：" : table.equals("articles") ? "发表一篇帖子：" : "加入了活动：") + title));
                return o("code", 0, "message", s(r, "id"));
            }
            case "upload/create":
            case "keupload": {
                String[] file = multipart(body, contentType);
                JsonObject f = add("files", o("fileName", file[0]));
                blobs.put("file/" + s(f, "id"), file[1].getBytes(StandardCharsets.ISO_8859_1));
                f.addProperty("url", FILES + "files/" + s(f, "id") + "/" + URLEncoder.encode(file[0], "UTF-8").replace("+", "%20"));
                return o("code", 0, "message", "success", "fileName", file[0], "url", s(f, "url"));
            }
            case "uploadAvatar":
                blobs.put("avatar/" + q.get("uid"), multipart(body, contentType)[1].getBytes(StandardCharsets.ISO_8859_1));
                return o("error", 0, "url", IMG + "avatar/8500/" + q.get("uid") + ".jpg");
            case "app.json":
                return seed.get("app");
            case "transcoding/contract.jsp":
                return "<html><body>" + s(seed, "terms") + "</body></html>";
            case "activity/index": {
                JsonObject a = byId("activities", q.get("id"));
                return a == null ? null : "<html><body><h3>" + s(a, "title") + "</h3>" + s(a, "content") + "</body></html>";
            }
            default:
                return null;
        }
    }

    // ---- views: the store's records in the shapes that the beans read ----

    private JsonObject detail(String kind, String id) {
        for (int k = 0; k < KINDS.length; k++) {
            if (!KINDS[k][0].equals(kind)) continue;
            JsonObject r = byId(KINDS[k][1], id);
            if (r == null) return null;
            r.addProperty("look", num(s(r, "look"), 0) + 1);
            JsonObject u = k == 4 ? r : byId("users", s(r, "userId"));
            JsonArray att = new JsonArray();
            for (JsonObject f : files(r)) att.add(o("title", s(f, "fileName"), "url", s(f, "url"), "imgUrl", fileImage(f)));
            return o("uid", u == null ? 0 : u.get("id"), "id", r.get("id"), "type", k + 1, "author", nick(u),
                    "identity", identity(u), "time", s(r, "datetime"), "title", s(r, "title"),
                    "imgUrl", k == 4 ? IMG + "avatar/8500/" + s(r, "id") + ".jpg" : null, "content", s(r, "content"),
                    "attBean", att, "fabulous", 0, "look", r.get("look"), "share", 0);
        }
        return null;
    }

    /** A copy of a record with what list rows read: names, counts, images, status. */
    private JsonObject view(String table, JsonObject r) {
        JsonObject v = copy(r);
        v.remove("password");
        v.remove("fileJson");
        boolean user = table.equals("users");
        JsonObject u = user ? r : byId("users", s(r, "userId"));
        String img = user ? IMG + "avatar/8500/" + s(r, "id") + ".jpg" : IMG + "img/" + table + "/" + s(r, "id") + ".png";
        for (JsonObject f : files(r)) if (fileImage(f).equals(s(f, "url"))) img = s(f, "url");
        put(v, "userName", nick(u), "author", nick(u), "time", s(r, "datetime"), "imgUrl", img, "imgurl", img);
        if (!user && u != null) v.add("userId", u.get("id"));
        if (!files(r).isEmpty()) v.addProperty("url", s(files(r).get(0), "url"));
        if (table.equals("activities")) {
            int today = day(now()), status = today < day(s(r, "startDate")) ? 1 : today > day(s(r, "endDate")) ? 3 : 2;
            int comments = 0;
            for (JsonObject c : table("comments")) if (s(c, "orginId").equals(s(r, "id")) && s(c, "orgin").equals("6")) comments++;
            put(v, "status", status, "member", 1, "commentCount", comments, "index", 1, "type", s(r, "formId"),
                    "startTime", s(r, "startDate"), "endTime", s(r, "endDate"));
        }
        if (user)
            put(v, "resCount", mine("resources", v).size(), "postCount", mine("articles", v).size(), "viewCount", num(s(r, "look"), 0));
        return v;
    }

    /** The home page: rows of 1-3 items under section headers, as HomePageAdapter lays them out. */
    private JsonArray home() {
        JsonArray rows = new JsonArray();
        section(rows, "gainShow", "news", table("news"), 2);
        section(rows, "expertTeacher", "users", experts(), 2);
        section(rows, "exchange", "community", table("community"), 3);
        section(rows, "tribeDynamic", "dynamics", table("dynamics"), 3);
        section(rows, "studyStar", "studyStars", table("studyStars"), 1);
        return rows;
    }

    private void section(JsonArray rows, String title, String table, List<JsonObject> items, int n) {
        if (items.size() < n) return;
        JsonArray head = new JsonArray(), row = new JsonArray();
        head.add(o("type_title", title));
        rows.add(head);
        for (JsonObject r : items.subList(0, n)) {
            JsonObject v = view(table, r);
            if (table.equals("users")) v.remove("title");
            if (table.equals("community")) put(v, "type", "community", "postCount", 0, "viewCount", num(s(r, "look"), 0));
            if (table.equals("studyStars")) put(v, "userName", s(r, "name"), "resCount", r.get("resources"), "postCount", r.get("notes"));
            if (table.equals("dynamics")) {
                // "上传了一个新资源：标题" -> what was done (title) and to what (objName)
                String[] d = s(r, "detail").split("：", 2);
                JsonObject a = r.getAsJsonObject("authour");
                put(v, "userId", a.get("id"), "userName", s(a, "userName"), "imgUrl", s(a, "headurl"), "title", d[0],
                        "objName", d[d.length - 1], "datetime", s(r, "date"));
            }
            row.add(v);
        }
        rows.add(row);
    }

    private JsonObject profile(JsonObject u) {
        JsonObject p = new JsonObject();
        for (String k : PROFILE) p.addProperty(k, s(u, k));
        put(p, "section", label(seed.get("eduInfo"), s(u, "section")), "subject", label(seed.get("eduInfo"), s(u, "subject")),
                "teacherType", label(seed.getAsJsonObject("dict").get("TEACHERTYPE"), s(u, "teacherType")));
        int edu = num(s(u, "educationCode"), 0);
        JsonArray names = seed.getAsJsonArray("education");
        put(p, "role", identity(u), "countyCode", s(u, "countyCode"), "county", label(seed.get("orgList"), s(u, "countyCode")),
                "photo", IMG + "avatar/8500/" + s(u, "id") + ".jpg", "educationCode", edu,
                "education", edu > 0 && edu <= names.size() ? names.get(edu - 1).getAsString() : "", "age", num(s(u, "age"), 0));
        return p;
    }

    private JsonObject focus(String uid, JsonObject f) {
        JsonObject u = byId("users", uid);
        List<JsonObject> d = new ArrayList<>();
        for (JsonObject x : table("dynamics")) if (s(x, "uid").equals(uid)) d.add(x);
        return o("userId", u.get("id"), "userName", nick(u), "contentSummary", d.isEmpty() ? "无" : s(d.get(0), "detail"),
                "datetime", s(f, "datetime"));
    }

    private JsonObject author(JsonObject u) {
        return o("id", u.get("id"), "userName", nick(u), "headurl", IMG + "avatar/8500/" + s(u, "id") + ".jpg");
    }

    private String mineUrl(JsonObject p, Map<String, String> q) {
        return SPACE + s(p, "dataUrl") + "?ticket=" + q.get("ticket");
    }

    private String identity(JsonObject u) {
        if (u == null) return "";
        return u.has("identity") ? s(u, "identity") : s(u, "teacherType").isEmpty() ? "教师"
                : label(seed.getAsJsonObject("dict").get("TEACHERTYPE"), s(u, "teacherType"));
    }

    private static String nick(JsonObject u) {
        return u == null ? "" : s(u, "name").isEmpty() ? s(u, "username") : s(u, "name");
    }

    /** The name of a code in one of the seed's trees (dictionary, orgs, subjects), else the value itself. */
    private static String label(JsonElement tree, String code) {
        String found = code.isEmpty() ? code : find(tree, code);
        return found == null ? code : found;
    }

    private static String find(JsonElement e, String code) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) {
            String f = find(x, code);
            if (f != null) return f;
        }
        if (!e.isJsonObject()) return null;
        JsonObject o = e.getAsJsonObject();
        if (o.has("code") && s(o, "code").equals(code) && o.has("name")) return s(o, "name");
        for (Map.Entry<String, JsonElement> x : o.entrySet()) {
            String f = find(x.getValue(), code);
            if (f != null) return f;
        }
        return null;
    }

    private List<JsonObject> files(JsonObject r) {
        List<JsonObject> l = new ArrayList<>();
        String json = s(r, "fileJson");
        if (!json.isEmpty()) for (JsonElement e : parse(json.getBytes(StandardCharsets.UTF_8)).getAsJsonArray()) l.add(e.getAsJsonObject());
        return l;
    }

    private static String fileImage(JsonObject f) {
        String t = URLConnection.guessContentTypeFromName(s(f, "fileName"));
        return t != null && t.startsWith("image/") ? s(f, "url") : IMG + "img/file/" + s(f, "fileName").replaceAll(".*\\.", "") + ".png";
    }

    // ---- store ----

    private List<JsonObject> table(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds a record with the next id, newest first. */
    private JsonObject add(String name, JsonObject r) {
        int id = 0;
        for (JsonObject x : table(name)) id = Math.max(id, x.get("id").getAsInt());
        r.addProperty("id", id + 1);
        table(name).add(0, r);
        return r;
    }

    private JsonObject byId(String name, String id) {
        return find(name, "id", id);
    }

    private JsonObject find(String name, String key, String value) {
        for (JsonObject r : table(name)) if (r.has(key) && s(r, key).equals(value)) return r;
        return null;
    }

    private List<JsonObject> experts() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : table("users")) if (u.has("expert")) l.add(u);
        return l;
    }

    private List<JsonObject> mine(String name, JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : table(name)) if (s(r, "userId").equals(s(u, "id"))) l.add(r);
        return l;
    }

    private JsonObject follows(String from, String to) {
        for (JsonObject f : table("follows")) if (s(f, "from").equals(from) && s(f, "to").equals(to)) return f;
        return null;
    }

    /** Follow records whose `side` (from or to) is this user. */
    private List<JsonObject> fans(JsonObject u, String side) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : table("follows")) if (s(f, side).equals(s(u, "id"))) l.add(f);
        return l;
    }

    private String ticket(JsonObject u) {
        String t = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + s(u, "id");
        tickets.put(t, s(u, "id"));
        return t;
    }

    private boolean match(JsonObject r, String key, Map<String, String> q) {
        String want = q.get(key);
        return want == null || want.isEmpty() || s(r, key).equals(want);
    }

    /** Rows `from` (0-based) on, at most `rows` of them, as list rows of `table` (null: as stored). */
    private JsonArray page(String table, List<JsonObject> l, int from, int rows) {
        JsonArray a = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(l.size(), from + rows); i++)
            a.add(table == null ? l.get(i) : view(table, l.get(i)));
        return a;
    }

    private static JsonObject env(JsonElement data) {
        return o("code", 0, "message", "success", "data", data);
    }

    private static JsonObject o(Object... kv) {
        return put(new JsonObject(), kv);
    }

    private static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(k)) l.add(copy(e.getAsJsonObject()));
        return l;
    }

    private static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    private static int num(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static int day(String date) {
        String[] p = (date + "-0-0").split("\\D+");
        return num(p[0], 0) * 10000 + num(p[1], 0) * 100 + num(p[2], 0);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    // ---- wire ----

    private static JsonElement parse(byte[] body) {
        return new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return q;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    /** The file part of a multipart body: its file name and its bytes (as ISO-8859-1 text). */
    private static String[] multipart(byte[] body, String contentType) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("filename=")) continue;
            String name = part.substring(0, head).replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            return new String[]{new String(name.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                    part.substring(head + 4, part.length() - 2)};
        }
        throw new IllegalArgumentException("no file part");
    }

    /**
     * A 48x48 PNG in a colour taken from the path: a solid square, or (avatar, which shows over a
     * blurred copy of itself under white texts) a white square a third as wide on a dark ground.
     */
    private static byte[] png(String key, boolean avatar) throws IOException {
        int w = 48, c = avatar ? key.hashCode() & 0x5F5F5F : key.hashCode() | 0x404040;
        byte[] raw = new byte[w * (w * 3 + 1)];
        for (int i = 0; i < raw.length; i++) {
            int x = i % (w * 3 + 1), y = i / (w * 3 + 1), px = (x - 1) / 3;
            boolean square = avatar && Math.abs(2 * px + 1 - w) < w / 3 && Math.abs(2 * y + 1 - w) < w / 3;
            raw[i] = x == 0 ? 0 : square ? (byte) 255 : (byte) (c >> (16 - 8 * ((x - 1) % 3)));
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        ByteBuffer b = ByteBuffer.allocate(12 + data.length).putInt(data.length);
        b.put(type.getBytes(StandardCharsets.ISO_8859_1)).put(data);
        CRC32 crc = new CRC32();
        crc.update(b.array(), 4, 4 + data.length);
        b.putInt((int) crc.getValue());
        out.write(b.array(), 0, b.capacity());
    }

    /** A one-page PDF naming the document. */
    private static byte[] pdf(String path) {
        String text = "BT /F1 18 Tf 40 100 Td (" + path + ") Tj ET";
        return ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 200]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>endobj\n"
                + "4 0 obj<</Length " + text.length() + ">>stream\n" + text + "\nendstream endobj\n"
                + "5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n")
                .getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The update package that app.json names: a zip standing in for the APK. */
    private byte[] apk(String path) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            z.putNextEntry(new ZipEntry("version.json"));
            z.write(gson.toJson(seed.get("app")).getBytes(StandardCharsets.UTF_8));
        }
        return path.endsWith(s(seed.getAsJsonObject("app"), "VERSION_URL").replaceAll(".*/", "")) ? b.toByteArray() : null;
    }
}
