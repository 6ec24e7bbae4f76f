/*
 * Gathers static helpers that turn JSON draw results into HistoryRecord values and number sets,
 * load images into views through Glide, and keep the signed-in user's nickname, avatar and short
 * code in PrefsStore, next to abstract callbacks and typeface builders that subclasses complete.
 * Image loading goes from loadImage through normalizeImagePath to imageUrl, which checks
 * isUsablePath, joins relative paths to AppUtils.baseUrl and appends a v= tag from imageVersion;
 * loadImage uses the same tag as the Glide request signature. saveProfile and imageVersion share
 * the AVATAR and AVATAR_VERSION preferences: saveProfile stamps the current time into
 * AVATAR_VERSION, and imageVersion returns that stamp only for the path equal to the stored
 * avatar, so a refreshed avatar gets a new URL and a new cache key. Draw arrays are filtered
 * through nonNegativeInts and nonBlankStrings, and compareNewestFirst orders the resulting
 * records.
 */
package com.bumptech.glide;

import app.base.ApiHost;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.base.UrlUtils;
import app.cache.SimpleCache;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import app.db.DbStatement;
import app.decode.DefaultDecoder;
import app.decode.FallbackDecoder;
import app.emoji.EmojiMetadataRepo;
import app.font.FontFamily;
import app.font.FontFetchResult;
import app.hash.PathJoin;
import kotlin.jvm.internal.Intrinsics;
import app.store.StoreBrandContext;
import app.task.CancellableTask;
import app.task.ResultCallback;
import app.task.ResultHolder;
import app.task.Resolvable;
import app.time.DurationUnit;
import app.util.LoginState;
import app.util.PrefsStore;
import app.utils.AppUtils;
import app.utils.ViewBinder;
import app.view.ViewStyler;

import com.nortaza.caizhantong.ui.activity.history.HistoryRecord;
import com.nortaza.caizhantong.ui.activity.lottery.LotteryHomeActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DaLeTouEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.kuaile8.KuaiLe8Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.kuaile8.horiz.KuaiLe8Horiz2Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai.QiLeCaiEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu.ShuangSeQiuEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.FuJian22Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7.FuJian31Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7.FuJian36Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GuangDong36Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc.GuangXiKuaiLeShuangCaiEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5.HeBei20Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5.HuaDong15Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5.HeiLongJiang22Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7.HeiLongJiang36Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn22x5.HeNan22Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws.JiangSu7WeiShuEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZheJiang20Xuan5Entity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The static helpers need no instance; only the abstract callbacks and the typeface methods below
 * depend on a subclass.
 */
public abstract class e {
    /**
     * Declared volatile so that a write made on one thread is seen by reads on other threads; it
     * starts out true.
     */
    public static volatile boolean a_5 = true;

    public e() {
        new ConcurrentHashMap<>();
    }

    /**
     * The result is a set, so repeated numbers appear once. The same holds for the other *Numbers methods, each
     * reading its own fixed getters.
     */
    public static final Set<Integer> daLeTouNumbers(DaLeTouEntity daLeTouEntity) {
        return ArraysKt.toSet(new Integer[]{daLeTouEntity.getB1(), daLeTouEntity.getB2(), daLeTouEntity.getB3(), daLeTouEntity.getB4(), daLeTouEntity.getB5()});
    }

    /**
     * ArraysKt.toSet keeps first-seen order, so iterating the set follows b1 to b5 with any later
     * duplicate dropped; for example 3, 7, 3, 9, 1 gives the four values 3, 7, 9, 1.
     */
    public static final Set<Integer> fuJian22Xuan5Numbers(FuJian22Xuan5Entity fuJian22Xuan5Entity) {
        return ArraysKt.toSet(new Integer[]{fuJian22Xuan5Entity.getB1(), fuJian22Xuan5Entity.getB2(), fuJian22Xuan5Entity.getB3(), fuJian22Xuan5Entity.getB4(), fuJian22Xuan5Entity.getB5()});
    }

    public static final Set<Integer> fuJian31Xuan7Numbers(FuJian31Xuan7Entity fuJian31Xuan7Entity) {
        return ArraysKt.toSet(new Integer[]{fuJian31Xuan7Entity.getB1(), fuJian31Xuan7Entity.getB2(), fuJian31Xuan7Entity.getB3(), fuJian31Xuan7Entity.getB4(), fuJian31Xuan7Entity.getB5(), fuJian31Xuan7Entity.getB6(), fuJian31Xuan7Entity.getB7()});
    }

