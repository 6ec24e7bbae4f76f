/*
 * Stand-in for the app's backend (test use only): the lottery draws. Each game's history is generated from the
 * server seed, one draw per draw day since 2024-01-01 up to now, with the number rules that the app's code shows
 * (app/tasks/TrendCatalog, app/lottery/LotteryTypes, app/numberpick/LotteryType, LotteryHomeActivity): trend charts, the lottery home cards, the
 * latest draws and the signed incremental history sync.
 */
package stubs.server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer.Access;
import stubs.server.StubServer.Req;

final class DrawApi {
    private DrawApi() {
    }

    static final LocalDate FIRST_DAY = LocalDate.of(2024, 1, 1);
    static final String[] ZODIAC = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

    /** One game: its ids, where it is served, and how its numbers are drawn. */
    static final class Game {
        final String id;        // the trend id (TrendCatalog) and the pick code
        final String historyId; // the id of the history pages and /api/lottery/latest (pl3, pl5 for pls, plw)
        final String path;      // api/trend/<path>/get
        final String name;
        final boolean ticai;
        final String cardKey;   // the key under ticai/fucai in api/trend/trends/list
        final int[] days;       // draw days, 0 = Sunday; null = every day
        // main numbers: count, min, max, distinct (a pick of balls) or not (digits), field prefix
        final int mainCount, mainMin, mainMax;
        final boolean mainDistinct;
        final String mainPrefix;
        // extra numbers: count, min, max, field prefix (continuing numbering after the main ones when the prefix is the same)
        final int extraCount, extraMin, extraMax;
        final String extraPrefix;

        Game(String id, String historyId, String path, String name, boolean ticai, String cardKey, int[] days,
             int mainCount, int mainMin, int mainMax, boolean mainDistinct, String mainPrefix,
             int extraCount, int extraMin, int extraMax, String extraPrefix) {
            this.id = id;
            this.historyId = historyId;
            this.path = path;
            this.name = name;
            this.ticai = ticai;
            this.cardKey = cardKey;
            this.days = days;
            this.mainCount = mainCount;
            this.mainMin = mainMin;
            this.mainMax = mainMax;
            this.mainDistinct = mainDistinct;
            this.mainPrefix = mainPrefix;
            this.extraCount = extraCount;
            this.extraMin = extraMin;
            this.extraMax = extraMax;
            this.extraPrefix = extraPrefix;
        }
    }

