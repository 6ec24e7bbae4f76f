/*
 * Stand-in for the app's backend (test use only): the sports lottery snapshot (竞彩足球, 竞彩篮球, 北单) with the
 * markets and option ids of app/alvalia/LotteryPlayOptions, the traditional pools (胜负彩/任九, 6场半全场, 4场进球),
 * saved sports records and their results, and the football data pages. Matches, odds and scores are generated from
 * the server seed per day; a match is settled two hours after kick-off.
 */
package stubs.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer.Access;
import stubs.server.StubServer.Msg;

final class SportsApi {
    private SportsApi() {
    }

    static final String[][] LEAGUES = {
        {"1", "英超", "英格兰"}, {"2", "西甲", "西班牙"}, {"3", "德甲", "德国"}, {"4", "意甲", "意大利"}, {"5", "中超", "中国"}};
    static final String[][] TEAMS = {
        {"阿森纳", "切尔西", "利物浦", "曼城", "热刺", "纽卡斯尔", "阿斯顿维拉", "布莱顿"},
        {"皇家马德里", "巴塞罗那", "马德里竞技", "皇家社会", "比利亚雷亚尔", "塞维利亚", "贝蒂斯", "瓦伦西亚"},
        {"拜仁慕尼黑", "多特蒙德", "勒沃库森", "莱比锡", "斯图加特", "法兰克福", "沃尔夫斯堡", "门兴"},
        {"国际米兰", "AC米兰", "尤文图斯", "那不勒斯", "罗马", "拉齐奥", "亚特兰大", "佛罗伦萨"},
        {"上海海港", "上海申花", "山东泰山", "北京国安", "成都蓉城", "浙江队", "天津津门虎", "武汉三镇"}};
    static final String[] NBA = {"湖人", "勇士", "凯尔特人", "掘金", "雄鹿", "太阳", "76人", "热火", "尼克斯", "独行侠", "快船", "森林狼"};
    static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    static final String[] SCORE_LABELS = {"1:0", "2:0", "2:1", "3:0", "3:1", "3:2", "4:0", "4:1", "4:2", "5:0", "5:1", "5:2", "胜其他",
        "0:0", "1:1", "2:2", "3:3", "平其他", "0:1", "0:2", "1:2", "0:3", "1:3", "2:3", "0:4", "1:4", "2:4", "0:5", "1:5", "2:5", "负其他"};
    static final String[] HALF_FULL = {"胜胜", "胜平", "胜负", "平胜", "平平", "平负", "负胜", "负平", "负负"};
    static final String[] GOALS = {"0球", "1球", "2球", "3球", "4球", "5球", "6球", "7+球"};
    static final String[] MARGINS = {"主胜1-5", "主胜6-10", "主胜11-15", "主胜16-20", "主胜21-25", "主胜26+",
        "客胜1-5", "客胜6-10", "客胜11-15", "客胜16-20", "客胜21-25", "客胜26+"};

    /** One generated match with its final result. */
    static final class Match {
        String id;
        String tab;
        String league;
        String leagueId;
        String home;
        String away;
        String matchNo;
        long kickOff;
        int handicap;      // football: goals given to the home side (e.g. -1); basketball: points
        double total;      // basketball over/under line
        int homeHalf, awayHalf, homeFull, awayFull;

        boolean finished(long now) {
            return now >= kickOff + 2 * 3_600_000L;
        }
    }

    static long at(LocalDate day, int hour, int minute) {
        return ZonedDateTime.of(LocalDateTime.of(day, LocalTime.of(hour, minute)), State.ZONE).toInstant().toEpochMilli();
    }

