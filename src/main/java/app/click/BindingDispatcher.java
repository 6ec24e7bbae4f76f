/*
 * Builds on demand whatever a screen or helper asks for, chosen by an integer kind fixed at
 * construction: view bindings inflated from an activity's or fragment's layout inflater, a
 * liveness flag, an option map, the launcher bitmap, a deep-link store slug, a run of a wrapped
 * function, a main-thread watchdog, and by default an HTTP client. invoke() casts target to the
 * type each kind expects, so a kind paired with the wrong target fails with ClassCastException at
 * the first call, not at construction.
 */
package app.click;

import android.graphics.BitmapFactory;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import app.alvalia.AlvaLiaCalculator;
import app.alvalia.AlvaLiaOption;
import app.alvalia.ShareImageBuilder;
import app.livephoto.BaseBindingActivity;
import app.store.entry.StoreBinding;
import app.util.ReliabilityMonitor;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaMatchDetailActivity;
import com.nortaza.caizhantong.ui.activity.page.AppPageActivity;
import com.nortaza.caizhantong.ui.activity.privacy.LogOffItemActivity;
import com.nortaza.caizhantong.ui.activity.privacy.PrivacyItemActivity;
import com.nortaza.caizhantong.ui.activity.privacy.UserAgreementItemActivity;
import com.nortaza.caizhantong.ui.activity.shop.PostImagePreviewActivity;
import com.nortaza.caizhantong.ui.activity.start.guide.GuideActivity;
import com.nortaza.caizhantong.ui.activity.storeentry.StoreEntryActivity;
import com.nortaza.caizhantong.ui.activity.trends.TrendsHomeActivity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListChangeActivity;

import java.io.IOException;
import java.net.Proxy;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import d3.LogOffBinding;
import d3.PrivacyItemBinding;
import databinding.AppPageBinding;
import databinding.GuideBinding;
import databinding.GuideOneBinding;
import databinding.GuideThreeBinding;
import databinding.GuideTwoBinding;
import databinding.LiveRoomBinding;
import databinding.LocalListChangeBinding;
import databinding.SportsLotteryMatchDetailBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Merged lazy initialisers and callbacks: {@code kind} selects what invoke() builds or runs for {@code target}. */
public final class BindingDispatcher implements Function0<Object> {
    /**
     * Kinds with no case of their own, such as 4, 14 or 17, fall to the default branch and get a
     * new HTTP client, with target ignored.
     */
    public final int kind;
    public final Object target;

