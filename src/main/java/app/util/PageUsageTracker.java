/*
 * Reports page usage events to the account usage endpoint for logged-in users. recordPageView
 * normalises the page name, throttles repeats per name through the shared lastViewTimes map, and
 * then calls reportUsage. reportUsage builds a sorted parameter map with a display name and a
 * timestamp, signs it with ChoiceUtil, and posts it with the stored token.
 */
package app.util;


import account.AccountUtils;
import app.cache.ApiServiceHolder;
import app.cache.ResponseBodyCloser;
import app.sign.ChoiceUtil;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.TreeMap;

public abstract class PageUsageTracker {
    /**
     * Maps each normalised page name to the time in milliseconds of its last reported view.
     */
    public static final HashMap<String, Long> lastViewTimes = new HashMap<>();

    /**
     * Trims the name, turns an empty result into "unknown", and keeps at most 128 characters; for
     * example, "  MainActivity " becomes "MainActivity".
     */
    public static String normalizePageName(String $this$normalizePageName) {
        String it = StringsKt.trim($this$normalizePageName).toString();
        if (it == null) {
            it = "";
        }
        return it.length() == 0 ? "unknown" : StringsKt.take(it, 128);
    }

    public static void reportUsage(int seconds, String pageName, String eventType) {
        if (!AccountUtils.isLoggedIn()) {
            return;
        }
        // The TreeMap keeps its keys in sorted order, which is also the order in which getSign
        // receives them.
        TreeMap params = new TreeMap();
        params.put("feature_key", pageName);
        String str = "android";
        String str2 = "";
        // Known screen names map to fixed display labels; any other name has a trailing "Activity"
        // stripped and then a trailing "Fragment", so "OrderListActivity" becomes "OrderList". A
        // null pageName would throw at the switch.
        switch (pageName) {
            case "SettingActivity":
                str2 = "设置";
                break;
            case "ToolFragment":
                str2 = "工具页";
                break;
            case "HistorySearchActivity":
                str2 = "历史开奖搜索";
                break;
            case "FeedBackActivity":
                str2 = "反馈建议";
                break;
            case "TrendsDataFragment":
                str2 = "开奖走势图";
                break;
            case "AboutUsActivity":
                str2 = "关于我们";
                break;
            case "PhoneLoginActivity":
                str2 = "手机号登录";
                break;
            case "MainActivity":
                str2 = "首页";
                break;
            case "InfoFragment":
                str2 = "个人页面";
                break;
            case "HistoryListActivity":
                str2 = "历史开奖列表";
                break;
            case "SelectActivity":
                str2 = "选号工具";
                break;
            case "HistoryHomeActivity":
                str2 = "历史开奖";
                break;
            case "NumberPickImagePreviewActivity":
                str2 = "选号图片";
                break;
            case "HistoryHomeFragment":
                str2 = "历史开奖";
                break;
            default:
                str2 = StringsKt.removeSuffix(StringsKt.removeSuffix(pageName, "Activity"), "Fragment");
                break;
        }
        params.put("feature_name", str2);
        params.put("event_type", eventType);
        params.put("duration_seconds", String.valueOf(seconds));
        params.put("platform", str);
        // The same timestamp is signed as a parameter and also passed separately to post, so the
        // two always match.
        String currentTime = String.valueOf(System.currentTimeMillis());
        params.put("current", currentTime);
        String token = PrefsStore.getString2("TOKEN");
        String sign = ChoiceUtil.getSign(params);
        // The outcome of the call is not returned to the caller.
        ApiServiceHolder.client.post("/api/account/usage/report", params, token, currentTime, sign).subscribe(new ResponseBodyCloser());
    }

    public static void recordPageView(String $this$recordPageView) {
        String key = normalizePageName($this$recordPageView);
        long currentTimeMillis = System.currentTimeMillis();
        HashMap<String, Long> hashMap = lastViewTimes;
        Long l = hashMap.get(key);
        // report the same page at most once every 3 seconds
        if (currentTimeMillis - (l != null ? l.longValue() : 0L) < 3000) {
            return;
        }
        // The time is stored before reportUsage checks login, so a logged-out view still opens the
        // 3 second window.
        hashMap.put(key, Long.valueOf(currentTimeMillis));
        reportUsage(0, key, "page_view");
    }
}