    public static final Set<Integer> fuJian36Xuan7Numbers(FuJian36Xuan7Entity fuJian36Xuan7Entity) {
        return ArraysKt.toSet(new Integer[]{fuJian36Xuan7Entity.getB1(), fuJian36Xuan7Entity.getB2(), fuJian36Xuan7Entity.getB3(), fuJian36Xuan7Entity.getB4(), fuJian36Xuan7Entity.getB5(), fuJian36Xuan7Entity.getB6(), fuJian36Xuan7Entity.getB7()});
    }

    public static final Set<Integer> guangDong36Xuan7Numbers(GuangDong36Xuan7Entity guangDong36Xuan7Entity) {
        return ArraysKt.toSet(new Integer[]{guangDong36Xuan7Entity.getB1(), guangDong36Xuan7Entity.getB2(), guangDong36Xuan7Entity.getB3(), guangDong36Xuan7Entity.getB4(), guangDong36Xuan7Entity.getB5(), guangDong36Xuan7Entity.getB6(), guangDong36Xuan7Entity.getB7()});
    }

    public static final Set<Integer> guangXiKuaiLeShuangCaiNumbers(GuangXiKuaiLeShuangCaiEntity guangXiKuaiLeShuangCaiEntity) {
        return ArraysKt.toSet(new Integer[]{guangXiKuaiLeShuangCaiEntity.getB1(), guangXiKuaiLeShuangCaiEntity.getB2(), guangXiKuaiLeShuangCaiEntity.getB3(), guangXiKuaiLeShuangCaiEntity.getB4(), guangXiKuaiLeShuangCaiEntity.getB5(), guangXiKuaiLeShuangCaiEntity.getB6(), guangXiKuaiLeShuangCaiEntity.getB7()});
    }

    public static final Set<Integer> heBei20Xuan5Numbers(HeBei20Xuan5Entity heBei20Xuan5Entity) {
        return ArraysKt.toSet(new Integer[]{heBei20Xuan5Entity.getB1(), heBei20Xuan5Entity.getB2(), heBei20Xuan5Entity.getB3(), heBei20Xuan5Entity.getB4(), heBei20Xuan5Entity.getB5()});
    }

    public static final Set<Integer> huaDong15Xuan5Numbers(HuaDong15Xuan5Entity huaDong15Xuan5Entity) {
        return ArraysKt.toSet(new Integer[]{huaDong15Xuan5Entity.getB1(), huaDong15Xuan5Entity.getB2(), huaDong15Xuan5Entity.getB3(), huaDong15Xuan5Entity.getB4(), huaDong15Xuan5Entity.getB5()});
    }

    public static final Set<Integer> heiLongJiang22Xuan5Numbers(HeiLongJiang22Xuan5Entity heiLongJiang22Xuan5Entity) {
        return ArraysKt.toSet(new Integer[]{heiLongJiang22Xuan5Entity.getB1(), heiLongJiang22Xuan5Entity.getB2(), heiLongJiang22Xuan5Entity.getB3(), heiLongJiang22Xuan5Entity.getB4(), heiLongJiang22Xuan5Entity.getB5()});
    }

    public static final Set<Integer> heiLongJiang36Xuan7Numbers(HeiLongJiang36Xuan7Entity heiLongJiang36Xuan7Entity) {
        return ArraysKt.toSet(new Integer[]{heiLongJiang36Xuan7Entity.getB1(), heiLongJiang36Xuan7Entity.getB2(), heiLongJiang36Xuan7Entity.getB3(), heiLongJiang36Xuan7Entity.getB4(), heiLongJiang36Xuan7Entity.getB5(), heiLongJiang36Xuan7Entity.getB6(), heiLongJiang36Xuan7Entity.getB7()});
    }

    public static final Set<Integer> heNan22Xuan5Numbers(HeNan22Xuan5Entity heNan22Xuan5Entity) {
        return ArraysKt.toSet(new Integer[]{heNan22Xuan5Entity.getB1(), heNan22Xuan5Entity.getB2(), heNan22Xuan5Entity.getB3(), heNan22Xuan5Entity.getB4(), heNan22Xuan5Entity.getB5()});
    }

