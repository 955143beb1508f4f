/*
 * Stand-in for the app's server (not available here): the in-memory state of IveryoneServer
 * (users, tokens, captchas, contacts and follows, stars, black list, remarks, stick-top,
 * no-disturb, feeds and retweets, articles, purchased content, stickers, complaints, bills and
 * wallet, member plans and purchases, ads, QR login codes, settings, statics/update info, the
 * places a location is looked up among) and the JSON shapes the app reads. Billing is plain:
 * balances start at 0 and nothing here adds money (only the tests do, through their own code), so
 * every paid step answers 4222.
 */
package com.iveryone.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Keeps an app server's whole state in memory and turns its records into the LinkedHashMap shapes
 * the app parses as JSON. The public synchronized helpers set up and read that state, and the
 * package-level lookups and builders compose the replies. Failed lookups and checks throw ApiError
 * carrying an errno from the constants. One counter, nextId, hands out the ids of users, contacts,
 * feeds, bills, binds, articles and actions alike, so ids rise and never repeat across kinds; the
 * constructor's service user takes the first, 10001. Money changes hands only through pay, which
 * checks the payer's balance and writes a Bill on each side.
 */
public class ServerState {

    /** Error numbers the app handles (api.md §4). */
    public static final int TOKEN_ERROR = 2003, NO_SUCH_USER = 2072, BALANCE_TOO_LOW = 4222, NO_DATA = 4000,
            CAPTCHA_ERROR = 2005, USERNAME_TAKEN = 2040, NOT_FOLLOWING = 2070, CALL_SWITCHED_OFF = 2071,
            BLACKED = 2069, REPLY_FIRST = 2102, NO_REFUND_REQUEST = 1001, EMPTY_KEYWORD = 2001, BAD_PARAM = 1000;

    static final class ApiError extends RuntimeException {
        final int errno;

        ApiError(int errno, String msg) {
            super(msg);
            this.errno = errno;
        }
    }

    static final class User {
        String id, phone, countryCode, password = "", username = "", created;
        double balance;
        final Map<String, Object> info = new LinkedHashMap<>();
        final List<Map<String, Object>> binds = new ArrayList<>();
    }

    static final class Contact {
        int id;
        String owner, target, remark = "";
        boolean follow, star, black, sticktop, disturb, isnew;
        long time;
    }

    static final class Feed {
        int id;
        Integer retweetOf;
        String uid, authorUid, title = "", description = "", contentType = "3", feedType = "1", webUrl = "", price = "0";
        List<String> pics = new ArrayList<>();
        int retweetNum;
        long time;
    }

    static final class Plan {
        String id, uid, title, type, description, sms, audio, video, fee, agreementId, status = "1";
        int recruit, recruitNum, overloadNum;
        long created, updated;
    }

    static final class Purchase {
        String id, buyer, seller, planId, type, status = "1";
        double fee;
        int sms, audio, video, smsSum, audioSum, videoSum, gifts;
        long time, expires, updated;
        Map<String, Object> refundRequest;
    }

    static final class Bill {
        int id;
        String uid, other = "", title, category, kind, chatid = "";
        double amount;
        long time;
    }

    static final class Message {
        String msgid, chatid, from, to;
        double redenvelope;
        boolean collected, refunded;
        long time;
    }

    static final class RedPack {
        String msgid, chatid, from, to, msg;
        double fee;
        String status = "0";
        long time, confirmed;
    }

    static final class Call {
        String callid, from, to, state = "calling";
        int type;
        double fee, spent;
        long start, connected;
        Purchase plan;
    }

    String baseUrl = "http://127.0.0.1/";
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final List<Contact> contacts = new ArrayList<>();
    final List<Feed> feeds = new ArrayList<>();
    final List<Map<String, Object>> articles = new ArrayList<>();
    final Map<String, List<String>> purchasedArticles = new HashMap<>();
    final Map<String, List<Map<String, Object>>> stickers = new HashMap<>();
    final List<Map<String, String>> complaints = new ArrayList<>();
    final List<Map<String, String>> suggestions = new ArrayList<>();
    final List<Bill> bills = new ArrayList<>();
    final List<Map<String, Object>> orders = new ArrayList<>();
    final Map<String, Plan> plans = new LinkedHashMap<>();
    final List<Purchase> purchases = new ArrayList<>();
    final List<Map<String, Object>> products = new ArrayList<>();
    final Map<String, Map<String, String>> loginCodes = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final Map<String, RedPack> redPacks = new LinkedHashMap<>();
    final Map<String, Call> calls = new HashMap<>();
    final List<Map<String, Object>> actions = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> updateInfo = new LinkedHashMap<>();
    final String serviceUid;
    private int nextId = 10000;
    private final Random random = new Random();

