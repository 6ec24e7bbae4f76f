package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import app.base.UrlUtils;
import app.cache.SimpleCache;
import app.choice.ChoiceUtil;
import app.collect.ItemList;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import app.concurrent.SerialExecutor;
import app.concurrent.TaskExecutor;
import app.constraint.DataSource;
import app.constraint.TaskChain;
import app.coroutine.ContextElement;
import app.coroutine.ContextKey;
import app.coroutine.CoroutineContext;
import app.coroutine.EmptyContext;
import app.coroutine.util.KeyExtractor;
import app.db.DbConnection;
import app.db.DbStatement;
import app.db.cache.ReflectionLazy;
import app.db.model.IndexInfo;
import app.db.model.LotteryItem;
import app.decode.DefaultDecoder;
import app.decode.FallbackDecoder;
import app.decode.ShadowSource;
import app.decode.ShadowState;
import app.emoji.EmojiMetadataRepo;
import app.font.FontFamily;
import app.font.FontFetchResult;
import app.font.ResourceLocals;
import app.hash.HashUtils;
import app.home.DatabaseErrorHandler;
import app.internal.ClassReflector;
import kotlin.jvm.internal.Intrinsics;
import app.internal.KClassRef;
import app.io.Closeables;
import app.rx.Completable;
import app.rx.CompletableObserver;
import app.rx.CompletableSource;
import app.rx.Maybe;
import app.rx.MaybeSource;
import app.rx.Observer;
import app.rx.Single;
import app.rx.SingleSource;
import app.rx.disposable.EmptyDisposable;
import app.rx.function.Mapper;
import app.rx.observer.ObserverWrapper;
import app.rx.util.ObjectHelper;
import app.alvalia.RowComparator;
import app.store.StoreBrandContext;
import app.task.CancellableTask;
import app.task.ResultCallback;
import app.task.ResultHolder;
import app.task.Resolvable;
import app.time.DurationUnit;
import app.ui.elevation.ElevationInfo;
import app.ui.theme.ThemeContextWrapper;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util2.AppHelper;
import app.utils.AppUtils;
import app.utils.ViewBinder;
import app.view.ViewStyler;
import androidx.appcompat.content.res.AppCompatResources;
import app.work.LogTag;
import androidx.work.Logger;
import androidx.work.Data;
import matchLazy.FutureCombiner;
import matchLazy.Immediate;
import matchLazy.TimeoutTask;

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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class e {
    /**
     * This is cleared by v after a NoClassDefFoundError. It is volatile so the change is visible
     * to other threads.
     */
    public static volatile boolean a_5 = true;

    public e() {
        new ConcurrentHashMap<>();
    }

    // Loads a drawable, wrapping the context with the given theme first.
    public static Drawable A(Context context, int resId, Resources.Theme theme) {
        // With a null theme the context is used as given.
        if (theme != null) {
            ThemeContextWrapper wrapper = new ThemeContextWrapper(context);
            wrapper.theme = theme;
            wrapper.applyConfiguration(theme.getResources().getConfiguration());
            context = wrapper;
        }
        return AppCompatResources.getDrawable(context, resId);
    }

    /**
     * The result is a set, so repeated numbers appear once. The same holds for C through Q, each
     * reading its own fixed getters.
     */
    public static final Set<Integer> B(DaLeTouEntity daLeTouEntity) {
        return ArraysKt.toSet(new Integer[]{daLeTouEntity.getB1(), daLeTouEntity.getB2(), daLeTouEntity.getB3(), daLeTouEntity.getB4(), daLeTouEntity.getB5()});
    }

    public static final Set<Integer> C(FuJian22Xuan5Entity fuJian22Xuan5Entity) {
        return ArraysKt.toSet(new Integer[]{fuJian22Xuan5Entity.getB1(), fuJian22Xuan5Entity.getB2(), fuJian22Xuan5Entity.getB3(), fuJian22Xuan5Entity.getB4(), fuJian22Xuan5Entity.getB5()});
    }

    public static final Set<Integer> D(FuJian31Xuan7Entity fuJian31Xuan7Entity) {
        return ArraysKt.toSet(new Integer[]{fuJian31Xuan7Entity.getB1(), fuJian31Xuan7Entity.getB2(), fuJian31Xuan7Entity.getB3(), fuJian31Xuan7Entity.getB4(), fuJian31Xuan7Entity.getB5(), fuJian31Xuan7Entity.getB6(), fuJian31Xuan7Entity.getB7()});
    }

    public static final Set<Integer> E(FuJian36Xuan7Entity fuJian36Xuan7Entity) {
        return ArraysKt.toSet(new Integer[]{fuJian36Xuan7Entity.getB1(), fuJian36Xuan7Entity.getB2(), fuJian36Xuan7Entity.getB3(), fuJian36Xuan7Entity.getB4(), fuJian36Xuan7Entity.getB5(), fuJian36Xuan7Entity.getB6(), fuJian36Xuan7Entity.getB7()});
    }

    public static final Set<Integer> F(GuangDong36Xuan7Entity guangDong36Xuan7Entity) {
        return ArraysKt.toSet(new Integer[]{guangDong36Xuan7Entity.getB1(), guangDong36Xuan7Entity.getB2(), guangDong36Xuan7Entity.getB3(), guangDong36Xuan7Entity.getB4(), guangDong36Xuan7Entity.getB5(), guangDong36Xuan7Entity.getB6(), guangDong36Xuan7Entity.getB7()});
    }

    public static final Set<Integer> G(GuangXiKuaiLeShuangCaiEntity guangXiKuaiLeShuangCaiEntity) {
        return ArraysKt.toSet(new Integer[]{guangXiKuaiLeShuangCaiEntity.getB1(), guangXiKuaiLeShuangCaiEntity.getB2(), guangXiKuaiLeShuangCaiEntity.getB3(), guangXiKuaiLeShuangCaiEntity.getB4(), guangXiKuaiLeShuangCaiEntity.getB5(), guangXiKuaiLeShuangCaiEntity.getB6(), guangXiKuaiLeShuangCaiEntity.getB7()});
    }

    public static final Set<Integer> H(HeBei20Xuan5Entity heBei20Xuan5Entity) {
        return ArraysKt.toSet(new Integer[]{heBei20Xuan5Entity.getB1(), heBei20Xuan5Entity.getB2(), heBei20Xuan5Entity.getB3(), heBei20Xuan5Entity.getB4(), heBei20Xuan5Entity.getB5()});
    }

    public static final Set<Integer> I(HuaDong15Xuan5Entity huaDong15Xuan5Entity) {
        return ArraysKt.toSet(new Integer[]{huaDong15Xuan5Entity.getB1(), huaDong15Xuan5Entity.getB2(), huaDong15Xuan5Entity.getB3(), huaDong15Xuan5Entity.getB4(), huaDong15Xuan5Entity.getB5()});
    }

    public static final Set<Integer> J(HeiLongJiang22Xuan5Entity heiLongJiang22Xuan5Entity) {
        return ArraysKt.toSet(new Integer[]{heiLongJiang22Xuan5Entity.getB1(), heiLongJiang22Xuan5Entity.getB2(), heiLongJiang22Xuan5Entity.getB3(), heiLongJiang22Xuan5Entity.getB4(), heiLongJiang22Xuan5Entity.getB5()});
    }

    public static final Set<Integer> K(HeiLongJiang36Xuan7Entity heiLongJiang36Xuan7Entity) {
        return ArraysKt.toSet(new Integer[]{heiLongJiang36Xuan7Entity.getB1(), heiLongJiang36Xuan7Entity.getB2(), heiLongJiang36Xuan7Entity.getB3(), heiLongJiang36Xuan7Entity.getB4(), heiLongJiang36Xuan7Entity.getB5(), heiLongJiang36Xuan7Entity.getB6(), heiLongJiang36Xuan7Entity.getB7()});
    }

    public static final Set<Integer> L(HeNan22Xuan5Entity heNan22Xuan5Entity) {
        return ArraysKt.toSet(new Integer[]{heNan22Xuan5Entity.getB1(), heNan22Xuan5Entity.getB2(), heNan22Xuan5Entity.getB3(), heNan22Xuan5Entity.getB4(), heNan22Xuan5Entity.getB5()});
    }

    public static final Set<Integer> M(KuaiLe8Entity kuaiLe8Entity) {
        return ArraysKt.toSet(new Integer[]{kuaiLe8Entity.getN1(), kuaiLe8Entity.getN2(), kuaiLe8Entity.getN3(), kuaiLe8Entity.getN4(), kuaiLe8Entity.getN5(), kuaiLe8Entity.getN6(), kuaiLe8Entity.getN7(), kuaiLe8Entity.getN8(), kuaiLe8Entity.getN9(), kuaiLe8Entity.getN10(), kuaiLe8Entity.getN11(), kuaiLe8Entity.getN12(), kuaiLe8Entity.getN13(), kuaiLe8Entity.getN14(), kuaiLe8Entity.getN15(), kuaiLe8Entity.getN16(), kuaiLe8Entity.getN17(), kuaiLe8Entity.getN18(), kuaiLe8Entity.getN19(), kuaiLe8Entity.getN20()});
    }

    public static final Set<Integer> N(KuaiLe8Horiz2Entity kuaiLe8Horiz2Entity) {
        return ArraysKt.toSet(new Integer[]{kuaiLe8Horiz2Entity.getN1(), kuaiLe8Horiz2Entity.getN2(), kuaiLe8Horiz2Entity.getN3(), kuaiLe8Horiz2Entity.getN4(), kuaiLe8Horiz2Entity.getN5(), kuaiLe8Horiz2Entity.getN6(), kuaiLe8Horiz2Entity.getN7(), kuaiLe8Horiz2Entity.getN8(), kuaiLe8Horiz2Entity.getN9(), kuaiLe8Horiz2Entity.getN10(), kuaiLe8Horiz2Entity.getN11(), kuaiLe8Horiz2Entity.getN12(), kuaiLe8Horiz2Entity.getN13(), kuaiLe8Horiz2Entity.getN14(), kuaiLe8Horiz2Entity.getN15(), kuaiLe8Horiz2Entity.getN16(), kuaiLe8Horiz2Entity.getN17(), kuaiLe8Horiz2Entity.getN18(), kuaiLe8Horiz2Entity.getN19(), kuaiLe8Horiz2Entity.getN20()});
    }

    public static final Set<Integer> O(QiLeCaiEntity qiLeCaiEntity) {
        return ArraysKt.toSet(new Integer[]{qiLeCaiEntity.getB1(), qiLeCaiEntity.getB2(), qiLeCaiEntity.getB3(), qiLeCaiEntity.getB4(), qiLeCaiEntity.getB5(), qiLeCaiEntity.getB6(), qiLeCaiEntity.getB7()});
    }

    /**
     * Only b1 to b6 are included. The r1 value read in o is left out.
     */
    public static final Set<Integer> P(ShuangSeQiuEntity shuangSeQiuEntity) {
        return ArraysKt.toSet(new Integer[]{shuangSeQiuEntity.getB1(), shuangSeQiuEntity.getB2(), shuangSeQiuEntity.getB3(), shuangSeQiuEntity.getB4(), shuangSeQiuEntity.getB5(), shuangSeQiuEntity.getB6()});
    }

    public static final Set<Integer> Q(ZheJiang20Xuan5Entity zheJiang20Xuan5Entity) {
        return ArraysKt.toSet(new Integer[]{zheJiang20Xuan5Entity.getB1(), zheJiang20Xuan5Entity.getB2(), zheJiang20Xuan5Entity.getB3(), zheJiang20Xuan5Entity.getB4(), zheJiang20Xuan5Entity.getB5()});
    }

    // Applies the system font weight adjustment (API 31+) to the typeface, or returns null when none applies.
    public static Typeface R(Configuration configuration, Typeface typeface) {
        // Integer.MAX_VALUE is the platform value for an undefined adjustment, and 0 means no
        // change. The summed weight is clamped to 1..1000, so 400 + 300 gives 700 and 900 + 300
        // gives 1000.
        if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Integer.MAX_VALUE
                && configuration.fontWeightAdjustment != 0 && typeface != null) {
            int weight = typeface.getWeight();
            return Typeface.create(typeface, d(configuration.fontWeightAdjustment + weight, 1, 1000), typeface.isItalic());
        }
        return null;
    }

    /**
     * Removing the element's own key leaves an empty context. Any other key leaves the element
     * unchanged.
     */
    public static CoroutineContext S(ContextElement contextElement, ContextKey<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return Intrinsics.areEqual(contextElement.getKey(), key) ? EmptyContext.INSTANCE : contextElement;
    }

    // Builds a history record from a raw draw result, splitting numbers according to the lottery type.
    public static HistoryRecord T(String typeId, JSONObject obj) {
        Intrinsics.checkNotNullParameter(typeId, "typeId");
        // The issue falls back to "no" and then to "". Date falls back to "time" and then to "".
        String issue = obj.optString("issue", obj.optString("no", ""));
        String rawDate = obj.optString("date", obj.optString("time", ""));
        Intrinsics.checkNotNullExpressionValue(rawDate, "optString(...)");
        String date = StringsKt.trim(rawDate).toString();
        // Only the first 10 characters are kept and slashes become dashes. For example,
        // "YYYY/MM/DD hh:mm" becomes "YYYY-MM-DD". Shorter values are kept as trimmed.
        if (date.length() >= 10) {
            String substring = date.substring(0, 10);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            date = StringsKt.replace(substring, "/", "-", false);
        }
        String year;
        // The year is the first four characters of the date. Dates shorter than four characters
        // get the fixed fallback text, which r also uses.
        if (date.length() >= 4) {
            year = date.substring(0, 4);
            Intrinsics.checkNotNullExpressionValue(year, "substring(...)");
        } else {
            year = "\u672a\u77e5";
        }
        List list = a0(obj.optJSONArray("n"));
        List list2 = a0(obj.optJSONArray("r"));
        List backNumbers = a0(obj.optJSONArray("b"));
        List backTextNumbers = b0(obj.optJSONArray("bText"));
        // How the numbers are split depends on typeId. Unknown types use the default branch.
        switch (typeId) {
            // Numbers come from "n", or from "r" when "n" is empty. The first 10 become front
            // numbers and the rest back numbers, so 20 numbers split 10 and 10. Any "b" array is
            // replaced.
            case "kl8": {
                if (list.isEmpty()) {
                    list = list2;
                }
                List frontNumbers = CollectionsKt.take(list, 10);
                backNumbers = CollectionsKt.drop(list, 10);
                list = frontNumbers;
                break;
            }
            // The first 6 are front numbers and only the 7th is a back number. Anything after the
            // 7th is dropped.
            case "qxc": {
                if (list.isEmpty()) {
                    list = list2;
                }
                List frontNumbers = CollectionsKt.take(list, 6);
                backNumbers = CollectionsKt.take(CollectionsKt.drop(list, 6), 1);
                list = frontNumbers;
                break;
            }
            // These types never have back numbers, even when "b" is present.
            case "pl3":
            case "pl5":
            case "fc3d":
                if (list.isEmpty()) {
                    list = list2;
                }
                backNumbers = EmptyList.INSTANCE;
                break;
            // Here "r" takes precedence over "n" when it is non-empty, which is the reverse of the
            // cases above. Back numbers stay as read from "b".
            default:
                if (!list2.isEmpty()) {
                    list = list2;
                }
                break;
        }
        Intrinsics.checkNotNull(issue);
        return new HistoryRecord(issue, date, year, list, backNumbers, backTextNumbers, typeId, 0, null, null, 896, null);
    }

    // Trims the path, strips leading slashes and a leading "czt/" segment.
    public static String U(String value) {
        if (value == null) {
            return "";
        }
        String v = value.trim();
        if (v.isEmpty() || v.equals("null")) {
            return "";
        }
        while (v.startsWith("/")) {
            v = v.substring(1);
        }
        return v.startsWith("czt/") ? v.substring(4) : v;
    }

    public static CoroutineContext X(ContextElement contextElement, CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Combining with an empty context returns the element itself.
        if (context == EmptyContext.INSTANCE) {
            return contextElement;
        }
        return (CoroutineContext) context.fold(contextElement, new KeyExtractor(19));
    }

    // Reads the foreign key rows (id, seq, from, to) of a statement into a sorted list.
    public static final List Y(DbStatement dbStatement) {
        int index = d_2.l(dbStatement, "id");
        int seq = d_2.l(dbStatement, "seq");
        int from = d_2.l(dbStatement, "from");
        int to = d_2.l(dbStatement, "to");
        ItemList items = ChoiceUtil.createList();
        while (dbStatement.moveToNext()) {
            int id = (int) dbStatement.getLong(index);
            int sequence = (int) dbStatement.getLong(seq);
            String fromColumn = dbStatement.getString(from);
            String toColumn = dbStatement.getString(to);
            items.add(new LotteryItem(fromColumn, id, toColumn, sequence));
        }
        return CollectionsKt.sorted(ChoiceUtil.freeze(items));
    }

    // Reads the column names and sort orders of an index; returns null if the pragma lacks the expected columns.
    public static final IndexInfo Z(DbConnection dbConnection, String str, boolean z) throws Exception {
        DbStatement dbStatement = dbConnection.prepare("PRAGMA index_xinfo(`" + str + "`)");
        IndexInfo indexInfo;
        try {
            int seqNoIndex = d_2.l(dbStatement, "seqno");
            int colIndex = d_2.l(dbStatement, "cid");
            int nameIndex = d_2.l(dbStatement, "name");
            int descIndex = d_2.l(dbStatement, "desc");
            // If any of the four lookups gives -1, the result is null. The statement is still
            // closed below.
            if (seqNoIndex == -1 || colIndex == -1 || nameIndex == -1 || descIndex == -1) {
                indexInfo = null;
            } else {
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                while (dbStatement.moveToNext()) {
                    // Rows with a negative cid, which SQLite uses for the rowid and for expression
                    // columns, are left out.
                    if (((int) dbStatement.getLong(colIndex)) >= 0) {
                        int seqno = (int) dbStatement.getLong(seqNoIndex);
                        String name = dbStatement.getString(nameIndex);
                        String order = dbStatement.getLong(descIndex) > 0 ? "DESC" : "ASC";
                        // Both maps are keyed by seqno and sorted the same way, so names and
                        // orders stay paired by position.
                        linkedHashMap.put(Integer.valueOf(seqno), name);
                        linkedHashMap2.put(Integer.valueOf(seqno), order);
                    }
                }
                Iterable sortedWith = CollectionsKt.sortedWith(linkedHashMap.entrySet(), new RowComparator(3));
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedWith, 10));
                Iterator it = sortedWith.iterator();
                while (it.hasNext()) {
                    arrayList.add((String) ((Map.Entry) it.next()).getValue());
                }
                List<String> names = CollectionsKt.toList((Iterable) arrayList);
                Iterable sortedWith2 = CollectionsKt.sortedWith(linkedHashMap2.entrySet(), new RowComparator(4));
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedWith2, 10));
                Iterator it2 = sortedWith2.iterator();
                while (it2.hasNext()) {
                    arrayList2.add((String) ((Map.Entry) it2.next()).getValue());
                }
                List<String> orders = CollectionsKt.toList((Iterable) arrayList2);
                indexInfo = new IndexInfo(str, z, names, orders);
            }
        } catch (Throwable th) {
            e(dbStatement, th);
            throw th;
        }
        dbStatement.close();
        return indexInfo;
    }

    // Loads the stored avatar of the current user.
    public static void a(ImageView imageView) {
        LoginState loginState = LoginState.ISLOGIN;
        b(imageView, U(PrefsStore.getString("AVATAR")), 2131558401);
    }

    // Collects the non-negative integers of the array.
    public static List<Integer> a0(JSONArray jSONArray) {
        if (jSONArray == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            int optInt = jSONArray.optInt(i, -1);
            if (optInt >= 0) {
                arrayList.add(Integer.valueOf(optInt));
            }
        }
        return arrayList;
    }

    // Loads an image path into the view, falling back to the placeholder when there is no usable URL.
    public static void b(ImageView imageView, String str, int i) {
        if (imageView == null) {
            return;
        }
        String rawPath = U(str);
        String imageUrl = c(rawPath);
        if (imageUrl.isEmpty()) {
            o_2 requestManager = c_2.e(imageView.getContext());
            requestManager.d(new m_2(imageView));
            imageView.setImageResource(i);
            return;
        }
        // The placeholder is set only on an empty view, so an image already shown stays while the
        // new one loads.
        if (imageView.getDrawable() == null) {
            imageView.setImageResource(i);
        }
        o_2 requestManager = c_2.e(imageView.getContext());
        Context context = requestManager.b;
        c_2 glide = requestManager.a;
        V1.a_2 request = new l_2(glide, requestManager, Drawable.class, context).A(imageUrl);
        // The version comes from t on the same path, the same value c appends as v=.
        String version = t(rawPath);
        V1.a_2 signedRequest = (l_2) request.n(new Y1.b_2(version));
        ((l_2) ((l_2) ((l_2) signedRequest.m(Q1.i.b, Boolean.TRUE)).e(i)).d(F1.o_2.b)).y(imageView);
    }

    // Collects the non-blank, trimmed strings of the array.
    public static List<String> b0(JSONArray jSONArray) {
        if (jSONArray == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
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
    public static String c(String str) {
        String normalizePath = U(str);
        if (!z(normalizePath)) {
            return "";
        }
        String fullPath = !normalizePath.startsWith("http://") && !normalizePath.startsWith("https://")
                ? HashUtils.joinPath(new StringBuilder(), AppUtils.baseUrl, normalizePath) : normalizePath;
        Set urlItems = UrlUtils.items;
        String addParam = UrlUtils.buildUrl("https://api.service.example/", fullPath, CollectionsKt.listOf(new String[]{"/czt/", "/assets/"}));
        return ViewStyler.builderFor(addParam).append(addParam.contains("?") ? "&" : "?").append("v=").append(t(normalizePath)).toString();
    }

    /**
     * NaN is rejected. Halves round up, so 2.5 gives 3 and -2.5 gives -2.
     */
    public static int c0(float f) {
        if (Float.isNaN(f)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(f);
    }

    /**
     * This clamps i to the range i2..i3 and expects i2 <= i3. For example, d(1200, 1, 1000)
     * returns 1000.
     */
    public static int d(int i, int i2, int i3) {
        if (i < i2) {
            return i2;
        }
        return i > i3 ? i3 : i;
    }

    // Stores nickname, avatar and short code from a profile response.
    public static void d0(JSONObject data) {
        if (data != null) {
            String nickName = data.optString("nickname", "").trim();
            if (!nickName.isEmpty()) {
                LoginState nickNameKey = LoginState.NICK_NAME;
                if (!nickName.equals(PrefsStore.getString("NICK_NAME"))) {
                    nickNameKey.save(nickName);
                }
            }
            String normalizePath = U(data.optString("avatar", ""));
            if (z(normalizePath)) {
                String normalizePath2 = U(normalizePath);
                LoginState loginState = LoginState.ISLOGIN;
                boolean unchanged = true;
                if (!normalizePath2.equals(U(PrefsStore.getString("AVATAR")))) {
                    LoginState.AVATAR.save(normalizePath2);
                    // Storing a new version makes t, and with it the image URL and request
                    // version, differ from the old avatar's.
                    PrefsStore.putValue(System.currentTimeMillis(), "AVATAR_VERSION");
                    unchanged = false;
                }
                // Reaching this line means the avatar passed z, so the "avatar" key is always
                // present. The version is therefore refreshed on every call that has a usable
                // avatar, changed or not. This changes the v= value that c and t produce.
                if (unchanged && data.has("avatar")) {
                    LoginState loginState2 = LoginState.ISLOGIN;
                    PrefsStore.putValue(System.currentTimeMillis(), "AVATAR_VERSION");
                }
            }
            String shortCode = data.optString("shortCode", "").trim();
            if (!shortCode.isEmpty()) {
                LoginState shortCodeKey = LoginState.SHORT_CODE;
                if (!shortCode.equals(PrefsStore.getString("SHORT_CODE"))) {
                    shortCodeKey.save(shortCode);
                }
            }
        }
    }

    // Closes the statement, attaching a close failure to the given cause if there is one.
    public static final void e(DbStatement dbStatement, Throwable th) {
        try {
            if (dbStatement != null) {
                if (th == null) {
                    dbStatement.close();
                    return;
                }
                try {
                    dbStatement.close();
                } catch (Throwable th2) {
                    ViewBinder.addSuppressed(th, th2);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Sets the shadow elevation to the summed elevation of all parent views.
    public static void e0(View view, ShadowSource shadowSource) {
        ElevationInfo elevationInfo = shadowSource.state.elevationInfo;
        if (elevationInfo == null || !elevationInfo.enabled) {
            return;
        }
        float elevation = 0.0f;
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            elevation += ((View) parent).getElevation();
            parent = parent.getParent();
        }
        ShadowState shadowState = shadowSource.state;
        if (shadowState.elevation != elevation) {
            shadowState.elevation = elevation;
            shadowSource.invalidate();
        }
    }

    // Orders records newest first, by date, then by the digits of the issue, then by the issue text.
    public static int f(HistoryRecord a, HistoryRecord b) throws IOException {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Dates are compared as text, so both must share one format, such as the YYYY-MM-DD that T
        // produces. If either date is empty the date step is skipped.
        if (a.getDate().length() > 0 && b.getDate().length() > 0 && !Intrinsics.areEqual(a.getDate(), b.getDate())) {
            return b.getDate().compareTo(a.getDate());
        }
        // Only the digits of the issue are kept, so "A12B034" becomes 12034. With no digits, or
        // digits the parser rejects, the comparison falls back to the issue text.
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
        if (aIssueNumber != null && bIssueNumber != null && !aIssueNumber.equals(bIssueNumber)) {
            // Both numbers come from digits only and are never negative, so b - a cannot overflow.
            // A positive result puts b first, giving newest-first order.
            return bIssueNumber.intValue() - aIssueNumber.intValue();
        }
        return b.getIssue().compareTo(a.getIssue());
    }

    public static void f0(Context context, StoreBrandContext storeBrandContext, List<String> lotteryIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lotteryIds, "lotteryIds");
        // The ids are copied into an ArrayList, because this extra requires that type.
        Intent putExtra = new Intent(context, LotteryHomeActivity.class).putStringArrayListExtra("lottery_ids", new ArrayList<>(lotteryIds));
        Intrinsics.checkNotNullExpressionValue(putExtra, "putStringArrayListExtra(...)");
        if (storeBrandContext != null) {
            storeBrandContext.writeTo(putExtra);
        }
        context.startActivity(putExtra);
    }

    public static final long g(long j, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return targetUnit.unit.convert(j, sourceUnit.unit);
    }

    // Combines the futures of all sources with a 5 second timeout and chains the result.
    public static CancellableTask g0(List list, SerialExecutor serialExecutor, TaskExecutor taskExecutor) {
        ArrayList arrayList = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            arrayList.add(Immediate.of(((DataSource) iterator.next()).getFuture()));
        }
        // Every source's future takes part in the combined wait. The chain then runs on
        // serialExecutor with the original list.
        FutureCombiner combiner = new FutureCombiner(new ArrayList(arrayList), false, AppHelper.getSingleton());
        CancellableTask timedTask = w(new TimeoutTask(combiner, taskExecutor, 5000L));
        return w(new TaskChain(timedTask, serialExecutor, list, 0));
    }

    /**
     * Only 1 selects FallbackDecoder. Zero and every other value give DefaultDecoder.
     */
    public static d_2 h(int strategyType) {
        if (strategyType != 0) {
            return strategyType != 1 ? new DefaultDecoder() : new FallbackDecoder();
        }
        return new DefaultDecoder();
    }

    /**
     * This reads attribute i from the platform Animation_Activity style and gives -1 when it is
     * absent. The array is recycled before returning.
     */
    public static int h0(Context context, int i) {
        TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{i});
        int resourceId = array.getResourceId(0, -1);
        array.recycle();
        return resourceId;
    }

    // Serializes the work data into the versioned binary format; returns an empty array on I/O failure.
    public static byte[] i0(Data data) {
        Intrinsics.checkNotNullParameter(data, "data");
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            byte[] byteArray;
            try {
                dataOutputStream.writeShort(-21521);
                dataOutputStream.writeShort(1);
                Map values = data.getKeyValueMap();
                dataOutputStream.writeInt(values.size());
                for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                    j0(dataOutputStream, (String) entry.getKey(), entry.getValue());
                }
                dataOutputStream.flush();
                // The 10240-byte limit is checked only after every entry is written, and it must
                // match the limit in p. The IllegalStateException is not an IOException, so it
                // escapes the catch below and reaches the caller.
                if (dataOutputStream.size() > 10240) {
                    throw new IllegalStateException("Data cannot occupy more than 10240 bytes when serialized");
                }
                byteArray = byteArrayOutputStream.toByteArray();
            } catch (Throwable th) {
                Closeables.closeFinally(dataOutputStream, th);
                throw th;
            }
            dataOutputStream.close();
            Intrinsics.checkNotNull(byteArray);
            return byteArray;
        } catch (IOException exception) {
            int tag = LogTag.TAG;
            Logger.get();
            return new byte[0];
        }
    }

    // Writes one typed value followed by its key.
    public static final void j0(DataOutputStream stream, String key, Object obj) throws IOException {
        byte b;
        if (obj == null) {
            stream.writeByte(0);
        } else if (obj instanceof Boolean) {
            stream.writeByte(1);
            stream.writeBoolean(((Boolean) obj).booleanValue());
        } else if (obj instanceof Byte) {
            stream.writeByte(2);
            stream.writeByte(((Number) obj).byteValue());
        } else if (obj instanceof Integer) {
            stream.writeByte(3);
            stream.writeInt(((Number) obj).intValue());
        } else if (obj instanceof Long) {
            stream.writeByte(4);
            stream.writeLong(((Number) obj).longValue());
        } else if (obj instanceof Float) {
            stream.writeByte(5);
            stream.writeFloat(((Number) obj).floatValue());
        } else if (obj instanceof Double) {
            stream.writeByte(6);
            stream.writeDouble(((Number) obj).doubleValue());
        } else if (obj instanceof String) {
            stream.writeByte(7);
            // writeUTF throws UTFDataFormatException, an IOException, when the encoded string
            // exceeds 65535 bytes. i0 then returns an empty array.
            stream.writeUTF((String) obj);
        } else if (obj instanceof Object[]) {
            KClassRef kClass = ClassReflector.kClass(((Object[]) obj).getClass());
            if (kClass.equals(ClassReflector.kClass(Boolean[].class))) {
                b = 8;
            } else if (kClass.equals(ClassReflector.kClass(Byte[].class))) {
                b = 9;
            } else if (kClass.equals(ClassReflector.kClass(Integer[].class))) {
                b = 10;
            } else if (kClass.equals(ClassReflector.kClass(Long[].class))) {
                b = 11;
            } else if (kClass.equals(ClassReflector.kClass(Float[].class))) {
                b = 12;
            } else if (kClass.equals(ClassReflector.kClass(Double[].class))) {
                b = 13;
            } else if (kClass.equals(ClassReflector.kClass(String[].class))) {
                b = 14;
            } else {
                throw new IllegalArgumentException("Unsupported value type " + ClassReflector.kClass(((Object[]) obj).getClass()).getQualifiedName());
            }
            stream.writeByte(b);
            stream.writeInt(((Object[]) obj).length);
            for (Object value : (Object[]) obj) {
                Boolean bool = null;
                Byte b2 = null;
                Integer num = null;
                Long l = null;
                Float f = null;
                Double d2 = null;
                String str = null;
                // Null or mistyped elements in boolean and numeric arrays are written as false, 0
                // or 0.0. They come back as those values, not as null.
                if (b == 8) {
                    if (value instanceof Boolean) {
                        bool = (Boolean) value;
                    }
                    stream.writeBoolean(bool != null ? bool.booleanValue() : false);
                } else {
                    if (b == 9) {
                        if (value instanceof Byte) {
                            b2 = (Byte) value;
                        }
                        stream.writeByte(b2 != null ? (int) b2.byteValue() : 0);
                    } else if (b == 10) {
                        if (value instanceof Integer) {
                            num = (Integer) value;
                        }
                        stream.writeInt(num != null ? num.intValue() : 0);
                    } else if (b == 11) {
                        if (value instanceof Long) {
                            l = (Long) value;
                        }
                        stream.writeLong(l != null ? l.longValue() : 0);
                    } else if (b == 12) {
                        if (value instanceof Float) {
                            f = (Float) value;
                        }
                        stream.writeFloat(f != null ? f.floatValue() : 0.0f);
                    } else if (b == 13) {
                        if (value instanceof Double) {
                            d2 = (Double) value;
                        }
                        stream.writeDouble(d2 != null ? d2.doubleValue() : 0.0d);
                    } else if (b == 14) {
                        if (value instanceof String) {
                            str = (String) value;
                        }
                        // Null string elements are written as this marker text, and q turns the
                        // marker back into null. A real element equal to the marker would also
                        // read back as null.
                        if (str == null) {
                            str = "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d";
                        }
                        stream.writeUTF(str);
                    }
                }
            }
        } else {
            throw new IllegalArgumentException("Unsupported value type " + ClassReflector.kClass(obj.getClass()).getSimpleName());
        }
        stream.writeUTF(key);
    }

    // Subscribes directly when the source is a Callable; returns false otherwise.
    public static boolean k0(Object param1, Mapper mapper, CompletableObserver completableObserver) {
        EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
        if (!(param1 instanceof Callable)) {
            return false;
        }
        CompletableSource apply;
        try {
            Object call = ((Callable) param1).call();
            // A null result completes the observer without calling the mapper.
            if (call != null) {
                Object mapped = mapper.apply(call);
                ObjectHelper.requireNonNull(mapped, "The mapper returned a null CompletableSource");
                apply = (CompletableSource) mapped;
            } else {
                apply = null;
            }
        } catch (Throwable e) {
            ChoiceUtil.reportError(e);
            completableObserver.onSubscribe(emptyDisposable);
            completableObserver.onError(e);
            return true;
        }
        if (apply == null) {
            completableObserver.onSubscribe(emptyDisposable);
            completableObserver.onComplete();
            return true;
        }
        ((Completable) apply).subscribe(completableObserver);
        return true;
    }

    // Subscribes directly when the source is a Callable; returns false otherwise.
    public static boolean l0(Object obj, Mapper mapper, Observer observer) {
        EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
        if (!(obj instanceof Callable)) {
            return false;
        }
        MaybeSource maybeSource;
        try {
            Object call = ((Callable) obj).call();
            if (call != null) {
                Object mapped = mapper.apply(call);
                ObjectHelper.requireNonNull(mapped, "The mapper returned a null MaybeSource");
                maybeSource = (MaybeSource) mapped;
            } else {
                maybeSource = null;
            }
        } catch (Throwable th) {
            ChoiceUtil.reportError(th);
            observer.onSubscribe(emptyDisposable);
            observer.onError(th);
            return true;
        }
        if (maybeSource == null) {
            observer.onSubscribe(emptyDisposable);
            observer.onComplete();
            return true;
        }
        ObserverWrapper wrapper = new ObserverWrapper(observer, 0);
        ((Maybe) maybeSource).subscribe(wrapper);
        return true;
    }

    // Subscribes directly when the source is a Callable; returns false otherwise.
    public static boolean m0(Object obj, Mapper mapper, Observer observer) {
        EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
        if (!(obj instanceof Callable)) {
            return false;
        }
        SingleSource singleSource;
        try {
            Object call = ((Callable) obj).call();
            if (call != null) {
                Object mapped = mapper.apply(call);
                ObjectHelper.requireNonNull(mapped, "The mapper returned a null SingleSource");
                singleSource = (SingleSource) mapped;
            } else {
                singleSource = null;
            }
        } catch (Throwable th) {
            ChoiceUtil.reportError(th);
            observer.onSubscribe(emptyDisposable);
            observer.onError(th);
            return true;
        }
        if (singleSource == null) {
            observer.onSubscribe(emptyDisposable);
            observer.onComplete();
            return true;
        }
        ObserverWrapper wrapper = new ObserverWrapper(observer, 1);
        ((Single) singleSource).subscribe(wrapper);
        return true;
    }

    /**
     * Missing keys read as 0, and a missing time reads as "".
     */
    public static final JiangSu7WeiShuEntity n(JSONObject jSONObject) {
        int optInt = jSONObject.optInt("n1");
        int optInt2 = jSONObject.optInt("n2");
        int optInt3 = jSONObject.optInt("n3");
        int optInt4 = jSONObject.optInt("n4");
        int optInt5 = jSONObject.optInt("n5");
        int optInt6 = jSONObject.optInt("n6");
        int optInt7 = jSONObject.optInt("n7");
        int optInt8 = jSONObject.optInt("no");
        String optString = jSONObject.optString("time");
        Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
        return new JiangSu7WeiShuEntity(optInt, optInt2, optInt3, optInt4, optInt5, optInt6, optInt7, optInt8, optString);
    }

    /**
     * Missing keys read as 0. The r1 value is passed as the seventh number.
     */
    public static final ShuangSeQiuEntity o(JSONObject jSONObject) {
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

    // Reads work data written either by Java object serialization or by the versioned binary format.
    public static Data p(byte[] byteArray) {
        Intrinsics.checkNotNullParameter(byteArray, "bytes");
        if (byteArray.length > 10240) {
            throw new IllegalStateException("Data cannot occupy more than 10240 bytes when serialized");
        }
        // The size limit is checked before the empty case. A one-byte array leaves bArr[1] at 0,
        // takes the binary path and fails in readShort with an EOFException, which is caught
        // below.
        if (byteArray.length == 0) {
            return Data.EMPTY;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        try {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(byteArray);
            byte[] bArr = new byte[2];
            inputStream.read(bArr);
            // Java object serialization streams start with 0xACED.
            boolean isObjectStream = bArr[0] == (byte) 0xAC && bArr[1] == (byte) 0xED;
            inputStream.reset();
            if (isObjectStream) {
                ObjectInputStream inputStream2 = new ObjectInputStream(inputStream);
                try {
                    // The object-stream layout is a count followed by key-then-value pairs. This
                    // is the reverse of the binary layout, which puts the value before the key.
                    int readInt = inputStream2.readInt();
                    for (int i = 0; i < readInt; i++) {
                        linkedHashMap.put(inputStream2.readUTF(), inputStream2.readObject());
                    }
                } catch (Throwable th) {
                    Closeables.closeFinally(inputStream2, th);
                    throw th;
                }
                inputStream2.close();
            } else {
                DataInputStream inputStream3 = new DataInputStream(inputStream);
                try {
                    short magic = inputStream3.readShort();
                    // The magic and version must equal what i0 writes (-21521, then 1). Changing
                    // either on the write side makes all older data unreadable here.
                    if (magic != -21521) {
                        String message = ViewStyler.formatMessage(magic, "Magic number doesn't match: ");
                        throw new IllegalStateException(message.toString());
                    }
                    short version = inputStream3.readShort();
                    if (version != 1) {
                        String message = ViewStyler.formatMessage(version, "Unsupported version number: ");
                        throw new IllegalStateException(message.toString());
                    }
                    int readInt = inputStream3.readInt();
                    for (int i = 0; i < readInt; ++i) {
                        // The value comes before its key, matching the order j0 writes them.
                        // Swapping these two reads would misparse every entry.
                        Serializable value = q(inputStream3, inputStream3.readByte());
                        linkedHashMap.put(inputStream3.readUTF(), value);
                    }
                } catch (Throwable th) {
                    Closeables.closeFinally(inputStream3, th);
                    throw th;
                }
                inputStream3.close();
            }
        } catch (IOException exception) {
            int tag = LogTag.TAG;
            Logger.get();
        } catch (ClassNotFoundException exception) {
            int tag = LogTag.TAG;
            Logger.get();
        }
        return new Data(linkedHashMap);
    }

    // Reads one value of the given type tag.
    public static final Serializable q(DataInputStream dataInputStream, byte type) throws IOException {
        int i = 0;
        if (type == 0) {
            return null;
        }
        if (type == 1) {
            return Boolean.valueOf(dataInputStream.readBoolean());
        }
        if (type == 2) {
            return Byte.valueOf(dataInputStream.readByte());
        }
        if (type == 3) {
            return Integer.valueOf(dataInputStream.readInt());
        }
        if (type == 4) {
            return Long.valueOf(dataInputStream.readLong());
        }
        if (type == 5) {
            return Float.valueOf(dataInputStream.readFloat());
        }
        if (type == 6) {
            return Double.valueOf(dataInputStream.readDouble());
        }
        if (type == 7) {
            return dataInputStream.readUTF();
        }
        if (type == 8) {
            int int1 = dataInputStream.readInt();
            Boolean[] boolArray = new Boolean[int1];
            while (i < int1) {
                Boolean boolValue = dataInputStream.readBoolean();
                boolArray[i] = boolValue;
                i++;
            }
            return boolArray;
        } else if (type == 9) {
            int int2 = dataInputStream.readInt();
            Byte[] byteArray = new Byte[int2];
            for (int j = 0; j < int2; j++) {
                byte byteValue = dataInputStream.readByte();
                byteArray[j] = byteValue;
            }
            return byteArray;
        } else if (type == 10) {
            int int2 = dataInputStream.readInt();
            Integer[] intArray = new Integer[int2];
            for (int j = 0; j < int2; j++) {
                int intValue = dataInputStream.readInt();
                intArray[j] = intValue;
            }
            return intArray;
        } else if (type == 11) {
            int int2 = dataInputStream.readInt();
            Long[] longArray = new Long[int2];
            for (int j = 0; j < int2; j++) {
                long longValue = dataInputStream.readLong();
                longArray[j] = longValue;
            }
            return longArray;
        } else if (type == 12) {
            int int2 = dataInputStream.readInt();
            Float[] floatArray = new Float[int2];
            for (int j = 0; j < int2; j++) {
                float floatValue = dataInputStream.readFloat();
                floatArray[j] = floatValue;
            }
            return floatArray;
        } else if (type == 13) {
            int int2 = dataInputStream.readInt();
            Double[] doubleArray = new Double[int2];
            for (int j = 0; j < int2; j++) {
                double doubleValue = dataInputStream.readDouble();
                doubleArray[j] = doubleValue;
            }
            return doubleArray;
        } else if (type == 14) {
            int int3 = dataInputStream.readInt();
            String[] strArray = new String[int3];
            for (int j = 0; j < int3; j++) {
                String value = dataInputStream.readUTF();
                // This reverses the marker j0 writes for null string elements.
                if (Intrinsics.areEqual(value, "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")) {
                    value = null;
                }
                strArray[j] = value;
            }
            return strArray;
        } else {
            throw new IllegalStateException(ViewStyler.formatMessage(type, "Unsupported type "));
        }
    }

    // Builds a history record from an already split record.
    public static HistoryRecord r(String typeId, JSONObject json) {
        Intrinsics.checkNotNullParameter(typeId, "typeId");
        String issue = json.optString("issue");
        Intrinsics.checkNotNullExpressionValue(issue, "optString(...)");
        String date = json.optString("date");
        Intrinsics.checkNotNullExpressionValue(date, "optString(...)");
        String year = json.optString("year", "\u672a\u77e5");
        Intrinsics.checkNotNullExpressionValue(year, "optString(...)");
        List<Integer> frontNumbers = a0(json.optJSONArray("frontNumbers"));
        List<Integer> backNumbers = a0(json.optJSONArray("backNumbers"));
        List<String> backTextNumbers = b0(json.optJSONArray("backTextNumbers"));
        String recordType = json.optString("typeId", typeId);
        Intrinsics.checkNotNullExpressionValue(recordType, "optString(...)");
        return new HistoryRecord(issue, date, year, frontNumbers, backNumbers, backTextNumbers, recordType, 0, null, null, 896, null);
    }

    /**
     * This returns the element only when its key matches, else null.
     */
    public static ContextElement s(ContextElement contextElement, ContextKey<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (Intrinsics.areEqual(contextElement.getKey(), key)) {
            return contextElement;
        }
        return null;
    }

    // Version tag for an image: the stored avatar version for the current avatar, else a hash of the path.
    public static String t(String str) {
        String normalizePath = U(str);
        LoginState loginState = LoginState.ISLOGIN;
        long j = PrefsStore.prefs.getLong("AVATAR_VERSION", -1L);
        if (j <= 0 || !normalizePath.equals(U(PrefsStore.getString("AVATAR")))) {
            return Integer.toHexString(normalizePath.hashCode());
        }
        return String.valueOf(j);
    }

    /**
     * All seven numbers are -10 and the time is empty; only the issue number is set.
     */
    public static final JiangSu7WeiShuEntity u(int i) {
        return new JiangSu7WeiShuEntity(-10, -10, -10, -10, -10, -10, -10, i, "");
    }

    /**
     * Once a_5 is false, A is never tried again and loading goes straight to the resources.
     */
    public static Drawable v(Context context, Context themedContext, int resId, Resources.Theme theme) {
        try {
            if (a_5) {
                return A(themedContext, resId, theme);
            }
        } catch (NoClassDefFoundError unused) {
            a_5 = false;
        } catch (IllegalStateException e) {
            if (context.getPackageName().equals(themedContext.getPackageName())) {
                throw e;
            }
            return themedContext.getDrawable(resId);
        } catch (Resources.NotFoundException unused2) {
        }
        Resources.Theme drawableTheme = theme == null ? themedContext.getTheme() : theme;
        Resources resources = themedContext.getResources();
        ThreadLocal threadLocal = ResourceLocals.threadLocal;
        return resources.getDrawable(resId, drawableTheme);
    }

    // Runs the resolvable against a new callback; any exception fails the returned task.
    public static CancellableTask w(Resolvable resolvable) {
        ResultCallback resultCallback = new ResultCallback();
        resultCallback.holder = new ResultHolder();
        CancellableTask task = new CancellableTask(resultCallback);
        resultCallback.task = task;
        resultCallback.key = resolvable.getClass();
        try {
            Object resolve = resolvable.resolve(resultCallback);
            if (resolve != null) {
                resultCallback.key = resolve;
            }
        } catch (Exception e) {
            task.callback.fail(e);
        }
        return task;
    }

    // Nickname to display, or the default user name.
    public static String x() {
        LoginState loginState = LoginState.ISLOGIN;
        String nickName = PrefsStore.getString("NICK_NAME");
        if (!nickName.trim().isEmpty() && !nickName.trim().equals("service.example")) {
            return nickName.trim();
        }
        return "\u5bfb\u5b9d\u87fe\u7528\u6237";
    }

    /**
     * The cached value is reused only for an equal database. Otherwise it is replaced in
     * refHolder.
     */
    public static ReflectionLazy y(DatabaseErrorHandler refHolder, SQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(refHolder, "refHolder");
        ReflectionLazy cached = (ReflectionLazy) refHolder.value;
        if (cached != null && cached.database.equals(database)) {
            return cached;
        }
        ReflectionLazy reflectionLazy = new ReflectionLazy(database);
        refHolder.value = reflectionLazy;
        return reflectionLazy;
    }

    /**
     * Null is rejected. For example, "a.png" passes, while "a b.png" and "avatar" do not.
     */
    public static boolean z(String str) {
        return str != null && str.contains(".") && !str.contains(" ");
    }

    public abstract void V(Throwable error);

    public abstract void W(EmojiMetadataRepo emojiMetadataRepo);

    public abstract Typeface i(Context context, FontFamily family, Resources resources, int id);

    public abstract Typeface j(Context context, FontFetchResult[] fonts, int flags);

    /**
     * The base version always throws, so it may only be called on subclasses that override it.
     */
    public Typeface k(Context context, List list, int flags) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    // Copies the font resource to a temporary file and creates the typeface from it.
    public Typeface l(Context context, Resources resources, int id, String cookie, int style) {
        File tmpFile = AppUtils.createTempFontFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (AppUtils.copyRawResourceToFile(tmpFile, resources, id)) {
                return Typeface.createFromFile(tmpFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    // Picks the font closest to the requested weight (bold flag) and italic flag.
    public FontFetchResult m(FontFetchResult[] fonts, int style) {
        new SimpleCache(10);
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        FontFetchResult bestMatch = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontFetchResult candidate : fonts) {
            int score = (Math.abs(candidate.weight - targetWeight) * 2) + (candidate.italic == italic ? 0 : 1);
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
