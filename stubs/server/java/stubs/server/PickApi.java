/*
 * Stand-in for the app's backend (test use only): number-pick reminder subscriptions (single draws and period plans),
 * the reminders that fall due when their draws are held, their acknowledgement, history and detail
 * (/api/number-pick/reminder/...).
 */
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.DrawApi.Draw;
import stubs.server.DrawApi.Game;
import stubs.server.StubServer.Access;
import stubs.server.StubServer.Msg;

@SuppressWarnings("unchecked")
final class PickApi {
    private PickApi() {
    }

    static final int PAGE = 20;

    static void register(StubServer srv) {
        State s = srv.state;

        StubServer.Handler subscribe = req -> {
            State.Account a = req.user();
            Game g = DrawApi.game(req.need("lottery_type"));
            if (g == null) {
                throw StubServer.fail(3001, "不支持的彩种: " + req.str("lottery_type"));
            }
            String clientId = req.need("client_record_id");
            Object tickets = Json.tryParse(req.str("tickets"));
            if (!(tickets instanceof List) || ((List<?>) tickets).isEmpty()) {
                throw StubServer.fail(3002, "选号内容为空");
            }
            boolean plan = req.path.endsWith("subscribe-plan") || !req.str("period_count").isEmpty();
            int count = (int) Math.max(1, Math.min(100, req.num("period_count", 1)));
            int offset = (int) Math.max(0, Math.min(100, req.num("start_offset", 0)));
            int gap = (int) Math.max(0, Math.min(30, req.num("period_gap", 0)));
            List<String> targets = targets(s, g, req.str("anchor_issue"), offset, count, gap);
            List<Map<String, Object>> mine = s.listOf(s.pickSubscriptions, a.uid);
            Map<String, Object> sub = null;
            for (Map<String, Object> m : mine) {
                if (clientId.equals(m.get("clientRecordId"))) {
                    sub = m;
                }
            }
            if (sub == null) {
                sub = Json.obj("id", s.id(), "clientRecordId", clientId, "createdAt", s.nowText());
                mine.add(sub);
            }
            sub.putAll(Json.obj("lotteryType", req.str("lottery_type"), "lotteryName", g.name, "storeSlug", req.str("store_slug"), "tickets", tickets,
                "fold", (int) Math.max(1, req.num("fold", 1)), "append", req.flag("append"), "planVersion", plan ? 1 : 0,
                "periodCount", count, "startOffset", offset, "periodGap", gap, "anchorIssue", req.str("anchor_issue"),
                "targetIssues", targets, "status", "active", "updatedAt", s.nowText()));
            schedule(s, a, sub);
            return new Msg("已订阅开奖提醒", sub);
        };
        srv.on("/api/number-pick/reminder/subscribe", Access.LOGIN, subscribe);
        srv.on("/api/number-pick/reminder/subscribe-plan", Access.LOGIN, subscribe);

        srv.on("/api/number-pick/reminder/pending", Access.LOGIN, req -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : due(s, req.user())) {
                if ("completed".equals(r.get("status")) && !Boolean.TRUE.equals(r.get("acked"))) {
                    out.add(r);
                }
            }
            return out;
        });

        srv.on("/api/number-pick/reminder/ack", Access.LOGIN, req -> {
            Object ids = Json.tryParse(req.str("ids"));
            List<Object> list = ids instanceof List ? (List<Object>) ids : new ArrayList<>();
            if (!(ids instanceof List)) {
                for (String part : req.str("ids").split(",")) {
                    if (!part.trim().isEmpty()) {
                        list.add(part.trim());
                    }
                }
            }
            int acked = 0;
            for (Map<String, Object> r : due(s, req.user())) {
                for (Object id : list) {
                    if (String.valueOf(r.get("id")).equals(String.valueOf(id)) && "completed".equals(r.get("status"))
                        && !Boolean.TRUE.equals(r.get("acked"))) {
                        r.put("acked", true);
                        r.put("ackedAt", s.nowText());
                        acked++;
                    }
                }
            }
            return Json.obj("acked", acked);
        });

        srv.on("/api/number-pick/reminder/history", Access.LOGIN, req -> {
            long before = req.num("beforeId", 0);
            List<Map<String, Object>> all = due(s, req.user());
            List<Object> items = new ArrayList<>();
            long last = 0;
            for (int i = all.size() - 1; i >= 0 && items.size() < PAGE; i--) {
                long id = (Long) all.get(i).get("id");
                if (before <= 0 || id < before) {
                    items.add(all.get(i));
                    last = id;
                }
            }
            boolean more = false;
            for (Map<String, Object> r : all) {
                more |= last > 0 && (Long) r.get("id") < last;
            }
            return Json.obj("items", items, "nextBeforeId", more ? last : 0, "hasMore", more,
                "subscriptions", s.listOf(s.pickSubscriptions, req.account.uid).size());
        });

        srv.on("/api/number-pick/reminder/detail", Access.LOGIN, req -> {
            long id = req.num("id", -1);
            for (Map<String, Object> r : due(s, req.user())) {
                if ((Long) r.get("id") == id) {
                    Map<String, Object> out = Json.obj();
                    out.putAll(r);
                    for (Map<String, Object> sub : s.listOf(s.pickSubscriptions, req.account.uid)) {
                        if (sub.get("id").equals(r.get("subscriptionId"))) {
                            out.put("subscription", sub);
                        }
                    }
                    return out;
                }
            }
            throw StubServer.fail(3003, "提醒记录不存在");
        });

        // the operator's view of an account's subscriptions and reminders (reminders whose draw is held are completed first)
        srv.onUnsigned("/_stub/pick-reminders", Access.OPEN, req -> {
            State.Account a = s.byAccount(req.need("account"));
            if (a == null) {
                throw StubServer.fail(404, "账号不存在");
            }
            return Json.obj("subscriptions", s.listOf(s.pickSubscriptions, a.uid), "reminders", due(s, a));
        });
    }

    /** The issues a subscription covers: from the anchor (else the next draw), offset, count and gap between them. */
    static List<String> targets(State s, Game g, String anchor, int offset, int count, int gap) {
        List<String> issues = new ArrayList<>();
        for (Draw d : DrawApi.draws(s, g)) {
            issues.add(d.issue);
        }
        int firstFuture = issues.size();
        for (String[] n : DrawApi.upcoming(s, g, offset + count * (gap + 1) + 5)) {
            issues.add(n[0]);
        }
        int start = anchor.isEmpty() ? firstFuture : issues.indexOf(anchor);
        if (start < 0) {
            throw StubServer.fail(3004, "起始期号无效: " + anchor);
        }
        // the anchor is the latest drawn issue the app holds ("以已入库第N期为基准"): the plan's draws are the ones after it
        start += anchor.isEmpty() ? 0 : 1;
        List<String> out = new ArrayList<>();
        for (int k = 0; k < count; k++) {
            int i = start + offset + k * (gap + 1);
            if (i < issues.size()) {
                out.add(issues.get(i));
            }
        }
        return out;
    }

    /**
     * One reminder per covered issue, made when the subscription is saved (status pending). A resubscribe replaces the
     * reminders that are still pending.
     */
    static void schedule(State s, State.Account a, Map<String, Object> sub) {
        List<Map<String, Object>> list = s.listOf(s.reminders, a.uid);
        list.removeIf(r -> r.get("subscriptionId").equals(sub.get("id")) && "pending".equals(r.get("status")));
        List<?> issues = (List<?>) sub.get("targetIssues");
        for (int k = 0; k < issues.size(); k++) {
            boolean have = false;
            for (Map<String, Object> r : list) {
                have |= r.get("subscriptionId").equals(sub.get("id")) && r.get("issue").equals(Integer.parseInt((String) issues.get(k)));
            }
            if (!have) {
                list.add(Json.obj("id", s.id(), "subscriptionId", sub.get("id"), "clientRecordId", sub.get("clientRecordId"),
                    "lotteryType", sub.get("lotteryType"), "lotteryName", sub.get("lotteryName"),
                    "issue", Integer.parseInt((String) issues.get(k)), "periodIndex", k + 1, "periodCount", issues.size(),
                    "title", sub.get("lotteryName") + "开奖提醒", "status", "pending", "numbers", "", "content", "",
                    "createdAt", s.nowText(), "acked", false));
            }
        }
    }

    /** The reminders of an account, oldest first; those whose issue has been drawn are checked and completed. */
    static List<Map<String, Object>> due(State s, State.Account a) {
        List<Map<String, Object>> list = s.listOf(s.reminders, a.uid);
        for (Map<String, Object> r : list) {
            if (!"pending".equals(r.get("status"))) {
                continue;
            }
            Game g = DrawApi.game((String) r.get("lotteryType"));
            Draw d = g == null ? null : DrawApi.find(s, g, String.valueOf(r.get("issue")));
            Map<String, Object> sub = null;
            for (Map<String, Object> x : s.listOf(s.pickSubscriptions, a.uid)) {
                if (x.get("id").equals(r.get("subscriptionId"))) {
                    sub = x;
                }
            }
            if (d != null && sub != null) {
                complete(r, sub, d);
            }
        }
        return list;
    }

    static void complete(Map<String, Object> r, Map<String, Object> sub, Draw d) {
        List<Object> results = new ArrayList<>();
        int best = 0;
        for (Object t : (List<?>) sub.get("tickets")) {
            Map<?, ?> ticket = t instanceof Map ? (Map<?, ?>) t : Json.obj();
            int front = hits(ints(ticket.get("front")), d.main);
            int back = hits(ints(ticket.get("back")), d.extra);
            int pos = 0;
            List<?> positions = ticket.get("positions") instanceof List ? (List<?>) ticket.get("positions") : new ArrayList<>();
            for (int i = 0; i < positions.size() && i < d.main.length + d.extra.length; i++) {
                int drawn = i < d.main.length ? d.main[i] : d.extra[i - d.main.length];
                if (ints(positions.get(i)).contains(drawn)) {
                    pos++;
                }
            }
            best = Math.max(best, front + back + pos);
            results.add(Json.obj("front", ticket.get("front"), "back", ticket.get("back"), "positions", ticket.get("positions"),
                "play", ticket.get("play"), "frontHits", front, "backHits", back, "positionHits", pos));
        }
        Map<String, Object> record = d.record();
        String name = (String) sub.get("lotteryName");
        String numbers = ((String) record.get("numbers")).replace(" + ", "+");
        String content = "共" + results.size() + "注，单注最多命中" + best + "个号码。开奖号码：" + record.get("numbers") + "。数据来源于网络，仅供参考。";
        r.putAll(Json.obj("status", "completed", "numbers", numbers, "content", content, "draw", record, "tickets", results,
            "maxHits", best, "drawAt", State.time(d.at),
            "notificationContent", name + "第" + d.issue + "期已经开奖：" + record.get("numbers") + "\n您选择的号码单注最多命中" + best
                + "个，点击查看详情。\n数据来源于网络，仅供参考。"));
    }

    static List<Integer> ints(Object v) {
        List<Integer> out = new ArrayList<>();
        if (v instanceof List) {
            for (Object o : (List<?>) v) {
                if (o instanceof Number) {
                    out.add(((Number) o).intValue());
                } else if (o instanceof List) {
                    out.addAll(ints(o));
                }
            }
        } else if (v instanceof Number) {
            out.add(((Number) v).intValue());
        }
        return out;
    }

    static int hits(List<Integer> picked, int[] drawn) {
        int n = 0;
        for (int v : drawn) {
            if (picked.contains(v)) {
                n++;
            }
        }
        return n;
    }
}