    public static final Set<Integer> kuaiLe8Numbers(KuaiLe8Entity kuaiLe8Entity) {
        // This entity is read through twenty getters n1 to n20 rather than b-prefixed getters, so
        // the set holds up to twenty values.
        return ArraysKt.toSet(new Integer[]{kuaiLe8Entity.getN1(), kuaiLe8Entity.getN2(), kuaiLe8Entity.getN3(), kuaiLe8Entity.getN4(), kuaiLe8Entity.getN5(), kuaiLe8Entity.getN6(), kuaiLe8Entity.getN7(), kuaiLe8Entity.getN8(), kuaiLe8Entity.getN9(), kuaiLe8Entity.getN10(), kuaiLe8Entity.getN11(), kuaiLe8Entity.getN12(), kuaiLe8Entity.getN13(), kuaiLe8Entity.getN14(), kuaiLe8Entity.getN15(), kuaiLe8Entity.getN16(), kuaiLe8Entity.getN17(), kuaiLe8Entity.getN18(), kuaiLe8Entity.getN19(), kuaiLe8Entity.getN20()});
    }

    public static final Set<Integer> kuaiLe8Horiz2Numbers(KuaiLe8Horiz2Entity kuaiLe8Horiz2Entity) {
        // Same twenty getters as kuaiLe8Numbers, read from the horizontal entity type.
        return ArraysKt.toSet(new Integer[]{kuaiLe8Horiz2Entity.getN1(), kuaiLe8Horiz2Entity.getN2(), kuaiLe8Horiz2Entity.getN3(), kuaiLe8Horiz2Entity.getN4(), kuaiLe8Horiz2Entity.getN5(), kuaiLe8Horiz2Entity.getN6(), kuaiLe8Horiz2Entity.getN7(), kuaiLe8Horiz2Entity.getN8(), kuaiLe8Horiz2Entity.getN9(), kuaiLe8Horiz2Entity.getN10(), kuaiLe8Horiz2Entity.getN11(), kuaiLe8Horiz2Entity.getN12(), kuaiLe8Horiz2Entity.getN13(), kuaiLe8Horiz2Entity.getN14(), kuaiLe8Horiz2Entity.getN15(), kuaiLe8Horiz2Entity.getN16(), kuaiLe8Horiz2Entity.getN17(), kuaiLe8Horiz2Entity.getN18(), kuaiLe8Horiz2Entity.getN19(), kuaiLe8Horiz2Entity.getN20()});
    }

    public static final Set<Integer> qiLeCaiNumbers(QiLeCaiEntity qiLeCaiEntity) {
        return ArraysKt.toSet(new Integer[]{qiLeCaiEntity.getB1(), qiLeCaiEntity.getB2(), qiLeCaiEntity.getB3(), qiLeCaiEntity.getB4(), qiLeCaiEntity.getB5(), qiLeCaiEntity.getB6(), qiLeCaiEntity.getB7()});
    }

    /**
     * Only b1 to b6 are included. The r1 value read in parseShuangSeQiuEntity is left out.
     */
    public static final Set<Integer> shuangSeQiuNumbers(ShuangSeQiuEntity shuangSeQiuEntity) {
        return ArraysKt.toSet(new Integer[]{shuangSeQiuEntity.getB1(), shuangSeQiuEntity.getB2(), shuangSeQiuEntity.getB3(), shuangSeQiuEntity.getB4(), shuangSeQiuEntity.getB5(), shuangSeQiuEntity.getB6()});
    }

    public static final Set<Integer> zheJiang20Xuan5Numbers(ZheJiang20Xuan5Entity zheJiang20Xuan5Entity) {
        return ArraysKt.toSet(new Integer[]{zheJiang20Xuan5Entity.getB1(), zheJiang20Xuan5Entity.getB2(), zheJiang20Xuan5Entity.getB3(), zheJiang20Xuan5Entity.getB4(), zheJiang20Xuan5Entity.getB5()});
    }