    /** The matches of one tab on one day. */
    static List<Match> matches(State s, String tab, LocalDate day) {
        State.Rng r = s.rng("sports:" + tab + ":" + day);
        int count = tab.equals("FOOTBALL") ? 8 : 6;
        List<Match> out = new ArrayList<>();
        int dow = day.getDayOfWeek().getValue() % 7;
        for (int i = 0; i < count; i++) {
            Match m = new Match();
            m.tab = tab;
            m.matchNo = WEEK[dow] + String.format("%03d", i + 1);
            m.kickOff = at(day, 12 + (i * 3) / 2 % 11, (i % 2) * 30);
            if (tab.equals("BASKETBALL")) {
                m.id = "bk_" + day.toString().replace("-", "") + "_" + (i + 1);
                m.league = "NBA";
                m.leagueId = "9";
                int h = r.below(NBA.length);
                int a = (h + 1 + r.below(NBA.length - 1)) % NBA.length;
                m.home = NBA[h];
                m.away = NBA[a];
                m.homeFull = r.between(92, 128);
                m.awayFull = r.between(90, 126);
                if (m.homeFull == m.awayFull) {
                    m.homeFull++;
                }
                m.handicap = r.between(-9, 9);
                m.total = r.between(205, 235) + 0.5;
            } else {
                m.id = (tab.equals("FOOTBALL") ? "fb_" : "bd_") + day.toString().replace("-", "") + "_" + (i + 1);
                int li = r.below(LEAGUES.length);
                m.league = LEAGUES[li][1];
                m.leagueId = LEAGUES[li][0];
                int h = r.below(8);
                int a = (h + 1 + r.below(7)) % 8;
                m.home = TEAMS[li][h];
                m.away = TEAMS[li][a];
                m.homeHalf = r.below(3);
                m.awayHalf = r.below(2);
                m.homeFull = m.homeHalf + r.below(3);
                m.awayFull = m.awayHalf + r.below(3);
                m.handicap = -1 + r.below(3) - (r.below(2));
                if (m.handicap == 0) {
                    m.handicap = -1;
                }
            }
            out.add(m);
        }
        return out;
    }

