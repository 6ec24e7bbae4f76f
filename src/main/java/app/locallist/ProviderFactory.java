package app.locallist;

import H5.a_2;

import Q5.h;

import app.trends.ui.LazyRegistry;
import app.ui.additem.DaLeTouDataHolder;
import app.ui.additem.DaLeTouItemCreator;
import app.ui.additem.DaLeTouItemModel;
import app.ui.statistics.StatisticsSummary;
import app.ui.statistics.TreeMapHolder;
import app.update.UpdateManager;
import app.util.LoginState;
import app.util.PrefsStore;

import b6.J_2;
import b6.K_2;

import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaMatchDetailActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;
import com.nortaza.caizhantong.ui.activity.start.guide.GuideActivity;
import com.nortaza.caizhantong.ui.activity.start.guide.GuideOneFragment;
import com.nortaza.caizhantong.ui.activity.start.guide.GuideThreeFragment;
import com.nortaza.caizhantong.ui.activity.start.guide.GuideTwoFragment;
import com.nortaza.caizhantong.ui.activity.storeentry.StorePostNoticeActivity;
import com.nortaza.caizhantong.ui.activity.tool.statistics.DaLeTouStatisticsActivity;
import com.nortaza.caizhantong.ui.activity.tool.statistics.additem.DaLeTouAddItemActivity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListChangeActivity;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import s5.c_2;
import s5.k_2;
import s5.m_2;

/**
 * Creates the lazily provided values used by several screens; the kind selects which one.
 */
public final class ProviderFactory implements a_2 {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 0, 17, 19 and 27 return shared lazily created instances. Every other kind builds a new
     * object on each call.
     */
    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                int registryMode = LocalListChangeActivity.DEFAULT_MODE;
                return (LazyRegistry) ((c_2) LazyRegistry.lazyHolder).getValue();
            case 1:
                int adapterMode = LocalListChangeActivity.DEFAULT_MODE;
                return new LocalListAdapter();
            // This supplies the list behind LocalListAdapter.items, so each adapter gets its own
            // empty list.
            case 2:
                return new ArrayList();
            case 3:
                List list = StoreHomeActivity.ITEM_LIST;
                return new K_2();
            case 4:
                h homePattern = AlvaLiaHomeActivity.PATTERN;
                // Kinds 4, 5 and 6 each configure their own builder. Kind 5 differs from kind 4
                // only in passing 0 instead of 15 to c. Kind 6 calls b first and never calls d.
                J_2 httpClientBuilder = new J_2();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                httpClientBuilder.a(8L);
                httpClientBuilder.c(15L);
                httpClientBuilder.d(8L);
                Proxy proxy = Proxy.NO_PROXY;
                httpClientBuilder.b();
                return new K_2(httpClientBuilder);
            case 5:
                h regex = AlvaLiaMatchDetailActivity.SIGNED_NUMBER_REGEX;
                J_2 httpClientBuilder2 = new J_2();
                TimeUnit timeUnit2 = TimeUnit.SECONDS;
                httpClientBuilder2.a(8L);
                httpClientBuilder2.c(0L);
                httpClientBuilder2.d(8L);
                Proxy proxy2 = Proxy.NO_PROXY;
                httpClientBuilder2.b();
                return new K_2(httpClientBuilder2);
            case 6:
                int footballIndex = TraditionalFootballActivity.DEFAULT_INDEX;
                J_2 httpClientBuilder3 = new J_2();
                Proxy proxy3 = Proxy.NO_PROXY;
                httpClientBuilder3.b();
                TimeUnit timeUnit3 = TimeUnit.SECONDS;
                httpClientBuilder3.a(8L);
                httpClientBuilder3.c(15L);
                return new K_2(httpClientBuilder3);
            case 7:
                int guideValueOne = GuideActivity.INITIAL_VALUE;
                return new GuideOneFragment();
            case 8:
                int guideValueTwo = GuideActivity.INITIAL_VALUE;
                return new GuideTwoFragment();
            case 9:
                int guideValueThree = GuideActivity.INITIAL_VALUE;
                return new GuideThreeFragment();
            case 10:
                // Kinds 10 and 11 build nothing. Kind 10 yields m_2.a and kind 11 yields
                // Boolean.FALSE.
                ExecutorService executorService = UpdateManager.executor;
                return m_2.a;
            case 11:
                ExecutorService executorService2 = UpdateManager.executor;
                return Boolean.FALSE;
            case 12:
                // Kind 12 reads uid, ACCOUNT and TOKEN from preferences at call time. A holder
                // that keeps the result does not see later changes to them.
                int noticeState = StorePostNoticeActivity.INITIAL_STATE;
                LoginState loginState = LoginState.ISLOGIN;
                String uid = PrefsStore.getString("uid");
                String account = PrefsStore.getString("ACCOUNT");
                String token = PrefsStore.getString("TOKEN");
                return new k_2(uid, account, token);
            case 13:
                // Kind 13 makes a fresh TreeMapHolder, while kinds 17 and 19 return the shared
                // one. Mixing the two gives separate instances that do not see each other's data.
                return new TreeMapHolder();
            case 14:
                return new ArrayList();
            case 15:
                return new TreeMap();
            case 16:
                return new TreeMap();
            case 17:
                return (TreeMapHolder) ((c_2) TreeMapHolder.LOCK).getValue();
            case 18:
                int summaryValue = DaLeTouStatisticsActivity.INITIAL_VALUE;
                return new StatisticsSummary();
            case 19:
                int holderValue = DaLeTouStatisticsActivity.INITIAL_VALUE;
                return (TreeMapHolder) ((c_2) TreeMapHolder.LOCK).getValue();
            case 20:
                int listValueA = DaLeTouStatisticsActivity.INITIAL_VALUE;
                return new ArrayList();
            case 21:
                int listValueB = DaLeTouStatisticsActivity.INITIAL_VALUE;
                return new ArrayList();
            case 22:
                int listValueC = DaLeTouStatisticsActivity.INITIAL_VALUE;
                return new ArrayList();
            case 23:
                int listValueD = DaLeTouStatisticsActivity.INITIAL_VALUE;
                return new ArrayList();
            case 24:
                // Kind 24 makes a fresh DaLeTouDataHolder, while kind 27 returns the shared one.
                return new DaLeTouDataHolder();
            case 25:
                return new ArrayList();
            case 26:
                return new ArrayList();
            case 27:
                int dataHolderValue = DaLeTouAddItemActivity.INITIAL_VALUE;
                return (DaLeTouDataHolder) ((c_2) DaLeTouDataHolder.lazyInstance).getValue();
            case 28:
                int itemModelValue = DaLeTouAddItemActivity.INITIAL_VALUE;
                return new DaLeTouItemModel();
            // Any kind other than 0 to 28, negative ones included, falls through to here. An
            // out-of-range kind therefore quietly yields a DaLeTouItemCreator.
            default:
                int itemCreatorValue = DaLeTouAddItemActivity.INITIAL_VALUE;
                return new DaLeTouItemCreator();
        }
    }
}
