/*
 * Stand-in for the app's server (not available here): a small HTTP server on 127.0.0.1 that
 * answers the endpoints of http/apiserver/NetRequestServer (paths with their exact case) from the
 * in-memory ServerState, in the reply envelope {errno, errmsg, time, data} the app reads. Requests
 * are read as the app sends them (query string, form body, multipart parts; the common params
 * token/uid identify the user, unsigned as RequestSigner.buildParams sends them). Sign-in, billing
 * and ad delivery are plain: login takes a registered phone with the code this server sent
 * (ServerState.lastCaptcha), recharge creates an unpaid order, paid steps answer 4222 unless a test
 * credited the wallet by its own code. The tips the server sends into a chat (a red packet collected,
 * a call ended, a refund asked for) go through the IM stand-in, which runs in the same process.
 *
 * Use: String base = new IveryoneServer().start(); ApiConfig.setServerUrl(base); ... stop().
 */
package com.iveryone.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.local.ImStore;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.iveryone.server.ServerState.*;

public class IveryoneServer {

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Part {
        String filename, contentType;
        byte[] data;
    }

    /** One request: its params (query + form, repeated keys kept), parts and the signed-in user. */
    static final class Req {
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, Part> parts = new LinkedHashMap<>();
        User me;

        boolean has(String k) {
            return params.containsKey(k);
        }

        String p(String k) {
            List<String> v = params.get(k);
            return v == null || v.isEmpty() || v.get(0) == null ? "" : v.get(0).trim();
        }

        List<String> all(String k) {
            List<String> v = params.get(k);
            return v == null ? new ArrayList<>() : v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k) {
            return num(p(k));
        }
    }

    private static final class Route {
        final boolean signedIn;
        final Handler handler;

        Route(boolean signedIn, Handler handler) {
            this.signedIn = signedIn;
            this.handler = handler;
        }
    }

    private final ServerState s = new ServerState();
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;

    public IveryoneServer() {
        routes();
    }

    /** Starts on a free loopback port and returns the base URL, e.g. "http://127.0.0.1:40123/". */
    public String start() {
        return start(0);
    }