    static Match findMatch(State s, String id) {
        String[] parts = id.split("_");
        if (parts.length != 3 || parts[1].length() != 8) {
            return null;
        }
        String tab = parts[0].equals("bk") ? "BASKETBALL" : parts[0].equals("bd") ? "NORTH_SINGLE" : "FOOTBALL";
        LocalDate day = LocalDate.of(Integer.parseInt(parts[1].substring(0, 4)), Integer.parseInt(parts[1].substring(4, 6)),
            Integer.parseInt(parts[1].substring(6)));
        for (Match m : matches(s, tab, day)) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    static String odds(double p) {
        return String.format(java.util.Locale.ROOT, "%.2f", Math.max(1.01, 0.89 / Math.max(0.01, p)));
    }

    /** The options of one match, with the option ids the app builds (market prefix + "_" + code). */
    static List<Object> options(State s, Match m, long now) {
        State.Rng r = s.rng("odds:" + m.id + ":" + (now / 600_000L));
        List<Object> out = new ArrayList<>();
        if (m.tab.equals("BASKETBALL")) {
            double ph = 0.35 + r.below(30) / 100.0;
            add(out, "sf_3", "胜负", "主胜", odds(ph));
            add(out, "sf_0", "胜负", "客胜", odds(1 - ph));
            // the line in the option name, as the app's own fixtures give it (AlvaLiaCalculator.buildBasketballOptions)
            add(out, "rf_3", "让分胜负", "让分主胜 " + String.format("%+d", m.handicap), odds(0.5));
            add(out, "rf_0", "让分胜负", "让分客胜 " + String.format("%+d", -m.handicap), odds(0.5));
            add(out, "dxf_1", "大小分", "大 " + m.total, odds(0.5));
            add(out, "dxf_0", "大小分", "小 " + m.total, odds(0.5));
            for (int i = 0; i < MARGINS.length; i++) {
                add(out, "sfc_" + String.format("%02d", i + 1), "胜分差", MARGINS[i], odds(0.04 + r.below(10) / 100.0));
            }
            return out;
        }
        boolean north = m.tab.equals("NORTH_SINGLE");
        String pre = north ? "bd_" : "";
        double ph = 0.3 + r.below(30) / 100.0;
        double pd = 0.22 + r.below(8) / 100.0;
        String[] spf = {"主胜", "平局", "客胜"};
        String[] codes = {"3", "1", "0"};
        double[] p = {ph, pd, Math.max(0.05, 1 - ph - pd)};
        // the handicap in the option name, as the app's own fixtures give it (AlvaLiaCalculator.buildFootballOptions,
        // buildNorthSingleOptions: 北单's 胜平负 is its handicap play)
        String handicap = " " + String.format("%+d", m.handicap);
        for (int i = 0; i < 3; i++) {
            add(out, pre + "spf_" + codes[i], "胜平负", spf[i] + (north ? handicap : ""), odds(p[i]));
        }
        if (!north) {
            String[] rq = {"让胜", "让平", "让负"};
            for (int i = 0; i < 3; i++) {
                add(out, "rq_" + codes[i], "让球胜平负", rq[i] + handicap, odds(p[2 - i]));
            }
        }
        int idx = 0;
        for (int i = 0; i < SCORE_LABELS.length; i++) {
            if (north && (i == 9 || i == 10 || i == 11 || i == 27 || i == 28 || i == 29)) {
                continue;
            }
            add(out, pre + "bf_" + (north ? idx : i), "比分", SCORE_LABELS[i], odds(0.02 + r.below(12) / 100.0));
            idx++;
        }
        for (int i = 0; i < GOALS.length; i++) {
            add(out, pre + "jq_" + i, "总进球", GOALS[i], odds(0.04 + r.below(25) / 100.0));
        }
        for (int i = 0; i < HALF_FULL.length; i++) {
            add(out, pre + "bqc_" + i, "半全场", HALF_FULL[i], odds(0.04 + r.below(20) / 100.0));
        }
        if (north) {
            String[] sx = {"上单", "上双", "下单", "下双"};
            String[] sc = {"11", "10", "01", "00"};
            for (int i = 0; i < 4; i++) {
                add(out, "bd_sxds_" + sc[i], "上下单双", sx[i], odds(0.25));
            }
        }
        return out;
    }

    private static void add(List<Object> out, String id, String play, String name, String odds) {
        out.add(Json.obj("optionId", id, "playName", play, "optionName", name, "odds", odds, "trend", "SAME",
            "changed", false, "singleAllowed", !play.equals("胜平负") || id.startsWith("bd_")));
    }

    static Map<String, Object> matchJson(State s, Match m, long now) {
        String label = m.tab.equals("BASKETBALL") ? "竞彩篮球" : m.tab.equals("NORTH_SINGLE") ? "北单" : "竞彩足球";
        boolean selling = now < m.kickOff - 10 * 60_000L;
        int markets = m.tab.equals("BASKETBALL") ? 4 : 5;
        StringBuilder sell = new StringBuilder();
        for (int i = 0; i < markets; i++) {
            sell.append(i == 0 ? "" : ",").append(selling ? "1" : "0");
        }
        Map<String, Object> j = Json.obj("matchId", m.id, "lotteryType", label, "lotteryTab", m.tab, "matchNo", m.matchNo,
            "leagueName", m.league, "matchTime", State.time(m.kickOff).substring(0, 16),
            "stopTime", State.time(m.kickOff - 10 * 60_000L).substring(0, 16), "homeTeam", m.home, "awayTeam", m.away,
            "status", m.finished(now) ? "finished" : now >= m.kickOff ? "playing" : selling ? "selling" : "closed",
            "updatedAt", State.time(now), "single", m.tab.equals("NORTH_SINGLE"), "source", "nami_mock",
            "sellStatus", sell.toString(), "oddsChanged", false, "stale", false,
            "options", selling ? options(s, m, now) : new ArrayList<>());
        if (m.finished(now)) {
            j.put("score", m.homeFull + ":" + m.awayFull);
            if (!m.tab.equals("BASKETBALL")) {
                j.put("halfScore", m.homeHalf + ":" + m.awayHalf);
            }
        }
        // odds the operator set (/_stub/sports-odds) replace the generated ones, marked as changed
        for (Object o : (List<?>) j.get("options")) {
            @SuppressWarnings("unchecked") Map<String, Object> opt = (Map<String, Object>) o;
            String set = s.sportsOdds.get(m.id + "/" + opt.get("optionId"));
            if (set != null && !set.equals(opt.get("odds"))) {
                opt.put("trend", Double.parseDouble(set) > Double.parseDouble((String) opt.get("odds")) ? "UP" : "DOWN");
                opt.put("odds", set);
                opt.put("changed", true);
                j.put("oddsChanged", true);
            }
        }
        return j;
    }

    static Map<String, Object> snapshot(State s) {
        long now = s.now();
        LocalDate today = java.time.Instant.ofEpochMilli(now).atZone(State.ZONE).toLocalDate();
        List<Object> tabs = new ArrayList<>();
        for (String tab : new String[] {"FOOTBALL", "BASKETBALL", "NORTH_SINGLE"}) {
            List<Object> list = new ArrayList<>();
            for (LocalDate d : new LocalDate[] {today, today.plusDays(1)}) {
                for (Match m : matches(s, tab, d)) {
                    if (now < m.kickOff) {
                        list.add(matchJson(s, m, now));
                    }
                }
            }
            tabs.add(Json.obj("tab", tab, "matches", list));
        }
        return Json.obj("tabs", tabs, "stale", false, "receivedAt", now);
    }

    // ---- settling a saved record ----

    static String settle(Match m, Map<?, ?> choice, long now) {
        if (m == null) {
            return "pending";
        }
        if (!m.finished(now)) {
            return "pending";
        }
        // the market and outcome codes the app saves (AppHelper.buildBetSlip: SPF "3"/"1"/"0", BF "2:1"/"WIN_OTHER", JQ "7+",
        // BQC "31", SXDS "11", DXF "OVER", SFC "HOME_1_5" ...); line is the home side's handicap or the total
        String market = String.valueOf(choice.get("market") == null ? "" : choice.get("market"));
        String outcome = String.valueOf(choice.get("outcome"));
        String lineText = String.valueOf(choice.get("line") == null ? "" : choice.get("line"));
        double line = lineText.isEmpty() || lineText.equals("null") ? m.handicap : Double.parseDouble(lineText);
        int h = m.homeFull;
        int a = m.awayFull;
        String actual;
        switch (market) {
            case "SPF": actual = h > a ? "3" : h == a ? "1" : "0"; break;
            case "RQSPF": actual = h + line > a ? "3" : h + line == a ? "1" : "0"; break;
            case "BF": {
                String sc = h + ":" + a;
                actual = Arrays.asList(SCORE_LABELS).contains(sc) ? sc : h > a ? "WIN_OTHER" : h == a ? "DRAW_OTHER" : "LOSE_OTHER";
                break;
            }
            case "JQ": actual = h + a >= 7 ? "7+" : String.valueOf(h + a); break;
            case "BQC": {
                String half = m.homeHalf > m.awayHalf ? "3" : m.homeHalf == m.awayHalf ? "1" : "0";
                actual = half + (h > a ? "3" : h == a ? "1" : "0");
                break;
            }
            case "SXDS": actual = (h + a >= 3 ? "1" : "0") + ((h + a) % 2 == 1 ? "1" : "0"); break;
            case "SF": actual = h > a ? "3" : "0"; break;
            case "SFGG":
            case "RFSF": actual = h + line > a ? "3" : "0"; break;
            case "DXF": actual = h + a > (lineText.isEmpty() ? m.total : line) ? "OVER" : "UNDER"; break;
            case "SFC": {
                int d = Math.abs(h - a);
                int band = d >= 26 ? 5 : (d - 1) / 5;
                String margin = MARGINS[(h > a ? 0 : 6) + band].substring(2);
                actual = (h > a ? "HOME_" : "AWAY_") + margin.replace("-", "_").replace("+", "_PLUS");
                break;
            }
            default: return "pending";
        }
        return actual.equals(outcome) ? "hit" : "miss";
    }

    static Map<String, Object> recordView(State s, Map<String, Object> rec, boolean detail) {
        long now = s.now();
        Object snap = Json.tryParse((String) rec.get("snapshot"));
        Map<?, ?> snapshot = snap instanceof Map ? (Map<?, ?>) snap : Json.obj();
        Map<String, Object> results = new LinkedHashMap<>();
        boolean anyLost = false;
        boolean allWon = true;
        boolean ready = true;
        List<?> choices = snapshot.get("choices") instanceof List ? (List<?>) snapshot.get("choices") : new ArrayList<>();
        for (Object c : choices) {
            if (!(c instanceof Map)) {
                continue;
            }
            Map<?, ?> choice = (Map<?, ?>) c;
            Match m = findMatch(s, String.valueOf(choice.get("matchId")));
            String st = settle(m, choice, now);
            results.put(String.valueOf(choice.get("id")), st);
            anyLost |= st.equals("miss");
            allWon &= st.equals("hit");
            ready &= m != null;
        }
        // the app's words (SportsResultHistoryActivity.statusLabel): hit, miss, anything else is pending
        String overall = choices.isEmpty() ? "pending" : anyLost ? "miss" : allWon ? "hit" : "pending";
        Object tab = snapshot.get("lotteryTab") != null ? snapshot.get("lotteryTab") : snapshot.get("tab");
        if (tab == null && !choices.isEmpty() && choices.get(0) instanceof Map) {
            Match first = findMatch(s, String.valueOf(((Map<?, ?>) choices.get(0)).get("matchId")));
            tab = first == null ? "FOOTBALL" : first.tab;
        }
        Map<String, Object> out = Json.obj("id", rec.get("id"), "clientRecordId", rec.get("clientRecordId"), "lotteryTab", tab,
            "storeSlug", rec.get("storeSlug"), "status", overall, "createdAt", rec.get("createdAt"),
            "subscribed", rec.get("subscribed"), "parlayType", snapshot.get("parlayType"), "fold", snapshot.get("fold"),
            "sourceReady", ready);
        if (detail) {
            out.put("snapshot", snapshot);
            out.put("revisions", Json.arr(Json.obj("result", Json.obj("overall", overall, "choices", results), "at", s.nowText())));
        }
        return out;
    }

    // ---- traditional pools ----

    static Map<String, Object> traditional(State s) {
        long now = s.now();
        LocalDate today = java.time.Instant.ofEpochMilli(now).atZone(State.ZONE).toLocalDate();
        // one issue every three days; the current one closes at 21:00 on its last day
        long base = LocalDate.of(2024, 1, 1).toEpochDay();
        long n = (today.toEpochDay() - base) / 3;
        List<Object> tabs = new ArrayList<>();
        String[][] kinds = {{"sfc", "胜负彩/任选9场", "14"}, {"bqc", "6场半全场", "6"}, {"jqc", "4场进球", "4"}};
        for (String[] kind : kinds) {
            List<Object> issues = new ArrayList<>();
            for (long k = n - 1; k <= n; k++) {
                LocalDate start = LocalDate.ofEpochDay(base + k * 3);
                String issue = String.valueOf(start.getYear() % 100) + String.format("%03d", (start.getDayOfYear() + 2) / 3);
                long endAt = at(start.plusDays(2), 21, 0);
                List<Object> list = new ArrayList<>();
                State.Rng r = s.rng("trad:" + kind[0] + ":" + issue);
                int size = Integer.parseInt(kind[2]);
                for (int i = 0; i < size; i++) {
                    int li = r.below(LEAGUES.length);
                    int h = r.below(8);
                    int a = (h + 1 + r.below(7)) % 8;
                    long kick = endAt + (1 + i % 4) * 3_600_000L;
                    String result = "";
                    if (now >= kick + 2 * 3_600_000L) {
                        int hg = r.below(4);
                        int ag = r.below(3);
                        result = kind[0].equals("jqc") ? Math.min(3, hg) + (hg >= 3 ? "+" : "") + "," + Math.min(3, ag) + (ag >= 3 ? "+" : "")
                            : kind[0].equals("bqc") ? (hg > 0 ? "3" : "1") + "," + (hg > ag ? "3" : hg == ag ? "1" : "0")
                            : hg > ag ? "3" : hg == ag ? "1" : "0";
                    }
                    list.add(Json.obj("id", kind[0] + "_" + issue + "_" + (i + 1), "position", i + 1, "leagueName", LEAGUES[li][1],
                        "homeTeam", TEAMS[li][h], "awayTeam", TEAMS[li][a], "matchTime", State.time(kick).substring(0, 16),
                        "result", result));
                }
                issues.add(Json.obj("issue", issue, "startAt", at(start, 9, 0), "endAt", endAt,
                    "endTime", State.time(endAt).substring(0, 16), "complete", true, "selling", now < endAt, "matches", list));
            }
            tabs.add(Json.obj("type", kind[0], "title", kind[1], "receivedAt", now, "stale", false, "issues", issues));
        }
        return Json.obj("tabs", tabs);
    }

    // ---- football data pages ----

    static Map<String, Object> footballMatch(State s, Match m, long numericId) {
        long now = s.now();
        String status = m.finished(now) ? "已完场" : now >= m.kickOff ? "进行中" : "未开赛";
        return Json.obj("id", numericId, "matchId", numericId, "leagueId", Long.parseLong(m.leagueId), "league", m.league,
            "leagueName", m.league, "homeName", m.home, "awayName", m.away, "homeTeam", m.home, "awayTeam", m.away,
            "matchTime", State.time(m.kickOff).substring(0, 16), "status", status,
            "score", m.finished(now) ? m.homeFull + ":" + m.awayFull : "",
            "halfScore", m.finished(now) ? m.homeHalf + ":" + m.awayHalf : "");
    }

    /** Numeric football ids: yyyymmdd * 100 + index. */
    static long footballId(Match m) {
        String[] p = m.id.split("_");
        return Long.parseLong(p[1]) * 100 + Long.parseLong(p[2]);
    }

    static List<Match> footballRange(State s, LocalDate from, LocalDate to) {
        List<Match> out = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            out.addAll(matches(s, "FOOTBALL", d));
        }
        return out;
    }

