/*
 * Stand-in for the app's backend (test use only): the community — drafts, media, submitting for review (an automatic
 * review by fixed rules), posts and their detail, likes and favourites, following and blocking authors, comments,
 * reports, the safety centre (rules, consent, phone check) and governance (cases and appeals).
 */
package stubs.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.server.State.Account;
import stubs.server.StubServer.Access;
import stubs.server.StubServer.Msg;
import stubs.server.StubServer.Req;

@SuppressWarnings("unchecked")
final class CommunityApi {
    private CommunityApi() {
    }

    static final String RULES_VERSION = "2026-10";
    /** Words the automatic review rejects. */
    static final List<String> BANNED = Arrays.asList("代购", "私下转账", "包中", "内幕", "加微信");

    static void seed(State s) {
        Account editor = AccountApi.create(s, "editor01", "13900139000", "editor123");
        editor.nickname = "社区编辑";
        String[][] seeds = {
            {"本周双色球冷热号观察", "analysis", "ssq", "近30期红球冷热号统计，仅供参考。"},
            {"英超焦点战前瞻", "prediction", "football", "阿森纳主场迎战切尔西，双方近况分析。"},
            {"理性购彩倡议", "article", "general", "量力而行，理性购彩，未成年人不得购彩。"}};
        for (String[] p : seeds) {
            long id = s.id();
            Map<String, Object> post = basePost(s, id, editor);
            post.putAll(Json.obj("title", p[0], "postType", p[1], "categoryCode", p[2], "summary", p[3], "content", p[3],
                "contentBlocks", Json.arr(Json.obj("type", "text", "text", p[3], "style", "body")), "status", "published",
                "featured", id % 2 == 0, "publishedAt", s.nowText()));
            s.posts.put(id, post);
        }
    }

    static Map<String, Object> basePost(State s, long id, Account author) {
        return Json.obj("id", String.valueOf(id), "authorUid", author.uid, "authorName", author.nickname.isEmpty() ? author.account : author.nickname,
            "authorAvatarUrl", author.avatar, "authorBadge", "", "accessType", "free", "priceCent", 0, "leagueName", "", "matchId", "",
            "matchName", "", "matchStartAt", "", "predictionMarket", "", "predictionSelection", "", "coverImages", new ArrayList<>(),
            "viewCount", 0, "likeCount", 0, "commentCount", 0, "qualityScore", 0.8, "recommendationScore", 0.5, "locked", false,
            "featured", false, "rejectReason", "", "reviewNote", "", "sourcePostId", "", "createdAt", s.nowText(), "updatedAt", s.nowText(),
            "publishedAt", "");
    }

