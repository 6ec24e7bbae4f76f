/*
 * Stand-in for the app's backend (test use only): the version check and the APK download, consent, diagnostics,
 * messages, push devices, feedback, growth (points, levels, themes), the plain web pages the app links to, and the
 * /_stub/ routes a test uses to act as the operator (read an SMS code, move the clock, publish a release or a store
 * post, open a store access QR session).
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.State.Account;
import stubs.server.StubServer.Access;
import stubs.server.StubServer.Msg;
import stubs.server.StubServer.Raw;

final class MiscApi {
    private MiscApi() {
    }

    static final String[] LEVEL_NAMES = {"青石", "白银", "黄金", "铂金", "钻石"};
    static final long[] LEVEL_POINTS = {0, 100, 300, 700, 1500};
    static final String[][] THEME_COLORS = {
        {"#F8FAFC", "#FFFFFF", "#2563EB", "#1D4ED8", "#93C5FD"},
        {"#F5F7FA", "#FFFFFF", "#64748B", "#475569", "#CBD5E1"},
        {"#FFFBEB", "#FFFFFF", "#D97706", "#B45309", "#FCD34D"},
        {"#F0FDFA", "#FFFFFF", "#0D9488", "#0F766E", "#5EEAD4"},
        {"#F5F3FF", "#FFFFFF", "#7C3AED", "#6D28D9", "#C4B5FD"}};
    static final Map<String, Integer> EVENT_POINTS = new LinkedHashMap<>();
    static final Map<String, Integer> EVENT_DAILY_CAP = new LinkedHashMap<>();

    static {
        String[] codes = {"app_open", "page_view", "number_select", "image_save", "random_generate", "store_scan", "community_read"};
        int[] points = {5, 1, 5, 5, 3, 10, 2};
        int[] caps = {5, 20, 25, 15, 15, 20, 20};
        for (int i = 0; i < codes.length; i++) {
            EVENT_POINTS.put(codes[i], points[i]);
            EVENT_DAILY_CAP.put(codes[i], caps[i]);
        }
    }

    static void seed(State s) {
        s.releases.add(Json.obj("id", 1, "appKind", "user", "vCode", 153, "vName", "1.1.147", "status", 1, "forceUpdate", 0,
            "des", "当前版本", "publishedAt", s.nowText()));
    }

    static byte[] apk(Map<String, Object> release) {
        // a stand-in package: deterministic bytes, sized by the release
        int size = 64 * 1024;
        byte[] b = new byte[size];
        State.Rng r = new State.Rng(31L * ((Number) release.get("vCode")).longValue() + 7);
        for (int i = 0; i < size; i++) {
            b[i] = (byte) r.below(256);
        }
        b[0] = 'P';
        b[1] = 'K';
        return b;
    }

    static Map<String, Object> releaseView(Map<String, Object> rel, StubServer.Req req) {
        Map<String, Object> v = new LinkedHashMap<>(rel);
        // the download manager needs an absolute address: the host the app reached this server on
        String host = req.header("Host");
        if (v.get("path") instanceof String && ((String) v.get("path")).startsWith("/") && host != null) {
            v.put("path", "http://" + host + v.get("path"));
        }
        v.put("app_kind", rel.get("appKind"));
        v.put("v_code", rel.get("vCode"));
        v.put("v_name", rel.get("vName"));
        v.put("force_update", rel.get("forceUpdate"));
        return v;
    }

    // ---- growth ----

    static Map<String, Object> growth(State s, Account a) {
        List<Map<String, Object>> events = s.listOf(s.growthEvents, a.uid);
        long total = 0;
        long today = 0;
        String day = s.nowText().substring(0, 10);
        for (Map<String, Object> e : events) {
            total += ((Number) e.get("points")).longValue();
            if (((String) e.get("createdAt")).startsWith(day)) {
                today += ((Number) e.get("points")).longValue();
            }
        }
        int level = 1;
        for (int i = 0; i < LEVEL_POINTS.length; i++) {
            if (total >= LEVEL_POINTS[i]) {
                level = i + 1;
            }
        }
        long floor = LEVEL_POINTS[level - 1];
        long required = level < LEVEL_POINTS.length ? LEVEL_POINTS[level] - floor : 0;
        String selected = s.growthTheme.getOrDefault(a.uid, "level_" + level);
        int selectedLevel = Integer.parseInt(selected.substring(6));
        List<Object> themes = new ArrayList<>();
        for (int i = 0; i < LEVEL_NAMES.length; i++) {
            themes.add(Json.obj("levelCode", "level_" + (i + 1), "themeCode", "level_" + (i + 1), "levelNumber", i + 1,
                "displayName", LEVEL_NAMES[i], "minPoints", LEVEL_POINTS[i], "unlocked", level >= i + 1,
                "selected", selectedLevel == i + 1));
        }
        String[] c = THEME_COLORS[selectedLevel - 1];
        return Json.obj("account", a.account, "level", level, "levelCode", "level_" + level, "levelName", LEVEL_NAMES[level - 1],
            "totalPoints", total, "todayPoints", today, "progressPoints", total - floor, "progressRequired", required,
            "selectedThemeCode", selected, "revision", (long) events.size() * 1000 + selectedLevel, "themes", themes,
            "currentTheme", Json.obj("themeCode", selected, "levelCode", selected, "pageBackground", c[0], "surfaceColor", c[1],
                "primaryColor", c[2], "secondaryColor", c[3], "accentColor", c[4], "textColor", "#0F172A", "mutedColor", "#64748B",
                "badgeBackground", c[4], "badgeTextColor", c[3]));
    }

    static void register(StubServer srv) {
        State s = srv.state;

        // ---- version and download ----
        srv.onUnsigned("/api/version/public_new_version", Access.OPEN, req -> {
            String kind = req.str("app_kind", "user");
            long current = req.num("current_version", 0);
            Map<String, Object> best = null;
            for (Map<String, Object> rel : s.releases) {
                if (kind.equals(rel.get("appKind")) && ((Number) rel.get("status")).intValue() == 1
                    && (best == null || ((Number) rel.get("vCode")).longValue() > ((Number) best.get("vCode")).longValue())) {
                    best = rel;
                }
            }
            if (best == null || ((Number) best.get("vCode")).longValue() <= current) {
                return new Msg("已是最新版本", null);
            }
            return releaseView(best, req);
        });
        srv.onUnsigned("/app/download/", Access.OPEN, req -> {
            for (Map<String, Object> rel : s.releases) {
                if (req.path.equals(String.valueOf(rel.get("path")).substring(1))) {
                    return new Raw(200, "application/vnd.android.package-archive", apk(rel));
                }
            }
            throw new StubServer.ApiError(404, 404, "安装包不存在");
        });

        // ---- plain pages the app links to ----
        StubServer.Handler page = req -> new Raw(200, "text/html; charset=utf-8",
            ("<!doctype html><html><head><meta charset=\"utf-8\"><title>Caizhantong</title></head><body><h1>Caizhantong</h1><p>/"
                + req.path + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        srv.onUnsigned("/log-off.html", Access.OPEN, page);
        srv.onUnsigned("/app/", Access.OPEN, page);
        srv.onUnsigned("/download/", Access.OPEN, page);

        // ---- consent and diagnostics ----
        srv.on("/api/consent/accept", Access.OPTIONAL, req -> {
            String type = req.need("agreement_type");
            String required = type.equals("analytics") ? "2026-10-07-v3" : "2026-11-06-push-only-v6";
            s.consents.add(Json.obj("who", req.who(), "type", type, "version", req.str("version"), "at", s.nowText()));
            return Json.obj("accepted", required.equals(req.str("version")), "agreement_type", type, "required_version", required,
                "analytics_enabled", type.equals("analytics") && required.equals(req.str("version")));
        });
        srv.on("/api/client/diagnostic/report", Access.OPTIONAL, req -> {
            s.diagnostics.add(new LinkedHashMap<>(req.params));
            return Json.obj("accepted", true, "event_id", req.str("event_id"));
        });

        // ---- messages ----
        srv.on("/api/message/list", Access.LOGIN, req -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : s.messages) {
                if (req.user().uid.equals(m.get("uid"))) {
                    Map<String, Object> v = new LinkedHashMap<>(m);
                    v.remove("uid");
                    out.add(0, v);
                }
            }
            return out;
        });
        srv.on("/api/message/read", Access.LOGIN, req -> {
            long id = req.num("id", -1);
            for (Map<String, Object> m : s.messages) {
                if (req.user().uid.equals(m.get("uid")) && ((Number) m.get("id")).longValue() == id) {
                    if (((Number) m.get("readStatus")).intValue() == 0) {
                        m.put("readStatus", 1);
                        m.put("readTime", s.now());
                    }
                    return Json.obj("id", id, "readStatus", 1);
                }
            }
            throw StubServer.fail(6001, "消息不存在");
        });
        srv.on("/api/message/unread", Access.LOGIN, req -> {
            int n = 0;
            for (Map<String, Object> m : s.messages) {
                n += req.user().uid.equals(m.get("uid")) && ((Number) m.get("readStatus")).intValue() == 0 ? 1 : 0;
            }
            return Json.obj("unread", n);
        });

        // ---- push devices ----
        srv.on("/api/push/device/register", Access.LOGIN, req -> {
            String instance = req.need("app_instance_id");
            Map<String, Object> d = null;
            for (Map<String, Object> x : s.devices) {
                if (instance.equals(x.get("appInstanceId")) && req.user().uid.equals(x.get("uid"))) {
                    d = x;
                }
            }
            if (d == null) {
                d = Json.obj("id", s.id(), "uid", req.account.uid, "appInstanceId", instance, "createdAt", s.nowText());
                s.devices.add(d);
            }
            d.putAll(Json.obj("providerToken", req.str("provider_token", req.str("device_token")), "deviceName",
                req.str("device_name", "Android"), "osVersion", req.str("os_version"), "platform", req.str("platform", "android"),
                "enabled", true, "updatedAt", s.nowText(),
                "drawEnabled", !req.str("draw_enabled").equals("false"), "storePostEnabled", !req.str("store_post_enabled").equals("false"),
                "systemEnabled", !req.str("system_enabled").equals("false"), "quietEnabled", req.flag("quiet_enabled"),
                "quietStartMinute", req.num("quiet_start_minute", 0), "quietEndMinute", req.num("quiet_end_minute", 0),
                "timezoneOffsetMinute", req.num("timezone_offset_minute", 480)));
            return deviceView(d, instance);
        });
        srv.on("/api/push/device/list", Access.LOGIN, req -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> d : s.devices) {
                if (req.user().uid.equals(d.get("uid"))) {
                    out.add(deviceView(d, req.str("app_instance_id")));
                }
            }
            return out;
        });
        srv.on("/api/push/device/disable", Access.OPTIONAL, req -> {
            int n = 0;
            for (Map<String, Object> d : s.devices) {
                if (req.str("app_instance_id").equals(d.get("appInstanceId"))
                    && (req.account == null || req.account.uid.equals(d.get("uid")))) {
                    d.put("enabled", false);
                    n++;
                }
            }
            return Json.obj("disabled", n);
        });
        srv.on("/api/push/device/disable_by_id", Access.LOGIN, req -> {
            long id = req.num("device_id", req.num("id", -1));
            for (Map<String, Object> d : s.devices) {
                if (((Number) d.get("id")).longValue() == id && req.user().uid.equals(d.get("uid"))) {
                    d.put("enabled", false);
                    return new Msg("已停止向该设备推送", deviceView(d, ""));
                }
            }
            throw StubServer.fail(6002, "设备不存在");
        });
        srv.on("/api/push/track/open", Access.OPTIONAL, req -> {
            s.metrics.add(Json.obj("kind", "push_open", "who", req.who(), "outboxId", req.str("outbox_id"), "at", s.now()));
            return Json.obj("accepted", true);
        });

        // ---- feedback ----
        srv.on("/api/feedback/post", Access.OPTIONAL, req -> {
            String content = req.need("content");
            if (content.length() > 1000) {
                throw StubServer.fail(6003, "反馈内容最多1000字");
            }
            long id = s.id();
            s.feedback.add(Json.obj("id", id, "who", req.who(), "account", req.str("account"), "content", content,
                "connect", req.str("connect"), "createdAt", s.nowText(), "status", "received"));
            if (req.account != null) {
                s.message(req.account, "feedback", "已收到您的反馈", "感谢反馈：“" + (content.length() > 30 ? content.substring(0, 30) + "…" : content)
                    + "”，我们会尽快处理。", "feedback", id);
            }
            return new Msg("反馈已提交", Json.obj("id", id, "status", "received"));
        });

        // ---- growth ----
        srv.on("/api/growth/event/record", Access.LOGIN, req -> {
            Account a = req.user();
            String code = req.need("event_code");
            Integer points = EVENT_POINTS.get(code);
            if (points == null) {
                throw StubServer.fail(6010, "未知的成长事件");
            }
            List<Map<String, Object>> events = s.listOf(s.growthEvents, a.uid);
            String key = req.str("event_key");
            String day = s.nowText().substring(0, 10);
            int todayForCode = 0;
            for (Map<String, Object> e : events) {
                if (!key.isEmpty() && key.equals(e.get("eventKey"))) {
                    return Json.obj("awarded", 0, "duplicate", true, "profile", growth(s, a), "levelUp", false);
                }
                if (code.equals(e.get("eventCode")) && ((String) e.get("createdAt")).startsWith(day)) {
                    todayForCode += ((Number) e.get("points")).intValue();
                }
            }
            int award = Math.max(0, Math.min(points, EVENT_DAILY_CAP.get(code) - todayForCode));
            int before = ((Number) growth(s, a).get("level")).intValue();
            if (award > 0) {
                events.add(Json.obj("id", s.id(), "eventCode", code, "eventKey", key, "points", award,
                    "reason", req.str("target_type").isEmpty() ? "" : req.str("target_type") + ":" + req.str("target_id"),
                    "createdAt", s.nowText()));
            }
            Map<String, Object> profile = growth(s, a);
            return Json.obj("awarded", award, "duplicate", false, "profile", profile,
                "levelUp", ((Number) profile.get("level")).intValue() > before);
        });
        srv.on("/api/growth/profile", Access.LOGIN, req -> growth(s, req.user()));
        srv.on("/api/growth/history", Access.LOGIN, req -> {
            List<Map<String, Object>> events = new ArrayList<>(s.listOf(s.growthEvents, req.user().uid));
            java.util.Collections.reverse(events);
            return StubServer.page(events, req, 20);
        });
        srv.on("/api/growth/theme/select", Access.LOGIN, req -> {
            Account a = req.user();
            String code = req.need("theme_code");
            int level = code.startsWith("level_") ? (int) CommunityApi.parse(code.substring(6)) : -1;
            if (level < 1 || level > LEVEL_NAMES.length) {
                throw StubServer.fail(6011, "主题不存在");
            }
            if (((Number) growth(s, a).get("level")).intValue() < level) {
                throw StubServer.fail(6012, "达到 Lv." + level + " 后解锁");
            }
            s.growthTheme.put(a.uid, code);
            return new Msg("主题已切换", growth(s, a));
        });

        // ---- the operator's side, for tests ----
        srv.onUnsigned("/_stub/phone-code", Access.OPEN, req -> {
            State.PhoneCode c = s.phoneCodes.get(req.need("phone"));
            return c == null ? null : Json.obj("phone", c.phone, "code", c.code, "expiresAt", State.time(c.expiresAt));
        });
        srv.onUnsigned("/_stub/clock", Access.OPEN, req -> {
            s.clockOffset += req.num("advance_ms", 0);
            return Json.obj("now", s.now(), "time", s.nowText(), "offset", s.clockOffset);
        });
        srv.onUnsigned("/_stub/release", Access.OPEN, req -> {
            long code = req.num("vCode", -1);
            if (code <= 0) {
                throw StubServer.fail(400, "缺少参数 vCode");
            }
            String kind = req.str("app_kind", "user");
            Map<String, Object> rel = Json.obj("id", s.releases.size() + 1, "appKind", kind, "vCode", code,
                "vName", req.str("vName", "1.1." + code), "status", 1, "forceUpdate", req.flag("force") ? 1 : 0,
                "des", req.str("des", "问题修复与体验优化"), "path", "/app/download/" + kind + "-" + code + ".apk",
                "publishedAt", s.nowText());
            byte[] bytes = apk(rel);
            rel.put("fileSize", bytes.length);
            rel.put("sha256", sha256(bytes));
            s.releases.add(rel);
            return releaseView(rel, req);
        });
        srv.onUnsigned("/_stub/store-access-session", Access.OPEN, req -> StoreApi.accessView(s, StoreApi.createAccess(s, req.need("store_slug"))));
        srv.onUnsigned("/_stub/store-post", Access.OPEN, req -> {
            State.Store st = StoreApi.find(s, req.need("store_slug"));
            State.StorePost p = new State.StorePost();
            p.id = 5000 + s.storePosts.size() + 1;
            p.slug = st.slug;
            p.title = req.need("title");
            p.category = req.str("category", StoreApi.CATEGORIES.get(0));
            p.content = req.str("content", p.title);
            p.summary = CommunityApi.summary(p.content);
            p.pinned = req.flag("pinned");
            p.visibility = req.str("visibility", "public");
            p.publishedAt = s.now();
            s.storePosts.add(p);
            for (Map.Entry<String, Map<String, List<String>>> e : s.storeSubscriptions.entrySet()) {
                List<String> cats = e.getValue().get(st.slug);
                Account a = s.accounts.get(e.getKey());
                if (a != null && cats != null && cats.contains(p.category)) {
                    s.message(a, "store_post", st.name + "发布了新动态", p.title, "store:" + st.slug + ":" + p.id, 0);
                }
            }
            return StoreApi.postJson(p, st);
        });
        srv.onUnsigned("/_stub/message", Access.OPEN, req -> {
            // the operator sends a message to an account's message centre (as a push would announce it)
            Account a = s.byAccount(req.need("account"));
            if (a == null) {
                throw StubServer.fail(404, "账号不存在");
            }
            return s.message(a, req.str("type", "system"), req.need("title"), req.str("content", req.str("title")),
                req.str("target", "account"), 0);
        });
        srv.onUnsigned("/_stub/metrics", Access.OPEN, req -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : s.metrics) {
                if (req.str("kind").isEmpty() || req.str("kind").equals(m.get("kind"))) {
                    out.add(m);
                }
            }
            return out;
        });
        srv.onUnsigned("/_stub/state", Access.OPEN, req -> Json.obj("accounts", s.accounts.size(), "sessions", s.sessions.size(),
            "stores", s.stores.size(), "storePosts", s.storePosts.size(), "posts", s.posts.size(), "drafts", s.drafts.size(),
            "messages", s.messages.size(), "devices", s.devices.size(), "feedback", s.feedback.size(), "requests", s.requestCount,
            "time", s.nowText()));
    }

    static Map<String, Object> deviceView(Map<String, Object> d, String currentInstance) {
        Map<String, Object> v = new LinkedHashMap<>(d);
        v.remove("uid");
        v.remove("providerToken");
        v.put("current", currentInstance.equals(d.get("appInstanceId")));
        // the device's receiving preferences, as the settings screen reads them (preferences.notificationsEnabled)
        v.put("preferences", Json.obj("notificationsEnabled", Boolean.TRUE.equals(d.get("enabled")), "drawEnabled", d.get("drawEnabled"),
            "storePostEnabled", d.get("storePostEnabled"), "systemEnabled", d.get("systemEnabled"), "quietEnabled", d.get("quietEnabled")));
        return v;
    }

    static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