    // Builds a history record from a raw draw result, splitting numbers according to the lottery type.
    public static HistoryRecord historyRecordFromDraw(String typeId, JSONObject obj) {
        Intrinsics.checkNotNullParameter(typeId, "typeId");
        // The inner optString runs first and acts as the fallback, so a missing "issue" key falls
        // back to "no", and a missing "no" gives an empty issue.
        String issue = obj.optString("issue", obj.optString("no", ""));
        String rawDate = obj.optString("date", obj.optString("time", ""));
        Intrinsics.checkNotNullExpressionValue(rawDate, "optString(...)");
        // The date is trimmed before the length check, so surrounding whitespace does not count
        // toward the ten characters.
        String date = StringsKt.trim(rawDate).toString();
        // With ten or more characters only the first ten are kept and slashes become dashes, so
        // "YYYY/MM/DD hh:mm" becomes "YYYY-MM-DD"; a shorter date keeps its slashes as they are.
        if (date.length() >= 10) {
            String substring = date.substring(0, 10);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            date = StringsKt.replace(substring, "/", "-", false);
        }
        String year;
        // The year is the first four characters of the date. Dates shorter than four characters
        // get the fixed fallback text, which historyRecordFromJson also uses.
        if (date.length() >= 4) {
            year = date.substring(0, 4);
            Intrinsics.checkNotNullExpressionValue(year, "substring(...)");
        } else {
            year = "\u672a\u77e5";
        }
        // n and r are two possible sources for the main numbers, b holds back numbers and bText
        // holds back numbers given as text; the switch below decides which are used.
        List list = nonNegativeInts(obj.optJSONArray("n"));
        List list2 = nonNegativeInts(obj.optJSONArray("r"));
        List backNumbers = nonNegativeInts(obj.optJSONArray("b"));
        List backTextNumbers = nonBlankStrings(obj.optJSONArray("bText"));
        switch (typeId) {
            // kl8 uses n, or r when n is empty, and splits it by position: of twenty values the
            // first ten become the front numbers and the other ten replace whatever b held.
            case "kl8": {
                if (list.isEmpty()) {
                    list = list2;
                }
                List frontNumbers = CollectionsKt.take(list, 10);
                backNumbers = CollectionsKt.drop(list, 10);
                list = frontNumbers;
                break;
            }
            // qxc takes the first six values as front numbers and only the seventh as the back
            // number; with five values the back list is empty, and values after the seventh are
            // dropped.
            case "qxc": {
                if (list.isEmpty()) {
                    list = list2;
                }
                List frontNumbers = CollectionsKt.take(list, 6);
                backNumbers = CollectionsKt.take(CollectionsKt.drop(list, 6), 1);
                list = frontNumbers;
                break;
            }
            // These three types keep n, or r when n is empty, and always drop back numbers, even
            // when b was sent.
            case "pl3":
            case "pl5":
            case "fc3d":
                if (list.isEmpty()) {
                    list = list2;
                }
                backNumbers = EmptyList.INSTANCE;
                break;
            // Every other type prefers r over n whenever r has values, and keeps the back numbers
            // read from b.
            default:
                if (!list2.isEmpty()) {
                    list = list2;
                }
                break;
        }
        // issue cannot be null here because the innermost fallback is an empty string.
        Intrinsics.checkNotNull(issue);
        return new HistoryRecord(issue, date, year, list, backNumbers, backTextNumbers, typeId, 0, null, null, 896, null);
    }

    // Trims the path, strips leading slashes and a leading "czt/" segment.
    public static String normalizeImagePath(String value) {
        // A null, blank or literal "null" value becomes an empty string, which later fails
        // isUsablePath.
        if (value == null) {
            return "";
        }
        String v = value.trim();
        if (v.isEmpty() || v.equals("null")) {
            return "";
        }
        // Every leading slash is removed before the prefix check, so "//czt/a/b.png" becomes
        // "a/b.png".
        while (v.startsWith("/")) {
            v = v.substring(1);
        }
        // Only one "czt/" prefix is removed per call, so repeating the call can shorten a path
        // again: "czt/czt/x.png" becomes "czt/x.png" and then "x.png".
        return v.startsWith("czt/") ? v.substring(4) : v;
    }

    // Loads the stored avatar of the current user.
    public static void loadUserAvatar(ImageView imageView) {
        // Reads the avatar path that saveProfile stores; the integer is passed through to
        // loadImage as the placeholder resource.
        loadImage(imageView, normalizeImagePath(PrefsStore.getString("AVATAR")), 2131558401);
    }

    // Collects the non-negative integers of the array.
    public static List<Integer> nonNegativeInts(JSONArray jSONArray) {
        // A null array gives the shared immutable empty list, so callers must not add to the
        // result.
        if (jSONArray == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            // optInt returns -1 for entries that are not numbers, so those are dropped together
            // with real negatives; numeric strings are converted, for example ["03", "x", -2, 7]
            // gives [3, 7].
            int optInt = jSONArray.optInt(i, -1);
            if (optInt >= 0) {
                arrayList.add(Integer.valueOf(optInt));
            }
        }
        return arrayList;
    }

