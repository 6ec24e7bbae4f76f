/*
 * Stand-in for the app's backend (test use only): accounts, passwords, SMS codes, sessions, profile, log off and the
 * WeChat sign-in flow (/api/account/...).
 */
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import stubs.server.State.Account;
import stubs.server.State.Session;
import stubs.server.StubServer.Access;
import stubs.server.StubServer.Msg;
import stubs.server.StubServer.Req;

final class AccountApi {
    private AccountApi() {
    }

    static final Pattern PHONE = Pattern.compile("1[3-9][0-9]{9}");
    static final Pattern ACCOUNT_NAME = Pattern.compile("^[A-Za-z0-9._-]{6,16}$");
    static final long CODE_TTL = 5 * 60_000L;

    /** The one account the stand-in starts with: 13800138000 / test1234. */
    static void seed(State s) {
        Account a = create(s, "13800138000", "13800138000", "test1234");
        a.nickname = "测试彩民";
        a.createdAt = s.now() - 30L * 86_400_000L;
    }

    static Account create(State s, String account, String phone, String password) {
        Account a = new Account();
        a.uid = String.valueOf(100000 + s.accounts.size() + 1);
        a.account = account;
        a.phone = phone == null ? "" : phone;
        a.createdAt = s.now();
        a.shortCode = "U" + a.uid;
        if (password != null && !password.isEmpty()) {
            a.passwordHash = hash(a, password);
        }
        s.accounts.put(a.uid, a);
        return a;
    }

    static String hash(Account a, String password) {
        return State.sha256(a.uid + ":" + password);
    }

    static Map<String, Object> data(Account a, Session session) {
        return Json.obj("uid", a.uid, "account", a.account, "phone", a.phone, "has_pwd", !a.passwordHash.isEmpty(),
            "token", session == null ? "" : session.token, "nickname", a.nickname, "avatar", a.avatar,
            "shortCode", a.shortCode, "wechatLinked", !a.wechatOpenId.isEmpty(), "createdAt", State.time(a.createdAt));
    }

    static Session login(State s, Account a, Req req, String method) {
        Session n = new Session();
        n.id = "S" + s.id();
        n.token = s.token(48);
        n.uid = a.uid;
        n.method = method;
        String ua = req.header("User-Agent");
        n.deviceName = req.str("device_name", req.str("device_model", ua == null ? "Android" : ua));
        n.platform = req.str("platform", "android");
        n.osVersion = req.str("os_version");
        n.appVersion = req.str("app_version", req.str("client_version"));
        n.ip = req.exchange.getRemoteAddress().getAddress().getHostAddress();
        n.createdAt = s.now();
        n.lastSeenAt = n.createdAt;
        boolean others = false;
        for (Session o : s.sessions.values()) {
            others |= o.uid.equals(a.uid) && !o.revoked;
        }
        s.sessions.put(n.token, n);
        if (others) {
            s.message(a, "security_login", "新设备登录提醒", "您的账号于 " + State.time(n.createdAt) + " 在 " + n.deviceName
                + " 登录。如非本人操作，请在登录设备中移除该会话并修改密码。", "sessions", 0);
        }
        return n;
    }

    /** Checks a phone code and uses it up. */
    static void useCode(State s, String phone, String code) {
        State.PhoneCode c = s.phoneCodes.get(phone);
        if (c == null || c.expiresAt < s.now()) {
            throw StubServer.fail(1002, "验证码已过期，请重新获取");
        }
        if (!c.code.equals(code)) {
            if (++c.attempts >= 5) {
                s.phoneCodes.remove(phone);
            }
            throw StubServer.fail(1003, "验证码错误");
        }
        s.phoneCodes.remove(phone);
    }

    static String password(Req req, String name) {
        String p = StubServer.decryptField(req.str(name));
        if (p.length() < 6 || p.length() > 32) {
            throw StubServer.fail(1004, "密码需为6到32位");
        }
        return p;
    }

