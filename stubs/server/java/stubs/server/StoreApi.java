/*
 * Stand-in for the app's backend (test use only): stores and their posts, store resolve and switch, visits,
 * memberships, post subscriptions, the store access sessions confirmed by scanning a QR code, store event tracking and
 * the public share page of a store post.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.State.Store;
import stubs.server.State.StorePost;
import stubs.server.StubServer.Access;
import stubs.server.StubServer.Msg;
import stubs.server.StubServer.Req;

@SuppressWarnings("unchecked")
final class StoreApi {
    private StoreApi() {
    }

    /** The app's notice categories (app/store/NoticeCategories.CATEGORY_NAMES). */
    static final List<String> CATEGORIES = Arrays.asList("店铺公告", "足彩资讯", "竞彩足球", "竞彩篮球", "北单", "数字彩", "开奖海报");

    static void seed(State s) {
        store(s, "demo-store", "好运彩票站", "fj22x5", "hd15x5");
        store(s, "lucky-88", "幸运88彩票", "hb20x5", "hbpl5").features.remove("optimization");
        Store closed = store(s, "old-shop", "旧店（已停业）");
        closed.status = "closed";
        for (Store st : new ArrayList<>(s.stores.values())) {
            State.Rng r = s.rng("posts:" + st.slug);
            for (int i = 1; i <= 6; i++) {
                StorePost p = new StorePost();
                p.id = 5000 + s.storePosts.size() + 1;
                p.slug = st.slug;
                p.category = CATEGORIES.get(r.below(CATEGORIES.size()));
                p.title = st.name + " · " + p.category + " 第" + i + "期";
                p.summary = "本店" + p.category + "，欢迎到店咨询。";
                p.content = p.summary + "\n营业时间 09:00-22:00。理性购彩，量力而行。";
                p.pinned = i == 1;
                p.visibility = i == 6 ? "members" : "public";
                p.publishedAt = s.now() - (7 - i) * 86_400_000L;
                s.storePosts.add(p);
            }
        }
    }

    static Store store(State s, String slug, String name, String... local) {
        Store st = new Store();
        st.slug = slug;
        st.name = name;
        st.avatarText = name.substring(0, 1);
        st.avatarUrl = "/czt/store-media/" + slug + "/avatar.png";
        st.localLotteryIds.addAll(Arrays.asList(local));
        st.categories.addAll(CATEGORIES);
        st.phone = "0591-8888" + String.format("%04d", s.stores.size() + 1);
        st.address = "示例市示例路" + (s.stores.size() + 1) + "号";
        s.stores.put(slug, st);
        return st;
    }

    static Store find(State s, String slug) {
        Store st = s.stores.get(slug == null ? "" : slug.trim().toLowerCase());
        if (st == null) {
            throw StubServer.fail(2001, "该店铺不存在或暂未开放");
        }
        return st;
    }

    static Map<String, Object> storeJson(State s, Store st, Req req) {
        Map<String, Object> j = Json.obj("slug", st.slug, "storeSlug", st.slug, "name", st.name, "storeName", st.name,
            "status", st.status, "avatarText", st.avatarText, "avatarUrl", st.avatarUrl, "domain", st.slug + ".shop.example",
            "shopUrl", "https://" + st.slug + ".shop.example", "phone", st.phone, "address", st.address,
            "showPosts", st.showPosts, "categories", st.categories,
            "features", st.features,
            "city", "示例市", "intro", st.name + "，欢迎到店。理性购彩，量力而行。",
            "homeConfig", Json.obj("localLotteryIds", st.localLotteryIds, "showPosts", st.showPosts, "showNumberPick", true,
                "showSports", st.features.contains("sports"), "showLotteryPoster", true, "layout", "standard",
                "heroTitle", st.name, "welcomeText", "欢迎光临" + st.name, "businessStart", "09:00", "businessEnd", "22:00",
                "businessMode", "normal", "nationalLotteryIds", Json.arr("dlt", "pls", "plw", "qxc", "ssq", "fc3d", "qlc", "kl8"),
                "numberPickLotteryIds", Json.arr("ssq", "dlt", "fc3d", "pls", "plw", "qxc", "qlc", "kl8"),
                "specialBusinessHours", Json.arr()));
        if (req != null && req.account != null) {
            j.put("viewer", viewer(st, req.account));
            j.put("subscribed", s.storeSubscriptions.getOrDefault(req.account.uid, new LinkedHashMap<>()).containsKey(st.slug));
        }
        return j;
    }

    static Map<String, Object> viewer(Store st, State.Account a) {
        String mask = a.phone.length() == 11 ? a.phone.substring(0, 3) + "****" + a.phone.substring(7) : "";
        return Json.obj("account", a.account, "nickname", a.nickname, "phoneMask", mask, "groupName", "普通会员", "status", "active");
    }

    static Map<String, Object> postJson(StorePost p, Store st) {
        return Json.obj("id", String.valueOf(p.id), "postId", p.id, "storeSlug", p.slug, "storeName", st.name, "title", p.title,
            "category", p.category, "summary", p.summary, "content", p.content, "time", State.time(p.publishedAt).substring(0, 16),
            "publishedAt", State.time(p.publishedAt), "images", p.images, "blocks", Json.arr(Json.obj("type", "text", "text", p.content)),
            "pinned", p.pinned, "visibilityType", p.visibility);
    }

    static List<Object> posts(State s, Store st, boolean member) {
        List<Object> out = new ArrayList<>();
        List<StorePost> mine = new ArrayList<>();
        for (StorePost p : s.storePosts) {
            if (p.slug.equals(st.slug) && (member || p.visibility.equals("public"))) {
                mine.add(p);
            }
        }
        mine.sort((a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(b.publishedAt, a.publishedAt));
        for (StorePost p : mine) {
            out.add(postJson(p, st));
            // The lists carry the review status that the app reads (only "approved" notices are shown as pinned).
            ((Map<String, Object>) out.get(out.size() - 1)).put("status", "approved");
        }
        return out;
    }

    static Map<String, Object> subscriptionJson(State s, Store st, String who) {
        Map<String, List<String>> subs = s.storeSubscriptions.getOrDefault(who, new LinkedHashMap<>());
        List<String> selected = subs.get(st.slug);
        return Json.obj("storeSlug", st.slug, "slug", st.slug, "storeName", st.name, "name", st.name, "domain", st.slug + ".shop.example",
            "avatarText", st.avatarText, "avatarUrl", st.avatarUrl, "subscribed", selected != null, "paused", selected != null && selected.isEmpty(),
            "categories", st.categories, "selectedCategories", selected == null ? new ArrayList<>() : selected,
            "unread", selected == null ? 0 : unread(s, st, who));
    }

    static int unread(State s, Store st, String who) {
        int n = 0;
        for (StorePost p : s.storePosts) {
            if (p.slug.equals(st.slug) && p.publishedAt > s.now() - 3 * 86_400_000L) {
                n++;
            }
        }
        return n;
    }

    static void register(StubServer srv) {
        State s = srv.state;

        srv.on("/api/store/resolve", Access.OPTIONAL, req -> storeJson(s, find(s, req.str("slug", req.str("store_slug"))), req));
        srv.on("/api/store/switch/resolve", Access.OPTIONAL, req -> storeJson(s, find(s, req.str("slug", req.str("store_slug"))), req));

        srv.on("/api/store/visit/register", Access.OPTIONAL, req -> {
            Store st = find(s, req.need("store_slug"));
            Map<String, Integer> visits = s.storeVisits.computeIfAbsent(req.who(), k -> new LinkedHashMap<>());
            int n = visits.merge(st.slug, 1, Integer::sum);
            return Json.obj("storeSlug", st.slug, "visits", n, "source", req.str("source"), "store", storeJson(s, st, req));
        });

        srv.on("/api/store-membership/authorize", Access.OPTIONAL, req -> {
            Store st = find(s, req.need("store_slug"));
            if (!st.status.equals("active")) {
                throw StubServer.fail(2002, "该店铺暂未开放");
            }
            if (req.account == null) {
                throw StubServer.fail(2003, "请先登录");
            }
            String feature = req.str("feature");
            if (!feature.isEmpty() && !st.features.contains(feature)) {
                throw StubServer.fail(2008, "该店铺暂未开通此功能");
            }
            String key = req.account.uid + "|" + st.slug;
            Map<String, Object> m = s.memberships.computeIfAbsent(key, k -> Json.obj("storeSlug", st.slug, "uid", req.account.uid,
                "plan", req.str("plan", "free"), "memberSince", s.nowText(), "features", new ArrayList<Object>()));
            List<Object> features = (List<Object>) m.get("features");
            if (!feature.isEmpty() && !features.contains(feature)) {
                features.add(feature);
            }
            Map<String, Object> out = Json.obj("authorized", true, "allowed", true, "feature", feature);
            out.putAll(m);
            out.put("viewer", viewer(st, req.account));
            return out;
        });

        srv.on("/api/store/post/list", Access.OPTIONAL, req -> {
            Store st = find(s, req.need("store_slug"));
            return st.showPosts ? posts(s, st, false) : new ArrayList<>();
        });

        srv.on("/api/store/post/view", Access.LOGIN, req -> {
            Store st = find(s, req.need("store_slug"));
            boolean member = s.memberships.containsKey(req.account.uid + "|" + st.slug);
            return Json.obj("slug", st.slug, "status", st.status, "showPosts", st.showPosts, "viewer", viewer(st, req.account),
                "posts", st.showPosts ? posts(s, st, member) : new ArrayList<>());
        });

        srv.on("/api/store/post/subscription", Access.LOGIN, req -> subscriptionJson(s, find(s, req.need("store_slug")), req.account.uid));

        srv.on("/api/store/post/subscription/save", Access.LOGIN, req -> {
            Store st = find(s, req.need("store_slug"));
            List<String> chosen = new ArrayList<>();
            for (String c : req.str("categories").split(",")) {
                if (st.categories.contains(c.trim()) && !chosen.contains(c.trim())) {
                    chosen.add(c.trim());
                }
            }
            if (!req.str("categories").isEmpty() && chosen.isEmpty()) {
                throw StubServer.fail(2004, "订阅分类无效");
            }
            s.storeSubscriptions.computeIfAbsent(req.account.uid, k -> new LinkedHashMap<>()).put(st.slug, chosen);
            return new Msg(chosen.isEmpty() ? "已保存，提醒暂未开启" : "订阅已保存", subscriptionJson(s, st, req.account.uid));
        });

        srv.on("/api/store/post/subscription/mine", Access.LOGIN, req -> {
            List<Object> list = new ArrayList<>();
            for (String slug : s.storeSubscriptions.getOrDefault(req.account.uid, new LinkedHashMap<>()).keySet()) {
                Store st = s.stores.get(slug);
                if (st != null) {
                    list.add(subscriptionJson(s, st, req.account.uid));
                }
            }
            return Json.obj("stores", list, "total", list.size());
        });

        srv.on("/api/store/post/subscription/target", Access.LOGIN, req -> {
            Store st = find(s, req.need("store_slug"));
            long postId = req.num("post_id", -1);
            for (StorePost p : s.storePosts) {
                if (p.id == postId && p.slug.equals(st.slug)) {
                    s.postTargets.add(req.account.uid + "|" + st.slug + "|" + postId);
                    return new Msg("已订阅该动态", Json.obj("storeSlug", st.slug, "storeName", st.name, "postId", postId,
                        "subscribed", true, "post", postJson(p, st)));
                }
            }
            throw StubServer.fail(2005, "该动态不存在或已下线");
        });

        srv.on("/api/store/access/session/status", Access.LOGIN, req -> accessView(s, access(s, req)));

        srv.on("/api/store/access/session/confirm", Access.LOGIN, req -> {
            Map<String, Object> a = access(s, req);
            if (!"pending".equals(a.get("status"))) {
                throw StubServer.fail(2007, "二维码已" + ("confirmed".equals(a.get("status")) ? "确认" : "失效"));
            }
            a.put("status", "confirmed");
            a.put("userAccount", req.account.account);
            a.put("confirmedAt", s.nowText());
            return new Msg("已确认登录", accessView(s, a));
        });

        srv.on("/api/store/event/track", Access.OPTIONAL, req -> {
            s.storeEvents.add(Json.obj("who", req.who(), "storeSlug", req.str("store_slug"), "event", req.str("event_type"),
                "module", req.str("module"), "source", req.str("source"), "at", s.now()));
            return Json.obj("accepted", true, "count", s.storeEvents.size());
        });

        srv.onUnsigned("/api/store-post-share/", Access.OPEN, req -> {
            String id = req.path.substring("api/store-post-share/".length());
            for (StorePost p : s.storePosts) {
                if (String.valueOf(p.id).equals(id)) {
                    Store st = s.stores.get(p.slug);
                    boolean pub = p.visibility.equals("public") && st.status.equals("active");
                    Map<String, Object> j = postJson(p, st);
                    j.putAll(Json.obj("public", pub, "url", "https://shop.example/p/" + p.id, "shareTitle", p.title,
                        "store", Json.obj("slug", st.slug, "name", st.name, "avatarText", st.avatarText, "avatarUrl", st.avatarUrl)));
                    return j;
                }
            }
            throw new StubServer.ApiError(404, 404, "这条动态暂时无法查看");
        });

        // The store media the app shows (/czt/store-media/...): a small generated PNG.
        srv.onUnsigned("/czt/store-media/", Access.OPEN, req -> new StubServer.Raw(200, "image/png", png()));
        srv.onUnsigned("/assets/", Access.OPEN, req -> new StubServer.Raw(200, "image/png", png()));
    }

    /** A store access session, created by a merchant (POST /_stub/store-access-session); the QR code carries its token. */
    static Map<String, Object> createAccess(State s, String slug) {
        Store st = find(s, slug);
        String token = s.token(64);
        Map<String, Object> a = Json.obj("token", token, "storeSlug", st.slug, "storeName", st.name, "status", "pending",
            "createdAt", s.now(), "expiresAtMillis", s.now() + 5 * 60_000L, "idleMinutes", 10, "userAccount", "");
        s.accessSessions.put(token, a);
        return a;
    }

    static Map<String, Object> access(State s, Req req) {
        Map<String, Object> a = s.accessSessions.get(req.need("token"));
        if (a == null) {
            throw StubServer.fail(2006, "二维码无效");
        }
        if ("pending".equals(a.get("status")) && (Long) a.get("expiresAtMillis") < s.now()) {
            a.put("status", "expired");
        }
        return a;
    }

    static Map<String, Object> accessView(State s, Map<String, Object> a) {
        Map<String, Object> v = new LinkedHashMap<>(a);
        v.put("expiresAt", State.time((Long) a.get("expiresAtMillis")));
        v.remove("expiresAtMillis");
        v.put("createdAt", State.time((Long) a.get("createdAt")));
        return v;
    }

    private static byte[] png() {
        // a 1x1 opaque pixel
        return java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    }
}
