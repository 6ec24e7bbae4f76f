/*
 * Turns a login response into the locally stored session, and tears that session down again on
 * logout. data() checks the response code and the presence of account, uid and token, masks the
 * phone number, and writes the profile into LoginState and PrefsStore. It then sets the login flag
 * and starts follow-up work: a store-visit merge, consent submission, analytics setup, reminder
 * scheduling and push-device sync. logOut() does the reverse. While a token is still stored it
 * asks the server to disable push for this device, then clears the session fields and flags;
 * data() itself calls it when required login fields are missing.
 */
package com.nortaza.caizhantong.ui.activity.account;

import app.numberpick.NumberPickReminderScheduler;

import kotlin.text.StringsKt;

import app.util.ConsentManager;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastHelper;

import styling.ViewStyler;

import account.AccountUtils;

import android.content.Context;

import app.base.AppServices;

import app.cache.ApiClient;
import app.cache.ApiServiceHolder;
import app.cache.ResponseBodyCloser;
import app.cache.SharedHolder;

import app.store.entry.StoreBinding;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e;
import com.nortaza.caizhantong.base.BaseApplication;
import com.nortaza.caizhantong.http.DataBean;

import app.sign.ChoiceUtil;

import device.DeviceIds;

import java.util.TreeMap;

import org.json.JSONObject;

public final class AccountEntity {
    public static final AccountUtils Companion = new AccountUtils();
    private String account;
    public static long lastExpiredToastTime;
    private String password;

    public final String getAccount() {
        return this.account;
    }

    public final String getPassword() {
        return this.password;
    }

    public final void setAccount(String str) {
        this.account = str;
    }

    public final void setPassword(String str) {
        this.password = str;
    }

    /**
     * Returns true only when the code is 0, a data object is present and account, uid and token
     * are all non-empty. A non-zero code shows the server message as a toast when there is one. A
     * null entity, null code or null data returns false without any toast.
     */
    public final boolean data(DataBean entity) {
        if (entity != null) {
            Integer code = entity.getCode();
            if (code != null && code.intValue() == 0) {
                JSONObject data = entity.getData();
                if (data != null) {
                    String optStr = ViewStyler.optStr(data, "account", "optString(...)");
                    boolean optBoolean = data.optBoolean("has_pwd");
                    String maskPhone = ViewStyler.optStr(data, "phone", "optString(...)");
                    // Mask the phone number before it is stored locally
                    String maskedPhone;
                    if (maskPhone != null) {
                        maskedPhone = maskPhone.trim();
                        if (!maskedPhone.isEmpty()) {
                            // Values starting with PH$ keep only the text after the last '$'. If
                            // that text is exactly four characters it is shown after seven
                            // asterisks, so PH$x$1234 becomes *******1234. Any other length falls
                            // back to a generic bound-phone label, including an empty tail.
                            if (maskedPhone.startsWith("PH$")) {
                                int tokenIndex = maskedPhone.lastIndexOf('$');
                                String stringPlus;
                                if (tokenIndex >= 0 && tokenIndex + 1 < maskedPhone.length()) {
                                    stringPlus = maskedPhone.substring(tokenIndex + 1);
                                } else {
                                    stringPlus = "";
                                }
                                maskedPhone = stringPlus.length() == 4 ? "*******".concat(stringPlus) : "已绑定手机号";
                            } else if (!maskedPhone.contains("*")) {
                                String digits = maskedPhone.replaceAll("[^0-9]", "");
                                if (digits.length() == 13 && digits.startsWith("86")) {
                                    digits = digits.substring(2);
                                }
                                if (digits.length() == 11) {
                                    maskedPhone = digits.substring(0, 3) + "****" + digits.substring(7);
                                } else if (maskedPhone.length() > 4) {
                                    maskedPhone = "*******" + maskedPhone.substring(maskedPhone.length() - 4);
                                }
                            }
                        }
                    } else {
                        maskedPhone = "";
                    }
                    String token = ViewStyler.optStr(data, "token", "optString(...)");
                    String uid = ViewStyler.optStr(data, "uid", "optString(...)");
                    // The check runs before any session value is written, so a bad payload never
                    // overwrites stored data. logOut() also clears whatever session was there
                    // before.
                    if (optStr.length() == 0 || uid.length() == 0 || token.length() == 0) {
                        logOut();
                        ToastHelper.showToast("登录数据异常，请重新登录");
                        return false;
                    }
                    LoginState loginState = LoginState.ACCOUNT;
                    String string2 = PrefsStore.getString2("ACCOUNT");
                    // A different account logged in: drop the previous account's profile cache
                    if (string2.length() > 0 && !string2.equals(optStr)) {
                        LoginState.NICK_NAME.setValue("寻宝蛾用户");
                        LoginState.AVATAR.setValue("");
                        PrefsStore.putValue(0L, "AVATAR_VERSION");
                        LoginState.SHORT_CODE.setValue("");
                        AppServices.getAppContext().getSharedPreferences("recent_user_page", Context.MODE_PRIVATE).edit().clear().apply();
                    }
                    // All session fields are written before ISLOGIN is set to true further down.
                    LoginState.UID.setValue(uid);
                    loginState.setValue(optStr);
                    LoginState.HAS_PASSWORD.setFlag(optBoolean);
                    LoginState.PHONE.setValue(maskedPhone);
                    LoginState.TOKEN.setValue(token);
                    // A non-blank server nickname always wins. When the server sends none, the
                    // stored nickname is kept, and only a blank one is replaced by the default
                    // name.
                    String obj = data.optString("nickname", "").trim();
                    if (!obj.isEmpty()) {
                        LoginState.NICK_NAME.setValue(obj);
                    } else {
                        LoginState loginState4 = LoginState.NICK_NAME;
                        if (PrefsStore.getString2("NICK_NAME").trim().isEmpty()) {
                            loginState4.setValue("寻宝蛾用户");
                        }
                    }
                    // The avatar is stored only when usable and different from the stored path
                    // after both are normalized. AVATAR_VERSION is bumped to the current time only
                    // in that case, so it changes exactly when the avatar path changes.
                    String avatar = e.normalizeImagePath(data.optString("avatar", ""));
                    if (e.isUsablePath(avatar)) {
                        String normalizePath = e.normalizeImagePath(avatar);
                        if (!normalizePath.equals(e.normalizeImagePath(PrefsStore.getString2("AVATAR")))) {
                            LoginState.AVATAR.setValue(normalizePath);
                            PrefsStore.putValue(System.currentTimeMillis(), "AVATAR_VERSION");
                        }
                    }
                    String obj2 = data.optString("shortCode", "").trim();
                    if (!obj2.isEmpty()) {
                        LoginState.SHORT_CODE.setValue(obj2);
                    }
                    LoginState.ISLOGIN.setFlag(true);
                    AppServices companion = BaseApplication.Companion;
                    Context appContext = AppServices.getAppContext();
                    String boundSlug = StoreBinding.getBoundSlug(appContext);
                    // Runs only when a store slug is bound. The TreeMap keeps the parameters
                    // sorted by key for ChoiceUtil.getSign. The same timestamp goes into the map
                    // as "current" and into post() as a separate argument. The response is only
                    // closed and its result is not checked.
                    if (!StringsKt.isBlank(boundSlug)) {
                        TreeMap treeMap = new TreeMap();
                        treeMap.put("store_slug", boundSlug);
                        treeMap.put("visitor_key", d_2.getVisitorKey(appContext));
                        treeMap.put("source", "login_merge");
                        String valueOf = String.valueOf(System.currentTimeMillis());
                        treeMap.put("current", valueOf);
                        String string23 = PrefsStore.getString2("TOKEN");
                        String buildSignature = ChoiceUtil.getSign(treeMap);
                        ApiClient client = ApiServiceHolder.client;
                        client.post("/api/store/visit/register", treeMap, string23, valueOf, buildSignature).subscribe(new ResponseBodyCloser());
                    }
                    ConsentManager.submitRequiredConsent();
                    // The push sync markers are removed here, before syncPushDevice runs at the
                    // end of this method, so no marker from an earlier session remains.
                    AppServices.getAppContext().getApplicationContext().getSharedPreferences("czt_push_device", Context.MODE_PRIVATE).edit().remove("synced_account").remove("synced_provider_token").remove("synced_preferences").apply();
                    companion.initAnalytics();
                    Context reminderContext = AppServices.getAppContext();
                    // Reminder work is scheduled and run once only when its preference flag is
                    // set.
                    if (PrefsStore.getFlag("native_number_pick_reminder_work_enabled")) {
                        NumberPickReminderScheduler.schedulePeriodic(reminderContext);
                        NumberPickReminderScheduler.enqueueReminderNow(reminderContext);
                    }
                    companion.syncPushDevice();
                    return true;
                }
            } else {
                String message = entity.getMsg();
                if (message != null) {
                    ToastHelper.showToast(message);
                }
            }
            return false;
        }
        return false;
    }