    static void register(StubServer srv) {
        State s = srv.state;

        srv.on("/api/account/get_phone_code", Access.OPEN, req -> {
            String phone = req.str("phone", req.str("account"));
            if (!PHONE.matcher(phone).matches()) {
                throw StubServer.fail(1001, "请输入正确的手机号");
            }
            State.PhoneCode old = s.phoneCodes.get(phone);
            if (old != null && old.expiresAt - CODE_TTL + 60_000L > s.now()) {
                throw StubServer.fail(1005, "验证码发送太频繁，请稍后再试");
            }
            State.PhoneCode c = new State.PhoneCode();
            c.phone = phone;
            c.code = String.format("%05d", s.rng("sms:" + phone + ":" + s.id()).below(100000));
            c.expiresAt = s.now() + CODE_TTL;
            s.phoneCodes.put(phone, c);
            return new Msg("验证码已发送", Json.obj("phone", phone, "expiresIn", CODE_TTL / 1000, "length", 5));
        });

        srv.on("/api/account/login", Access.OPEN, req -> {
            Account a = s.byAccount(req.need("account"));
            String pwd = StubServer.decryptField(req.need("password"));
            if (a == null || a.passwordHash.isEmpty() || !a.passwordHash.equals(hash(a, pwd))) {
                throw StubServer.fail(1010, "账号或密码错误");
            }
            return new Msg("登录成功", data(a, login(s, a, req, "password")));
        });

        srv.on("/api/account/phone_code_login", Access.OPEN, req -> {
            String phone = req.need("phone");
            useCode(s, phone, req.need("code"));
            Account a = s.byPhone(phone);
            if (a == null) {
                a = create(s, phone, phone, null);
                // An account made by a code login gets a generated name, which the user may change once (InfoActivity
                // shows "账号" as changeable only for ^CZT_[a-zA-Z0-9]{10}$); the phone still signs in.
                a.account = "CZT_" + s.token(10);
                s.message(a, "system", "欢迎使用", "手机号 " + phone.substring(0, 3) + "****" + phone.substring(7) + " 已注册。", "", 0);
            }
            return new Msg("登录成功", data(a, login(s, a, req, "phone_code")));
        });

        srv.on("/api/account/phone_register", Access.OPEN, req -> {
            String phone = req.need("phone");
            String account = req.str("account", phone);
            if (!ACCOUNT_NAME.matcher(account).matches() && !PHONE.matcher(account).matches()) {
                throw StubServer.fail(1006, "账号需为6到16位字母、数字、点、下划线或短横线");
            }
            String pwd = password(req, "password");
            if (s.byPhone(phone) != null) {
                throw StubServer.fail(1007, "该手机号已注册，请直接登录");
            }
            if (s.byAccount(account) != null) {
                throw StubServer.fail(1008, "该账号已被使用");
            }
            useCode(s, phone, req.need("code"));
            Account a = create(s, account, phone, pwd);
            a.invitationCode = req.str("invitation_code");
            s.message(a, "system", "欢迎使用", "账号 " + account + " 注册成功。", "", 0);
            return new Msg("注册成功", data(a, login(s, a, req, "register")));
        });

        srv.on("/api/account/login_check", Access.LOGIN, req -> data(req.user(), req.session));

        srv.on("/api/account/logout", Access.OPTIONAL, req -> {
            if (req.session != null) {
                req.session.revoked = true;
            }
            return new Msg("已退出登录", Json.obj("loggedOut", req.session != null));
        });

        srv.on("/api/account/set_pwd", Access.LOGIN, req -> {
            Account a = req.user();
            // Forgotten password (PhoneForgetPwdActivity): the app proves the phone by an SMS code login and then
            // calls set_pwd; a session signed in by that code may replace an existing password.
            if (!a.passwordHash.isEmpty() && "phone_code".equals(req.session.method)) {
                a.passwordHash = hash(a, password(req, "password"));
                return new Msg("密码重置成功", data(a, req.session));
            }
            if (!a.passwordHash.isEmpty()) {
                throw StubServer.fail(1011, "已设置过密码，请使用修改密码");
            }
            a.passwordHash = hash(a, password(req, "password"));
            return new Msg("密码设置成功", data(a, req.session));
        });

        srv.on("/api/account/change_pwd", Access.LOGIN, req -> {
            Account a = req.user();
            String old = StubServer.decryptField(req.need("old_password"));
            if (a.passwordHash.isEmpty() || !a.passwordHash.equals(hash(a, old))) {
                throw StubServer.fail(1012, "原密码错误");
            }
            a.passwordHash = hash(a, password(req, "new_password"));
            for (Session o : s.sessions.values()) {
                if (o.uid.equals(a.uid) && o != req.session) {
                    o.revoked = true;
                }
            }
            return new Msg("密码修改成功，其他设备需重新登录", data(a, req.session));
        });

        srv.on("/api/account/session/list", Access.LOGIN, req -> {
            List<Object> out = new ArrayList<>();
            for (Session o : s.sessions.values()) {
                if (o.uid.equals(req.account.uid) && !o.revoked) {
                    out.add(0, Json.obj("sessionId", o.id, "session_id", o.id, "deviceName", o.deviceName, "platform", o.platform,
                        "loginMethod", o.method, "osVersion", o.osVersion, "appVersion", o.appVersion, "ip", o.ip,
                        "createdAt", State.time(o.createdAt), "lastActiveAt", State.time(o.lastSeenAt),
                        "current", o == req.session));
                }
            }
            return out;
        });

        srv.on("/api/account/session/revoke", Access.LOGIN, req -> {
            String id = req.need("session_id");
            for (Session o : s.sessions.values()) {
                if (o.id.equals(id) && o.uid.equals(req.account.uid) && !o.revoked) {
                    if (o == req.session) {
                        throw StubServer.fail(1013, "不能移除当前设备，请使用退出登录");
                    }
                    o.revoked = true;
                    return new Msg("已移除该登录设备", Json.obj("sessionId", id));
                }
            }
            throw StubServer.fail(1014, "会话不存在或已失效");
        });

        srv.on("/api/account/log_off", Access.LOGIN, req -> {
            Account a = req.user();
            if (!a.phone.isEmpty()) {
                if (!a.phone.equals(req.str("phone"))) {
                    throw StubServer.fail(1015, "手机号与账号绑定的不一致");
                }
                useCode(s, a.phone, req.need("code"));
            }
            a.closed = true;
            for (Session o : s.sessions.values()) {
                if (o.uid.equals(a.uid)) {
                    o.revoked = true;
                }
            }
            return new Msg("账号已注销", Json.obj("uid", a.uid, "closedAt", s.nowText()));
        });

        srv.on("/api/account/update_info", Access.LOGIN, req -> data(req.user(), req.session));

        srv.on("/api/account/update_info_list", Access.LOGIN, req -> new ArrayList<Object>(s.listOf(s.infoUpdates, req.user().uid)));

        srv.on("/api/account/change_nick_name", Access.LOGIN, req -> {
            Account a = req.user();
            String nick = req.need("nickname");
            if (nick.length() > 16) {
                throw StubServer.fail(1016, "昵称最多16个字");
            }
            recordUpdate(s, a, "nickname", a.nickname, nick);
            a.nickname = nick;
            return new Msg("昵称已修改", data(a, req.session));
        });

        srv.on("/api/account/change_account", Access.LOGIN, req -> {
            Account a = req.user();
            String next = req.str("new_account", req.str("account_new"));
            if (!ACCOUNT_NAME.matcher(next).matches()) {
                throw StubServer.fail(1006, "账号需为6到16位字母、数字、点、下划线或短横线");
            }
            Account other = s.byAccount(next);
            if (other != null && other != a) {
                throw StubServer.fail(1008, "该账号已被使用");
            }
            a.account = next;
            return new Msg("账号已修改", data(a, req.session));
        });

        srv.on("/api/account/usage/report", Access.OPTIONAL, req -> {
            s.metrics.add(Json.obj("kind", "usage", "who", req.who(), "feature", req.str("feature_name"),
                "event", req.str("event_type"), "seconds", req.num("duration_seconds", 0), "at", s.now()));
            return Json.obj("accepted", true);
        });

        registerWechat(srv, s);
    }