    static Set<String> set(Map<String, Set<String>> map, String key) {
        return map.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    static Map<String, Object> safety(State s, Account a) {
        return s.safety.computeIfAbsent(a.uid, k -> Json.obj("verified", false, "accepted", false, "acceptedVersion", "",
            "postsPaused", false, "commentsPaused", false, "mutedUntil", "", "bannedUntil", "", "permanentBan", false,
            "restrictionReason", "", "points", 100, "activePoints", 0));
    }

    static Map<String, Object> post(State s, Req req, String param) {
        String raw = req.str(param, req.str("id"));
        try {
            Map<String, Object> p = s.posts.get(Long.parseLong(raw));
            if (p != null && !"deleted".equals(p.get("status"))) {
                return p;
            }
        } catch (NumberFormatException ignored) {
            // not a post id
        }
        throw StubServer.fail(5001, "帖子不存在或已下架");
    }

    static Map<String, Object> draft(State s, Req req, String param) {
        try {
            Map<String, Object> d = s.drafts.get(Long.parseLong(req.str(param)));
            if (d != null && d.get("ownerUid").equals(req.user().uid)) {
                return d;
            }
        } catch (NumberFormatException ignored) {
            // not a draft id
        }
        throw StubServer.fail(5002, "草稿不存在");
    }

    /** The post as the given viewer sees it. */
    static Map<String, Object> view(State s, Map<String, Object> p, Account viewer) {
        Map<String, Object> v = Json.obj();
        v.putAll(p);
        v.remove("ownerUid");
        List<Object> blocks = new ArrayList<>();
        for (Object b : (List<?>) p.getOrDefault("contentBlocks", new ArrayList<>())) {
            if (b instanceof Map && "image".equals(((Map<?, ?>) b).get("type"))) {
                Map<String, Object> img = Json.obj();
                img.putAll((Map<String, Object>) b);
                Map<String, Object> m = s.media.get(String.valueOf(img.get("mediaId")));
                img.put("url", m == null ? "" : m.get("url"));
                blocks.add(img);
            } else {
                blocks.add(b);
            }
        }
        v.put("contentBlocks", blocks);
        if (viewer != null) {
            Set<String> mine = set(s.interactions, viewer.uid);
            String id = (String) p.get("id");
            v.put("viewer", Json.obj("liked", mine.contains("like:" + id), "favorited", mine.contains("favorite:" + id),
                "notInterested", mine.contains("not_interested:" + id), "followingAuthor", set(s.follows, viewer.uid).contains(p.get("authorUid")),
                "blockedAuthor", set(s.blocks, viewer.uid).contains(p.get("authorUid")), "canManageAuthor", !viewer.uid.equals(p.get("authorUid")),
                "isAuthor", viewer.uid.equals(p.get("authorUid"))));
        }
        return v;
    }

    static String reviewProblem(String title, String content) {
        if (title.trim().length() < 4) {
            return "标题至少4个字";
        }
        return contentProblem(title + "\n" + content);
    }

    static String contentProblem(String text) {
        for (String w : BANNED) {
            if (text.contains(w)) {
                return "内容包含不允许的信息：" + w;
            }
        }
        return "";
    }

    static void register(StubServer srv) {
        State s = srv.state;

        srv.on("/api/community/media/upload", Access.LOGIN, req -> {
            byte[] file = req.files.get("file");
            if (file == null || file.length == 0) {
                throw StubServer.fail(5010, "没有收到图片");
            }
            if (file.length > 5 * 1024 * 1024) {
                throw StubServer.fail(5011, "图片过大");
            }
            String id = String.valueOf(s.id());
            String url = "/czt/community-media/" + id + ".jpg";
            s.media.put(id, Json.obj("id", id, "mediaId", id, "url", url, "size", file.length, "ownerUid", req.account.uid, "bytes", file));
            return Json.obj("id", id, "mediaId", id, "url", url, "size", file.length);
        });
        srv.onUnsigned("/czt/community-media/", Access.OPEN, req -> {
            String name = req.path.substring("czt/community-media/".length()).replace(".jpg", "");
            Map<String, Object> m = s.media.get(name);
            if (m == null) {
                throw new StubServer.ApiError(404, 404, "图片不存在");
            }
            return new StubServer.Raw(200, "image/jpeg", (byte[]) m.get("bytes"));
        });

        srv.on("/api/community/draft/save", Access.LOGIN, req -> {
            Account a = req.user();
            Map<String, Object> d;
            if (!req.str("draft_id").isEmpty()) {
                d = draft(s, req, "draft_id");
            } else {
                long id = s.id();
                d = Json.obj("id", String.valueOf(id), "ownerUid", a.uid, "createdAt", s.nowText(), "status", "draft");
                s.drafts.put(id, d);
            }
            Object blocks = Json.tryParse(req.str("content_blocks"));
            d.putAll(Json.obj("sourcePostId", req.str("source_post_id"), "postType", req.str("post_type", "article"),
                "categoryCode", req.str("category_code"), "accessType", req.str("access_type", "free"), "title", req.str("title"),
                "content", req.str("content"), "summary", summary(req.str("content")), "matchId", req.str("match_id"),
                "leagueName", req.str("league_name"), "matchName", req.str("match_name"), "matchStartAt", req.str("match_start_at"),
                "predictionMarket", req.str("prediction_market"), "predictionSelection", req.str("prediction_selection"),
                "contentBlocks", blocks instanceof List ? blocks : new ArrayList<>(), "lastSavedAt", s.nowText(), "updatedAt", s.nowText()));
            return new Msg("草稿已保存", stripOwner(d));
        });

        srv.on("/api/community/draft/latest", Access.LOGIN, req -> {
            if (!req.str("draft_id").isEmpty()) {
                return stripOwner(draft(s, req, "draft_id"));
            }
            Map<String, Object> latest = null;
            for (Map<String, Object> d : s.drafts.values()) {
                if (d.get("ownerUid").equals(req.user().uid)) {
                    latest = d;
                }
            }
            return latest == null ? null : stripOwner(latest);
        });

        srv.on("/api/community/draft/list", Access.LOGIN, req -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> d : s.drafts.values()) {
                if (d.get("ownerUid").equals(req.user().uid)) {
                    out.add(0, stripOwner(d));
                }
            }
            return out;
        });