    static final int[] DAILY = null;
    static final List<Game> GAMES = Arrays.asList(
        new Game("dlt", "dlt", "daletou", "大乐透", true, "daLeTou", new int[] {1, 3, 6}, 5, 1, 35, true, "b", 2, 1, 12, "r"),
        new Game("pls", "pl3", "pailiesan", "排列三", true, "paiLieSan", DAILY, 3, 0, 9, false, "n", 0, 0, 0, ""),
        new Game("plw", "pl5", "pailiewu", "排列五", true, "paiLieWu", DAILY, 5, 0, 9, false, "n", 0, 0, 0, ""),
        new Game("qxc", "qxc", "qixingcai", "七星彩", true, "qiXingCai", new int[] {2, 5, 0}, 6, 0, 9, false, "b", 1, 0, 14, "r"),
        new Game("ssq", "ssq", "shuangseqiu", "双色球", false, "shuangSeQiu", new int[] {2, 4, 0}, 6, 1, 33, true, "b", 1, 1, 16, "r"),
        new Game("fc3d", "fc3d", "fucai3d", "福彩3D", false, "fuCai3D", DAILY, 3, 0, 9, false, "n", 0, 0, 0, ""),
        new Game("qlc", "qlc", "qilecai", "七乐彩", false, "qiLeCai", new int[] {1, 3, 5}, 7, 1, 30, true, "b", 1, 1, 30, "r"),
        new Game("kl8", "kl8", "kuaile8", "快乐8", false, "kuaiLe8", DAILY, 20, 1, 80, true, "n", 0, 0, 0, ""),
        new Game("fj22x5", "fj22x5", "local/fj22x5", "福建22选5", true, "fj22x5", DAILY, 5, 1, 22, true, "n", 0, 0, 0, ""),
        new Game("fj31x7", "fj31x7", "local/fj31x7", "福建31选7", true, "fj31x7", DAILY, 7, 1, 31, true, "n", 0, 0, 0, ""),
        new Game("fj36x7", "fj36x7", "local/fj36x7", "福建36选7", true, "fj36x7", new int[] {2, 4, 6}, 7, 1, 36, true, "n", 0, 0, 0, ""),
        new Game("hlj6j1", "hlj6j1", "local/hlj6j1", "黑龙江6+1", true, "hlj6j1", new int[] {2, 5}, 6, 0, 9, false, "b", 1, 0, 9, "r"),
        new Game("hn4j1", "hn4j1", "local/hn4j1", "海南4+1", true, "hn4j1", new int[] {2, 5, 0}, 4, 0, 9, false, "b", 1, 0, 9, "r"),
        new Game("js7ws", "js7ws", "local/js7ws", "江苏7位数", true, "js7ws", new int[] {2, 4, 5, 0}, 7, 0, 9, false, "n", 0, 0, 0, ""),
        new Game("zj20x5", "zj20x5", "local/zj20x5", "浙江20选5", true, "zj20x5", DAILY, 5, 1, 20, true, "n", 0, 0, 0, ""),
        new Game("df6j1", "df6j1", "local/df6j1", "东方6+1", false, "df6j1", new int[] {1, 3, 6}, 6, 0, 9, false, "b", 1, 1, 12, "r"),
        new Game("gxklsc", "gxklsc", "local/gxklsc", "广西快乐双彩", false, "gxklsc", DAILY, 6, 1, 24, true, "n", 1, 1, 24, "n"),
        new Game("hb20x5", "hb20x5", "local/hb20x5", "河北20选5", false, "hb20x5", DAILY, 5, 1, 20, true, "n", 0, 0, 0, ""),
        new Game("hbpl5", "hbpl5", "local/hbpl5", "河北排列五", false, "hbpl5", new int[] {3, 5, 0}, 5, 0, 9, false, "n", 0, 0, 0, ""),
        new Game("hbpl7", "hbpl7", "local/hbpl7", "河北排列七", false, "hbpl7", new int[] {1, 3, 5}, 7, 0, 9, false, "n", 0, 0, 0, ""),
        new Game("hd15x5", "hd15x5", "local/hd15x5", "华东15选5", false, "hd15x5", DAILY, 5, 1, 15, true, "n", 0, 0, 0, ""),
        new Game("hlj22x5", "hlj22x5", "local/hlj22x5", "黑龙江22选5", false, "hlj22x5", DAILY, 5, 1, 22, true, "n", 0, 0, 0, ""),
        new Game("hlj36x7", "hlj36x7", "local/hlj36x7", "黑龙江36选7", false, "hlj36x7", new int[] {1, 3, 6}, 7, 1, 36, true, "n", 0, 0, 0, ""),
        new Game("hljp62", "hljp62", "local/hljp62", "黑龙江P62", false, "hljp62", DAILY, 6, 0, 9, false, "b", 1, 0, 1, "r"),
        new Game("hn22x5", "hn22x5", "local/hn22x5", "河南22选5", false, "hn22x5", DAILY, 5, 1, 22, true, "n", 0, 0, 0, ""),
        new Game("shttcx4", "shttcx4", "local/shttcx4", "上海天天彩选4", false, "shttcx4", DAILY, 4, 0, 9, false, "n", 0, 0, 0, ""),
        new Game("gd36x7", "gd36x7", "local/gd36x7", "广东36选7", false, "gd36x7", DAILY, 7, 1, 36, true, "n", 0, 0, 0, ""),
        new Game("gdhc1", "gdhc1", "local/gdhc1", "广东好彩1", false, "gdhc1", DAILY, 1, 1, 36, false, "b", 0, 0, 0, ""));