    static void recordUpdate(State s, Account a, String field, String oldValue, String newValue) {
        s.listOf(s.infoUpdates, a.uid).add(0, Json.obj("id", s.id(), "field", field, "type", field, "oldValue", oldValue,
            "newValue", newValue, "status", "approved", "statusText", "已生效", "createdAt", s.nowText(), "reviewedAt", s.nowText()));
        // The app (AppUtils.parseAccountInfoUpdate, InfoActivity.statusText) reads numbers: type 1 avatar, 2 nickname;
        // status 0 in review, 1 passed, 2 refused, 3 replaced; time in ms; the new value under nnickname/navatar.
        Map<String, Object> u = s.listOf(s.infoUpdates, a.uid).get(0);
        u.put("type", "avatar".equals(field) ? 1 : 2);
        u.put("status", 1);
        u.put("time", s.now());
        u.put("avatar".equals(field) ? "navatar" : "nnickname", newValue);
    }

    /**
     * WeChat sign-in: begin hands out a flow; complete takes the code the WeChat app gave back (the stand-in cannot
     * ask WeChat, so the code itself names the WeChat user); exchange signs in the linked account or asks for a
     * phone binding (bind-sms); unlink removes the link after an SMS check.
     */
    static void registerWechat(StubServer srv, State s) {
        srv.on("/api/account/wechat/status", Access.OPTIONAL, req -> Json.obj("enabled", true, "scene", req.str("scene"),
            "bound", req.account != null && !req.account.wechatOpenId.isEmpty()));

        srv.on("/api/account/wechat/", Access.OPTIONAL, req -> {
            String action = req.path.substring("api/account/wechat/".length());
            switch (action) {
                case "begin": {
                    String flow = b64(s.token(64));
                    String verifier = b64(s.token(64));
                    s.wechatFlows.put(flow, Json.obj("flowId", flow, "verifier", verifier, "status", "pending", "openId", "",
                        "expiresAt", s.now() + 10 * 60_000L));
                    // The appId is drawn fresh on every begin, so two flows get different values.
                    // A WeChat Open Platform app is different: its AppID is issued once and stays
                    // fixed.
                    return Json.obj("appId", "wx" + s.token(16), "flowId", flow, "verifier", verifier, "expiresIn", 600);
                }
                case "complete": {
                    Map<String, Object> f = flow(s, req);
                    if (!req.str("state").equals(f.get("flowId")) || req.str("code").isEmpty()) {
                        throw StubServer.fail(1021, "微信授权校验失败");
                    }
                    f.put("openId", "o" + State.sha256("wx:" + req.str("code")).substring(0, 27));
                    f.put("status", "authorized");
                    return Json.obj("status", "authorized");
                }
                case "exchange": {
                    Map<String, Object> f = flow(s, req);
                    if (!"authorized".equals(f.get("status"))) {
                        throw StubServer.fail(1022, "微信授权未完成");
                    }
                    for (Account a : s.accounts.values()) {
                        if (!a.closed && a.wechatOpenId.equals(f.get("openId"))) {
                            s.wechatFlows.remove(f.get("flowId"));
                            return data(a, login(s, a, req, "wechat"));
                        }
                    }
                    return Json.obj("bindRequired", true);
                }
                case "bind-sms": {
                    Map<String, Object> f = flow(s, req);
                    if (!"authorized".equals(f.get("status"))) {
                        throw StubServer.fail(1022, "微信授权未完成");
                    }
                    String phone = req.need("phone");
                    useCode(s, phone, req.need("code"));
                    Account a = s.byPhone(phone);
                    if (a == null) {
                        a = create(s, phone, phone, null);
                    }
                    a.wechatOpenId = (String) f.get("openId");
                    s.wechatFlows.remove(f.get("flowId"));
                    return new Msg("已绑定微信", data(a, login(s, a, req, "wechat")));
                }
                case "unlink": {
                    Account a = req.user();
                    if (a.wechatOpenId.isEmpty()) {
                        throw StubServer.fail(1023, "当前账号未绑定微信");
                    }
                    if (!a.phone.equals(req.str("phone"))) {
                        throw StubServer.fail(1015, "手机号与账号绑定的不一致");
                    }
                    useCode(s, a.phone, req.need("code"));
                    a.wechatOpenId = "";
                    return new Msg("已解除微信绑定", data(a, req.session));
                }
                default:
                    throw new StubServer.ApiError(404, 404, "没有这个接口: /" + req.path);
            }
        });
    }

    private static Map<String, Object> flow(State s, Req req) {
        Map<String, Object> f = s.wechatFlows.get(req.str("flow_id"));
        if (f == null || !f.get("verifier").equals(req.str("verifier")) || (Long) f.get("expiresAt") < s.now()) {
            throw StubServer.fail(1020, "微信授权已过期，请重试");
        }
        return f;
    }

    /** 43 URL-safe characters from a hex token, as the app's flowId/verifier check wants. */
    private static String b64(String hex) {
        byte[] b = new byte[32];
        for (int i = 0; i < 32; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }
}