        srv.on("/api/community/draft/delete", Access.LOGIN, req -> {
            Map<String, Object> d = draft(s, req, "draft_id");
            s.drafts.remove(Long.parseLong((String) d.get("id")));
            return new Msg("草稿已删除", Json.obj("id", d.get("id")));
        });

        srv.on("/api/community/draft/submit", Access.LOGIN, req -> {
            Account a = req.user();
            Map<String, Object> sf = safety(s, a);
            if (Boolean.TRUE.equals(sf.get("postsPaused")) || Boolean.TRUE.equals(sf.get("permanentBan"))) {
                throw StubServer.fail(5020, "账号当前不能发帖");
            }
            Map<String, Object> d = draft(s, req, "draft_id");
            Map<String, Object> p;
            String source = (String) d.get("sourcePostId");
            if (!source.isEmpty() && s.posts.containsKey(Long.parseLong(source))
                && s.posts.get(Long.parseLong(source)).get("authorUid").equals(a.uid)) {
                p = s.posts.get(Long.parseLong(source));
            } else {
                long id = s.id();
                p = basePost(s, id, a);
                s.posts.put(id, p);
            }
            for (String k : new String[] {"title", "content", "summary", "postType", "categoryCode", "accessType", "matchId",
                "leagueName", "matchName", "matchStartAt", "predictionMarket", "predictionSelection", "contentBlocks"}) {
                p.put(k, d.get(k));
            }
            p.put("updatedAt", s.nowText());
            String problem = reviewProblem((String) d.get("title"), (String) d.get("content"));
            String message;
            if (problem.isEmpty()) {
                p.put("status", "published");
                p.put("publishedAt", s.nowText());
                p.put("rejectReason", "");
                p.put("reviewNote", "自动审核通过");
                message = "审核通过，已发布";
            } else {
                p.put("status", "rejected");
                p.put("rejectReason", problem);
                p.put("reviewNote", "自动审核未通过");
                s.cases.add(Json.obj("id", String.valueOf(s.id()), "uid", a.uid, "action", "warn", "reason", problem,
                    "durationHours", 0, "createdAt", s.nowText(), "expiresAt", "", "appealAllowed", true, "appealStatus", "",
                    "postId", p.get("id")));
                message = "审核未通过：" + problem;
            }
            s.drafts.remove(Long.parseLong((String) d.get("id")));
            s.message(a, "system", "帖子审核结果", "《" + p.get("title") + "》" + message, "post:" + p.get("id"), 0);
            return new Msg(message, Json.obj("id", p.get("id"), "postId", p.get("id"), "status", p.get("status"), "message", message));
        });