    public BindingDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                return AppPageBinding.inflate(((AppPageActivity) target).getLayoutInflater());
            case 1:
                return LogOffBinding.inflate(((LogOffItemActivity) target).getLayoutInflater());
            case 2:
                return PrivacyItemBinding.inflate(((PrivacyItemActivity) target).getLayoutInflater());
            case 3:
                return PrivacyItemBinding.inflate(((UserAgreementItemActivity) target).getLayoutInflater());
            case 5:
                return LocalListChangeBinding.inflate(((LocalListChangeActivity) target).getLayoutInflater());
            case 6: {
                // The insets work is applied only while the screen is still alive.
                PostImagePreviewActivity activity = (PostImagePreviewActivity) target;
                return Boolean.valueOf(!activity.isFinishing() && !activity.isDestroyed());
            }
            case 7: {
                // Server options keyed by optionKey, for the lookup after the id lookup fails.
                LinkedHashMap map = new LinkedHashMap();
                // An option whose key is already present replaces the earlier value but keeps the
                // earlier position, because LinkedHashMap keeps the order of first insertion.
                for (Object option : (Iterable) target) {
                    map.put(AlvaLiaCalculator.optionKey((AlvaLiaOption) option), option);
                }
                return map;
            }
            case 8:
                return SportsLotteryMatchDetailBinding.inflate(((AlvaLiaMatchDetailActivity) target).getLayoutInflater());
            case 9:
                return BitmapFactory.decodeResource(((ShareImageBuilder) target).getResources(), R.mipmap.ic_launcher);
            case 10:
                return GuideBinding.inflate(((GuideActivity) target).getLayoutInflater());
            case 11:
                return GuideOneBinding.inflate(((Fragment) target).getLayoutInflater());
            case 12:
                return GuideThreeBinding.inflate(((Fragment) target).getLayoutInflater());
            case 13:
                return GuideTwoBinding.inflate(((Fragment) target).getLayoutInflater());
            case 15:
                // The slug requested by the deep link, or null.
                return StoreBinding.parseStoreSlug(((StoreEntryActivity) target).getIntent().getData());
            case 16:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 20:
                return LiveRoomBinding.inflate(((BaseBindingActivity) target).getLayoutInflater());
            case 23:
                // This call returns only when the thread is interrupted; run on the handler's own
                // thread, the posted tick could never run, and the wait after the first report
                // would never end.
                watchMainThread((Handler) target);
                return Unit.INSTANCE;
            case 24: {
                TrendsHomeActivity activity = (TrendsHomeActivity) target;
                // Inflated with no parent and not attached, so the root view gets no layout params
                // from a container.
                return activity.getLayoutInflater().inflate(R.layout.activity_trends_home, null, false);
            }
            default:
                return buildClient();
        }
    }

    /** ANR watchdog: a tick posted to the main thread that is not run within 5 s is recorded once. */
    public static void watchMainThread(Handler handler) {
        while (true) {
            // Each round uses a fresh flag, so a late tick from an earlier round cannot mark the
            // current round as answered.
            AtomicBoolean answered = new AtomicBoolean(false);
            handler.post(() -> answered.set(true));
            try {
                // Example: the main thread stalls for 12 s from the start of a round; at 5 s the
                // flag is still false, the stack is recorded, then the inner loop polls each
                // second until the tick runs at about 12 to 13 s and a new round begins.
                Thread.sleep(5000L);
                if (answered.get()) {
                    continue;
                }
                StringBuilder stack = new StringBuilder();
                // Takes the stack of the looper's thread at the moment the stall is seen, so the
                // record shows where the main thread is stuck.
                for (StackTraceElement element : handler.getLooper().getThread().getStackTrace()) {
                    stack.append(element).append('\n');
                }
                ReliabilityMonitor.recordError("anr", "main thread blocked for 5s", stack.toString());
                // Waits for this same tick before starting over, so one long stall gives one
                // record rather than one every 5 s.
                while (!answered.get()) {
                    Thread.sleep(1000L);
                }
            } catch (InterruptedException e) {
                // Interruption during either sleep is the only way out of the loop.
                return;
            }
        }
    }

    /** The API client: fixed timeouts, no proxy, network failures and server errors recorded. */
    public static OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(8L, TimeUnit.SECONDS);
        builder.readTimeout(15L, TimeUnit.SECONDS);
        builder.writeTimeout(15L, TimeUnit.SECONDS);
        // NO_PROXY makes every request bypass any system proxy setting.
        builder.proxy(Proxy.NO_PROXY);
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            // Elapsed time is in wall-clock milliseconds from just before proceed; a failure that
            // throws IOException is recorded with code 0 and rethrown, so the caller still sees
            // the error.
            long start = System.currentTimeMillis();
            Response response;
            try {
                response = chain.proceed(request);
            } catch (IOException e) {
                ReliabilityMonitor.INSTANCE.recordNetworkFailure(request.url().encodedPath(), 0, System.currentTimeMillis() - start, e);
                throw e;
            }
            // Only 5xx replies are recorded, e.g. a 503 after 230 ms gives (path, 503, 230, null);
            // 4xx and success replies go through unrecorded, and the response is returned either
            // way.
            if (response.code() >= 500) {
                ReliabilityMonitor.INSTANCE.recordNetworkFailure(request.url().encodedPath(), response.code(), System.currentTimeMillis() - start, null);
            }
            return response;
        });
        return builder.build();
    }
}
