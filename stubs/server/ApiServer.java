// Stands in for the app maker's API server (https://service.example: /api/v1/video_editor/... and /api/v1/config, update, retention),
// which can't be had here. It runs on 127.0.0.1, answers in the {code, msg, data} shape from its own in-memory state, and serves
// the video catalogue (stubs/server/catalogue.json) and its media (stubs/server/media/) read from the working directory.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiServer {

    public static final String API = "/api/v1/video_editor/";
    public static final String PKG = "/com.hx.beauty.wallpaper.show";
    /** Codes besides 1 (success): 3100/3200 Alipay/WeChat not bound and 3205 balance too low are the ones WithdrawPresenter tells apart. */
    public static final int NO_TOKEN = 1001, BAD_PARAM = 1003, NOT_FOUND = 1004, TASK_DONE = 2003, NOT_ALLOWED = 2005,
            ALIPAY_UNBOUND = 3100, WECHAT_UNBOUND = 3200, AUTH_FAILED = 3201, COIN_LACK = 3205, NEWBIE_USED = 3300;
    static final int EXCHANGE_RATE = 10000;
    // Tasks of task_list: {coin_type, coin_subtype, coin, task_count, task_group (1 newer, 2 daily)}; receive_coin counts their uses
    static final int[][] TASKS = {{2, 1, 3000, 1, 1}, {2, 2, 500, 1, 1}, {2, 3, 300, 1, 1}, {2, 4, 200, 1, 1},
            {10, 1, 100, 3, 2}, {10, 2, 100, 3, 2}, {10, 3, 100, 3, 2}, {7, 2, 200, 5, 2}};
    static final String[] TASK_TITLES = {"新人红包", "开启来电秀权限", "首次设置动态来电秀", "允许通知栏显示", "设置来电秀", "设置铃声", "设置壁纸", "看视频领金币"};
    // Cashout options {id, money (yuan), coin, type (2: newcomers, once)}
    static final String[][] CASHOUTS = {{"1", "0.3", "3000", "2"}, {"2", "1", "10000", "1"}, {"3", "5", "50000", "1"}, {"4", "20", "200000", "1"}};

    static class User {
        final String deviceId;
        long coins, todayCoin, todayDraw;
        LocalDate day;                      // the day todayCoin and the daily task uses belong to
        final Map<String, Integer> taskUses = new HashMap<>();
        int checkinDays, checkinId;
        LocalDate lastCheckin;
        long lastCheckinTime;
        boolean doubled, red3, red7, newbieCashout, wechat, alipay;
        String wechatName = "", alipayName = "";
        final Set<String> collections = new LinkedHashSet<>();
        final List<JsonObject> withdraws = new ArrayList<>();

        User(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Path dir;
    private final List<JsonObject> catalogue = new ArrayList<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Set<String>> collectors = new HashMap<>();
    private HttpServer http;
    private String host = "";
    private int seq;

    /** Paths of the requests answered, in order (e.g. "gold_coin/config", "/api/v1/retention"). */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Tokens issued by login, in order. */
    public final List<String> tokens = new CopyOnWriteArrayList<>();
    public final List<String> feedback = new CopyOnWriteArrayList<>();
    /** The version the update check offers: newer than the app's versioncode means an update of updateType (1 forced, 2 normal). */
    public volatile int versionCode = 1, updateType = 2;
    public volatile String versionName = "1.0.0";
    /** How many of the next update downloads break off halfway, as a dropped connection does. */
    public volatile int cutDownloads;
    /** Days added to the server's today (check-in days and daily counts follow it). */
    public volatile int dayOffset;

    public ApiServer() {
        this(Paths.get("stubs/server"));
    }

    public ApiServer(Path dir) {
        this.dir = dir;
        try {
            for (JsonElement e : JsonParser.parseString(new String(Files.readAllBytes(dir.resolve("catalogue.json")), StandardCharsets.UTF_8)).getAsJsonArray()) {
                catalogue.add(e.getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException("catalogue not found under " + dir.toAbsolutePath(), e);
        }
    }

    /** Binds a free port on 127.0.0.1 and points the setting callshow.host at it. */
    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
        host = "http://127.0.0.1:" + http.getAddress().getPort();
        System.setProperty("callshow.host", host);
    }

    public void stop() {
        http.stop(0);
    }

    public String host() {
        return host;
    }

    public synchronized long coins(String token) {
        User u = users.get(token);
        return u == null ? -1 : u.coins;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/") || path.startsWith("/h5/")) {
                file(ex, path);
                return;
            }
            Map<String, String> p = params(ex);
            JsonObject answer;
            synchronized (this) {
                requests.add(path.startsWith(API) ? path.substring(API.length()).replace(PKG, "") : path);
                answer = path.startsWith(API) && path.endsWith(PKG) ? api(path.substring(API.length(), path.length() - PKG.length()), p)
                        : path.startsWith("/api/v1/") ? logic(path.substring(8), p) : null;
            }
            send(ex, answer == null ? 404 : 200, "application/json; charset=utf-8",
                    answer == null ? "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8) : gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject api(String name, Map<String, String> p) {
        if (name.equals("login")) {
            if (p.getOrDefault("place", "").isEmpty() || p.getOrDefault("login_time", "").isEmpty()) return fail(BAD_PARAM, "参数错误");
            String token = hex(16);
            User u = new User("dev" + hex(6));
            users.put(token, u);
            tokens.add(token);
            return ok(obj("user_device_id", u.deviceId, "user_status", 1, "access_token", token));
        }
        User u = users.get(p.getOrDefault("access_token", ""));
        if (u == null) return fail(NO_TOKEN, "登录已失效，请重新登录");
        LocalDate today = today();
        if (!today.equals(u.day)) {
            u.day = today;
            u.todayCoin = 0;
            u.todayDraw = 0;
            u.taskUses.keySet().removeIf(k -> !k.startsWith("2_"));
        }
        switch (name) {
            case "logout":
                users.values().remove(u);
                return ok(new JsonObject());
            case "user_back/add":
                if (p.getOrDefault("text", "").trim().isEmpty()) return fail(BAD_PARAM, "反馈内容不能为空");
                feedback.add(p.get("text") + " | " + p.getOrDefault("contact", ""));
                return ok(obj("id", feedback.size()));
            case "list": {
                String tag = p.getOrDefault("tag", "RE_MEN");
                int size = num(p, "page_size", 20), page = Math.max(1, num(p, "page", 1));
                List<String> used = List.of(p.getOrDefault("used_id", "").split(","));
                List<JsonObject> ofTag = new ArrayList<>(), fresh = new ArrayList<>();
                for (JsonObject v : catalogue) {
                    if (tag.equals("ALL") || tag.equals(v.get("tag").getAsString())) ofTag.add(v);
                }
                for (JsonObject v : ofTag) if (!used.contains(v.get("pc_id").getAsString())) fresh.add(v);
                if (fresh.isEmpty()) fresh = ofTag;      // all seen: start over
                int from = Math.min((page - 1) * size, fresh.size()), to = Math.min(from + size, fresh.size());
                return ok(videos(u, fresh.subList(from, to), page, size, to < fresh.size(), ofTag.size()));
            }
            case "collect/add": {
                String id = p.getOrDefault("pc_id", "");
                if (video(id) == null) return fail(NOT_FOUND, "视频不存在");
                boolean add = num(p, "is_collect", 1) == 1;
                if (add) u.collections.add(id); else u.collections.remove(id);
                Set<String> who = collectors.computeIfAbsent(id, k -> new LinkedHashSet<>());
                if (add) who.add(u.deviceId); else who.remove(u.deviceId);
                return ok(obj("pc_id", id, "is_collect", add ? 1 : 0));
            }
            case "collect/list": {
                List<JsonObject> mine = new ArrayList<>();
                List<String> ids = new ArrayList<>(u.collections);
                Collections.reverse(ids);             // newest first
                for (String id : ids) mine.add(video(id));
                int size = 20, page = Math.max(1, num(p, "page", 1));
                int from = Math.min((page - 1) * size, mine.size()), to = Math.min(from + size, mine.size());
                return ok(videos(u, mine.subList(from, to), page, size, to < mine.size(), mine.size()));
            }
            case "gold_coin/config":
                return ok(config(u));
            case "gold_coin/receive_coin":
                return receive(u, num(p, "type", 0), num(p, "subtype", 0), num(p, "coin", 0), num(p, "source_id", 0));
            case "gold_coin/account": {
                JsonArray options = new JsonArray();
                for (String[] c : CASHOUTS) {
                    if (c[3].equals("2") && u.newbieCashout) continue;
                    options.add(obj("id", Integer.parseInt(c[0]), "money", c[1], "coin", Long.parseLong(c[2]), "type", Integer.parseInt(c[3]), "tag", c[3].equals("2") ? "新人专享" : ""));
                }
                return ok(obj("alipay_nickname", u.alipayName, "wechat_nickname", u.wechatName, "alipay_bind", u.alipay ? 1 : 0,
                        "wechat_bind", u.wechat ? 1 : 0, "balance_coin", u.coins, "balance_money", money(u.coins) + "元",
                        "exchange_rate", EXCHANGE_RATE, "cashout_money_list", options, "today_coin", u.todayCoin));
            }
            case "gold_coin/wechat_bind":
            case "gold_coin/alipay_bind": {
                String code = p.getOrDefault("oauth_code", "");
                if (code.isEmpty()) return fail(AUTH_FAILED, "授权失败");
                String nick = (name.contains("wechat") ? "微信用户" : "支付宝用户") + code.substring(0, Math.min(4, code.length()));
                if (name.contains("wechat")) { u.wechat = true; u.wechatName = nick; } else { u.alipay = true; u.alipayName = nick; }
                return ok(obj("status", 1, "nickname", nick));
            }
            case "gold_coin/cashout": {
                String[] c = null;
                for (String[] o : CASHOUTS) if (o[0].equals(p.get("money_id")) || p.get("money_id") == null && o[1].equals(p.get("money"))) c = o;
                if (c == null) return fail(NOT_FOUND, "提现档位不存在");
                int way = num(p, "way", 2);
                if (way == 1 && !u.alipay) return fail(ALIPAY_UNBOUND, "请先绑定支付宝");
                if (way != 1 && !u.wechat) return fail(WECHAT_UNBOUND, "请先绑定微信");
                long coin = Long.parseLong(c[2]);
                if (c[3].equals("2") && u.newbieCashout) return fail(NEWBIE_USED, "新人提现仅限一次");
                if (u.coins < coin) return fail(COIN_LACK, "金币不足");
                u.coins -= coin;
                if (c[3].equals("2")) u.newbieCashout = true;
                String serial = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + (++seq);
                u.withdraws.add(0, obj("serial_number", serial, "coin", String.valueOf(coin), "money", c[1], "status_num", 1,
                        "status", "审核中", "status_tip", "预计1-3个工作日到账" + (way == 1 ? "支付宝" : "微信") + "零钱",
                        "create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date())));
                return ok(obj("status", 1, "serial_number", serial));
            }
            case "gold_coin/cashout_list": {
                int size = num(p, "page_size", 10), page = Math.max(1, num(p, "page", 1));
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(page * size, u.withdraws.size()); i++) list.add(u.withdraws.get(i));
                return ok(list);
            }
            case "gold_coin/task_list": {
                JsonObject r = ok(null);
                r.remove("data");
                JsonArray newer = new JsonArray(), daily = new JsonArray();
                for (int i = 0; i < TASKS.length; i++) {
                    int[] t = TASKS[i];
                    (t[4] == 1 ? newer : daily).add(obj("id", i + 1, "type", t[4], "icon_url", host + "/media/cover.png", "title", TASK_TITLES[i],
                            "sub_title", "+" + t[2] + "金币", "label", "", "button_txt", "去完成", "coin_type", String.valueOf(t[0]),
                            "coin_subtype", String.valueOf(t[1]), "task_count", String.valueOf(t[3]),
                            "use_times", String.valueOf(u.taskUses.getOrDefault(t[0] + "_" + t[1], 0)), "task_group", t[4]));
                }
                r.add("data_newer", newer);
                r.add("data_daily", daily);
                return r;
            }
            case "gold_coin/daily_data": {
                int left = (int) (today.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond() - now() / 1000);
                return ok(obj("threshold_coin", 3000, "daily_coin", u.todayCoin, "daily_cashout_status", u.todayCoin >= 3000 ? 1 : 0,
                        "daily_draw_threshold_coin", 1000, "daily_draw_coin", u.todayDraw, "daily_draw_status", u.todayDraw >= 1000 ? 1 : 0,
                        "daily_draw_cashout_money", 0.3, "daily_draw_cashout_valid_time", left));
            }
            default:
                return null;
        }
    }

    /** receive_coin: task rewards count against task_count; type 3 is the check-in (subtype 1) or its day-3/day-7 red packet; type 4 subtype 2 doubles today's check-in. */
    private JsonObject receive(User u, int type, int subtype, int coin, int sourceId) {
        LocalDate today = today();
        int got;
        int[] task = null;
        for (int[] t : TASKS) if (t[0] == type && t[1] == subtype) task = t;
        if (task != null) {
            String key = type + "_" + subtype;
            int uses = u.taskUses.getOrDefault(key, 0);
            if (uses >= task[3]) return fail(TASK_DONE, "任务已完成");
            u.taskUses.put(key, uses + 1);
            got = task[2];
        } else if (type == 3 && subtype == 1) {
            if (today.equals(u.lastCheckin)) return fail(NOT_ALLOWED, "今日已签到");
            u.checkinDays = today.minusDays(1).equals(u.lastCheckin) && u.checkinDays < 7 ? u.checkinDays + 1 : 1;
            if (u.checkinDays == 1) u.red3 = u.red7 = false;
            u.lastCheckin = today;
            u.lastCheckinTime = now();
            u.checkinId++;
            u.doubled = false;
            got = checkinCoin(u.checkinDays);
        } else if (type == 3 && (subtype == 3 || subtype == 7)) {
            if (u.checkinDays < subtype || (subtype == 3 ? u.red3 : u.red7)) return fail(NOT_ALLOWED, "未达到领取条件");
            if (subtype == 3) u.red3 = true; else u.red7 = true;
            got = subtype == 3 ? 1000 : 3000;
        } else if (type == 4 && subtype == 2) {
            if (!today.equals(u.lastCheckin) || u.doubled || sourceId != u.checkinId) return fail(NOT_ALLOWED, "不能翻倍");
            u.doubled = true;
            got = checkinCoin(u.checkinDays);
        } else if (type == 1 || type == 4 || type == 5 || type == 6 || type == 9 || type == 12 || type == 13) {
            got = coin > 0 ? Math.min(coin, 1000) : 50;    // charge, double, bubble, wheel, scratch, come-back, guess
            if (type == 6) u.todayDraw += got;
        } else {
            return fail(BAD_PARAM, "未知的金币类型");
        }
        u.coins += got;
        u.todayCoin += got;
        return ok(obj("coin", got, "coin_detail_id", ++seq));
    }

    private JsonObject config(User u) {
        boolean checkedToday = today().equals(u.lastCheckin);
        int day = checkedToday ? u.checkinDays : today().minusDays(1).equals(u.lastCheckin) && u.checkinDays < 7 ? u.checkinDays + 1 : 1;
        JsonArray redDays = new JsonArray();
        redDays.add(3);
        redDays.add(7);
        JsonObject checkin = obj("checkin_id", u.checkinId, "checkined_days", checkedToday || day > 1 ? u.checkinDays : 0,
                "checkin_coin", checkinCoin(day), "general_coin", 100, "protect_time", 0, "last_time", u.lastCheckinTime,
                "seventh_red_packet", u.red7 ? 1 : 0, "surplus_times", 7 - day + (checkedToday ? 0 : 1), "third_red_packet", u.red3 ? 1 : 0,
                "is_double", checkedToday && !u.doubled ? 1 : 0);
        checkin.add("red_packet_days", redDays);
        JsonObject url = new JsonObject();
        for (String k : new String[]{"cy", "dzp", "txgz", "ysxy", "yhxy", "ggk"}) url.addProperty(k, host + "/h5/" + k + ".html");
        return obj("charge", obj("charge_speed_time", 60, "single_receive_coin", 50, "unreceive_coin", 0), "checkin", checkin,
                "newer_red", u.taskUses.containsKey("2_1") ? 0 : 1, "is_back_user", 0, "back_coin", 0,
                "home_footer", obj("tip", 1, "tip_money", Double.parseDouble(money(u.coins)), "tip_time", now()),
                "inspire_video", obj("total_times", 5, "done_times", u.taskUses.getOrDefault("7_2", 0)), "url", url,
                "tool_task", obj("coin_config", obj("clean", 50, "boost", 50, "battery", 50, "cool", 50), "protect_time", 60),
                "icon_index", obj("icon", host + "/media/cover.png", "link", host + "/h5/dzp.html", "on_off", 1));
    }

    /** cm.logic's endpoints (UtilsLogic): remote config, country, update check, retention and postload pings. */
    private JsonObject logic(String name, Map<String, String> p) {
        switch (name) {
            case "config":
                if (p.getOrDefault("pkg", "").isEmpty()) return fail(BAD_PARAM, "缺少pkg");
                return ok(obj("pkg", p.get("pkg"), "versioncode", num(p, "versioncode", 0), "mid", p.getOrDefault("mid", ""),
                        "channel", p.getOrDefault("channel", ""), "splash_interval", 60, "ad_enable", 0));
            case "country":
                return ok(obj("country", "CN"));
            case "update":
                if (num(p, "versioncode", 0) >= versionCode) return ok(null);
                return ok(obj("updatetype", updateType, "versionname", versionName, "title", "发现新版本 " + versionName,
                        "content", "修复已知问题，体验更流畅", "file_url", host + "/media/app-" + versionName + ".apk"));
            case "retention":
            case "postload/activate":
            case "postload/key":
            case "postload/refuse":
            case "postload/ipu":
            case "postload/delay":
                try {
                    return ok(obj("event_type", JsonParser.parseString(p.get("data")).getAsJsonObject().get("event_type")));
                } catch (RuntimeException e) {
                    return fail(BAD_PARAM, "data不是JSON");
                }
            default:
                return null;
        }
    }

    private JsonObject videos(User u, List<JsonObject> list, int page, int size, boolean hasNext, int total) {
        JsonArray items = new JsonArray();
        for (JsonObject v : list) {
            JsonObject item = v.deepCopy();
            for (String k : v.keySet()) {
                if (k.endsWith("Url") || k.equals("pc_templateSource")) item.addProperty(k, host + v.get(k).getAsString());
            }
            String id = v.get("pc_id").getAsString();
            item.addProperty("pc_likeCount", v.get("pc_likeCount").getAsInt() + collectors.getOrDefault(id, Collections.emptySet()).size());
            item.addProperty("is_collect", u.collections.contains(id) ? 1 : 0);
            items.add(item);
        }
        JsonObject data = obj("currPage", page, "pageSize", size, "hasNext", hasNext, "total", total);
        data.add("list", items);
        return data;
    }

    private void file(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        Path f = dir.resolve("media").resolve(name);
        if (path.startsWith("/h5/")) {
            send(ex, 200, "text/html; charset=utf-8", ("<html><body><h1>" + name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        } else if (name.matches("app-.+\\.apk")) {      // the update's download: a stand-in body named after its version
            if (cutDownloads > 0) {
                ex.sendResponseHeaders(200, 0); // chunked: the client sees the body end early
                ex.getResponseBody().write(name.getBytes(StandardCharsets.UTF_8), 0, name.length() / 2);
                ex.getResponseBody().flush();
                cutDownloads--;
                throw new IOException("connection dropped");
            }
            send(ex, 200, "application/vnd.android.package-archive", name.getBytes(StandardCharsets.UTF_8));
        } else if (!name.isEmpty() && !name.startsWith(".") && Files.isRegularFile(f)) {
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream";
            send(ex, 200, type, Files.readAllBytes(f));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = ex.getRequestURI().getRawQuery();
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
        }
        return p;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject ok(Object data) {
        JsonObject r = obj("code", 1, "msg", "success");
        r.add("data", gson.toJsonTree(data));
        return r;
    }

    private JsonObject fail(int code, String msg) {
        return obj("code", code, "msg", msg);
    }

    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        return o;
    }

    private JsonObject video(String id) {
        for (JsonObject v : catalogue) if (v.get("pc_id").getAsString().equals(id)) return v;
        return null;
    }

    private static int num(Map<String, String> p, String key, int def) {
        try {
            return Integer.parseInt(p.get(key));
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static int checkinCoin(int day) {
        return 100 * day;
    }

    private static String money(long coins) {
        return String.format(Locale.US, "%.2f", coins / (double) EXCHANGE_RATE);
    }

    private long now() {
        return System.currentTimeMillis() + dayOffset * 86_400_000L;
    }

    private LocalDate today() {
        return LocalDate.now().plusDays(dayOffset);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