    static Game game(String code) {
        String c = code == null ? "" : code.trim().toLowerCase();
        for (Game g : GAMES) {
            if (g.id.equals(c) || g.historyId.equals(c) || g.path.equals(c) || g.name.equals(code)) {
                return g;
            }
        }
        return null;
    }

    /** One draw. */
    static final class Draw {
        final Game game;
        final String issue;
        final long at;
        final int[] main;
        final int[] extra;

        Draw(Game game, String issue, long at, int[] main, int[] extra) {
            this.game = game;
            this.issue = issue;
            this.at = at;
            this.main = main;
            this.extra = extra;
        }

        String date() {
            return State.time(at).substring(0, 10);
        }

        /** The chart row: no, time and the numbered fields (b1.., r1.., n1..). */
        Map<String, Object> row() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("no", Integer.parseInt(issue));
            m.put("issue", issue);
            m.put("time", State.time(at).substring(0, 16));
            m.put("lotteryType", game.id);
            for (int i = 0; i < main.length; i++) {
                m.put(game.mainPrefix + (i + 1), main[i]);
            }
            int base = game.extraPrefix.equals(game.mainPrefix) ? main.length : 0;
            for (int i = 0; i < extra.length; i++) {
                m.put(game.extraPrefix + (base + i + 1), extra[i]);
            }
            if (game.id.equals("gdhc1")) {
                int v = main[0] - 1;
                m.put("b2", ZODIAC[v % 12]);
                m.put("b3", new String[] {"春", "夏", "秋", "冬"}[v / 9]);
                m.put("b4", new String[] {"东", "南", "西", "北"}[v % 4]);
            }
            return m;
        }