    static void register(StubServer srv) {
        State s = srv.state;

        srv.onUnsigned("/api/sports-lottery/nami/mock/snapshot", Access.OPTIONAL, req -> snapshot(s));
        srv.onUnsigned("/api/sports-lottery/traditional/snapshot", Access.OPTIONAL, req -> traditional(s));
        // the operator moves one option's odds (match_id, option_id, odds); open sports feeds get the new snapshot
        srv.onUnsigned("/_stub/sports-odds", Access.OPEN, req -> {
            Match m = findMatch(s, req.need("match_id"));
            if (m == null) {
                throw StubServer.fail(4003, "比赛信息不存在");
            }
            s.sportsOdds.put(m.id + "/" + req.need("option_id"), String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(req.need("odds"))));
            return matchJson(s, m, s.now());
        });

        srv.on("api/sports-result/subscribe", Access.LOGIN, req -> {
            State.Account a = req.user();
            String client = req.need("client_record_id");
            Object snap = Json.tryParse(req.need("snapshot"));
            if (!(snap instanceof Map)) {
                throw StubServer.fail(4001, "方案内容无效");
            }
            List<Map<String, Object>> mine = s.listOf(s.sportsRecords, a.uid);
            for (Map<String, Object> rec : mine) {
                if (client.equals(rec.get("clientRecordId"))) {
                    rec.put("subscribed", true);
                    rec.put("snapshot", req.str("snapshot"));
                    return new Msg("已订阅方案结果", recordView(s, rec, false));
                }
            }
            Map<String, Object> rec = Json.obj("id", s.id(), "clientRecordId", client, "storeSlug", req.str("store_slug"),
                "snapshot", req.str("snapshot"), "subscribed", true, "createdAt", s.nowText());
            mine.add(rec);
            return new Msg("已订阅方案结果", recordView(s, rec, false));
        });

