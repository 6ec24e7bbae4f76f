/*
 * Acts as a Kotlin Function0 that produces one value per kind, used as the initializer of lazy
 * properties such as LocalListAdapter's item list (kind 2). Most kinds build a fresh object on
 * each call. Kinds 0, 17, 19 and 27 return the value of another class's lazy holder, and kinds 10
 * and 11 return shared constants. Any kind not listed, including a negative one, falls to the
 * default and builds a DaLeTouItemCreator.
 */
package app.locallist;

import kotlin.jvm.functions.Function0;


import app.trends.ui.LazyRegistry;
import app.ui.additem.DaLeTouDataHolder;
import app.ui.additem.DaLeTouItemCreator;
import app.ui.additem.DaLeTouItemModel;
import app.ui.statistics.StatisticsSummary;
import app.ui.statistics.TreeMapHolder;
import app.util.PrefsStore;

import okhttp3.OkHttpClient;

import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;
import com.nortaza.caizhantong.ui.activity.start.guide.GuideOneFragment;
import com.nortaza.caizhantong.ui.activity.start.guide.GuideThreeFragment;
import com.nortaza.caizhantong.ui.activity.start.guide.GuideTwoFragment;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Triple;
import kotlin.Unit;

/**
 * Creates the lazily provided values used by several screens; the kind selects which one.
 */
public final class ProviderFactory implements Function0 {
    /**
     * Fixed at construction; invoke switches on it each time it is called.
     */
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The holder's value is initialized on first access, so every kind 0 caller gets
                // the same object.
                return (LazyRegistry) ((Lazy) LazyRegistry.lazyHolder).getValue();
            case 1:
                return new LocalListAdapter();
            case 2:
                return new ArrayList();
            case 3:
                List list = StoreHomeActivity.ITEM_LIST;
                // Plain client with OkHttp's default timeouts and proxy settings.
                return new OkHttpClient();
            case 4:
                // Builds a client with an 8 s connect and write timeout and a 15 s read timeout;
                // Proxy.NO_PROXY makes it connect directly even when a system proxy is set.
                OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                httpClientBuilder.connectTimeout(8L, timeUnit);
                httpClientBuilder.readTimeout(15L, timeUnit);
                httpClientBuilder.writeTimeout(8L, timeUnit);
                Proxy proxy = Proxy.NO_PROXY;
                httpClientBuilder.proxy(proxy);
                return httpClientBuilder.build();
            case 5:
                OkHttpClient.Builder httpClientBuilder2 = new OkHttpClient.Builder();
                TimeUnit timeUnit2 = TimeUnit.SECONDS;
                httpClientBuilder2.connectTimeout(8L, timeUnit2);
                // In OkHttp a read timeout of 0 means no limit, so a slow or long response is not
                // cut off, while connect and write keep 8 s.
                httpClientBuilder2.readTimeout(0L, timeUnit2);
                httpClientBuilder2.writeTimeout(8L, timeUnit2);
                Proxy proxy2 = Proxy.NO_PROXY;
                httpClientBuilder2.proxy(proxy2);
                return httpClientBuilder2.build();
            case 6:
                // Same as kind 4 except that no write timeout is set, so OkHttp's default applies.
                OkHttpClient.Builder httpClientBuilder3 = new OkHttpClient.Builder();
                Proxy proxy3 = Proxy.NO_PROXY;
                httpClientBuilder3.proxy(proxy3);
                TimeUnit timeUnit3 = TimeUnit.SECONDS;
                httpClientBuilder3.connectTimeout(8L, timeUnit3);
                httpClientBuilder3.readTimeout(15L, timeUnit3);
                return httpClientBuilder3.build();
            case 7:
                return new GuideOneFragment();
            case 8:
                return new GuideTwoFragment();
            case 9:
                return new GuideThreeFragment();
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Boolean.FALSE;
            case 12:
                // The Triple is ordered uid, account, token, and callers must unpack it in that
                // order.
                String uid = PrefsStore.getString("uid");
                String account = PrefsStore.getString("ACCOUNT");
                String token = PrefsStore.getString("TOKEN");
                return new Triple(uid, account, token);
            case 13:
                return new TreeMapHolder();
            case 14:
                return new ArrayList();
            case 15:
                return new TreeMap();
            case 16:
                return new TreeMap();
            case 17:
                // Kinds 17 and 19 both return the single shared TreeMapHolder.
                return (TreeMapHolder) ((Lazy) TreeMapHolder.lazyInstance).getValue();
            case 18:
                return new StatisticsSummary();
            case 19:
                return (TreeMapHolder) ((Lazy) TreeMapHolder.lazyInstance).getValue();
            case 20:
                return new ArrayList();
            case 21:
                return new ArrayList();
            case 22:
                return new ArrayList();
            case 23:
                return new ArrayList();
            case 24:
                return new DaLeTouDataHolder();
            case 25:
                return new ArrayList();
            case 26:
                return new ArrayList();
            case 27:
                // Shared DaLeTouDataHolder from its lazy holder, unlike kind 24, which builds a
                // new one each call.
                return (DaLeTouDataHolder) ((Lazy) DaLeTouDataHolder.lazyInstance).getValue();
            case 28:
                return new DaLeTouItemModel();
            default:
                return new DaLeTouItemCreator();
        }
    }
}
