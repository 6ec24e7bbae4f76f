/*
 * Stand-in for the app's backend (test use only): everything the stand-in server knows, kept in memory. The concern
 * classes (AccountApi, StoreApi, DrawApi, PickApi, SportsApi, CommunityApi, MiscApi) read and change it; the server
 * runs one request at a time against it.
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class State {
    public static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public final long seed;
    /** Added to the wall clock; a test may move time forward (POST /_stub/clock?advance_ms=...). */
    public long clockOffset;
    public long requestCount;
    /** Odds the operator set (/_stub/sports-odds), by "matchId/optionId"; the sports snapshot shows them. */
    public final Map<String, String> sportsOdds = new HashMap<>();
    private long nextId = 1000;

    public State(long seed) {
        this.seed = seed;
        AccountApi.seed(this);
        StoreApi.seed(this);
        CommunityApi.seed(this);
        MiscApi.seed(this);
    }

    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    public long id() {
        return ++nextId;
    }

    public static String time(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZONE).format(TIME);
    }

    public String nowText() {
        return time(now());
    }

    /** A deterministic pseudo-random stream for one purpose (splitmix64 over the seed and the key). */
    public Rng rng(String key) {
        long h = seed;
        for (byte b : key.getBytes(StandardCharsets.UTF_8)) {
            h = (h ^ b) * 0x100000001b3L;
        }
        return new Rng(h);
    }

    public static final class Rng {
        private long s;

        Rng(long s) {
            this.s = s;
        }

        public long next() {
            s += 0x9E3779B97F4A7C15L;
            long z = s;
            z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
            z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
            return z ^ (z >>> 31);
        }

        /** Uniform in [0, bound). */
        public int below(int bound) {
            return (int) Long.remainderUnsigned(next(), bound);
        }

        /** Uniform in [lo, hi]. */
        public int between(int lo, int hi) {
            return lo + below(hi - lo + 1);
        }
    }

    public static String sha256(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A fresh random-looking token from the stream (hex of the given length). */
    public String token(int hexLength) {
        Rng r = rng("token:" + id() + ":" + now());
        StringBuilder sb = new StringBuilder();
        while (sb.length() < hexLength) {
            sb.append(String.format("%016x", r.next()));
        }
        return sb.substring(0, hexLength);
    }

    // ---- accounts and sessions ----

    public static final class Account {
        public String uid;
        public String account;
        public String phone = "";
        public String passwordHash = "";
        public String nickname = "";
        public String avatar = "";
        public String shortCode = "";
        public String wechatOpenId = "";
        public String invitationCode = "";
        public long createdAt;
        public boolean closed;
    }

    public static final class Session {
        public String id;
        public String token;
        public String uid;
        public String deviceName;
        public String platform;
        public String method;
        public String osVersion = "";
        public String appVersion = "";
        public String ip = "";
        public long createdAt;
        public long lastSeenAt;
        public boolean revoked;
    }

    public static final class PhoneCode {
        public String phone;
        public String code;
        public long expiresAt;
        public int attempts;
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    public final Map<String, PhoneCode> phoneCodes = new HashMap<>();
    public final Map<String, List<Map<String, Object>>> infoUpdates = new HashMap<>();
    public final Map<String, Map<String, Object>> wechatFlows = new HashMap<>();

    public Session sessionFor(String token) {
        Session s = sessions.get(token);
        if (s == null || s.revoked) {
            return null;
        }
        Account a = accounts.get(s.uid);
        if (a == null || a.closed) {
            return null;
        }
        s.lastSeenAt = now();
        return s;
    }

    public Account byAccount(String name) {
        for (Account a : accounts.values()) {
            if (!a.closed && (a.account.equals(name) || (!a.phone.isEmpty() && a.phone.equals(name)))) {
                return a;
            }
        }
        return null;
    }

    public Account byPhone(String phone) {
        for (Account a : accounts.values()) {
            if (!a.closed && a.phone.equals(phone)) {
                return a;
            }
        }
        return null;
    }

    // ---- stores ----

    public static final class Store {
        public String slug;
        public String name;
        public String status = "active";
        public String avatarText = "";
        public String avatarUrl = "";
        public String phone = "";
        public String address = "";
        public boolean showPosts = true;
        public List<String> localLotteryIds = new ArrayList<>();
        public List<String> categories = new ArrayList<>();
        /** The modules the store has opened to its members (store-membership/authorize). */
        public List<String> features = new ArrayList<>(List.of("subscriptions", "optimization", "posts", "number_pick", "sports"));
    }

    public static final class StorePost {
        public long id;
        public String slug;
        public String title;
        public String category;
        public String summary;
        public String content;
        public boolean pinned;
        public String visibility = "public";
        public long publishedAt;
        public List<String> images = new ArrayList<>();
    }

    public final Map<String, Store> stores = new LinkedHashMap<>();
    public final List<StorePost> storePosts = new ArrayList<>();
    /** uid or visitor -> slug -> categories (the store-post subscriptions). */
    public final Map<String, Map<String, List<String>>> storeSubscriptions = new HashMap<>();
    /** uid|slug|postId of the posts a user asked to be told about. */
    public final Set<String> postTargets = new LinkedHashSet<>();
    /** who -> slug -> visit count. */
    public final Map<String, Map<String, Integer>> storeVisits = new HashMap<>();
    public final Map<String, Map<String, Object>> memberships = new HashMap<>();
    public final Map<String, Map<String, Object>> accessSessions = new LinkedHashMap<>();
    public final List<Map<String, Object>> storeEvents = new ArrayList<>();

    // ---- picks, reminders, sports records ----

    public final Map<String, List<Map<String, Object>>> pickSubscriptions = new HashMap<>();
    public final Map<String, List<Map<String, Object>>> reminders = new HashMap<>();
    public final Map<String, List<Map<String, Object>>> sportsRecords = new HashMap<>();

    // ---- community ----

    public final Map<Long, Map<String, Object>> posts = new LinkedHashMap<>();
    public final Map<Long, Map<String, Object>> drafts = new LinkedHashMap<>();
    public final Map<Long, Map<String, Object>> comments = new LinkedHashMap<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();
    public final Map<String, Map<String, Object>> media = new LinkedHashMap<>();
    /** uid -> "type:postId" for likes, favorites, not-interested. */
    public final Map<String, Set<String>> interactions = new HashMap<>();
    public final Map<String, Set<String>> follows = new HashMap<>();
    public final Map<String, Set<String>> blocks = new HashMap<>();
    public final Map<String, Map<String, Object>> safety = new HashMap<>();
    public final List<Map<String, Object>> cases = new ArrayList<>();
    public final List<Map<String, Object>> metrics = new ArrayList<>();

    // ---- messages, devices, settings, feedback, growth, versions ----

    public final List<Map<String, Object>> messages = new ArrayList<>();
    public final List<Map<String, Object>> devices = new ArrayList<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    public final Map<String, List<Map<String, Object>>> growthEvents = new HashMap<>();
    public final Map<String, String> growthTheme = new HashMap<>();
    public final List<Map<String, Object>> releases = new ArrayList<>();
    public final List<Map<String, Object>> consents = new ArrayList<>();
    public final List<Map<String, Object>> diagnostics = new ArrayList<>();

    public <T> List<T> listOf(Map<String, List<T>> map, String key) {
        return map.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** Adds a message for an account; type is the app's message type (system, security_login, feedback ...). */
    public Map<String, Object> message(Account a, String type, String title, String content, String target, long feedbackId) {
        Map<String, Object> m = Json.obj("id", id(), "uid", a.uid, "account", a.account, "title", title, "content", content,
            "type", type, "target", target, "feedbackId", feedbackId, "readStatus", 0, "createTime", now(), "readTime", 0L);
        messages.add(m);
        return m;
    }
}
