/*
 * Maps an integer kind to a value built on each invoke call, mostly new adapters, pages or empty
 * lists, for use as the initializer of a Lazy such as those in LazyRegistry.
 */
package app.trends.ui;

import android.content.Context;
import app.lottery.HistoryTypeAdapter;
import app.imageselector.ImageSelectPage;
import app.trend.adapter.TrendListAdapter;
import app.trends.popup.TrendsAdapter;
import app.video.DaLeTouVideoPage;
import app.video.QiLeCaiVideoPage;
import app.video.QiXingCaiVideoPage;
import lottery.RandomSsqAdapter;

import app.base.AppServices;
import app.util.PrefsStore;

import com.nortaza.caizhantong.base.BaseApplication;
import com.nortaza.caizhantong.ui.activity.history.HistoryHomeActivity;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.Unit;

/**
 * Supplier whose result depends on kind. Each call to a() builds or fetches one value. Kinds 0 to
 * 21 and 24 to 28 have their own case. Any other value, including a negative one, falls to the default case and
 * yields a new HistoryTypeAdapter.
 */
public final class ObjectFactory implements Function0 {
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Most cases allocate a new object per call, so a caller that wants one shared instance
        // must cache the result, for example through a Lazy.
        switch (kind) {
            case 0:
                return new ArrayList();
            case 1:
                return new ArrayList();
            case 2:
                // Kinds 2 and 5 both return the registry held in LazyRegistry.lazyHolder, creating
                // it on first use; the cast throws if that lazy yields another type.
                return (LazyRegistry) ((Lazy) LazyRegistry.lazyHolder).getValue();
            case 3:
                return new DataHolder();
            case 4:
                return new ArrayList();
            case 5:
                return (LazyRegistry) ((Lazy) LazyRegistry.lazyHolder).getValue();
            case 6:
                // Kinds 6 and 28 return the boxed Boolean.TRUE constant and kind 27 returns
                // Unit.INSTANCE, so these cases allocate nothing.
                return Boolean.TRUE;
            case 7: {
                return new DaLeTouVideoPage();
            }
            case 8:
                return new ArrayList();
            case 9: {
                return new QiLeCaiVideoPage();
            }
            case 10:
                return new ArrayList();
            case 11: {
                return new QiXingCaiVideoPage();
            }
            case 12:
                return new ArrayList();
            case 13:
                return new TrendsAdapter();
            case 14:
                return new ArrayList();
            case 15:
                return new ArrayList();
            case 16: {
                return new RandomSsqAdapter();
            }
            case 17:
                // Opens the private SharedPreferences file named czt_privacy_consent through the
                // application context.
                return AppServices.getAppContext().getSharedPreferences("czt_privacy_consent", Context.MODE_PRIVATE);
            case 18: {
                // Returns whatever PrefsStore holds under the TOKEN key at call time; a Lazy
                // wrapping this keeps that first value even if the stored token later changes.
                return PrefsStore.getString("TOKEN");
            }
            case 19:
                return new ArrayList();
            case 20: {
                return new TrendListAdapter();
            }
            case 21: {
                return new TrendListAdapter();
            }
            case 24:
                return BaseApplication.getActivityList();
            case 25: {
                return new ImageSelectPage();
            }
            case 26:
                return new ArrayList();
            case 27: {
                return Unit.INSTANCE;
            }
            case 28: {
                return Boolean.TRUE;
            }
            default: {
                // Reading LOTTERY_CODES makes HistoryHomeActivity's class initializer run before
                // the adapter is built; kinds 22, 23 and -1, for example, all land here.
                List list = HistoryHomeActivity.LOTTERY_CODES;
                return new HistoryTypeAdapter();
            }
        }
    }
}