        /** The history record: issue, date, n (all numbers), r (front), b (back), bText. */
        Map<String, Object> record() {
            Map<String, Object> m = row();
            List<Object> all = new ArrayList<>();
            List<Object> front = new ArrayList<>();
            List<Object> back = new ArrayList<>();
            for (int v : main) {
                all.add(v);
                front.add(v);
            }
            for (int v : extra) {
                all.add(v);
                back.add(v);
            }
            m.put("date", date());
            m.put("n", all);
            m.put("r", front);
            m.put("b", back);
            if (game.id.equals("df6j1") && extra.length == 1) {
                m.put("bText", Json.arr(ZODIAC[extra[0] - 1]));
            }
            if (game.id.equals("gdhc1")) {
                m.put("bText", Json.arr(m.get("b2"), m.get("b3"), m.get("b4")));
            }
            StringBuilder text = new StringBuilder();
            boolean two = game.mainDistinct;
            for (int v : main) {
                text.append(text.length() == 0 ? "" : " ").append(two ? String.format("%02d", v) : String.valueOf(v));
            }
            if (extra.length > 0) {
                text.append(" +");
                for (int v : extra) {
                    text.append(' ').append(game.mainMax > 9 || game.extraMax > 9 ? String.format("%02d", v) : String.valueOf(v));
                }
            }
            m.put("numbers", text.toString());
            m.put("name", game.name);
            return m;
        }
    }

    private static final Map<String, List<Draw>> CACHE = new HashMap<>();

    static boolean drawsOn(Game g, LocalDate day) {
        if (g.days == null) {
            return true;
        }
        int dow = day.getDayOfWeek() == DayOfWeek.SUNDAY ? 0 : day.getDayOfWeek().getValue();
        for (int d : g.days) {
            if (d == dow) {
                return true;
            }
        }
        return false;
    }

    static long drawTime(LocalDate day) {
        return ZonedDateTime.of(LocalDateTime.of(day, java.time.LocalTime.of(21, 15)), State.ZONE).toInstant().toEpochMilli();
    }

    /** Every draw of the game held so far, oldest first. */
    static synchronized List<Draw> draws(State s, Game g) {
        long now = s.now();
        String key = s.seed + ":" + g.id;
        List<Draw> list = CACHE.computeIfAbsent(key, k -> new ArrayList<>());
        LocalDate day = list.isEmpty() ? FIRST_DAY : LocalDate.parse(list.get(list.size() - 1).date()).plusDays(1);
        int seq = list.isEmpty() ? 0 : Integer.parseInt(list.get(list.size() - 1).issue.substring(4));
        int year = list.isEmpty() ? FIRST_DAY.getYear() : Integer.parseInt(list.get(list.size() - 1).issue.substring(0, 4));
        while (drawTime(day) <= now) {
            if (day.getYear() != year) {
                year = day.getYear();
                seq = 0;
            }
            if (drawsOn(g, day)) {
                seq++;
                String issue = year + String.format("%03d", seq);
                list.add(make(s, g, issue, drawTime(day)));
            }
            day = day.plusDays(1);
        }
        // the cache may run ahead of this server's clock (another server in the same process moved its clock on)
        int k = list.size();
        while (k > 0 && list.get(k - 1).at > now) {
            k--;
        }
        return new ArrayList<>(list.subList(0, k));
    }

    /** The issues (and draw times) of the next n draws after now. */
    static List<String[]> upcoming(State s, Game g, int n) {
        List<Draw> all = draws(s, g);
        Draw last = all.isEmpty() ? null : all.get(all.size() - 1);
        LocalDate day = last == null ? FIRST_DAY : LocalDate.parse(last.date()).plusDays(1);
        int year = last == null ? day.getYear() : Integer.parseInt(last.issue.substring(0, 4));
        int seq = last == null ? 0 : Integer.parseInt(last.issue.substring(4));
        List<String[]> out = new ArrayList<>();
        while (out.size() < n) {
            if (day.getYear() != year) {
                year = day.getYear();
                seq = 0;
            }
            if (drawsOn(g, day)) {
                seq++;
                out.add(new String[] {year + String.format("%03d", seq), State.time(drawTime(day))});
            }
            day = day.plusDays(1);
        }
        return out;
    }

    /** The next draw after now: issue and time. */
    static Map<String, Object> next(State s, Game g) {
        String[] n = upcoming(s, g, 1).get(0);
        return Json.obj("issue", n[0], "drawAt", n[1]);
    }

    static Draw make(State s, Game g, String issue, long at) {
        State.Rng r = s.rng("draw:" + g.id + ":" + issue);
        int[] main = pick(r, g.mainCount, g.mainMin, g.mainMax, g.mainDistinct, null);
        boolean sameRange = g.mainDistinct && g.extraMin == g.mainMin && g.extraMax == g.mainMax;
        int[] extra = g.extraCount == 0 ? new int[0] : pick(r, g.extraCount, g.extraMin, g.extraMax, g.mainDistinct, sameRange ? main : null);
        return new Draw(g, issue, at, main, extra);
    }

    private static int[] pick(State.Rng r, int count, int min, int max, boolean distinct, int[] avoid) {
        int[] out = new int[count];
        if (!distinct) {
            for (int i = 0; i < count; i++) {
                out[i] = r.between(min, max);
            }
            return out;
        }
        List<Integer> pool = new ArrayList<>();
        for (int v = min; v <= max; v++) {
            boolean taken = false;
            if (avoid != null) {
                for (int a : avoid) {
                    taken |= a == v;
                }
            }
            if (!taken) {
                pool.add(v);
            }
        }
        for (int i = 0; i < count; i++) {
            out[i] = pool.remove(r.below(pool.size()));
        }
        Arrays.sort(out);
        return out;
    }

    static Draw latest(State s, Game g) {
        List<Draw> all = draws(s, g);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    static Draw find(State s, Game g, String issue) {
        for (Draw d : draws(s, g)) {
            if (d.issue.equals(issue)) {
                return d;
            }
        }
        return null;
    }

    /** The newest draws first, at most limit of them. */
    static List<Object> newest(State s, Game g, int limit, boolean records) {
        List<Draw> all = draws(s, g);
        List<Object> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && out.size() < limit; i--) {
            out.add(records ? all.get(i).record() : all.get(i).row());
        }
        return out;
    }

    static Game need(Req req, String param) {
        Game g = game(req.str(param));
        if (g == null) {
            throw StubServer.fail(3001, "不支持的彩种: " + req.str(param));
        }
        return g;
    }

    static void register(StubServer srv) {
        State s = srv.state;
        for (Game g : GAMES) {
            srv.on("api/trend/" + g.path + "/get", Access.OPTIONAL, req -> {
                int limit = (int) Math.max(1, Math.min(500, req.num("limit", req.num("size", g.id.equals("kl8") ? 60 : 100))));
                return newest(s, g, limit, false);
            });
        }

        srv.on("api/trend/trends/list", Access.OPTIONAL, req -> {
            List<Game> wanted = new ArrayList<>();
            for (String code : req.str("type").split(",")) {
                Game g = game(code);
                if (g != null && !wanted.contains(g)) {
                    wanted.add(g);
                }
            }
            if (wanted.isEmpty()) {
                wanted.addAll(GAMES);
            }
            Map<String, Object> ticai = new LinkedHashMap<>();
            Map<String, Object> fucai = new LinkedHashMap<>();
            for (Game g : wanted) {
                Draw d = latest(s, g);
                if (d == null) {
                    continue;
                }
                Map<String, Object> row = d.row();
                row.putAll(Json.obj("name", g.name, "next", next(s, g)));
                Map<String, Object> side = g.ticai ? ticai : fucai;
                side.put(g.cardKey, row);
                if (!g.cardKey.equals(g.id)) {
                    side.put(g.id, row);
                }
                if (!g.historyId.equals(g.id)) {
                    side.put(g.historyId, row);
                }
            }
            return Json.obj("ticai", ticai, "fucai", fucai, "updatedAt", s.nowText());
        });

        srv.on("/api/lottery/latest", Access.OPTIONAL, req -> {
            int limit = (int) Math.max(1, Math.min(50, req.num("limit", 1)));
            Map<String, Object> draws = new LinkedHashMap<>();
            Map<String, Object> nexts = new LinkedHashMap<>();
            for (String code : req.str("ids").split(",")) {
                Game g = game(code);
                if (g != null) {
                    draws.put(code.trim(), newest(s, g, limit, true));
                    nexts.put(code.trim(), next(s, g));
                }
            }
            return Json.obj("draws", draws, "next", nexts, "serverTime", s.nowText());
        });

        // The signed incremental history sync: the draws after sinceIssue (all of them when it is empty).
        srv.on("v1/wechat/trends/cache/history/increment", Access.OPTIONAL, req -> {
            Game g = need(req, "type");
            String since = req.str("sinceIssue");
            List<Object> list = new ArrayList<>();
            for (Draw d : draws(s, g)) {
                if (since.isEmpty() || d.issue.compareTo(since) > 0) {
                    list.add(d.record());
                }
            }
            Draw last = latest(s, g);
            return Json.obj("type", g.historyId, "list", list, "count", list.size(), "latestIssue", last == null ? "" : last.issue);
        });

        // The years with draws, and one year's draws: the per-year pull of the history pages (sync.ViewAnimatorTask).
        srv.on("v1/wechat/trends/cache/history/years", Access.OPTIONAL, req -> {
            Game g = need(req, "type");
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Draw d : draws(s, g)) {
                counts.merge(d.issue.substring(0, 4), 1, Integer::sum);
            }
            List<Object> years = new ArrayList<>();
            for (String year : counts.keySet()) {
                years.add(0, year);
            }
            return Json.obj("years", years);
        });
        srv.on("v1/wechat/trends/cache/history/year", Access.OPTIONAL, req -> {
            Game g = need(req, "type");
            String year = req.need("year");
            List<Object> list = new ArrayList<>();
            for (Draw d : draws(s, g)) {
                if (d.issue.startsWith(year)) {
                    list.add(0, d.record());
                }
            }
            return Json.obj("type", g.historyId, "year", year, "list", list, "count", list.size());
        });

        // The operator's view, for tests: the newest draws of a game (newest first), as the history records show them.
        srv.onUnsigned("/_stub/draws", Access.OPEN, req -> newest(s, need(req, "type"), (int) req.num("limit", 1), true));
    }
}