    public ServerState() {
        updateInfo.put("version_code", "0");
        updateInfo.put("version_name", "");
        updateInfo.put("forceupdate", "0");
        updateInfo.put("description", "");
        serviceUid = addUser("", "客服");
    }

    // ---------------------------------------------------------------- helpers for tests

    /** The last code SendCaptcha sent to this phone number (or e-mail / bound contact). */
    public synchronized String lastCaptcha(String phoneOrContact) {
        return captchas.get(phoneOrContact);
    }

    /** Registers a user (as Register does) and returns its uid. */
    public synchronized String addUser(String phone, String nickname) {
        User u = new User();
        u.id = String.valueOf(++nextId);
        u.phone = phone;
        u.countryCode = "CN";
        u.created = String.valueOf(now());
        Map<String, Object> m = u.info;
        m.put("nickname", nickname == null || nickname.isEmpty() ? "用户" + u.id : nickname);
        m.put("avatar", "");
        m.put("sex", "0");
        m.put("profile", "");
        m.put("experience", "");
        m.put("topics", new ArrayList<String>());
        m.put("profile_pics", new ArrayList<String>());
        m.put("country", "");
        m.put("province", "");
        m.put("area", "");
        m.put("push", 1);
        m.put("pushdetail", 1);
        m.put("im_toll_switch", 0);
        m.put("minimal_redenvelope", "0");
        m.put("minimal_audiochat", "0");
        m.put("minimal_videochat", "0");
        m.put("audiochat_switch", "1");
        m.put("videochat_switch", "1");
        m.put("consult_agreement_id", 0);
        m.put("nap_status", 0);
        m.put("nap_end_timestamp", "0");
        if (phone != null && !phone.isEmpty()) {
            bind(u, "0", phone);
        }
        users.put(u.id, u);
        return u.id;
    }