        srv.on("api/sports-result/unsubscribe", Access.LOGIN, req -> {
            long id = req.num("id", -1);
            for (Map<String, Object> rec : s.listOf(s.sportsRecords, req.user().uid)) {
                if ((Long) rec.get("id") == id) {
                    rec.put("subscribed", false);
                    return new Msg("已停止提醒", recordView(s, rec, false));
                }
            }
            throw StubServer.fail(4002, "记录不存在");
        });

        srv.on("api/sports-result/history", Access.LOGIN, req -> {
            long before = req.num("beforeId", 0);
            List<Map<String, Object>> all = s.listOf(s.sportsRecords, req.user().uid);
            List<Object> items = new ArrayList<>();
            long last = 0;
            for (int i = all.size() - 1; i >= 0 && items.size() < PickApi.PAGE; i--) {
                long id = (Long) all.get(i).get("id");
                if (before <= 0 || id < before) {
                    items.add(recordView(s, all.get(i), false));
                    last = id;
                }
            }
            boolean more = false;
            for (Map<String, Object> r : all) {
                more |= last > 0 && (Long) r.get("id") < last;
            }
            return Json.obj("items", items, "nextBeforeId", more ? last : 0, "hasMore", more, "sourceReady", true);
        });

        srv.on("api/sports-result/detail", Access.LOGIN, req -> {
            long id = req.num("id", -1);
            for (Map<String, Object> rec : s.listOf(s.sportsRecords, req.user().uid)) {
                if ((Long) rec.get("id") == id) {
                    return recordView(s, rec, true);
                }
            }
            throw StubServer.fail(4002, "记录不存在");
        });