        srv.on("/api/community/post/my", Access.LOGIN, req -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : s.posts.values()) {
                if (p.get("authorUid").equals(req.user().uid) && !"deleted".equals(p.get("status"))) {
                    out.add(0, view(s, p, req.account));
                }
            }
            return out;
        });

        srv.on("/api/community/post/detail", Access.OPTIONAL, req -> {
            Map<String, Object> p = post(s, req, "post_id");
            boolean author = req.account != null && req.account.uid.equals(p.get("authorUid"));
            if (!"published".equals(p.get("status")) && !author) {
                throw StubServer.fail(5001, "帖子不存在或已下架");
            }
            p.put("viewCount", ((Number) p.get("viewCount")).intValue() + 1);
            return view(s, p, req.account);
        });

        srv.on("/api/community/post/edit/start", Access.LOGIN, req -> {
            Map<String, Object> p = post(s, req, "post_id");
            if (!p.get("authorUid").equals(req.user().uid)) {
                throw StubServer.fail(5003, "只能修改自己的帖子");
            }
            long id = s.id();
            Map<String, Object> d = Json.obj("id", String.valueOf(id), "ownerUid", req.account.uid, "createdAt", s.nowText(), "status", "draft");
            for (String k : new String[] {"title", "content", "summary", "postType", "categoryCode", "accessType", "matchId",
                "leagueName", "matchName", "matchStartAt", "predictionMarket", "predictionSelection", "contentBlocks"}) {
                d.put(k, p.get(k));
            }
            d.put("sourcePostId", p.get("id"));
            d.put("lastSavedAt", s.nowText());
            s.drafts.put(id, d);
            return stripOwner(d);
        });

        srv.on("/api/community/post/withdraw", Access.LOGIN, req -> {
            Map<String, Object> p = post(s, req, "post_id");
            if (!p.get("authorUid").equals(req.user().uid)) {
                throw StubServer.fail(5003, "只能操作自己的帖子");
            }
            p.put("status", "withdrawn");
            return new Msg("已撤回", Json.obj("id", p.get("id"), "status", "withdrawn", "message", "已撤回"));
        });

        srv.on("/api/community/post/delete", Access.LOGIN, req -> {
            Map<String, Object> p = post(s, req, "post_id");
            if (!p.get("authorUid").equals(req.user().uid)) {
                throw StubServer.fail(5003, "只能操作自己的帖子");
            }
            if ("published".equals(p.get("status"))) {
                throw StubServer.fail(5004, "公开内容必须先撤回");
            }
            p.put("status", "deleted");
            return new Msg("已删除", Json.obj("id", p.get("id"), "status", "deleted", "message", "已删除"));
        });

        srv.on("/api/community/interaction/set", Access.LOGIN, req -> {
            Map<String, Object> p = post(s, req, "post_id");
            String type = req.need("type");
            if (!type.equals("like") && !type.equals("favorite")) {
                throw StubServer.fail(5005, "不支持的操作");
            }
            Set<String> mine = set(s.interactions, req.user().uid);
            String key = type + ":" + p.get("id");
            boolean changed = req.flag("active") ? mine.add(key) : mine.remove(key);
            if (changed && type.equals("like")) {
                p.put("likeCount", Math.max(0, ((Number) p.get("likeCount")).intValue() + (req.flag("active") ? 1 : -1)));
            }
            return view(s, p, req.account);
        });

        srv.on("/api/community/feedback/set", Access.OPTIONAL, req -> {
            Map<String, Object> p = post(s, req, "post_id");
            String who = req.account != null ? req.account.uid : req.who();
            Set<String> mine = set(s.interactions, who);
            String key = req.str("feedback_type", "not_interested") + ":" + p.get("id");
            if (req.flag("active")) {
                mine.add(key);
            } else {
                mine.remove(key);
            }
            return Json.obj("postId", p.get("id"), "feedbackType", req.str("feedback_type"), "active", req.flag("active"));
        });

        for (String kind : new String[] {"follow", "block"}) {
            srv.on("/api/community/author/" + kind + "/set", Access.LOGIN, req -> {
                String author = req.need("author_uid");
                if (!s.accounts.containsKey(author)) {
                    throw StubServer.fail(5006, "作者不存在");
                }
                if (author.equals(req.user().uid)) {
                    throw StubServer.fail(5007, "不能对自己操作");
                }
                Set<String> mine = set(kind.equals("follow") ? s.follows : s.blocks, req.account.uid);
                if (req.flag("active")) {
                    mine.add(author);
                } else {
                    mine.remove(author);
                }
                return Json.obj("authorUid", author, "active", req.flag("active"), "following", set(s.follows, req.account.uid).contains(author),
                    "blocked", set(s.blocks, req.account.uid).contains(author));
            });
            srv.on("/api/community/author/" + kind + "/list", Access.LOGIN, req -> {
                List<Object> out = new ArrayList<>();
                for (String uid : set(kind.equals("follow") ? s.follows : s.blocks, req.user().uid)) {
                    Account a = s.accounts.get(uid);
                    int n = 0;
                    for (Map<String, Object> p : s.posts.values()) {
                        n += uid.equals(p.get("authorUid")) && "published".equals(p.get("status")) ? 1 : 0;
                    }
                    out.add(Json.obj("authorUid", uid, "authorName", a.nickname.isEmpty() ? a.account : a.nickname, "postCount", n,
                        "avatarUrl", a.avatar));
                }
                return out;
            });
        }

        srv.on("/api/community/purchase/my", Access.LOGIN, req -> new ArrayList<>());

        srv.on("/api/community/metric/track", Access.OPTIONAL, req -> {
            s.metrics.add(Json.obj("kind", "community", "who", req.who(), "postId", req.str("post_id", req.str("id")),
                "event", req.str("event_type"), "seconds", req.num("dwell_seconds", 0), "at", s.now()));
            return Json.obj("accepted", true);
        });

        srv.on("/api/community/report/create", Access.LOGIN, req -> {
            Map<String, Object> p = post(s, req, "post_id");
            String text = req.str("reason_text");
            if (text.length() < 4) {
                throw StubServer.fail(5008, "举报理由至少4个字");
            }
            Map<String, Object> r = Json.obj("id", String.valueOf(s.id()), "uid", req.user().uid, "targetType", "posts",
                "targetId", p.get("id"), "reasonCode", req.str("reason_code", "other"), "reason", text, "status", "pending",
                "result_note", "", "createdAt", s.nowText());
            s.reports.add(r);
            return new Msg("举报已提交", Json.obj("id", r.get("id"), "status", "pending", "message", "举报已提交，平台会尽快处理"));
        });

        srv.on("/api/community/comment/list", Access.OPTIONAL, req -> {
            Map<String, Object> p = post(s, req, "post_id");
            long before = req.num("before_id", 0);
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> all = new ArrayList<>(s.comments.values());
            for (int i = all.size() - 1; i >= 0 && out.size() < 20; i--) {
                Map<String, Object> c = all.get(i);
                long id = Long.parseLong((String) c.get("id"));
                boolean mine = req.account != null && req.account.uid.equals(c.get("uid"));
                if (c.get("postId").equals(p.get("id")) && (before <= 0 || id < before)
                    && ("approved".equals(c.get("status")) || mine) && !"deleted".equals(c.get("status"))) {
                    out.add(commentView(c));
                }
            }
            return out;
        });
        srv.on("/api/community/comment/create", Access.LOGIN, req -> createComment(s, req));

        srv.on("/api/community/safety/rules", Access.OPTIONAL, req -> Json.obj("title", "社区规则", "version", RULES_VERSION,
            "sections", Json.arr(
                Json.obj("title", "发帖规范", "body", "不得发布代购、私下转账、保证中奖等内容；标题至少4个字。"),
                Json.obj("title", "评论规范", "body", "文明交流，评论经审核后公开。"),
                Json.obj("title", "隐私说明", "body", "手机号核验只用于账号安全，不收集身份证照片。"))));

        srv.on("/api/community/safety/", Access.LOGIN, req -> {
            Account a = req.user();
            Map<String, Object> sf = safety(s, a);
            String action = req.path.substring("api/community/safety/".length());
            switch (action) {
                case "profile":
                    return safetyView(a, sf);
                case "accept":
                    if (!RULES_VERSION.equals(req.str("version", RULES_VERSION))) {
                        throw StubServer.fail(5030, "规则已更新，请刷新后重新确认");
                    }
                    sf.put("accepted", true);
                    sf.put("acceptedVersion", RULES_VERSION);
                    return Json.obj("accepted", true, "version", RULES_VERSION, "message", "已确认社区规则");
                case "send-code":
                case "code":
                case "phone-code": {
                    if (a.phone.isEmpty() || !a.phone.equals(req.str("phone"))) {
                        throw StubServer.fail(5031, "请输入账号绑定的手机号");
                    }
                    State.PhoneCode c = new State.PhoneCode();
                    c.phone = a.phone;
                    // As in get_phone_code, nothing is sent despite the reply's "请查看短信". The code
                    // only goes into s.phoneCodes, where verify later uses it up. This path also
                    // skips the one-minute resend limit that get_phone_code keeps.
                    c.code = String.format("%05d", s.rng("sms:" + a.phone + ":" + s.id()).below(100000));
                    c.expiresAt = s.now() + AccountApi.CODE_TTL;
                    s.phoneCodes.put(a.phone, c);
                    return Json.obj("sent", true, "message", "验证码已申请，请查看短信");
                }
                case "verify":
                    if (a.phone.isEmpty() || !a.phone.equals(req.str("phone"))) {
                        throw StubServer.fail(5031, "请输入账号绑定的手机号");
                    }
                    AccountApi.useCode(s, a.phone, req.need("code"));
                    sf.put("verified", true);
                    return Json.obj("verified", true, "message", "手机号核验完成");
                case "my-comments": {
                    List<Object> out = new ArrayList<>();
                    for (Map<String, Object> c : s.comments.values()) {
                        if (a.uid.equals(c.get("uid"))) {
                            out.add(0, commentView(c));
                        }
                    }
                    return out;
                }
                case "my-reports": {
                    List<Object> posts = new ArrayList<>();
                    List<Object> comments = new ArrayList<>();
                    for (Map<String, Object> r : s.reports) {
                        if (a.uid.equals(r.get("uid"))) {
                            ("posts".equals(r.get("targetType")) ? posts : comments).add(0, r);
                        }
                    }
                    return Json.obj("posts", posts, "comments", comments);
                }
                case "comment-delete": {
                    Map<String, Object> c = s.comments.get(parse(req.need("id")));
                    if (c == null || !a.uid.equals(c.get("uid"))) {
                        throw StubServer.fail(5032, "评论不存在");
                    }
                    c.put("status", "deleted");
                    return Json.obj("id", c.get("id"), "status", "deleted", "message", "评论已删除");
                }
                case "comment":
                case "comment-create":
                    return createComment(s, req);
                case "report-comment": {
                    Map<String, Object> c = s.comments.get(parse(req.need("id")));
                    if (c == null) {
                        throw StubServer.fail(5032, "评论不存在");
                    }
                    Map<String, Object> r = Json.obj("id", String.valueOf(s.id()), "uid", a.uid, "targetType", "comments",
                        "targetId", c.get("id"), "reason", req.str("reason_text"), "status", "pending", "result_note", "", "createdAt", s.nowText());
                    s.reports.add(r);
                    return Json.obj("id", r.get("id"), "status", "pending", "message", "举报已提交");
                }
                default:
                    throw new StubServer.ApiError(404, 404, "没有这个接口: /" + req.path);
            }
        });

        srv.on("/api/community/governance/profile", Access.LOGIN, req -> {
            Account a = req.user();
            Map<String, Object> sf = safety(s, a);
            int published = 0;
            for (Map<String, Object> p : s.posts.values()) {
                published += a.uid.equals(p.get("authorUid")) && "published".equals(p.get("status")) ? 1 : 0;
            }
            Map<String, Object> out = safetyView(a, sf);
            out.put("activePoints", published * 10);
            out.put("points", sf.get("points"));
            out.put("postCount", published);
            return out;
        });

        srv.on("/api/community/governance/case/my", Access.LOGIN, req -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : s.cases) {
                if (req.user().uid.equals(c.get("uid"))) {
                    out.add(0, c);
                }
            }
            return out;
        });

        srv.on("/api/community/governance/appeal/create", Access.LOGIN, req -> {
            String id = req.need("case_id");
            for (Map<String, Object> c : s.cases) {
                if (id.equals(c.get("id")) && req.user().uid.equals(c.get("uid"))) {
                    if (!Boolean.TRUE.equals(c.get("appealAllowed")) || !"".equals(c.get("appealStatus"))) {
                        throw StubServer.fail(5040, "该处罚不能再申诉");
                    }
                    if (req.str("reason").length() < 4) {
                        throw StubServer.fail(5041, "申诉理由至少4个字");
                    }
                    c.put("appealStatus", "pending");
                    c.put("appealReason", req.str("reason"));
                    c.put("evidenceNote", req.str("evidence_note"));
                    return new Msg("申诉已提交", Json.obj("id", id, "appealStatus", "pending", "message", "申诉已提交"));
                }
            }
            throw StubServer.fail(5042, "处罚记录不存在");
        });
    }

    static Object createComment(State s, Req req) {
        Account a = req.user();
        Map<String, Object> sf = safety(s, a);
        if (!Boolean.TRUE.equals(sf.get("accepted")) || !Boolean.TRUE.equals(sf.get("verified"))) {
            throw StubServer.fail(5033, "请先确认社区规则并完成手机号核验");
        }
        if (Boolean.TRUE.equals(sf.get("commentsPaused"))) {
            throw StubServer.fail(5034, "账号当前不能评论");
        }
        Map<String, Object> p = post(s, req, "post_id");
        String content = req.need("content");
        String problem = content.length() < 2 ? "评论太短" : contentProblem(content);
        String id = String.valueOf(s.id());
        Map<String, Object> c = Json.obj("id", id, "uid", a.uid, "postId", p.get("id"), "author_name", a.nickname.isEmpty() ? a.account : a.nickname,
            "content", content, "status", problem.isEmpty() ? "approved" : "rejected", "reject_reason", problem, "createdAt", s.nowText());
        s.comments.put(Long.parseLong(id), c);
        if (problem.isEmpty()) {
            p.put("commentCount", ((Number) p.get("commentCount")).intValue() + 1);
        }
        return Json.obj("id", id, "status", c.get("status"), "message", problem.isEmpty() ? "评论已发布" : "评论未通过：" + problem);
    }

    static Map<String, Object> commentView(Map<String, Object> c) {
        Map<String, Object> v = Json.obj();
        v.putAll(c);
        v.remove("uid");
        return v;
    }

    static Map<String, Object> safetyView(Account a, Map<String, Object> sf) {
        Map<String, Object> v = Json.obj();
        v.putAll(sf);
        v.put("phoneMask", a.phone.length() == 11 ? a.phone.substring(0, 3) + "****" + a.phone.substring(7) : "");
        v.put("rulesVersion", RULES_VERSION);
        return v;
    }

    static long parse(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String summary(String content) {
        String c = content.replace('\n', ' ').trim();
        return c.length() > 60 ? c.substring(0, 60) + "…" : c;
    }

    static Map<String, Object> stripOwner(Map<String, Object> d) {
        Map<String, Object> v = Json.obj();
        v.putAll(d);
        v.remove("ownerUid");
        return v;
    }
}