    /** Signs a user in without a captcha (tests) and returns the token the app sends. */
    public synchronized String issueToken(String uid) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, uid);
        return token;
    }

    public synchronized double balance(String uid) {
        return user(uid).balance;
    }

    public synchronized String uidOfPhone(String phone) {
        User u = byPhone(phone);
        return u == null ? null : u.id;
    }

    public String serviceUid() {
        return serviceUid;
    }

    /**
     * Publishes an article (DataCenter/Thread/Query lists it) and returns its tid; an item of the
     * author's feed carries it, with its cover (the article's "feedid").
     */
    public synchronized String addArticle(String uid, String title, String content, String price, String category) {
        Map<String, Object> a = new LinkedHashMap<>();
        String tid = String.valueOf(++nextId);
        a.put("tid", tid);
        a.put("uid", uid);
        a.put("title", title);
        a.put("author", nick(user(uid)));
        a.put("cover", baseUrl + "static/article/" + tid + ".png");
        a.put("content", content);
        a.put("price", price);
        a.put("shareAble", "1");
        a.put("status", "1");
        a.put("timestamp", String.valueOf(now()));
        a.put("datetime", date(now()));
        a.put("app_webview_url", baseUrl + "static/article/" + tid + ".html");
        a.put("category", category == null ? "0" : category);
        articles.add(a);
        Feed f = feed(addFeed(uid, "0", title, (String) a.get("cover")));
        f.webUrl = (String) a.get("app_webview_url");
        f.price = price;
        a.put("feedid", String.valueOf(f.id));
        return tid;
    }

    /**
     * Tests only: puts an item into uid's feed and returns its feedid. contentType as the app reads it: "0" article,
     * "1" game, "2" ad, "3" text and pictures; articles and games link to a page this server serves.
     */
    public synchronized String addFeed(String uid, String contentType, String title, String... pics) {
        Feed f = new Feed();
        f.id = newId();
        f.uid = f.authorUid = uid;
        f.contentType = contentType;
        f.feedType = "2".equals(contentType) ? "2" : "1";
        f.title = title;
        f.description = title;
        f.pics = new ArrayList<>(Arrays.asList(pics));
        f.webUrl = "0".equals(contentType) || "1".equals(contentType) ? baseUrl + "static/feed/" + f.id + ".html" : "";
        f.time = now();
        feeds.add(f);
        action(uid, "发布了《" + title + "》");
        return String.valueOf(f.id);
    }

    /** Tests only: records a bought article (Api/Purchased/Query lists it). */
    public synchronized void addPurchasedArticle(String uid, String tid) {
        purchasedArticles.computeIfAbsent(uid, k -> new ArrayList<>()).add(tid);
    }

    /** Makes Api/System/SelfUpdate offer an update. */
    public synchronized void setUpdateInfo(String versionName, int versionCode, boolean force, String description, String jumpUrl) {
        updateInfo.put("version_name", versionName);
        updateInfo.put("version_code", String.valueOf(versionCode));
        updateInfo.put("forceupdate", force ? "1" : "0");
        updateInfo.put("description", description);
        updateInfo.put("jump_url", jumpUrl);
    }

    /** A QR login code as a desktop client would show it; returns the text of the QR code. */
    public synchronized String newLoginCode(String app, String desc) {
        Map<String, String> c = new LinkedHashMap<>();
        String code = Long.toHexString(random.nextLong());
        c.put("login_app", app);
        c.put("login_code", code);
        c.put("login_desc", desc);
        c.put("login_logo", baseUrl + "static/logo.png");
        c.put("status", "waiting");
        loginCodes.put(code, c);
        return baseUrl + "qrlogin?app=" + app + "&code=" + code;
    }

    /** waiting, scanned, confirmed or cancelled; with the uid that confirmed. */
    public synchronized Map<String, String> loginCode(String code) {
        return loginCodes.get(code);
    }

    /** Tests only: owner follows target, as Api/Contacts/ManageContact with switch 1 does. */
    public synchronized void follow(String owner, String target) {
        startFollow(contact(owner, target, true));
    }

    /** What the server holds about owner's contact target (star_status, black_status, remark, ...), as the app reads it. */
    public synchronized Map<String, Object> contactOf(String owner, String target) {
        return contactInfo(owner, target);
    }

    public synchronized List<Map<String, String>> complaints() {
        return new ArrayList<>(complaints);
    }

    public synchronized List<Map<String, String>> suggestions() {
        return new ArrayList<>(suggestions);
    }

    // ---------------------------------------------------------------- lookups

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(seconds * 1000));
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    int newId() {
        return ++nextId;
    }

    String newCode() {
        return String.format(Locale.US, "%06d", random.nextInt(1000000));
    }

    User auth(String uid, String token) {
        String owner = token == null ? null : tokens.get(token);
        if (owner == null || (uid != null && !uid.isEmpty() && !uid.equals(owner))) {
            throw new ApiError(TOKEN_ERROR, "登录已失效，请重新登录");
        }
        return users.get(owner);
    }

    User user(String id) {
        User u = id == null ? null : users.get(id);
        if (u == null) {
            throw new ApiError(NO_SUCH_USER, "用户不存在");
        }
        return u;
    }

    User byPhone(String phone) {
        for (User u : users.values()) {
            if (phone != null && !phone.isEmpty() && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    /** Finds a user by id, username, phone or bound contact (search). */
    User find(String key) {
        for (User u : users.values()) {
            if (key.equals(u.id) || key.equals(u.username) || key.equals(u.phone)) {
                return u;
            }
            for (Map<String, Object> b : u.binds) {
                if (key.equals(b.get("bind_value"))) {
                    return u;
                }
            }
        }
        return null;
    }

    void bind(User u, String type, String value) {
        u.binds.removeIf(b -> type.equals(b.get("bind_type")));
        u.binds.add(map("id", String.valueOf(newId()), "uid", u.id, "bind_type", type, "bind_value", value,
                "bind_name", value, "bind_avatar", "", "ext", ""));
        if ("0".equals(type)) {
            u.phone = value;
        }
    }

    static String nick(User u) {
        return String.valueOf(u.info.get("nickname"));
    }

    static double num(Object v) {
        try {
            return Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    void action(String uid, String description) {
        actions.add(map("id", String.valueOf(newId()), "uid", uid, "description", description,
                "timestamp", String.valueOf(now()), "datetime", date(now())));
    }

    Bill bill(String uid, String other, String title, String category, String kind, double amount, String chatid) {
        Bill b = new Bill();
        b.id = newId();
        b.uid = uid;
        b.other = other;
        b.title = title;
        b.category = category;
        b.kind = kind;
        b.amount = amount;
        b.chatid = chatid;
        b.time = now();
        bills.add(b);
        return b;
    }

    /** Moves money from one wallet to another; 4222 when the payer's balance is too low. */
    void pay(User from, User to, double amount, String title, String category, String kind, String chatid) {
        if (amount <= 0) {
            return;
        }
        if (from.balance + 1e-9 < amount) {
            throw new ApiError(BALANCE_TOO_LOW, "余额不足");
        }
        from.balance -= amount;
        bill(from.id, to == null ? "" : to.id, title, category, kind, -amount, chatid);
        if (to != null) {
            to.balance += amount;
            bill(to.id, from.id, title, category, kind, amount, chatid);
        }
    }

    // ---------------------------------------------------------------- contacts

    Contact contact(String owner, String target, boolean create) {
        for (Contact c : contacts) {
            if (c.owner.equals(owner) && c.target.equals(target)) {
                return c;
            }
        }
        if (!create) {
            return null;
        }
        Contact c = new Contact();
        c.id = newId();
        c.owner = owner;
        c.target = target;
        c.time = now();
        contacts.add(c);
        return c;
    }

    /**
     * The contact's owner starts following its target (nothing if he already does); it counts
     * toward the target's running follow campaign, which ends when its number of people is reached.
     */
    void startFollow(Contact c) {
        if (c.follow) {
            return;
        }
        c.follow = true;
        c.isnew = true;
        c.time = now();
        for (Map<String, Object> p : products) {
            if ("follow".equals(p.get("type")) && c.target.equals(p.get("uid")) && (Integer) p.get("status") == 1) {
                p.put("sold", (Integer) p.get("sold") + 1);
                p.put("status", (Integer) p.get("sold") < (Integer) p.get("number") ? 1 : 2); // 2 completed
                return;
            }
        }
    }

    boolean follows(String a, String b) {
        Contact c = contact(a, b, false);
        return c != null && c.follow;
    }

    boolean blacked(String owner, String target) {
        Contact c = contact(owner, target, false);
        return c != null && c.black;
    }

    /** 0 none, 1 a follows b, 2 b follows a, 3 both (1/3 = following). */
    int contactStatus(String a, String b) {
        return (follows(a, b) ? 1 : 0) | (follows(b, a) ? 2 : 0);
    }

    int countFollowers(String uid) {
        int n = 0;
        for (Contact c : contacts) {
            if (c.target.equals(uid) && c.follow) {
                n++;
            }
        }
        return n;
    }

    int countFollows(String uid) {
        int n = 0;
        for (Contact c : contacts) {
            if (c.owner.equals(uid) && c.follow) {
                n++;
            }
        }
        return n;
    }

    static String flag(boolean b) {
        return b ? "1" : "0";
    }

    Map<String, Object> contactInfo(String owner, String target) {
        Contact c = contact(owner, target, false);
        return map("id", c == null ? "0" : String.valueOf(c.id), "uid", owner, "contact_uid", target,
                "contact_status", String.valueOf(contactStatus(owner, target)),
                "remark", c == null ? "" : c.remark, "black_status", flag(c != null && c.black),
                "star_status", flag(c != null && c.star), "sticktop", flag(c != null && c.sticktop),
                "disturb", flag(c != null && c.disturb), "isnew", flag(c != null && c.isnew), "is_mp", "0",
                "contact_timestamp", String.valueOf(c == null ? 0 : c.time),
                "oppositeContactStatus", flag(follows(target, owner)));
    }

    Map<String, Object> contactAndUser(String owner, String target, int id) {
        User t = user(target);
        String name = nick(t);
        char first = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        Contact c = contact(owner, target, false);
        return map("id", id, "contact_info", contactInfo(owner, target), "userinfo", userInfo(t, owner),
                "initials", first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#", "is_mp", 0,
                "contact_status", contactStatus(owner, target), "oppositeContactStatus", follows(target, owner) ? 1 : 0,
                "isnew", c != null && c.isnew ? 1 : 0, "is_my_member", isMember(target, owner) ? 1 : 0);
    }

    // ---------------------------------------------------------------- users as the app reads them

    Map<String, Object> userInfo(User u, String viewer) {
        Map<String, Object> m = new LinkedHashMap<>(u.info);
        m.put("id", u.id);
        m.put("username", u.username);
        m.put("username_original", u.username);
        // the letter the follow list files the user under; "other" for a name not starting with a latin letter
        String nickname = nick(u);
        char initial = nickname.isEmpty() ? '#' : Character.toUpperCase(nickname.charAt(0));
        m.put("nickname_initials", initial >= 'A' && initial <= 'Z' ? String.valueOf(initial) : "other");
        m.put("country_code", u.countryCode);
        m.put("create_timestamp", u.created);
        m.put("invite_code", u.id);
        m.put("fans_num", String.valueOf(countFollowers(u.id)));
        m.put("followernum", String.valueOf(countFollowers(u.id)));
        m.put("follow_num", String.valueOf(countFollows(u.id)));
        m.put("setpass", flag(!u.password.isEmpty()));
        m.put("setpasswd", flag(!u.password.isEmpty()));
        m.put("v_status", 0);
        m.put("v_info", new ArrayList<String>());
        Plan plan = planOf(u.id);
        m.put("member_selling", plan != null && "1".equals(plan.status) ? 1 : 0);
        m.put("member_recruit", plan == null ? 0 : plan.recruit);
        if (plan != null) {
            m.put("member_info", planDetail(plan));
        }
        if (viewer != null && !viewer.equals(u.id)) {
            m.put("contact_status", contactStatus(viewer, u.id));
            m.put("contactInfo", contactInfo(viewer, u.id));
            m.put("is_my_member", isMember(u.id, viewer) ? 1 : 0);
        } else {
            m.put("bind_field", u.binds);
        }
        return m;
    }

    Map<String, Object> userResult(User target, User viewer, String token) {
        Map<String, Object> m = map("status", "1", "uid", target.id, "userinfo", userInfo(target, viewer == null ? null : viewer.id));
        if (token != null) {
            m.put("token", token);
        }
        List<Object> ivo = new ArrayList<>();
        ivo.add(m.get("userinfo"));
        m.put("ivoUserinfo", ivo);
        if (viewer != null) {
            m.put("wallet", wallet(viewer));
        }
        if (viewer != null && viewer != target) {
            m.put("contact_status", contactStatus(viewer.id, target.id));
            List<Object> ci = new ArrayList<>();
            ci.add(contactInfo(viewer.id, target.id));
            m.put("contactInfo", ci);
        }
        return m;
    }

    Map<String, Object> wallet(User u) {
        return map("id", u.id, "uid", u.id, "balance", money(u.balance), "token", "0", "freeze", "0", "status", "1");
    }

    // ---------------------------------------------------------------- feeds and articles

    Feed feed(String feedid) {
        for (Feed f : feeds) {
            if (String.valueOf(f.id).equals(feedid)) {
                return f;
            }
        }
        throw new ApiError(BAD_PARAM, "内容不存在");
    }

    Map<String, Object> feedItem(Feed f, String viewer) {
        User publisher = user(f.uid), author = user(f.authorUid);
        boolean retweeted = false;
        for (Feed g : feeds) {
            retweeted |= g.retweetOf != null && g.retweetOf == (f.retweetOf == null ? f.id : f.retweetOf) && g.uid.equals(viewer);
        }
        return map("id", String.valueOf(f.id), "feedid", String.valueOf(f.id), "author_uid", f.authorUid, "authorized", "1",
                "content_id", String.valueOf(f.retweetOf == null ? f.id : f.retweetOf), "content_type", f.contentType,
                "create_time", date(f.time), "create_timestamp", String.valueOf(f.time), "description", f.description,
                "feed_type", f.feedType, "multipics", flag(f.pics.size() > 1), "publish_time", date(f.time),
                "publisher_avatar", publisher.info.get("avatar"), "publisher_name", nick(publisher), "recall", "0",
                "retweet_num", String.valueOf(f.retweetNum), "retweet_uid", f.retweetOf == null ? "" : f.uid,
                "retweeted", flag(retweeted), "single_asset_type", "0", "title", f.title, "price", f.price,
                "pics", f.pics, "app_webview_url", f.webUrl, "userInfo", userInfo(publisher, viewer),
                "authorUserInfo", userInfo(author, viewer));
    }

    /** {uids, feeds, userinfos}: the page of feeds with id below lastid (0 = newest). */
    Map<String, Object> feedPage(List<Feed> list, int lastid, String viewer) {
        List<Object> items = new ArrayList<>();
        List<String> uids = new ArrayList<>();
        Map<String, Object> userinfos = new LinkedHashMap<>();
        for (int i = list.size() - 1; i >= 0 && items.size() < 20; i--) {
            Feed f = list.get(i);
            if (lastid > 0 && f.id >= lastid) {
                continue;
            }
            items.add(feedItem(f, viewer));
            for (String uid : Arrays.asList(f.uid, f.authorUid)) {
                if (!userinfos.containsKey(uid)) {
                    uids.add(uid);
                    userinfos.put(uid, userInfo(user(uid), viewer));
                }
            }
        }
        return map("uids", uids, "feeds", items, "userinfos", userinfos);
    }

    Map<String, Object> article(String tid) {
        for (Map<String, Object> a : articles) {
            if (a.get("tid").equals(tid)) {
                return a;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- member plans

    Plan planOf(String uid) {
        for (Plan p : plans.values()) {
            if (p.uid.equals(uid)) {
                return p;
            }
        }
        return null;
    }

    Plan plan(String id) {
        Plan p = plans.get(id);
        if (p == null) {
            throw new ApiError(BAD_PARAM, "套餐不存在");
        }
        return p;
    }

    Purchase purchase(String id) {
        for (Purchase p : purchases) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        throw new ApiError(BAD_PARAM, "订单不存在");
    }

    /** The active purchase of buyer from seller, if any. */
    Purchase subscription(String buyer, String seller) {
        for (Purchase p : purchases) {
            if (p.buyer.equals(buyer) && p.seller.equals(seller) && "1".equals(p.status) && p.expires > now()) {
                return p;
            }
        }
        return null;
    }

    /** The latest purchase of buyer from seller, whatever its state (active, expired, refunded), if any. */
    Purchase latest(String buyer, String seller) {
        for (int i = purchases.size() - 1; i >= 0; i--) {
            Purchase p = purchases.get(i);
            if (p.buyer.equals(buyer) && p.seller.equals(seller)) {
                return p;
            }
        }
        return null;
    }

    /** Is member a member of owner's plan. */
    boolean isMember(String member, String owner) {
        return subscription(member, owner) != null;
    }

    static int days(String type) {
        return "3".equals(type) ? 365 : "2".equals(type) ? 90 : 30;
    }

    Map<String, Object> planDetail(Plan p) {
        return map("id", p.id, "uid", p.uid, "type", p.type, "title", p.title, "description", p.description,
                "sms_num", p.sms, "video_minutes", p.video, "audio_minutes", p.audio, "fee", p.fee, "status", p.status,
                "create_timestamp", String.valueOf(p.created), "update_timestamp", String.valueOf(p.updated),
                "prerogatives", "", "recruit", p.recruit, "recruit_num", p.recruitNum, "overload_num", p.overloadNum,
                "package_agreement_id", p.agreementId, "poster_url", baseUrl + "static/poster/" + p.id + ".png",
                "poster_width", "750", "poster_height", "1334", "audio_unlimited", "0", "video_unlimited", "0");
    }

    /** Detail as JsonResultParser and the Detail bean read it: all values text. */
    Map<String, Object> planText(Plan p) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : planDetail(p).entrySet()) {
            m.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return m;
    }

    Map<String, Object> subscriptionOf(Purchase p) {
        if (p == null) {
            return null;
        }
        return map("id", p.id, "uid", p.buyer, "wyid", p.seller, "purchase_timestamp", String.valueOf(p.time),
                "expired_timestamp", String.valueOf(p.expires), "status", p.status, "sms_num", String.valueOf(p.sms),
                "video_minutes", String.valueOf(p.video), "audio_minutes", String.valueOf(p.audio), "member_lastid", p.id,
                "sms_sum_num", String.valueOf(p.smsSum), "video_sum_minutes", String.valueOf(p.videoSum),
                "audio_sum_minutes", String.valueOf(p.audioSum), "type", p.type, "purchase_id", p.id, "itemType", "member",
                "member_id", Integer.parseInt(p.planId), "folder", 0);
    }

    /** purchase as JsonResultParser.parsePurchaseRecord reads it: every value a JSON string. */
    Map<String, Object> purchaseText(Purchase p) {
        return map("id", p.id, "uid", p.buyer, "wyid", p.seller, "member_id", p.planId, "type", p.type,
                "purchase_timestamp", String.valueOf(p.time), "expired_timestamp", String.valueOf(p.expires),
                "status", p.status, "refund_redenvelope", "2".equals(p.status) ? money(p.fee) : "0",
                "purchase_redenvelope", money(p.fee), "related_purchase_id", "0", "giftnum", String.valueOf(p.gifts),
                "update_timestamp", String.valueOf(p.updated),
                "snapshot", map("sms_num", p.smsSum, "audio_minutes", String.valueOf(p.audioSum), "video_minutes", String.valueOf(p.videoSum)));
    }

    // ---------------------------------------------------------------- chat

    static String chatid(String a, String b) {
        return a.compareTo(b) < 0 ? a + "_" + b : b + "_" + a;
    }

    Map<String, Object> chatCost(User me, User to) {
        Purchase sub = subscription(me.id, to.id);
        boolean audioOff = "0".equals(to.info.get("audiochat_switch")), videoOff = "0".equals(to.info.get("videochat_switch"));
        return map("send", String.valueOf(to.info.get("minimal_redenvelope")), "receive", String.valueOf(me.info.get("minimal_redenvelope")),
                "minimal_audiochat", String.valueOf(to.info.get("minimal_audiochat")), "minimal_videochat", String.valueOf(to.info.get("minimal_videochat")),
                "audiochat_switch", String.valueOf(to.info.get("audiochat_switch")), "videochat_switch", String.valueOf(to.info.get("videochat_switch")),
                "sms_num", sub == null ? 0 : sub.sms, "audio_num", sub == null ? 0 : sub.audio, "video_num", sub == null ? 0 : sub.video,
                "receive_sms_num", 0, "sms_notice_string", "", "sms_notice_icon", 0, "audio_notice_string", "", "video_notice_string", "",
                "im_toll_notice", ((Number) to.info.get("im_toll_switch")).intValue(), "dail_notice_string_line2", "",
                "audio_call_disable", audioOff ? 1 : 0, "video_call_disable", videoOff ? 1 : 0);
    }

    Map<String, Object> callWallet(User u, Call c) {
        return map("balance", money(u.balance), "spend", money(c == null ? 0 : c.spent), "callfee", money(c == null ? 0 : c.fee),
                "member_minutes", "0", "call_fee", money(c == null ? 0 : c.fee), "member_left_expire_minutes", 0);
    }

    Map<String, Object> redPackResult(RedPack r) {
        return map("status", r.status, "fee", money(r.fee), "confirm_time", r.confirmed == 0 ? "" : date(r.confirmed),
                "msg", r.msg, "content", r.msg, "from_userinfo", userInfo(user(r.from), null), "to_userinfo", userInfo(user(r.to), null));
    }

    // ---------------------------------------------------------------- stickers

    List<Map<String, Object>> stickersOf(String uid) {
        return stickers.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    static List<String> ids(String one, String jsonList) {
        List<String> ids = new ArrayList<>();
        if (one != null && !one.isEmpty()) {
            ids.add(one);
        }
        if (jsonList != null && !jsonList.isEmpty()) {
            for (String s : jsonList.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
                if (!s.isEmpty()) {
                    ids.add(s);
                }
            }
        }
        return ids;
    }

    // ---------------------------------------------------------------- places

    /** Places Api/User/GetGeo answers: country, province, area as the app's address.json names them; latitude, longitude. */
    private static final Object[][] PLACES = {
            {"中国", "北京市", "东城区", 39.93, 116.42}, {"中国", "上海市", "黄浦区", 31.23, 121.49},
            {"中国", "广东省", "广州市", 23.13, 113.26}, {"中国", "广东省", "深圳市", 22.54, 114.06},
            {"中国", "浙江省", "杭州市", 30.27, 120.16}, {"中国", "湖北省", "武汉市", 30.59, 114.31},
            {"中国", "四川省", "成都市", 30.57, 104.07}, {"中国", "陕西省", "西安市", 34.34, 108.94},
            {"美国", "纽约州", "纽约", 40.71, -74.01}, {"日本", "东京都", "新宿区", 35.69, 139.70},
            {"英国", "英格兰", "伦敦", 51.51, -0.13}};

    /** {country, province, area} of the place in PLACES nearest to a location (by great-circle distance). */
    Map<String, Object> place(double lat, double lng) {
        Object[] nearest = null;
        double best = Double.MAX_VALUE;
        for (Object[] p : PLACES) {
            // haversine: grows with the distance
            double dLat = Math.toRadians((Double) p[3] - lat), dLng = Math.toRadians((Double) p[4] - lng);
            double h = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians((Double) p[3])) * Math.pow(Math.sin(dLng / 2), 2);
            if (h < best) {
                best = h;
                nearest = p;
            }
        }
        return map("country", nearest[0], "province", nearest[1], "area", nearest[2]);
    }

    // ---------------------------------------------------------------- statics

    Map<String, Object> statics(User me) {
        Map<String, Object> share = map("wxa_title", "邀请你加入", "wxa_desc", "一起来聊聊", "wxa_image", baseUrl + "static/logo.png");
        Map<String, Object> m = new LinkedHashMap<>();
        for (String page : new String[]{"candy_url", "token_url", "help_url", "openplatform_url", "what_url", "unlockvry_url",
                "freeze_bill", "invite_url", "about_app_url", "recruit_help_url", "consult_agreement_baseurl",
                "package_agreement_baseurl", "consult_agreement_manageurl", "package_agreement_manageurl", "candy_box_url"}) {
            m.put(page, baseUrl + "static/" + page + ".html");
        }
        for (int i = 1; i <= 5; i++) {
            m.put("contact_it0000" + i, baseUrl + "static/contact_it0000" + i + ".html");
        }
        m.put("invite_wxshare", share);
        m.put("invite_wxshare_circleoffriends", share);
        m.put("redenvelopes", map("redenvelopes", Arrays.asList(0.1, 0.5, 1, 2, 5, 10, 20, 50, 100, 200),
                "default_redenvelope", 0, "minimal_redenvelope", 0, "redenvelopes_resource_list", new LinkedHashMap<>()));
        m.put("user_phizs", me == null ? new ArrayList<>() : stickersOf(me.id));
        m.put("email", "service@127.0.0.1");
        m.put("official_weixin", "");
        m.put("examples", map("user_profile", "例：热爱生活", "user_experience", "例：十年从业经验", "user_topics", "例：旅行"));
        m.put("title_help_url", map("android", new LinkedHashMap<>(), "ios", new LinkedHashMap<>()));
        // complaint categories ComplaintActivity lists (complaint_type is sent back with Belrilor/Complaints)
        m.put("complaints_types", Arrays.asList(map("complaint_type", 1, "complaint_msg", "色情低俗"),
                map("complaint_type", 2, "complaint_msg", "广告骚扰"), map("complaint_type", 3, "complaint_msg", "欺诈骗钱"),
                map("complaint_type", 4, "complaint_msg", "其他")));
        return m;
    }
}