        srv.on("/api/football/app/leagues", Access.OPTIONAL, req -> {
            List<Object> list = new ArrayList<>();
            LocalDate today = java.time.Instant.ofEpochMilli(s.now()).atZone(State.ZONE).toLocalDate();
            List<Match> recent = footballRange(s, today.minusDays(14), today.plusDays(7));
            for (String[] l : LEAGUES) {
                int n = 0;
                for (Match m : recent) {
                    n += m.leagueId.equals(l[0]) ? 1 : 0;
                }
                list.add(Json.obj("id", Long.parseLong(l[0]), "leagueId", Long.parseLong(l[0]), "name", l[1], "shortName", l[1],
                    "country", l[2], "season", String.valueOf(today.getYear()), "matchCount", n));
            }
            return StubServer.page(list, req, 20);
        });

        srv.on("/api/football/app/matches", Access.OPTIONAL, req -> {
            long now = s.now();
            LocalDate today = java.time.Instant.ofEpochMilli(now).atZone(State.ZONE).toLocalDate();
            String type = req.str("pageType", "finished");
            String league = req.str("leagueId");
            List<Match> range = footballRange(s, today.minusDays(14), today.plusDays(7));
            List<Object> list = new ArrayList<>();
            for (int i = range.size() - 1; i >= 0; i--) {
                Match m = range.get(i);
                boolean fin = m.finished(now);
                if ((league.isEmpty() || m.leagueId.equals(league)) && (type.equals("finished") == fin || type.equals("all"))) {
                    list.add(footballMatch(s, m, footballId(m)));
                }
            }
            if (!type.equals("finished")) {
                java.util.Collections.reverse(list);
            }
            Map<String, Object> page = StubServer.page(list, req, 10);
            page.put("pageNum", page.get("page"));
            page.put("pageSize", page.get("size"));
            return page;
        });

        srv.on("/api/football/app/matches/", Access.OPTIONAL, req -> {
            String tail = req.path.substring("api/football/app/matches/".length());
            long id;
            try {
                id = Long.parseLong(tail);
            } catch (NumberFormatException e) {
                throw StubServer.fail(4003, "比赛信息不存在");
            }
            Match m = findMatch(s, "fb_" + (id / 100) + "_" + (id % 100));
            if (m == null) {
                throw StubServer.fail(4003, "比赛信息不存在");
            }
            return Json.obj("match", footballMatch(s, m, id), "note", "足球资料仅用于信息查询，不构成投注或购彩建议。");
        });
    }
}