    // Loads an image path into the view, falling back to the placeholder when there is no usable URL.
    public static void loadImage(ImageView imageView, String str, int i) {
        // A null view makes the call do nothing.
        if (imageView == null) {
            return;
        }
        String rawPath = normalizeImagePath(str);
        String imageUrl = imageUrl(rawPath);
        // With no usable URL, clearing the view's Glide request first stops an earlier load from
        // finishing later and replacing the placeholder set here.
        if (imageUrl.isEmpty()) {
            RequestManager requestManager = Glide.with(imageView.getContext());
            requestManager.clear(imageView);
            imageView.setImageResource(i);
            return;
        }
        // The placeholder resource is set up front only when the view shows nothing yet.
        if (imageView.getDrawable() == null) {
            imageView.setImageResource(i);
        }
        RequestManager requestManager = Glide.with(imageView.getContext());
        Context context = requestManager.context;
        Glide glide = requestManager.glide;
        // The request is built for Drawable output from the manager's own Glide instance and
        // context.
        com.bumptech.glide.request.BaseRequestOptions request = new RequestBuilder(glide, requestManager, Drawable.class, context).load(imageUrl);
        // The version comes from imageVersion on the same path, the same value imageUrl appends as v=.
        String version = imageVersion(rawPath);
        // The signature becomes part of the cache key, so a changed version misses any cached
        // result of the old one; GIF animation is switched off, the placeholder is shown while
        // loading, and DiskCacheStrategy.NONE keeps this image out of the disk cache.
        com.bumptech.glide.request.BaseRequestOptions signedRequest = (RequestBuilder) request.signature(new com.bumptech.glide.signature.ObjectKey(version));
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) signedRequest.set(com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION, Boolean.TRUE)).placeholder(i)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)).into(imageView);
    }

    // Collects the non-blank, trimmed strings of the array.
    public static List<String> nonBlankStrings(JSONArray jSONArray) {
        // A null array gives the shared immutable empty list.
        if (jSONArray == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            // Each element is read as text and trimmed, and empty results are dropped, so [" 12 ",
            // "", "  "] gives ["12"] and a number element 5 gives "5".
            String optString = jSONArray.optString(i, "");
            Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
            String obj = StringsKt.trim(optString).toString();
            if (obj.length() > 0) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    // Builds the full image URL with a cache-busting version parameter, or "" if the path is not URL-like.
    public static String imageUrl(String str) {
        String normalizePath = normalizeImagePath(str);
        // The path must contain a dot and no space, so "avatar" or "my pic.png" yields an empty
        // URL.
        if (!isUsablePath(normalizePath)) {
            return "";
        }
        // Absolute http or https paths are kept; anything else is joined to AppUtils.baseUrl.
        String fullPath = !normalizePath.startsWith("http://") && !normalizePath.startsWith("https://")
                ? PathJoin.joinPath(new StringBuilder(), AppUtils.baseUrl, normalizePath) : normalizePath;
        // The joined URL is passed through UrlUtils.buildUrl with the fixed host and the two path
        // prefixes before the version is added.
        String addParam = UrlUtils.buildUrl(ApiHost.of("https://api.service.example/"), fullPath, CollectionsKt.listOf(new String[]{"/czt/", "/assets/"}));
        // If the URL already has a query the tag is added with "&", otherwise with "?", so "a.png"
        // ends in "a.png?v=" followed by the tag and "a.png?s=1" ends in "&v=" followed by the
        // tag.
        return ViewStyler.builderFor(addParam).append(addParam.contains("?") ? "&" : "?").append("v=").append(imageVersion(normalizePath)).toString();
    }

    public static int roundToInt(float f) {
        // NaN has no integer counterpart, so it is rejected instead of being turned into 0 as
        // Math.round would do.
        if (Float.isNaN(f)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round rounds halves upward, so 2.5f gives 3 and -2.5f gives -2; infinities saturate
        // at Integer.MAX_VALUE or Integer.MIN_VALUE.
        return Math.round(f);
    }

    /**
     * This clamps i to the range i2..i3 and expects i2 <= i3. For example, clamp(1200, 1, 1000)
     * returns 1000.
     */
    public static int clamp(int i, int i2, int i3) {
        if (i < i2) {
            return i2;
        }
        // If i2 is greater than i3 the lower bound is checked first, so clamp(5, 10, 0) returns
        // 10.
        return i > i3 ? i3 : i;
    }

    // Stores nickname, avatar and short code from a profile response.
    public static void saveProfile(JSONObject data) {
        // A null response leaves every stored value unchanged.
        if (data != null) {
            String nickName = data.optString("nickname", "").trim();
            // A blank nickname is ignored, so a response cannot clear the stored one; an equal
            // nickname is not written again.
            if (!nickName.isEmpty()) {
                LoginState nickNameKey = LoginState.NICK_NAME;
                if (!nickName.equals(PrefsStore.getString("NICK_NAME"))) {
                    nickNameKey.save(nickName);
                }
            }
            // The avatar is checked in normalized form, and an unusable path leaves both the
            // stored avatar and its version untouched.
            String normalizePath = normalizeImagePath(data.optString("avatar", ""));
            if (isUsablePath(normalizePath)) {
                String normalizePath2 = normalizeImagePath(normalizePath);
                boolean unchanged = true;
                // Both sides are normalized, so "/czt/a.png" and "a.png" count as the same avatar
                // and cause no new save.
                if (!normalizePath2.equals(normalizeImagePath(PrefsStore.getString("AVATAR")))) {
                    LoginState.AVATAR.save(normalizePath2);
                    // Storing a new version makes imageVersion, and with it the image URL and request
                    // version, differ from the old avatar's.
                    PrefsStore.putValue(System.currentTimeMillis(), "AVATAR_VERSION");
                    unchanged = false;
                }
                // Reaching this line means the avatar passed isUsablePath, so the "avatar" key is always
                // present. The version is therefore refreshed on every call that has a usable
                // avatar, changed or not. This changes the v= value that imageUrl and imageVersion produce.
                if (unchanged && data.has("avatar")) {
                    PrefsStore.putValue(System.currentTimeMillis(), "AVATAR_VERSION");
                }
            }
            String shortCode = data.optString("shortCode", "").trim();
            // The short code follows the nickname rules: blank is ignored and an equal value is
            // not saved again.
            if (!shortCode.isEmpty()) {
                LoginState shortCodeKey = LoginState.SHORT_CODE;
                if (!shortCode.equals(PrefsStore.getString("SHORT_CODE"))) {
                    shortCodeKey.save(shortCode);
                }
            }
        }
    }

    // Closes the statement, attaching a close failure to the given cause if there is one.
    public static final void closeFinally(DbStatement dbStatement, Throwable th) {
        try {
            // A null statement means there is nothing to close.
            if (dbStatement != null) {
                // Without a pending cause any failure from close reaches the caller.
                if (th == null) {
                    dbStatement.close();
                    return;
                }
                try {
                    // With a pending cause a close failure is attached to it as suppressed and not
                    // thrown, so the caller can still throw the original cause.
                    dbStatement.close();
                } catch (Throwable th2) {
                    ViewBinder.addSuppressed(th, th2);
                }
            }
        } catch (Throwable undeclared) {
            // Whatever escaped is thrown again unchanged through rethrow$, which lets a checked
            // exception from close leave without a throws clause.
            throw rethrow$(undeclared);
        }
    }

    // Orders records newest first, by date, then by the digits of the issue, then by the issue text.
    public static int compareNewestFirst(HistoryRecord a, HistoryRecord b) throws IOException {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Dates are compared as text, so both must share one format, such as the YYYY-MM-DD that historyRecordFromDraw
        // produces. If either date is empty the date step is skipped.
        if (a.getDate().length() > 0 && b.getDate().length() > 0 && !Intrinsics.areEqual(a.getDate(), b.getDate())) {
            return b.getDate().compareTo(a.getDate());
        }
        // Only the digits of each issue are kept, so "A12-34" becomes 1234; toIntOrNull gives null
        // when there are no digits or the number does not fit in an int, and those records fall
        // through to text order.
        StringBuilder idDigits = new StringBuilder();
        String issue1 = a.getIssue();
        for (int i = 0; i < issue1.length(); i++) {
            char charAt = issue1.charAt(i);
            if (Character.isDigit(charAt)) {
                idDigits.append(charAt);
            }
        }
        Integer aIssueNumber = StringsKt.toIntOrNull(idDigits.toString());
        StringBuilder idDigits2 = new StringBuilder();
        String issue2 = b.getIssue();
        for (int i2 = 0; i2 < issue2.length(); i2++) {
            char charAt2 = issue2.charAt(i2);
            if (Character.isDigit(charAt2)) {
                idDigits2.append(charAt2);
            }
        }
        Integer bIssueNumber = StringsKt.toIntOrNull(idDigits2.toString());
        // Equal numbers, such as "007" and "7", also fall through to the text comparison.
        if (aIssueNumber != null && bIssueNumber != null && !aIssueNumber.equals(bIssueNumber)) {
            // Both numbers come from digits only and are never negative, so the subtraction cannot
            // overflow; issues 105 and 98 give 98 - 105 = -7, so 105 sorts first.
            return bIssueNumber.intValue() - aIssueNumber.intValue();
        }
        // Reversed text order puts "B" before "A", keeping the newest-first direction.
        return b.getIssue().compareTo(a.getIssue());
    }

    public static void startLotteryHome(Context context, StoreBrandContext storeBrandContext, List<String> lotteryIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lotteryIds, "lotteryIds");
        // The list is copied into an ArrayList because putStringArrayListExtra accepts only that
        // type.
        Intent putExtra = new Intent(context, LotteryHomeActivity.class).putStringArrayListExtra("lottery_ids", new ArrayList<>(lotteryIds));
        Intrinsics.checkNotNullExpressionValue(putExtra, "putStringArrayListExtra(...)");
        // The brand context is optional and writes its extras after the id list, so the intent
        // carries them only when one is passed.
        if (storeBrandContext != null) {
            storeBrandContext.writeTo(putExtra);
        }
        context.startActivity(putExtra);
    }

    public static final long convertDuration(long j, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        // The value is taken to be in sourceUnit and the result is in targetUnit; the conversion
        // itself is done by the target's unit.
        return targetUnit.unit.convert(j, sourceUnit.unit);
    }

    public static d_2 atomicHelperFor(int strategyType) {
        // Type 1 selects FallbackDecoder; 0 and every other value select DefaultDecoder.
        if (strategyType != 0) {
            return strategyType != 1 ? new DefaultDecoder() : new FallbackDecoder();
        }
        return new DefaultDecoder();
    }

    public static final JiangSu7WeiShuEntity parseJiangSu7WeiShuEntity(JSONObject jSONObject) {
        // optInt gives 0 for a missing or non-numeric key, so an absent number cannot be told
        // apart from a real zero.
        int optInt = jSONObject.optInt("n1");
        int optInt2 = jSONObject.optInt("n2");
        int optInt3 = jSONObject.optInt("n3");
        int optInt4 = jSONObject.optInt("n4");
        int optInt5 = jSONObject.optInt("n5");
        int optInt6 = jSONObject.optInt("n6");
        int optInt7 = jSONObject.optInt("n7");
        int optInt8 = jSONObject.optInt("no");
        // A missing time key gives an empty string.
        String optString = jSONObject.optString("time");
        Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
        return new JiangSu7WeiShuEntity(optInt, optInt2, optInt3, optInt4, optInt5, optInt6, optInt7, optInt8, optString);
    }

    public static final ShuangSeQiuEntity parseShuangSeQiuEntity(JSONObject jSONObject) {
        // b1 to b6 and r1 are read separately here, and optInt turns missing keys into 0 as in the
        // other parser.
        int optInt = jSONObject.optInt("b1");
        int optInt2 = jSONObject.optInt("b2");
        int optInt3 = jSONObject.optInt("b3");
        int optInt4 = jSONObject.optInt("b4");
        int optInt5 = jSONObject.optInt("b5");
        int optInt6 = jSONObject.optInt("b6");
        int optInt7 = jSONObject.optInt("r1");
        int optInt8 = jSONObject.optInt("no");
        String optString = jSONObject.optString("time");
        Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
        return new ShuangSeQiuEntity(optInt, optInt2, optInt3, optInt4, optInt5, optInt6, optInt7, optInt8, optString);
    }

    // Builds a history record from an already split record.
    public static HistoryRecord historyRecordFromJson(String typeId, JSONObject json) {
        Intrinsics.checkNotNullParameter(typeId, "typeId");
        // Missing issue or date keys give empty strings, and unlike historyRecordFromDraw the date
        // is used as stored, without trimming, cutting or slash replacement.
        String issue = json.optString("issue");
        Intrinsics.checkNotNullExpressionValue(issue, "optString(...)");
        String date = json.optString("date");
        Intrinsics.checkNotNullExpressionValue(date, "optString(...)");
        // The default year is the same fixed text that historyRecordFromDraw uses for short dates.
        String year = json.optString("year", "\u672a\u77e5");
        Intrinsics.checkNotNullExpressionValue(year, "optString(...)");
        List<Integer> frontNumbers = nonNegativeInts(json.optJSONArray("frontNumbers"));
        List<Integer> backNumbers = nonNegativeInts(json.optJSONArray("backNumbers"));
        List<String> backTextNumbers = nonBlankStrings(json.optJSONArray("backTextNumbers"));
        // A typeId stored in the JSON wins over the one passed in.
        String recordType = json.optString("typeId", typeId);
        Intrinsics.checkNotNullExpressionValue(recordType, "optString(...)");
        return new HistoryRecord(issue, date, year, frontNumbers, backNumbers, backTextNumbers, recordType, 0, null, null, 896, null);
    }

    // Version tag for an image: the stored avatar version for the current avatar, else a hash of the path.
    public static String imageVersion(String str) {
        String normalizePath = normalizeImagePath(str);
        // -1 is returned when no version was ever stored, and the check below needs a value above
        // zero.
        long j = PrefsStore.prefs.getLong("AVATAR_VERSION", -1L);
        // The stored version applies only to the path equal to the stored avatar; any other path
        // gets the hex form of its String.hashCode, which stays the same across runs, so its URL
        // and cache key change only when the path does.
        if (j <= 0 || !normalizePath.equals(normalizeImagePath(PrefsStore.getString("AVATAR")))) {
            return Integer.toHexString(normalizePath.hashCode());
        }
        return String.valueOf(j);
    }

    public static final JiangSu7WeiShuEntity placeholderJiangSu7WeiShuEntity(int i) {
        // All seven number slots get -10 and the time is empty; only the issue number comes from
        // the argument.
        return new JiangSu7WeiShuEntity(-10, -10, -10, -10, -10, -10, -10, i, "");
    }

    // Runs the resolvable against a new callback; any exception fails the returned task.
    public static CancellableTask getFuture(Resolvable resolvable) {
        // The order matters: the callback needs its holder and the task needs the callback before
        // resolve runs, and resolve gets the callback fully wired.
        ResultCallback resultCallback = new ResultCallback();
        resultCallback.holder = new ResultHolder();
        CancellableTask task = new CancellableTask(resultCallback);
        resultCallback.task = task;
        // The resolvable's class is the default key, replaced only if resolve returns a non-null
        // value.
        resultCallback.key = resolvable.getClass();
        try {
            Object resolve = resolvable.resolve(resultCallback);
            if (resolve != null) {
                resultCallback.key = resolve;
            }
        } catch (Exception e) {
            // An Exception thrown by resolve fails the task instead of reaching the caller, so a
            // task is still returned; an Error is not caught.
            task.callback.fail(e);
        }
        return task;
    }

    // Nickname to display, or the default user name.
    public static String displayNickname() {
        String nickName = PrefsStore.getString("NICK_NAME");
        // A blank stored nickname, or one equal to the fixed text checked here, falls back to the
        // default name; otherwise the trimmed nickname is returned.
        if (!nickName.trim().isEmpty() && !nickName.trim().equals("service.example")) {
            return nickName.trim();
        }
        return "\u5bfb\u5b9d\u87fe\u7528\u6237";
    }

    public static boolean isUsablePath(String str) {
        // "a.png" passes, while null, "avatar" and "a b.png" fail.
        return str != null && str.contains(".") && !str.contains(" ");
    }

    public abstract void onFailed(Throwable error);

    public abstract void onLoaded(EmojiMetadataRepo emojiMetadataRepo);

    public abstract Typeface createFromFontFamilyFilesResourceEntry(Context context, FontFamily family, Resources resources, int id);

    public abstract Typeface createFromFontInfo(Context context, FontFetchResult[] fonts, int flags);

    public Typeface createFromFontInfoWithFallback(Context context, List list, int flags) {
        // In this class the call throws every time, so a subclass must override it before anyone
        // calls it.
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    // Copies the font resource to a temporary file and creates the typeface from it.
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String cookie, int style) {
        // Typeface.createFromFile needs a file path, so the resource is copied to a temporary file
        // first; without a temp file the result is null.
        File tmpFile = AppUtils.createTempFontFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            // A failed copy or a RuntimeException while creating the typeface gives null instead
            // of an exception.
            if (AppUtils.copyRawResourceToFile(tmpFile, resources, id)) {
                return Typeface.createFromFile(tmpFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The finally block deletes the temp file on every path once it exists, including
            // after a successful load.
            tmpFile.delete();
        }
    }

    // Picks the font closest to the requested weight (bold flag) and italic flag.
    public FontFetchResult findBestInfo(FontFetchResult[] fonts, int style) {
        new SimpleCache(10);
        // Bit 0 of style asks for bold, so the target weight is 700, otherwise 400; bit 1 asks for
        // italic.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        FontFetchResult bestMatch = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontFetchResult candidate : fonts) {
            // Weight distance counts double and an italic mismatch adds only 1, so weight wins:
            // for a bold italic request a 700 upright font scores 1 and a 600 italic font scores
            // 200.
            int score = (Math.abs(candidate.weight - targetWeight) * 2) + (candidate.italic == italic ? 0 : 1);
            // The strict comparison keeps the earliest of equally scored fonts, and an empty array
            // returns null.
            if (bestMatch == null || bestScore > score) {
                bestMatch = candidate;
                bestScore = score;
            }
        }
        return bestMatch;
    }

    public e(int flags) {}

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