    public String start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::serve);
        http.start();
        s.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return s.baseUrl;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    public String baseUrl() {
        return s.baseUrl;
    }

    public ServerState state() {
        return s;
    }

    public String lastCaptcha(String phone) {
        return s.lastCaptcha(phone);
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Route route = routes.get(path);
            if (route == null) {
                servePage(ex, path);
                return;
            }
            Req r = decode(ex);
            Map<String, Object> envelope = new LinkedHashMap<>();
            synchronized (s) {
                try {
                    String token = r.p("token");
                    r.me = route.signedIn ? s.auth(r.p("uid"), token)
                            : (s.tokens.containsKey(token) ? s.users.get(s.tokens.get(token)) : null);
                    Object data = route.handler.handle(r);
                    envelope.put("errno", 0);
                    envelope.put("errmsg", "");
                    envelope.put("time", String.valueOf(now()));
                    envelope.put("data", data);
                } catch (ApiError e) {
                    envelope.put("errno", e.errno);
                    envelope.put("errmsg", e.getMessage());
                    envelope.put("time", String.valueOf(now()));
                }
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Uploaded files, and small pages for the web addresses the app opens. */
    private void servePage(HttpExchange ex, String path) throws IOException {
        byte[] file;
        synchronized (s) {
            file = s.files.get(path);
        }
        if (file != null) {
            send(ex, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", file);
            return;
        }
        if (path.startsWith("static/") && path.endsWith(".png")) {
            send(ex, 200, "image/png", PICTURE);
            return;
        }
        if (path.startsWith("static/") || path.startsWith("u/") || path.equals("qrlogin")) {
            String title = path;
            synchronized (s) {
                Map<String, Object> a = path.startsWith("static/article/") ? s.article(path.replaceAll("\\D", "")) : null;
                if (a != null) {
                    title = a.get("title") + "</h1><p>" + a.get("content");
                }
            }
            send(ex, 200, "text/html; charset=utf-8", ("<html><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /** The picture served for the static images the statics name (logo, share images). */
    private static final byte[] PICTURE = picture();

    private static byte[] picture() {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, (x * 4) << 16 | (y * 4) << 8 | 0x80);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req decode(HttpExchange ex) throws IOException {
        Req r = new Req();
        addForm(r, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            addForm(r, new String(body, StandardCharsets.UTF_8));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            addMultipart(r, body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        }
        return r;
    }

    private static void addForm(Req r, String encoded) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            r.params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    /** Parts as OkHttp writes them: --boundary CRLF headers CRLF CRLF data CRLF ... --boundary-- */
    private static void addMultipart(Req r, byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.data = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = line.replaceFirst(".*\\bname=\"([^\"]*)\".*", "$1");
                    part.filename = line.contains("filename=") ? line.replaceFirst(".*filename=\"([^\"]*)\".*", "$1") : null;
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            if (name != null && part.filename == null) {
                r.params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(part.data, StandardCharsets.UTF_8));
            } else if (name != null) {
                r.parts.put(name, part);
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void on(String path, boolean signedIn, Handler handler) {
        routes.put(path, new Route(signedIn, handler));
    }

    static ApiError err(int errno, String msg) {
        return new ApiError(errno, msg);
    }

    static Map<String, Object> ok() {
        return map("status", "1");
    }

    static Map<String, Object> done() {
        return map("status", 1);
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        // start-up, sign-in, session
        on("Api/System/Statics", false, r -> s.statics(r.me));
        on("Api/System/SelfUpdate", false, r -> map("status",
                Integer.parseInt(s.updateInfo.get("version_code")) > r.i("version_code", 0) ? "1" : "0", "updateinfo", s.updateInfo));
        on("Api/User/SendCaptcha", false, this::sendCaptcha);
        on("Api/User/VerifyCaptcha", true, r -> map("status", s.captchas.containsKey(r.p("contact"))
                ? (checkCaptcha(r.p("contact"), r.p("code")) ? "1" : "0") : "-3"));
        on("Api/User/Login", false, this::login);
        on("Api/User/Register", false, this::register);
        on("Api/User/LogOut", true, r -> {
            s.tokens.remove(r.p("token"));
            return ok();
        });
        on("Api/User/TakeANap", true, r -> {
            boolean rest = "rest".equals(r.p("act"));
            Calendar end = Calendar.getInstance();
            if ("next7am".equals(r.p("nap_last"))) {
                end.add(Calendar.HOUR_OF_DAY, end.get(Calendar.HOUR_OF_DAY) >= 7 ? 24 : 0);
                end.set(Calendar.HOUR_OF_DAY, 7);
                end.set(Calendar.MINUTE, 0);
            } else {
                end.add(Calendar.HOUR_OF_DAY, 1);
            }
            r.me.info.put("nap_status", rest ? 1 : 0);
            r.me.info.put("nap_end_timestamp", rest ? String.valueOf(end.getTimeInMillis() / 1000) : "0");
            return s.userResult(r.me, r.me, null);
        });

        // user info, profile, account
        on("Api/User/GetInfo", true, r -> {
            String id = !r.p("ivoid").isEmpty() && !"0".equals(r.p("ivoid")) ? r.p("ivoid") : r.p("wyid");
            User target = id.isEmpty() || "0".equals(id) ? r.me : s.user(id);
            if ("1".equals(r.p("public_switch"))) {
                return map("status", "1", "uid", target.id, "userinfo", s.userInfo(target, r.me.id));
            }
            // JsonResultParser.parseUserResult reads ivoUserinfo and contactInfo as single objects
            Map<String, Object> m = s.userResult(target, r.me, target == r.me ? r.p("token") : null);
            m.put("ivoUserinfo", m.get("userinfo"));
            m.put("contactInfo", s.contactInfo(r.me.id, target.id));
            return m;
        });
        on("API/User/GetInfos", true, r -> {
            List<Object> list = new ArrayList<>();
            for (String id : r.all("uids[]")) {
                if (s.users.containsKey(id)) {
                    list.add(s.userInfo(s.users.get(id), r.me.id));
                }
            }
            return map("list", list);
        });
        on("Api/User/UpdateFields", true, this::updateFields);
        on("Api/User/ResetUsername", true, r -> {
            String name = r.p("username");
            if (name.isEmpty()) {
                throw err(BAD_PARAM, "用户名不能为空");
            }
            User other = s.find(name);
            if (other != null && other != r.me) {
                throw err(USERNAME_TAKEN, "该用户名已被占用");
            }
            r.me.username = name;
            return ok();
        });
        on("Api/User/UploadAvatar", true, r -> upload(r, r.parts.containsKey("phiz") ? "phiz" : "avatar"));
        on("DataCenter/Image/Assets", true, r -> upload(r, "assets"));
        on("Api/User/GetGeo", true, r -> {
            String[] ll = r.p("location").split(",");
            if (ll.length != 2) {
                throw err(BAD_PARAM, "定位失败");
            }
            return s.place(num(ll[0]), num(ll[1]));
        });
        on("Api/User/GetQRInfo", true, r -> map("qrinfo", s.baseUrl + "u/" + s.user(r.p("wyid").isEmpty() ? r.me.id : r.p("wyid")).id));
        on("Api/User/GetCertificationUrl", true, r -> map("url", s.baseUrl + "static/certification.html?uid=" + r.me.id));
        on("Api/User/BindContact", true, r -> {
            String contact = r.p("contact");
            User owner = s.find(contact);
            if (owner != null && owner != r.me) {
                return map("status", "-2");
            }
            if (!checkCaptcha(contact, r.p("code"))) {
                return map("status", "0");
            }
            s.bind(r.me, contact.contains("@") ? "1" : "0", contact);
            return map("status", "1", "userinfo", s.userInfo(r.me, r.me.id));
        });
        on("Api/User/BindThird", true, r -> {
            String code = r.p("code");
            if (code.isEmpty()) {
                throw err(BAD_PARAM, "授权失败");
            }
            User owner = s.find(code);
            if (owner != null && owner != r.me) {
                throw err(BAD_PARAM, "该微信已绑定其他账号");
            }
            s.bind(r.me, "2", code);
            r.me.binds.get(r.me.binds.size() - 1).put("bind_name", "微信用户");
            return s.userResult(r.me, r.me, null);
        });
        on("Api/User/RemoveBind", true, r -> {
            String type = r.p("bind_type");
            if (r.me.binds.stream().noneMatch(b -> type.equals(b.get("bind_type")))) {
                throw err(BAD_PARAM, "未绑定");
            }
            if (r.me.binds.size() == 1) {
                throw err(BAD_PARAM, "至少保留一种登录方式");
            }
            r.me.binds.removeIf(b -> type.equals(b.get("bind_type")));
            if ("0".equals(type)) {
                r.me.phone = "";
            }
            return map("status", "1", "userinfo", s.userInfo(r.me, r.me.id));
        });

        // feeds, content, data box
        on("Api/Feed/GetFeed", true, r -> {
            List<Feed> visible = new ArrayList<>();
            for (Feed f : s.feeds) {
                if (f.uid.equals(r.me.id) || (s.follows(r.me.id, f.uid) && !s.blacked(r.me.id, f.uid))) {
                    visible.add(f);
                }
            }
            Map<String, Object> page = s.feedPage(visible, r.i("lastid", 0), r.me.id);
            if (r.i("lastid", 0) <= 0) {
                addFeedAds(page, r.me);
            }
            return page;
        });
        on("Api/Feed/GetUser", true, r -> {
            String uid = r.p("ivoid").isEmpty() || "0".equals(r.p("ivoid")) ? r.me.id : s.user(r.p("ivoid")).id;
            List<Feed> list = new ArrayList<>();
            for (Feed f : s.feeds) {
                if (f.uid.equals(uid)) {
                    list.add(f);
                }
            }
            return s.feedPage(list, r.i("lastid", 0), r.me.id);
        });
        on("Api/Feed/Delete", true, r -> {
            Feed f = s.feed(r.p("feedid"));
            if (!f.uid.equals(r.me.id)) {
                throw err(BAD_PARAM, "只能删除自己的内容");
            }
            s.feeds.remove(f);
            s.action(r.me.id, "删除了内容《" + f.title + "》");
            return map("status", 1, "feedid", String.valueOf(f.id));
        });
        on("API/Feed/Retweet", true, r -> {
            Feed f = s.feed(r.p("feedid"));
            Feed original = f.retweetOf == null ? f : s.feed(String.valueOf(f.retweetOf));
            Feed t = new Feed();
            t.id = s.newId();
            t.uid = r.me.id;
            t.authorUid = original.authorUid;
            t.retweetOf = original.id;
            t.feedType = "0";
            t.contentType = original.contentType;
            t.title = original.title;
            t.description = original.description;
            t.pics = original.pics;
            t.webUrl = original.webUrl;
            t.price = original.price;
            t.time = now();
            s.feeds.add(t);
            original.retweetNum++;
            s.action(r.me.id, "转发了《" + original.title + "》");
            return map("feedid", t.id, "invite_url", s.baseUrl + "static/invite.html?uid=" + r.me.id + "&feedid=" + t.id);
        });
        on("Api/Feed/Tweet", true, r -> {
            if (r.p("title").isEmpty() && r.all("assets[]").isEmpty()) {
                throw err(BAD_PARAM, "内容不能为空");
            }
            Feed f = new Feed();
            f.id = s.newId();
            f.uid = f.authorUid = r.me.id;
            f.title = r.p("title");
            f.pics = new ArrayList<>(r.all("assets[]"));
            f.time = now();
            s.feeds.add(f);
            s.action(r.me.id, "发布了动态");
            return map("status", "1", "id", String.valueOf(f.id));
        });
        on("Api/Purchased/Query", true, r -> {
            List<Feed> list = new ArrayList<>();
            for (String tid : s.purchasedArticles.getOrDefault(r.me.id, new ArrayList<>())) {
                Map<String, Object> a = s.article(tid);
                // category: "" all, "thread" articles, "game" games (none are sold here)
                if (a != null && (r.p("category").isEmpty() || "thread".equals(r.p("category")))) {
                    for (Feed f : s.feeds) { // the feed item that carries the article, unless its author deleted it
                        if (String.valueOf(f.id).equals(a.get("feedid"))) {
                            list.add(f);
                        }
                    }
                }
            }
            return s.feedPage(list, r.i("lastid", 0), r.me.id);
        });
        on("DataCenter/Thread/Query", true, r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> a : s.articles) {
                if (r.p("lastid").isEmpty() || "0".equals(r.p("lastid")) || r.p("lastid").equals(a.get("category"))) {
                    list.add(a);
                }
            }
            return map("list", list, "threads", list, "total", list.size());
        });
        on("DataCenter/BehaviorLogs/GetList", true, r -> {
            List<Object> list = new ArrayList<>();
            int lastid = r.i("lastid", 0);
            for (int i = s.actions.size() - 1; i >= 0 && list.size() < 20; i--) {
                Map<String, Object> a = s.actions.get(i);
                if (a.get("uid").equals(r.me.id) && (lastid <= 0 || Integer.parseInt((String) a.get("id")) < lastid)) {
                    list.add(a);
                }
            }
            return map("list", list);
        });
        on("DataCenter/BehaviorLogs/Delete", true, r -> {
            s.actions.removeIf(a -> a.get("uid").equals(r.me.id) && a.get("id").equals(r.p("id")));
            return ok();
        });

        // contacts, follows, black list, remarks, search, complaints
        on("API/Contacts/GetBeautifulFollows", true, this::follows);
        on("Api/Contacts/ManageContact", true, r -> {
            User t = s.user(r.p("wyid"));
            if (t == r.me) {
                throw err(BAD_PARAM, "不能关注自己");
            }
            boolean follow = "1".equals(r.p("switch"));
            if (follow && s.blacked(t.id, r.me.id)) {
                throw err(BLACKED, "对方已将你加入黑名单");
            }
            Contact c = s.contact(r.me.id, t.id, true);
            if (follow) {
                s.startFollow(c);
            }
            c.follow = follow;
            s.action(r.me.id, (follow ? "关注了" : "取消关注了") + nick(t));
            return map("status", 1, "contact_status", s.contactStatus(r.me.id, t.id));
        });
        on("Api/Contacts/ManageStar", true, r -> manage(r, c -> c.star = "1".equals(r.p("switch"))));
        on("Api/Contacts/ManageBlack", true, r -> manage(r, c -> c.black = "1".equals(r.p("switch"))));
        on("Api/Contacts/ManageSticktop", true, r -> manage(r, c -> c.sticktop = "1".equals(r.p("switch"))));
        on("Api/Contacts/ManageDisturb", true, r -> manage(r, c -> c.disturb = "1".equals(r.p("switch"))));
        on("Api/Contacts/ManageRemark", true, r -> manage(r, c -> c.remark = r.p("remark")));
        on("API/Contacts/GetFollower", true, r -> {
            List<Object> list = new ArrayList<>();
            int lastid = r.i("lastid", 0);
            for (int i = s.contacts.size() - 1; i >= 0 && list.size() < 20; i--) {
                Contact c = s.contacts.get(i);
                if (c.target.equals(r.me.id) && c.follow && (lastid <= 0 || c.id < lastid)) {
                    Map<String, Object> follower = s.contactAndUser(r.me.id, c.owner, c.id);
                    follower.put("isnew", c.isnew ? 1 : 0);
                    list.add(follower);
                }
            }
            return map("list", list);
        });
        on("Api/Contacts/GetFollows", true, r -> {
            List<Object> list = new ArrayList<>();
            int lastid = r.i("lastid", 0);
            for (int i = s.contacts.size() - 1; i >= 0 && list.size() < 20; i--) {
                Contact c = s.contacts.get(i);
                if (c.owner.equals(r.me.id) && c.follow && (lastid <= 0 || c.id < lastid)) {
                    list.add(map("id", c.id, "userinfo", s.userInfo(s.user(c.target), r.me.id)));
                }
            }
            return map("list", list);
        });
        on("API/Contacts/Query", true, r -> {
            if (r.p("wyid").isEmpty()) {
                throw err(EMPTY_KEYWORD, "请输入要搜索的账号");
            }
            User t = s.find(r.p("wyid"));
            if (t == null) {
                throw err(NO_SUCH_USER, "用户不存在");
            }
            return map("contact_info", s.contactInfo(r.me.id, t.id), "userinfo", s.userInfo(t, r.me.id),
                    "contact_status", s.contactStatus(r.me.id, t.id));
        });
        on("Belrilor/Complaints", true, r -> {
            if (r.p("content").isEmpty() && r.p("complaint_type").isEmpty()) {
                throw err(BAD_PARAM, "请填写投诉内容");
            }
            Map<String, String> c = new LinkedHashMap<>();
            c.put("uid", r.me.id);
            for (String k : new String[]{"complaint_type", "complaint_id_type", "complaint_id", "content", "pics"}) {
                c.put(k, r.p(k));
            }
            s.complaints.add(c);
            return done();
        });
        on("Api/Belrilor/UserReport", true, r -> {
            if (r.p("content").isEmpty()) {
                throw err(BAD_PARAM, "请填写内容");
            }
            Map<String, String> c = new LinkedHashMap<>();
            c.put("uid", r.me.id);
            c.put("content", r.p("content"));
            s.suggestions.add(c);
            return ok();
        });

        // ads (products): campaigns are stored, listed and stopped; ad delivery charges nothing
        on("Api/Shadow/Query", true, r -> {
            String type = r.p("type").isEmpty() ? "follow" : r.p("type");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> p : s.products) {
                // others' running campaigns, leaving out those of people I follow already
                boolean match = r.p("id").isEmpty() ? type.equals(p.get("type")) && !r.me.id.equals(p.get("uid"))
                        && (Integer) p.get("status") == 1 && (Integer) p.get("sold") < (Integer) p.get("number")
                        && !s.follows(r.me.id, (String) p.get("uid"))
                        : r.p("id").equals(p.get("id"));
                if (match && (r.p("status").isEmpty() || r.p("status").equals(String.valueOf(p.get("status"))))
                        && list.size() < r.i("limit", 20)) {
                    List<?> assets = (List<?>) p.get("assets");
                    list.add(map("id", p.get("id"), "uid", p.get("uid"), "fee", money((Float) p.get("price")),
                            "description", p.get("description"), "assets", assets.isEmpty() ? "" : assets.get(0)));
                }
            }
            if (list.isEmpty()) {
                throw err(NO_DATA, "暂无数据");
            }
            return list;
        });
        on("Api/Product/Query", true, r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> p : s.products) {
                if (r.me.id.equals(p.get("uid")) && (r.p("type").isEmpty() || r.p("type").equals(p.get("type")))
                        && (r.p("id").isEmpty() || r.p("id").equals(p.get("id")))
                        && (r.p("status").isEmpty() || r.p("status").equals(String.valueOf(p.get("status"))))) {
                    Map<String, Object> copy = new LinkedHashMap<>(p);
                    copy.remove("uid");
                    list.add(copy);
                }
            }
            if (list.isEmpty()) {
                throw err(NO_DATA, "暂无数据");
            }
            return list;
        });
        on("Api/Product/Create", true, r -> {
            int number = r.i("number", 0);
            double price = r.d("price");
            if (number <= 0 || price <= 0 || r.p("type").isEmpty()) {
                throw err(BAD_PARAM, "请填写投放数量和单价");
            }
            String id = String.valueOf(s.newId());
            s.products.add(map("id", id, "uid", r.me.id, "number", number, "sold", 0, "plan", r.i("plan", 1),
                    "type", r.p("type"), "description", r.p("description"), "price", (float) price,
                    "assets", new ArrayList<>(r.all("assets[]")), "timestamp", String.valueOf(now()), "status", 1));
            return map("id", id);
        });
        on("Api/Product/Cancel", true, r -> {
            for (Map<String, Object> p : s.products) {
                if (p.get("id").equals(r.p("id")) && r.me.id.equals(p.get("uid")) && (Integer) p.get("status") == 1) {
                    p.put("status", 3); // 2 completed, 3 stopped
                    return done();
                }
            }
            throw err(BAD_PARAM, "广告不存在或已结束");
        });

        // chat, red packets, calls, stickers
        on("Api/Chat/Statics", true, r -> {
            User t = s.user(r.p("wyid"));
            int agreement = ((Number) t.info.get("consult_agreement_id")).intValue();
            return map("contact_status", s.contactStatus(r.me.id, t.id), "show_agreement", agreement > 0 ? 1 : 0,
                    "agreement_url", s.baseUrl + "static/agreement/" + agreement + ".html", "cost", s.chatCost(r.me, t),
                    "userinfo", s.userInfo(t, r.me.id));
        });
        on("Api/Chat/Send", true, this::sendChat);
        on("Api/Chat/SendRedPack", true, r -> {
            User t = s.user(r.p("wyid"));
            double fee = r.d("fee");
            if (fee < 0.1 || fee > 200) {
                throw err(BAD_PARAM, "红包金额为0.1~200元");
            }
            if (s.blacked(t.id, r.me.id)) {
                throw err(BLACKED, "对方已将你加入黑名单");
            }
            String chatid = chatid(r.me.id, t.id);
            s.pay(r.me, null, fee, "发红包给" + nick(t), "redpack", "redpack", chatid);
            s.bills.get(s.bills.size() - 1).other = t.id;
            RedPack p = new RedPack();
            p.msgid = String.valueOf(s.newId());
            p.chatid = chatid;
            p.from = r.me.id;
            p.to = t.id;
            p.fee = fee;
            p.msg = r.p("msg");
            p.time = now();
            s.redPacks.put(p.msgid, p);
            return chatExt(r.me, t, p.msgid, fee);
        });
        on("Api/Chat/CheckRedPack", true, r -> s.redPackResult(redPack(r.p("msgid"))));
        on("Api/Chat/CollectRedPack", true, r -> {
            RedPack p = redPack(r.p("msgid"));
            if (!p.to.equals(r.me.id)) {
                throw err(BAD_PARAM, "只有收到红包的人才能领取");
            }
            if ("0".equals(p.status)) {
                p.status = "1";
                p.confirmed = now();
                r.me.balance += p.fee;
                s.bill(r.me.id, p.from, "领取红包", "redpack", "redpack", p.fee, p.chatid);
                tip(r.me.id, p.from, false, "[红包已领取]", 3, map("msgid", p.msgid, "chatid", p.chatid,
                        "timestamp", String.valueOf(p.confirmed), "to", p.from), "UidKey", r.me.id, "NameKey", nick(r.me));
            }
            return s.redPackResult(p);
        });
        on("Api/Chat/CollectRedEnvelope", true, r -> {
            Message m = message(r.p("msgid"));
            if (!m.to.equals(r.me.id) || m.redenvelope <= 0 || m.collected || m.refunded) {
                throw err(BAD_PARAM, "没有可领取的红包");
            }
            boolean replied = false;
            for (int i = s.messages.indexOf(m) + 1; i < s.messages.size(); i++) {
                replied |= s.messages.get(i).from.equals(r.me.id) && s.messages.get(i).to.equals(m.from);
            }
            if (!replied) {
                throw err(REPLY_FIRST, "回复对方才能领取红包");
            }
            m.collected = true;
            r.me.balance += m.redenvelope;
            s.bill(r.me.id, m.from, "消息红包", "chat", "chat", m.redenvelope, m.chatid);
            return map("fee", (float) m.redenvelope);
        });
        on("Api/Chat/SendFailed", true, r -> {
            Message m = message(r.p("msgid"));
            if (m.from.equals(r.me.id) && !m.collected && !m.refunded && m.redenvelope > 0) {
                m.refunded = true;
                r.me.balance += m.redenvelope;
                s.bill(r.me.id, m.to, "消息发送失败退款", "chat", "chat", m.redenvelope, m.chatid);
            }
            return ok();
        });
        on("Api/Chat/Call", true, this::call);
        on("Api/Chat/CallConnect", true, r -> {
            Call c = call(r.p("callid"), r.me);
            c.state = "chating";
            c.connected = now();
            return callResult(c, r.me);
        });
        on("Api/Chat/CallHeartbeat", true, r -> {
            Call c = call(r.p("callid"), r.me);
            int minutes = minutes(c);
            c.spent = (minutes - covered(c, minutes)) * c.fee;
            Map<String, Object> m = callResult(c, r.me);
            m.put("oom", s.user(c.from).balance < c.spent + c.fee ? 1 : 0);
            if (c.plan != null && covered(c, minutes + 1) == minutes) {
                // the plan has less than a minute left for this call
                m.put("oom", 1);
                m.put("popup_notice_string", "会员套餐的通话时长剩余不足1分钟，之后将按" + money(c.fee) + "元/分钟从钱包扣费");
            }
            return m;
        });
        on("Api/Chat/CallDisConnect", true, r -> {
            Call c = call(r.p("callid"), r.me);
            if (!"ended".equals(c.state)) {
                int minutes = minutes(c);
                int covered = covered(c, minutes);
                if (c.plan != null && c.type == 2) {
                    c.plan.video -= covered;
                } else if (c.plan != null) {
                    c.plan.audio -= covered;
                }
                if (c.connected > 0) {
                    c.spent = (minutes - covered) * c.fee;
                }
                User from = s.user(c.from), to = s.user(c.to);
                double charge = Math.min(c.spent, from.balance);
                c.spent = charge;
                String kind = c.type == 2 ? "视频" : "语音";
                s.pay(from, to, charge, kind + "通话", "call", "call", chatid(c.from, c.to));
                c.state = "ended";
                String ended = kind + (c.connected > 0 ? "通话已结束，时长" + minutes + "分钟" : "通话未接通");
                tip(c.from, c.to, true, "[通话结束]", 20, map("calltype", String.valueOf(c.type), "chatid", chatid(c.from, c.to),
                        "from_notiLangs", Arrays.asList(map("langContent", ended + (charge > 0 ? "，支付" + money(charge) + "元" : ""))),
                        "to_notiLangs", Arrays.asList(map("langContent", ended + (charge > 0 ? "，收入" + money(charge) + "元" : "")))));
            }
            return callResult(c, r.me);
        });
        on("Api/Chat/AddUserPhiz", true, r -> {
            List<Map<String, Object>> list = s.stickersOf(r.me.id);
            for (Map<String, Object> st : list) {
                if (!r.p("md5").isEmpty() && r.p("md5").equals(st.get("md5"))) {
                    return map("status", 0, "phiz", st);
                }
            }
            String url = r.p("phiz_url");
            for (List<Map<String, Object>> other : s.stickers.values()) {
                for (Map<String, Object> st : other) {
                    if (st.get("id").equals(r.p("phiz_id")) && url.isEmpty()) {
                        url = (String) st.get("url");
                    }
                }
            }
            if (url.isEmpty()) {
                throw err(BAD_PARAM, "表情不存在");
            }
            Map<String, Object> st = map("id", String.valueOf(s.newId()), "uid", r.me.id, "name", "", "order", 0, "url", url,
                    "thumb_url", url, "md5", r.p("md5"), "ext", "png", "w", r.i("w", 0), "h", r.i("h", 0), "size", "0",
                    "collect_num", "1", "original_url", url, "original_filemd5", r.p("md5"), "create_time", date(now()));
            list.add(0, st);
            renumber(list);
            return map("status", 1, "phiz", st);
        });
        on("Api/Chat/DelUserPhiz", true, r -> {
            List<String> ids = ids(r.p("phiz_id"), r.p("phiz_ids"));
            s.stickersOf(r.me.id).removeIf(st -> ids.contains(st.get("id")));
            renumber(s.stickersOf(r.me.id));
            return done();
        });
        on("Api/Chat/MoveUpUserPhiz", true, r -> {
            List<String> ids = ids(r.p("phiz_id"), r.p("phiz_ids"));
            List<Map<String, Object>> list = s.stickersOf(r.me.id), moved = new ArrayList<>();
            for (Iterator<Map<String, Object>> it = list.iterator(); it.hasNext(); ) {
                Map<String, Object> st = it.next();
                if (ids.contains(st.get("id"))) {
                    moved.add(st);
                    it.remove();
                }
            }
            list.addAll(0, moved);
            renumber(list);
            return done();
        });
        on("Api/Belrilor/GetServiceWyid", true, r -> map("wyid", s.serviceUid));

        // wallet
        on("Api/Wallet/GetInfo", true, r -> map("userinfo", s.userInfo(r.me, r.me.id), "wallet", s.wallet(r.me),
                "battery", map("uid", r.me.id, "capacity", "0", "last_charge_timestamp", "0"), "next_recharge", "0",
                "telegram_url", "", "wechat_qrcode", "", "battery_expired", "0", "invite_switch", "0", "lock_notice", "", "freeze_notice", ""));
        on("Api/Wallet/Details", true, r -> {
            List<Object> list = new ArrayList<>();
            int lastid = r.i("lastid", 0), limit = r.i("limit", 0) > 0 ? r.i("limit", 0) : 20;
            String filter = r.p("filter");
            for (int i = s.bills.size() - 1; i >= 0 && list.size() < limit; i--) {
                Bill b = s.bills.get(i);
                if (b.uid.equals(r.me.id) && (lastid <= 0 || b.id < lastid) && (r.p("kw").isEmpty() || b.title.contains(r.p("kw")))
                        && (r.p("wyid").isEmpty() || r.p("wyid").equals(b.other))
                        && !("1".equals(filter) && b.amount < 0) && !("2".equals(filter) && b.amount > 0)) {
                    list.add(billItem(b));
                }
            }
            if (list.isEmpty()) {
                throw err(NO_DATA, "暂无账单");
            }
            return list;
        });
        on("Api/Wallet/Detail", true, r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            for (String id : r.all("id[]")) { // in the order asked for
                for (Bill b : s.bills) {
                    if (b.uid.equals(r.me.id) && id.equals(String.valueOf(b.id))) {
                        data.put(id, billItem(b));
                    }
                }
            }
            return data;
        });
        on("Api/Wallet/DeleteBill", true, r -> {
            if (!s.bills.removeIf(b -> b.uid.equals(r.me.id) && String.valueOf(b.id).equals(r.p("billid")))) {
                throw err(BAD_PARAM, "账单不存在");
            }
            return done();
        });
        on("Api/Wallet/Recharge", true, r -> {
            double fee = r.d("fee");
            if (fee < 1 || fee > 1000) {
                throw err(BAD_PARAM, "充值金额为1~1000元");
            }
            String orderId = "R" + s.newId();
            s.orders.add(map("order_id", orderId, "uid", r.me.id, "fee", money(fee), "channel", r.p("channel"), "status", "unpaid"));
            if ("WeChat".equalsIgnoreCase(r.p("channel"))) {
                // In this stub the WeChat trade data has empty appid, partnerid and sign, and its
                // prepayid is the local order id. It therefore names no order that WeChat Pay
                // knows. WeChat Pay's app SDK needs a prepayid issued by WeChat and a request
                // signed with the merchant's key.
                return map("order_id", orderId, "trade_data", map("appid", "", "partnerid", "", "prepayid", orderId,
                        "package", "Sign=WXPay", "noncestr", s.newCode(), "timestamp", String.valueOf(now()), "sign", ""));
            }
            // Here the Alipay order string carries only out_trade_no, total_amount and subject,
            // with no app_id and no sign. The Alipay SDK, by contrast, takes a complete order
            // string signed by the merchant.
            return map("order_id", orderId, "trade_data", "out_trade_no=" + orderId + "&total_amount=" + money(fee) + "&subject=充值");
        });
        on("Api/Wallet/RechargeConf", true, r -> {
            User t = r.p("wyid").isEmpty() ? r.me : s.user(r.p("wyid"));
            List<Object> conf = new ArrayList<>();
            for (int fee : new int[]{6, 30, 68, 128, 328}) {
                conf.add(map("fee", (float) fee, "fee_string", fee + "元", "sms_num_string", "", "isActive", fee == 30));
            }
            Plan plan = s.planOf(t.id);
            List<Object> details = new ArrayList<>();
            if (plan != null && "1".equals(plan.status)) {
                details.add(s.planDetail(plan));
            }
            return map("recharge", r.me.balance < num(t.info.get("minimal_redenvelope")) ? 1 : 0,
                    "memberselling", details.isEmpty() ? 0 : 1, "recharge_conf", conf, "member_details", details);
        });
        on("Api/Wallet/WithDraw", true, r -> {
            double fee = r.d("fee");
            if (fee <= 0) {
                throw err(BAD_PARAM, "请输入提现金额");
            }
            s.pay(r.me, null, fee, "提现", "withdraw", "wallet", "");
            return map("status", "1", "toast_msg", "提现申请已提交");
        });
        on("Api/Wallet/GetChatBill", true, r -> chatBill(r, "chat", "call"));
        on("Api/Wallet/GetRedPackBill", true, r -> chatBill(r, "redpack", "redpack"));

        // member plans (consulting packages)
        on("Api/Member/Mine", true, r -> {
            Plan plan = s.planOf(r.me.id);
            List<Object> types = new ArrayList<>();
            String[][] conf = {{"1", "月度", "30"}, {"2", "季度", "90"}, {"3", "年度", "365"}};
            for (String[] c : conf) {
                types.add(map("type", Integer.parseInt(c[0]), "name", c[1], "duration_days", c[2], "duration_desc", c[2] + "天"));
            }
            return map("uid", r.me.id, "detail", plan == null ? null : s.planDetail(plan), "member_conf", map("types", types),
                    "helpUrl", s.baseUrl + "static/recruit_help_url.html");
        });
        on("Api/Member/Save", true, r -> {
            if (r.p("title").isEmpty() || r.d("fee") <= 0) {
                throw err(BAD_PARAM, "请填写套餐名称和价格");
            }
            Plan p = s.planOf(r.me.id);
            if (p == null) {
                p = new Plan();
                p.id = String.valueOf(s.newId());
                p.uid = r.me.id;
                p.created = now();
                p.recruit = 1; // a new package is on sale until its owner stops it
                s.plans.put(p.id, p);
            }
            p.title = r.p("title");
            p.type = r.p("type").isEmpty() ? "1" : r.p("type");
            // whole yuan as the app reads a package price (e.g. "30"; RefundRequestDialog parses it as an int)
            p.fee = new java.math.BigDecimal(money(r.d("fee"))).stripTrailingZeros().toPlainString();
            p.description = r.p("description");
            p.sms = String.valueOf(r.i("sms_num", 0));
            p.audio = String.valueOf(Math.max(0, r.i("audio_minutes", 0))); // -1: calls not included
            p.video = String.valueOf(Math.max(0, r.i("video_minutes", 0)));
            p.overloadNum = r.i("overload_num", 0);
            p.agreementId = r.p("package_agreement_id").isEmpty() ? "0" : r.p("package_agreement_id"); // 0: no agreement yet
            p.status = "1";
            p.updated = now();
            s.action(r.me.id, "保存了会员套餐《" + p.title + "》");
            return map("status", "1", "id", p.id);
        });
        on("Api/Member/SetRecruit", true, r -> {
            Plan p = s.plan(r.p("id"));
            if (!p.uid.equals(r.me.id)) {
                throw err(BAD_PARAM, "套餐不存在");
            }
            p.recruit = "1".equals(r.p("switch")) ? 1 : 0;
            p.updated = now();
            return map("status", "1", "id", p.id);
        });
        on("Api/Member/Review", true, r -> {
            Plan p = s.plan(r.p("id"));
            return map("poster_url", s.baseUrl + "static/poster/" + p.id + ".png", "width", 750, "height", 1334);
        });
        on("Api/Member/DashBoard", true, r -> dashboard(r, false));
        on("Api/Member/RecruitList", true, r -> dashboard(r, true));
        on("Api/Member/PurchaseInfo", true, r -> {
            User t = s.user(r.p("wyid"));
            // type 1: my purchase from wyid; type 2: wyid's purchase of my plan
            boolean sold = "2".equals(r.p("type"));
            Plan p = s.planOf(sold ? r.me.id : t.id);
            if (p == null) {
                throw err(BAD_PARAM, "对方还没有会员套餐");
            }
            return map("userinfo", s.userInfo(t, r.me.id), "detail", s.planText(p),
                    "subscription", s.subscriptionOf(sold ? s.latest(t.id, r.me.id) : s.latest(r.me.id, t.id)), "is_my_member", s.isMember(t.id, r.me.id) ? 1 : 0);
        });
        on("Api/Member/PrePurchase", true, r -> {
            Plan p = s.plan(r.p("id"));
            // the notice that the money goes to the seller is shown to a buyer who has never paid in the app
            boolean first = s.bills.stream().noneMatch(b -> b.uid.equals(r.me.id));
            return map("status", 1, "firstpurchase", first ? 1 : 0, "recharge", (float) Math.max(0, num(p.fee) - r.me.balance));
        });
        on("Api/Member/Purchase", true, r -> {
            Plan p = s.plan(r.p("id"));
            if (p.uid.equals(r.me.id) || !"1".equals(p.status) || p.recruit != 1) {
                throw err(BAD_PARAM, "不能购买该套餐");
            }
            s.pay(r.me, s.user(p.uid), num(p.fee), "购买会员套餐《" + p.title + "》", "member", "member", "");
            Purchase x = new Purchase();
            x.id = String.valueOf(s.newId());
            x.buyer = r.me.id;
            x.seller = p.uid;
            x.planId = p.id;
            x.type = p.type;
            x.fee = num(p.fee);
            x.sms = x.smsSum = Integer.parseInt(p.sms);
            x.audio = x.audioSum = Integer.parseInt(p.audio);
            x.video = x.videoSum = Integer.parseInt(p.video);
            x.time = x.updated = now();
            x.expires = x.time + days(p.type) * 86400L;
            s.purchases.add(x);
            p.recruitNum++;
            s.action(r.me.id, "购买了会员套餐《" + p.title + "》");
            return map("status", 1, "purchase_id", x.id);
        });
        on("Api/Member/Detail", true, r -> memberDetail(r, false));
        on("Api/Member/SellingDetail", true, r -> memberDetail(r, true));
        on("Api/Member/PurchaseList", true, r -> {
            boolean mine = !"2".equals(r.p("type"));
            List<Object> list = new ArrayList<>();
            for (int i = s.purchases.size() - 1; i >= 0; i--) {
                Purchase x = s.purchases.get(i);
                String other = mine ? x.seller : x.buyer;
                if ((mine ? x.buyer : x.seller).equals(r.me.id) && (r.p("wyid").isEmpty() || r.p("wyid").equals(other))) {
                    list.add(map("detail", s.planText(s.plan(x.planId)), "purchase", s.purchaseText(x),
                            "userinfo", s.userInfo(s.user(other), r.me.id), "detail_entrance", 1, "no_entrance_notice_string", ""));
                }
            }
            return map("list", list);
        });
        on("Api/Member/SendGiftPack", true, r -> {
            Purchase x = s.purchase(r.p("purchase_id"));
            if (!x.seller.equals(r.me.id)) {
                throw err(BAD_PARAM, "只能赠送给自己的会员");
            }
            x.sms += r.i("sms_num", 0);
            x.audio += r.i("audio_minutes", 0);
            x.video += r.i("video_minutes", 0);
            x.smsSum += r.i("sms_num", 0);
            x.audioSum += r.i("audio_minutes", 0);
            x.videoSum += r.i("video_minutes", 0);
            x.gifts++;
            x.updated = now();
            return done();
        });
        on("Api/Member/PreReFund", true, r -> {
            Purchase x = s.purchase(r.p("purchase_id"));
            if (!x.seller.equals(r.me.id) && !x.buyer.equals(r.me.id)) {
                throw err(BAD_PARAM, "订单不存在");
            }
            return map("recharge", money("1".equals(x.status) ? Math.max(0, x.fee - s.user(x.seller).balance) : 0), "status", "1".equals(x.status) ? 1 : 0);
        });
        on("Api/Member/ReFund", true, r -> {
            Purchase x = s.purchase(r.p("purchase_id"));
            if (!x.seller.equals(r.me.id) || !"1".equals(x.status)) {
                throw err(BAD_PARAM, "该订单不能退款");
            }
            s.pay(r.me, s.user(x.buyer), x.fee, "会员套餐退款", "member", "member", "");
            x.status = "2";
            x.updated = now();
            if (x.refundRequest != null) {
                x.refundRequest.put("status", "1");
            }
            return done();
        });
        on("Api/Member/RefundRequest", true, r -> {
            Purchase x = s.purchase(r.p("purchase_id"));
            if (!x.buyer.equals(r.me.id) || !"1".equals(x.status)) {
                throw err(BAD_PARAM, "该订单不能申请退款");
            }
            x.refundRequest = map("id", String.valueOf(s.newId()), "purchase_id", x.id, "create_timestamp", String.valueOf(now()),
                    "status", "0", "content", r.p("content"), "fee", money(r.d("fee") > 0 ? r.d("fee") : x.fee));
            tip(x.buyer, x.seller, true, "[退款申请]", 21, map("msg", nick(r.me) + "申请退款", "to", x.seller));
            return done();
        });
        on("Api/Member/RejectRefundRequest", true, r -> {
            Purchase x = s.purchase(r.p("purchase_id"));
            if (!x.seller.equals(r.me.id) || x.refundRequest == null || !"0".equals(x.refundRequest.get("status"))) {
                throw err(NO_REFUND_REQUEST, "没有待处理的退款申请");
            }
            x.refundRequest.put("status", "2");
            x.refundRequest.put("content", r.p("content"));
            return done();
        });

        // sharing
        on("Api/User/GetMemberShareInfo", true, r -> {
            Plan p = s.plan(r.p("id"));
            User owner = s.user(p.uid);
            return share(nick(owner) + "的会员套餐《" + p.title + "》", p.description, owner,
                    s.baseUrl + "static/share/member.html?id=" + p.id, "扫码加入会员");
        });
        on("Api/User/GetIMTollShareInfo", true, r -> share(nick(r.me) + "的私信", "向我提问", r.me, s.baseUrl + "u/" + r.me.id, "扫码和我聊天"));
        on("Api/IVeryOne/CandyBoxShare", true, r -> share("糖果盒", "邀请好友一起领糖果", r.me,
                s.baseUrl + "static/candy_box_url.html?uid=" + r.me.id, "扫码领取糖果"));

        // QR scan and other-device login
        on("Api/Belrilor/PreLoginScan", false, this::scan);
        on("Api/Belrilor/Scan", true, this::scan);
        on("WebApi/User/ScanLogin", true, r -> {
            Map<String, String> c = s.loginCodes.get(r.p("login_code"));
            if (c == null || !c.get("login_app").equals(r.p("login_app")) || !"scanned".equals(c.get("status"))) {
                throw err(BAD_PARAM, "二维码已失效");
            }
            boolean confirm = "confirm".equals(r.p("login_act"));
            c.put("status", confirm ? "confirmed" : "cancelled");
            if (confirm) {
                c.put("uid", r.me.id);
                s.action(r.me.id, "在" + c.get("login_app") + "上登录");
            }
            return ok();
        });
    }

    // ---------------------------------------------------------------- endpoint helpers

    private boolean checkCaptcha(String key, String code) {
        String sent = s.captchas.get(key);
        if (sent != null && sent.equals(code)) {
            s.captchas.remove(key);
            return true;
        }
        return false;
    }

    private Object sendCaptcha(Req r) {
        String act = r.p("act"), key;
        if ("bindfield".equals(act) || "checkbind".equals(act)) {
            User me = r.me != null ? r.me : s.auth(r.p("uid"), r.p("token"));
            key = r.has("contact") ? r.p("contact") : r.p("phone");
            User owner = key.isEmpty() ? null : s.find(key);
            if (key.isEmpty()) {
                throw err(BAD_PARAM, "请输入手机号或邮箱");
            } else if ("bindfield".equals(act) && owner != null && owner != me) {
                throw err(CAPTCHA_ERROR, "该号码已绑定其他账号");
            } else if ("checkbind".equals(act) && owner != me) {
                throw err(CAPTCHA_ERROR, "该号码不是你绑定的号码");
            }
        } else {
            key = r.p("phone");
            if (key.isEmpty()) {
                throw err(BAD_PARAM, "手机号码不能为空");
            }
            User u = s.byPhone(key);
            if ("login".equals(act) && u == null) {
                throw err(CAPTCHA_ERROR, "该手机号还没有注册");
            } else if ("register".equals(act) && u != null) {
                throw err(CAPTCHA_ERROR, "该手机号已注册，请直接登录");
            }
        }
        s.captchas.put(key, s.newCode());
        return ok();
    }

    private Object login(Req r) {
        User u = s.byPhone(r.p("phone"));
        if (u == null) {
            throw err(CAPTCHA_ERROR, "该手机号还没有注册");
        }
        if (r.has("code")) {
            if (!checkCaptcha(u.phone, r.p("code"))) {
                throw err(CAPTCHA_ERROR, "验证码错误");
            }
        } else if (u.password.isEmpty() || !u.password.equals(r.p("password"))) {
            throw err(CAPTCHA_ERROR, "手机号或密码错误");
        }
        String token = s.issueToken(u.id);
        s.action(u.id, "登录");
        return s.userResult(u, u, token);
    }

    private Object register(Req r) {
        String phone = r.p("phone");
        if (s.byPhone(phone) != null) {
            throw err(CAPTCHA_ERROR, "该手机号已注册，请直接登录");
        }
        if (phone.isEmpty() || !checkCaptcha(phone, r.p("code"))) {
            throw err(CAPTCHA_ERROR, "验证码错误");
        }
        User u = s.user(s.addUser(phone, null));
        if (!r.p("country_code").isEmpty()) {
            u.countryCode = r.p("country_code");
        }
        String token = s.issueToken(u.id);
        s.action(u.id, "注册");
        return s.userResult(u, u, token);
    }

    private Object updateFields(Req r) {
        User me = r.me;
        if (r.has("password")) {
            if (!me.password.isEmpty() && !me.password.equals(r.p("oldpassword"))) {
                throw err(BAD_PARAM, "原密码错误");
            }
            if (r.p("password").length() < 6) {
                throw err(BAD_PARAM, "密码至少6位");
            }
            me.password = r.p("password");
        }
        if (r.has("nickname") && r.p("nickname").isEmpty()) {
            throw err(BAD_PARAM, "昵称不能为空");
        }
        for (String k : new String[]{"nickname", "profile", "experience", "country", "province", "area",
                "minimal_redenvelope", "minimal_audiochat", "minimal_videochat"}) {
            if (r.has(k)) {
                me.info.put(k, r.p(k));
            }
        }
        for (String k : new String[]{"push", "pushdetail", "im_toll_switch", "consult_agreement_id"}) {
            if (r.has(k)) {
                me.info.put(k, r.i(k, 0));
            }
        }
        for (String k : new String[]{"topics", "profile_pics"}) {
            if (r.has(k)) {
                List<String> list = r.p(k).isEmpty() ? new ArrayList<>() : gson.fromJson(r.p(k), new TypeToken<List<String>>() {
                }.getType());
                me.info.put(k, list);
            }
        }
        if (r.has("avatar_url")) {
            me.info.put("avatar", r.p("avatar_url"));
        }
        if (r.has("minimal_audiochat")) {
            me.info.put("audiochat_switch", "-1".equals(r.p("minimal_audiochat")) ? "0" : "1");
        }
        if (r.has("minimal_videochat")) {
            me.info.put("videochat_switch", "-1".equals(r.p("minimal_videochat")) ? "0" : "1");
        }
        s.action(me.id, "修改了个人资料");
        return map("status", "1", "userinfo", s.userInfo(me, me.id));
    }

    /** Stores an uploaded part and answers its address with its md5 and size. */
    private Object upload(Req r, String partName) throws Exception {
        Part part = r.parts.get(partName);
        if (part == null || part.data.length == 0) {
            throw err(BAD_PARAM, "请选择图片");
        }
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(part.data)));
        String name = "files/" + partName + "/" + md5 + ".png";
        s.files.put(name, part.data);
        int w = 0, h = 0;
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(part.data));
            if (image != null) {
                w = image.getWidth();
                h = image.getHeight();
            }
        } catch (Exception ignored) {
            // not an image: no size
        }
        String url = s.baseUrl + name;
        return map("avatar_url", url, "avatar", url, "url", url, "image_url", url, "md5", md5, "w", w, "h", h);
    }

    private void addFeedAds(Map<String, Object> page, User me) {
        @SuppressWarnings("unchecked")
        List<Object> items = (List<Object>) page.get("feeds");
        for (Map<String, Object> p : s.products) {
            if ("feed".equals(p.get("type")) && (Integer) p.get("status") == 1 && !me.id.equals(p.get("uid"))) {
                Feed f = new Feed();
                f.id = Integer.parseInt((String) p.get("id"));
                f.uid = f.authorUid = (String) p.get("uid");
                f.contentType = "2";
                f.feedType = "2";
                f.description = (String) p.get("description");
                f.price = money((Float) p.get("price"));
                @SuppressWarnings("unchecked")
                List<String> assets = (List<String>) p.get("assets");
                f.pics = assets;
                f.time = Long.parseLong((String) p.get("timestamp"));
                items.add(0, s.feedItem(f, me.id));
            }
        }
    }

    private Object follows(Req r) {
        List<Contact> followed = new ArrayList<>();
        List<Object> all = new ArrayList<>();
        for (Contact c : s.contacts) {
            if (c.owner.equals(r.me.id)) {
                all.add(s.contactAndUser(r.me.id, c.target, c.id));
                if (c.follow && !c.black) {
                    followed.add(c);
                }
            }
        }
        followed.sort((a, b) -> group(a).compareTo(group(b)));
        int start = Math.max(0, r.i("start", 0)), limit = r.i("limit", 0);
        int end = limit <= 0 ? followed.size() : Math.min(followed.size(), start + limit);
        Map<String, List<Object>> bunches = new LinkedHashMap<>();
        for (Contact c : followed.subList(Math.min(start, end), end)) {
            bunches.computeIfAbsent(group(c), k -> new ArrayList<>()).add(s.contactAndUser(r.me.id, c.target, c.id));
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : bunches.entrySet()) {
            list.add(map("name", e.getKey().substring(1), "list", e.getValue()));
        }
        return map("list", list, "contacts", all);
    }

    /** Sort key and bunch name of a followed contact: star "2", mutual "1", others "3". */
    private String group(Contact c) {
        return c.star ? "a2" : s.follows(c.target, c.owner) ? "b1" : "c3";
    }

    private Object manage(Req r, java.util.function.Consumer<Contact> change) {
        User t = s.user(r.p("wyid"));
        if (t == r.me) {
            throw err(BAD_PARAM, "不能对自己操作");
        }
        change.accept(s.contact(r.me.id, t.id, true));
        return done();
    }

    private Map<String, Object> chatExt(User me, User to, String msgid, double redenvelope) {
        Map<String, Object> option = map("push", String.valueOf(to.info.get("push")), "pushdetail", String.valueOf(to.info.get("pushdetail")), "badge", "1");
        return map("signkey", "", "option", option, "cost", s.chatCost(me, to), "contact_status", s.contactStatus(me.id, to.id),
                "project_env", "local", "status", "1", "msgid", msgid, "chatid", chatid(me.id, to.id), "sign", "",
                "timestamp", String.valueOf(now()), "addkey", "", "UidKey", me.id, "NameKey", nick(me),
                "IconKey", String.valueOf(me.info.get("avatar")), "redenvelope", money(redenvelope));
    }

    private Object sendChat(Req r) {
        User t = s.user(r.p("wyid"));
        if (s.blacked(t.id, r.me.id)) {
            throw err(BLACKED, "对方已将你加入黑名单");
        }
        double red = Math.max(0, r.d("redenvelope"));
        Purchase sub = s.subscription(r.me.id, t.id);
        if (((Number) t.info.get("im_toll_switch")).intValue() == 1) {
            if (sub != null && sub.sms > 0) {
                sub.sms--;
            } else {
                red = Math.max(red, num(t.info.get("minimal_redenvelope")));
            }
        }
        Message m = new Message();
        m.msgid = String.valueOf(s.newId());
        m.chatid = chatid(r.me.id, t.id);
        m.from = r.me.id;
        m.to = t.id;
        m.time = now();
        if (red > 0) {
            s.pay(r.me, null, red, "消息红包", "chat", "chat", m.chatid);
            s.bills.get(s.bills.size() - 1).other = t.id;
        }
        m.redenvelope = red;
        s.messages.add(m);
        return chatExt(r.me, t, m.msgid, red);
    }

    private Message message(String msgid) {
        for (Message m : s.messages) {
            if (m.msgid.equals(msgid)) {
                return m;
            }
        }
        throw err(BAD_PARAM, "消息不存在");
    }

    private RedPack redPack(String msgid) {
        RedPack p = s.redPacks.get(msgid);
        if (p == null) {
            throw err(BAD_PARAM, "红包不存在");
        }
        return p;
    }

    private Object call(Req r) {
        User t = s.user(r.p("wyid"));
        int type = r.i("type", 1);
        if (s.blacked(t.id, r.me.id)) {
            throw err(BLACKED, "对方已将你加入黑名单");
        }
        if ("0".equals(t.info.get(type == 2 ? "videochat_switch" : "audiochat_switch"))) {
            throw err(CALL_SWITCHED_OFF, "对方已关闭" + (type == 2 ? "视频" : "语音") + "通话");
        }
        double fee = Math.max(0, num(t.info.get(type == 2 ? "minimal_videochat" : "minimal_audiochat")));
        if (fee <= 0 && s.contactStatus(r.me.id, t.id) != 3) {
            throw err(NOT_FOLLOWING, "双方未关注");
        }
        // a member plan bought from the callee pays for the call with its minutes first
        Purchase plan = s.subscription(r.me.id, t.id);
        if (plan != null && (type == 2 ? plan.video : plan.audio) <= 0) {
            plan = null;
        }
        if (plan == null && r.me.balance < fee) {
            throw err(BALANCE_TOO_LOW, "余额不足");
        }
        Call c = new Call();
        c.plan = plan;
        c.callid = String.valueOf(s.newId());
        c.from = r.me.id;
        c.to = t.id;
        c.type = type;
        c.fee = fee;
        c.start = now();
        s.calls.put(c.callid, c);
        return callResult(c, r.me);
    }

    private Call call(String callid, User me) {
        Call c = s.calls.get(callid);
        if (c == null || (!c.from.equals(me.id) && !c.to.equals(me.id))) {
            throw err(BAD_PARAM, "通话不存在");
        }
        return c;
    }

    /** The minutes a call has run, each begun minute counted whole; 0 before it connected. */
    private static int minutes(Call c) {
        return c.connected > 0 ? (int) Math.ceil(Math.max(1, now() - c.connected) / 60.0) : 0;
    }

    /** The minutes, of the first minutes of a call, that the caller's member plan pays for. */
    private static int covered(Call c, int minutes) {
        return c.plan == null ? 0 : Math.min(minutes, c.type == 2 ? c.plan.video : c.plan.audio);
    }

    private Map<String, Object> callResult(Call c, User me) {
        User other = s.user(c.from.equals(me.id) ? c.to : c.from);
        return map("oom", 0, "callid", c.callid, "contact_status", s.contactStatus(me.id, other.id), "project_env", "local",
                "replies_displayname", nick(other), "wallet", s.callWallet(s.user(c.from), c),
                "pay_notice_string", c.fee > 0 ? "通话费用" + money(c.fee) + "元/分钟" : "", "popup_notice_string", "");
    }

    /**
     * A tip sent into the chat of from and to in from's name, through the IM (to to alone unless
     * sentCopy): the custom message's attachment as the app's CustomAttachParser reads it
     * ({"msgType": type, "data": {...}}), with the remote extension's key, value pairs.
     */
    private void tip(String from, String to, boolean sentCopy, String content, int type, Map<String, Object> data, Object... extension) {
        ImStore.deliver(from, to, content, gson.toJson(map("msgType", type, "data", data)),
                extension.length == 0 ? null : map(extension), sentCopy);
    }

    private static void renumber(List<Map<String, Object>> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).put("order", i);
        }
    }

    private static Map<String, Object> billItem(Bill b) {
        return map("id", String.valueOf(b.id), "title", b.title, "amount", (b.amount > 0 ? "+" : "") + money(b.amount),
                "category", b.category, "timestamp", String.valueOf(b.time), "detail", true);
    }

    private Object chatBill(Req r, String kind1, String kind2) {
        User t = s.user(r.p("wyid"));
        int lastid = r.i("lastid", 0);
        List<Object> list = new ArrayList<>();
        double income = 0, outlay = 0;
        long last = 0;
        for (int i = s.bills.size() - 1; i >= 0; i--) {
            Bill b = s.bills.get(i);
            if (b.uid.equals(r.me.id) && b.other.equals(t.id) && (b.kind.equals(kind1) || b.kind.equals(kind2))) {
                income += Math.max(0, b.amount);
                outlay += Math.max(0, -b.amount);
                last = Math.max(last, b.time);
                if ((lastid <= 0 || b.id < lastid) && list.size() < 20) {
                    boolean in = b.amount > 0;
                    list.add(map("chatid", b.chatid, "timestamp", String.valueOf(b.time), "billid", String.valueOf(b.id),
                            "income", in ? b.amount : 0.0, "outlay", in ? 0.0 : -b.amount, "receive", in ? "1" : "0",
                            "to", in ? r.me.id : t.id, "send", in ? "0" : "1", "from", in ? t.id : r.me.id));
                }
            }
        }
        List<Object> chating = new ArrayList<>();
        if (last > 0) {
            chating.add(map("chatid", chatid(r.me.id, t.id), "timestamp", last, "income", income, "outlay", outlay,
                    "receive", income > 0 ? 1 : 0, "to", t.id, "send", outlay > 0 ? 1 : 0, "from", r.me.id));
        }
        return map("wallet", s.callWallet(r.me, null), "chating", chating, "billlist", list);
    }

    /** Api/Member/DashBoard: subscriptionList = plans I joined, recruitList = my members; RecruitList: my members as subscriptionList. */
    private Object dashboard(Req r, boolean recruitPage) {
        int income = 0, outlay = 0, lastid = r.i("lastid", 0);
        List<Object> subscriptions = new ArrayList<>(), recruits = new ArrayList<>();
        for (int i = s.purchases.size() - 1; i >= 0; i--) {
            Purchase x = s.purchases.get(i);
            boolean page = lastid <= 0 || Integer.parseInt(x.id) < lastid;
            if (x.seller.equals(r.me.id)) {
                income += (int) x.fee;
                if (page && subscriptions.size() < 20) {
                    subscriptions.add(map("subscription", s.subscriptionOf(x), "userinfo", s.userInfo(s.user(x.buyer), r.me.id),
                            "is_my_member", s.isMember(x.buyer, r.me.id) ? 1 : 0, "id", Integer.parseInt(x.id)));
                }
            } else if (x.buyer.equals(r.me.id)) {
                outlay += (int) x.fee;
                if (page && recruits.size() < 20) {
                    recruits.add(map("subscription", s.subscriptionOf(x), "userinfo", s.userInfo(s.user(x.seller), r.me.id),
                            "is_my_member", 0, "id", Integer.parseInt(x.id)));
                }
            }
        }
        if (recruitPage) {
            return map("stat", map("income", income, "outlay", outlay), "subscriptionList", subscriptions, "recruitList", new ArrayList<>());
        }
        return map("stat", map("income", income, "outlay", outlay), "subscriptionList", recruits, "recruitList", subscriptions);
    }

    /** Api/Member/Detail and (as text for JsonResultParser) Api/Member/SellingDetail. */
    private Object memberDetail(Req r, boolean selling) {
        User t = r.p("wyid").isEmpty() ? r.me : s.user(r.p("wyid"));
        // Detail: wyid's plan and my purchase of it; SellingDetail: my plan as sold to wyid
        Plan p = s.planOf(selling ? r.me.id : t.id);
        Purchase sub = selling ? s.latest(t.id, r.me.id) : s.subscription(r.me.id, t.id);
        boolean canBuy = p != null && "1".equals(p.status) && p.recruit == 1 && t != r.me;
        // the bottom button: the owner shares, a member consults, anyone else buys at the price;
        // showPurchaseButton 1 sends a member to his privileges instead of buying again
        String button = t == r.me ? "分享" : sub != null ? "套餐咨询" : canBuy ? "¥" + p.fee + " 立即购买" : "";
        Map<String, Object> m = map("userinfo", s.userInfo(t, r.me.id), "is_my_member", s.isMember(t.id, r.me.id) ? 1 : 0,
                "agreement_url", s.baseUrl + "static/agreement/" + (p == null ? "0" : p.agreementId) + ".html",
                "purchase_status", sub != null ? 1 : 0, "showPurchaseButton", sub != null ? 1 : 0,
                "button_string", button);
        if (p != null) {
            m.put("detail", selling ? s.planText(p) : s.planDetail(p));
        }
        if (sub != null) {
            m.put("subscription", s.subscriptionOf(sub));
        }
        if (selling) {
            if (p != null) {
                m.put("latest_detail", s.planText(p));
            }
            for (Purchase x : s.purchases) {
                if (x.refundRequest != null && "0".equals(x.refundRequest.get("status")) && x.seller.equals(r.me.id) && x.buyer.equals(t.id)) {
                    m.put("refund_request", x.refundRequest);
                }
            }
        }
        return m;
    }

    private Object share(String title, String content, User owner, String url, String qrTitle) {
        return map("title", title, "share_content", content, "description", content, "icon", owner.info.get("avatar"),
                "url", url, "qrcode_title", qrTitle);
    }

    private Object scan(Req r) {
        String text = r.p("scanresult");
        if (text.startsWith(s.baseUrl + "u/")) {
            User u = s.user(text.substring((s.baseUrl + "u/").length()));
            return map("act", 1, "url", "", "params", map("uid", u.id));
        }
        if (text.startsWith(s.baseUrl + "qrlogin?")) {
            Map<String, String> c = s.loginCodes.get(text.replaceFirst(".*[?&]code=([^&]*).*", "$1"));
            if (c == null || !"waiting".equals(c.get("status"))) {
                throw err(BAD_PARAM, "二维码已失效");
            }
            c.put("status", "scanned");
            return map("act", 5, "url", "", "params", map("uid", r.me == null ? "" : r.me.id, "login_app", c.get("login_app"),
                    "login_code", c.get("login_code"), "login_desc", c.get("login_desc"), "login_logo", c.get("login_logo")));
        }
        if (text.startsWith("http://") || text.startsWith("https://")) {
            return map("act", 3, "url", text, "params", map());
        }
        throw err(BAD_PARAM, "无法识别的二维码");
    }
}