    public final void logOut() {
        ApiClient client = ApiServiceHolder.client;
        SharedHolder.clear();
        Context appContext = AppServices.getAppContext();
        // Stop push delivery to this device while the token is still valid
        if (!StringsKt.isBlank(PrefsStore.getString2("TOKEN"))) {
            TreeMap map = new TreeMap();
            map.put("app_instance_id", DeviceIds.getAppInstanceId(appContext));
            String valueOf = String.valueOf(System.currentTimeMillis());
            map.put("current", valueOf);
            String string2 = PrefsStore.getString2("TOKEN");
            String buildSignature = ChoiceUtil.getSign(map);
            client.post("/api/push/device/disable", map, string2, valueOf, buildSignature).subscribe(new ResponseBodyCloser());
            appContext.getApplicationContext().getSharedPreferences("czt_push_device", Context.MODE_PRIVATE).edit().remove("synced_account").remove("synced_provider_token").remove("synced_preferences").apply();
        }
        // The recent user page cache is cleared on every logout, whether or not a token existed.
        AppServices.getAppContext().getSharedPreferences("recent_user_page", Context.MODE_PRIVATE).edit().clear().apply();
        LoginState.UID.setValue("");
        LoginState.ACCOUNT.setValue("");
        LoginState.PHONE.setValue("");
        LoginState.TOKEN.setValue("");
        LoginState shortCode = LoginState.SHORT_CODE;
        shortCode.setValue("");
        // The nickname goes back to the same default name that data() uses, not to an empty
        // string.
        LoginState.NICK_NAME.setValue("寻宝蛾用户");
        LoginState.AVATAR.setValue("");
        PrefsStore.putValue(0L, "AVATAR_VERSION");
        shortCode.setValue("");
        LoginState.HAS_PASSWORD.setFlag(false);
        // ISLOGIN is cleared last, after every session field has been reset.
        LoginState.ISLOGIN.setFlag(false);
    }
}
