/*
 * Base for the app's activities: it styles the window and status bar, runs subclass hooks in a
 * fixed order during onCreate, and tracks page views and stay time. It also owns a lazily created
 * loading dialog and a shared RequestFactory. Each activity that passes the redirect check joins
 * BaseApplication's activity list at the end of onCreate. It leaves that list in onDestroy, where
 * posted callbacks, the focus listener and the dialog are cleaned up too. Loading is shown through
 * a delayed post and cancelled by dismissLoadingDialog, which onPause and onDestroy also call.
 * Storage permission requests hold their callback until onRequestPermissionsResult.
 */
package app.base;

import account.AccountUtils;

import adapter.CallbackAdapter;

import app.cache.ActivityNames;
import app.cache.ActivityRegistry;
import app.cache.ApiClient;
import app.cache.ApiServiceHolder;
import app.cache.RequestFactory;
import app.cache.TokenAwareCallback;

import app.alvalia.DataBeanCallback;
import app.alvalia.DispatchCallback;

import app.util.ConsentManager;
import app.util.GrowthEventTracker;
import app.util.PageUsageTracker;
import app.util.PrefsStore;
import app.util.RecentPageSaver;
import app.util.StatusBarHelper;
import app.util.ToastHelper;

import app.store.entry.FunctionDelegate;

import dialog.StoreState;

import app.store.FunctionDispatcher;

import app.home.DatabaseErrorHandler;

import app.sign.ChoiceUtil;

import app.util.DisplayCutoutHelper;

import app.update.AppUpdateLifecycleObserver;

import app.utils.ViewBinder;

import androidx.core.app.ActivityCompat;

import androidx.lifecycle.LiveData;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.message.PushAgent;
import com.nortaza.caizhantong.base.BaseApplication;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Posts store_slug and feature to /api/store-membership/authorize and hands the result to
     * onSuccess or onFailure through DataBeanCallback, observed for the activity's lifecycle. Bit
     * 0x10 in flags replaces the given onFailure with FunctionDispatcher(28).
     */
    public static void authorizeMembership(BaseActivity activity, String slug, String feature, Function1 onSuccess, Function1 onFailure, int flags) {
        if ((flags & 0x10) != 0) {
            onFailure = new FunctionDispatcher(28);
        }
        activity.getClass();
        Intrinsics.checkNotNullParameter(slug, "slug");
        // The token is read once here and handed to the callback together with both handlers.
        String token = PrefsStore.getString2("TOKEN");
        TreeMap map = new TreeMap<>();
        map.put("store_slug", slug);
        map.put("feature", feature);
        if (!StringsKt.isBlank("")) {
            map.put("plan", "");
        }
        activity.getViewModel().getClass();
        LiveData liveData = RequestFactory.postRequest("/api/store-membership/authorize", map);
        DataBeanCallback callback = new DataBeanCallback(activity, token, onSuccess, onFailure);
        liveData.observe(activity, new FunctionDelegate(callback, 5));
    }

    /**
     * Cancels the last toast before making the new one, so rapid calls replace each other instead
     * of queueing; ToastHelper.appContext must already be set.
     */
    public static void showToast() {
        Toast lastToast = ToastHelper.lastToast;
        Context appContext = ToastHelper.appContext;
        if (lastToast == null) {
            Toast toast = Toast.makeText(appContext, appContext.getResources().getString(2131755310), Toast.LENGTH_LONG);
            ToastHelper.lastToast = toast;
            if (toast != null) {
                toast.show();
                return;
            }
        } else {
            lastToast.cancel();
            Toast toast = Toast.makeText(appContext, appContext.getResources().getString(2131755310), Toast.LENGTH_LONG);
            ToastHelper.lastToast = toast;
            if (toast != null) {
                toast.show();
            }
        }
    }

    /**
     * Starts the activity without a login check; startLoggedInActivity is the variant that checks.
     */
    public final void openPage(Class activityClass) {
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }

    /**
     * Set in onResume; onPause reports stay time only when this is above zero.
     */
    public long resumedAtMillis;
    /**
     * Posted in onCreate for most activities; onDestroy removes it from the content view so it
     * cannot run after destruction.
     */
    public WorkTask pendingAnimation;
    /**
     * Non-null while a loading-dialog show is scheduled; postShowDialog uses it to avoid
     * scheduling twice, and DeferredAction or dismissLoadingDialog clears it.
     */
    public DeferredAction pendingShowDialog;
    /**
     * Created once in onResume after consent, never for StartActivity or AppUpdateActivity.
     */
    public AppUpdateLifecycleObserver pageTracker;
    /**
     * Held from the explanation dialog until the permission result arrives, then cleared whether
     * granted or denied.
     */
    public PermissionCallback pendingPermissionCallback;
    /**
     * The android.R.id.content view the focus listener was added to, kept so onDestroy can remove
     * the listener.
     */
    public View contentRoot;
    public WorkTask pendingRunnable;
    /**
     * Keeps onFirstShow and onReady to a single run; DeferredAction checks the same flag.
     */
    public boolean initialized;

    /**
     * Subclass hook, called once just before onReady when the page is first shown.
     */
    public void onFirstShow() {
    }

    /**
     * Called in onCreate after onViewReady and a second window-style pass.
     */
    public void onAfterSetup() {
    }

    /**
     * Registered on the content view in onCreate and removed in onDestroy; removal needs this same
     * instance.
     */
    public final GlobalFocusListener globalFocusListener = new GlobalFocusListener(this);

    /**
     * Created on first use by LazyProvider kind 0; dismissLoadingDialog checks isInitialized so a
     * dialog is never built just to be closed.
     */
    public final Lazy loadingDialog;

    /**
     * LazyProvider kind 1 fetches the activity-scoped RequestFactory on first use.
     */
    public final Lazy viewModelHolder;

    public BaseActivity() {
        LazyProvider d = new LazyProvider(this, 0);
        loadingDialog = LazyKt.lazy(d);
        LazyProvider d1 = new LazyProvider(this, 1);
        viewModelHolder = LazyKt.lazy(d1);
    }

    /**
     * A returned view makes onCreate call setContentView with it; null leaves setting the content
     * to the subclass.
     */
    public View getContentView() {
        return null;
    }

    /**
     * A returned view gets the status-bar height (96 px if the platform resource is missing) and
     * the status-bar style.
     */
    public View getStatusBarView() {
        return null;
    }

    /**
     * Called after the window, content and status bar are set up, before onAfterSetup.
     */
    public void onViewReady() {
    }

    /**
     * Opens the target only when logged in; otherwise the phone login screen opens and the target
     * is not remembered.
     */
    public final void startLoggedInActivity(Class activityClass) {
        if (AccountUtils.checkLoginState()) {
            Intent intent = new Intent(this, activityClass);
            startActivity(intent);
        } else {
            Intent intent2 = new Intent(this, PhoneLoginActivity.class);
            startActivity(intent2);
        }
    }

    /**
     * Runs right after onFirstShow, under the same once-only guard.
     */
    public void onReady() {
    }

    /**
     * Delays the dialog by 180 ms, so a load that calls hideLoading sooner never shows it; a
     * second call while a show is pending does nothing.
     */
    public final void postShowDialog() {
        if (pendingShowDialog != null) {
            return;
        }
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        decorView.postDelayed(pendingShowDialog = new DeferredAction(this, 0), 180L);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Community pages are redirected back to the main screen.
        if (StringsKt.contains(getClass().getName(), ".community.", false) || getClass().getSimpleName().equals("CommunityCreatorActivity")) {
            // The redirect returns before the activity joins the activity list, so the remove in
            // onDestroy finds nothing for it.
            Intent intent = new Intent(this, MainActivity.class).addFlags(603979776);
            startActivity(intent);
            finish();
            return;
        }
        supportRequestWindowFeature(1);
        getWindow().setSoftInputMode(19);
        getWindow().addFlags(128);
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 28 && rootWindowInsets != null) {
            DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
            if (displayCutout != null && displayCutout.getBoundingRects().size() > 0) {
                displayCutout.getSafeInsetTop();
            }
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (sdkInt >= 28) {
            DisplayCutoutHelper.applyCutoutMode(attributes);
        }
        window.setAttributes(attributes);
        window.clearFlags(67108864);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(0);
        int uiVisibility = window.getDecorView().getSystemUiVisibility() | 0x500;
        window.getDecorView().setSystemUiVisibility(uiVisibility);
        View view = getContentView();
        if (view != null) {
            setContentView(view);
        }
        StatusBarHelper.applyWindowStyle(this);
        View statusBarView = getStatusBarView();
        if (statusBarView != null) {
            // The height comes from the platform dimen status_bar_height; 96 px is used when the
            // identifier lookup returns 0.
            int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 96;
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = statusBarHeight;
                statusBarView.setLayoutParams(layoutParams);
            }
            StatusBarHelper.applyStatusBarStyle(this, statusBarView);
        }
        View contentView = findViewById(android.R.id.content);
        if (contentView != null) {
            contentRoot = contentView;
            contentView.getViewTreeObserver().addOnGlobalFocusChangeListener(globalFocusListener);
        }
        onViewReady();
        // applyWindowStyle runs a second time after onViewReady, so it comes after whatever
        // subclasses did in that hook.
        StatusBarHelper.applyWindowStyle(this);
        onAfterSetup();
        String simpleName = getClass().getSimpleName();
        // Pages listed in ActivityNames or ending in TrendsActivity or TrendsHorizActivity get
        // onFirstShow and onReady right away; others post a WorkTask for the next animation frame.
        if (ActivityNames.NAMES.contains(simpleName) || StringsKt.endsWith(simpleName, "TrendsActivity", false) || StringsKt.endsWith(simpleName, "TrendsHorizActivity", false)) {
            if (!initialized && !isFinishing() && !isDestroyed()) {
                initialized = true;
                onFirstShow();
                onReady();
            }
        } else {
            View animatedContent = findViewById(android.R.id.content);
            animatedContent.postOnAnimation(pendingAnimation = new WorkTask(animatedContent, 0, this));
        }
        ((ArrayList) BaseApplication.activityList$delegate.getValue()).add(this);
    }

    @Override
    public void onDestroy() {
        // Cancels a pending or visible loading dialog before the window goes away.
        dismissLoadingDialog();
        // A cleanup function registered for this activity in ActivityRegistry is run; its map
        // entry is not removed here.
        Function0 supplier = (Function0) ActivityRegistry.pendingActivities.get(this);
        if (supplier != null) {
            supplier.invoke();
        }
        ActivityRegistry.drawnActivities.remove(this);
        WorkTask animation = pendingAnimation;
        if (animation != null) {
            View view = findViewById(android.R.id.content);
            if (view != null) {
                view.removeCallbacks(animation);
            }
        }
        pendingAnimation = null;
        WorkTask runnable = pendingRunnable;
        if (runnable != null) {
            View view = contentRoot;
            if (view != null) {
                view.removeCallbacks(runnable);
            }
        }
        pendingRunnable = null;
        View view = contentRoot;
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver != null) {
                // A dead observer is skipped, since ViewTreeObserver throws when used after it is
                // no longer alive.
                if (!viewTreeObserver.isAlive()) {
                    viewTreeObserver = null;
                }
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalFocusChangeListener(globalFocusListener);
                }
            }
        }
        contentRoot = null;
        ((ArrayList) BaseApplication.activityList$delegate.getValue()).remove(this);
        super.onDestroy();
    }

    /** The status bar stays drawn by the app, as onCreate left it. */
    public final void initWindow() {
        getWindow().clearFlags(67108864);
        getWindow().addFlags(Integer.MIN_VALUE);
    }

    public final void showLoading() {
        postShowDialog();
    }

    public final void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Removes the scheduled show first, then closes the dialog if it is up; it works whether or
     * not showLoading was called.
     */
    public final void dismissLoadingDialog() {
        DeferredAction pending = pendingShowDialog;
        if (pending != null) {
            getWindow().getDecorView().removeCallbacks(pending);
        }
        pendingShowDialog = null;
        if (loadingDialog.isInitialized()) {
            StoreState value = (StoreState) loadingDialog.getValue();
            Dialog dialog = value.dialog;
            if (dialog != null && dialog.isShowing()) {
                Dialog current = value.dialog;
                if (current != null) {
                    current.cancel();
                }
            }
        }
    }

    @Override
    public void onPause() {
        dismissLoadingDialog();
        RecentPageSaver.saveCurrentPage(this);
        // Stay time is reported in whole seconds, at least 1, and only for stays of a second or
        // more; e.g. 2500 ms reports 2 and 999 ms reports nothing.
        long resumedAt = this.resumedAtMillis;
        long stayMillis = 0L;
        if (resumedAt > 0L) {
            stayMillis = System.currentTimeMillis() - this.resumedAtMillis;
        }
        String simpleName = getClass().getSimpleName();
        if (stayMillis >= 1000L) {
            PageUsageTracker.reportUsage(Math.max(1, (int) (stayMillis / 1000L)), PageUsageTracker.normalizePageName(simpleName), "page_stay");
        }
        // Cleared only while the reference still points here, so a reference already set by
        // another activity stays.
        if (BaseApplication.currentActivityRef.get() == this) {
            BaseApplication.currentActivityRef = new WeakReference<>(null);
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Result of the storage permission request.
        if (requestCode == 1620) {
            // Any denied entry (-1) marks the request denied; an empty result array counts as
            // granted because the loop never runs.
            int allGranted = 1;
            for (int result : grantResults) {
                if (result == -1) {
                    allGranted = 0;
                }
            }
            if (allGranted != 0) {
                ToastHelper.showToast("权限已授予");
                PermissionCallback callback = this.pendingPermissionCallback;
                if (callback != null) {
                    callback.onGranted();
                }
                this.pendingPermissionCallback = null;
                return;
            }
            // On denial the stored callback is dropped without being called, then the denial
            // dialog is shown.
            this.pendingPermissionCallback = null;
            E.g_2 builder = new E.g_2('\0', 11);
            builder.h(this);
            E.DialogViews titleHolder = (E.DialogViews) builder.c;
            if (titleHolder != null) {
                ((TextView) titleHolder.d).setText("权限被拒绝");
            }
            E.DialogViews contentHolder = (E.DialogViews) builder.c;
            if (contentHolder != null) {
                ((TextView) contentHolder.c).setText("存储权限被拒绝，部分功能将无法使用");
            }
            builder.d = new DatabaseErrorHandler(18, this);
            Dialog dialog = (Dialog) builder.b;
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!ArraysKt.toSet(new String[]{"StartActivity", "AppUpdateActivity"}).contains(getClass().getSimpleName()) && ConsentManager.isVersionAccepted() && pageTracker == null) {
            pageTracker = new AppUpdateLifecycleObserver(this);
        }
        BaseApplication.Companion.initAnalytics();
        // onAppStart is called only after the push SDK was initialized and consent accepted; any
        // Throwable it raises is caught and discarded.
        if (BaseApplication.pushSdkInitialized && ConsentManager.isVersionAccepted()) {
            try {
                PushAgent.getInstance(AppServices.getAppContext()).onAppStart();
            } catch (Throwable error) {
                ResultKt.createFailure(error);
            }
        }
        BaseApplication.currentActivityRef = new WeakReference<>(this);
        resumedAtMillis = System.currentTimeMillis();
        String lastKey = GrowthEventTracker.lastKey;
        if (AccountUtils.checkLoginState()) {
            String account = PrefsStore.getString2("ACCOUNT");
            // app_open is recorded once per account value held in GrowthEventTracker.lastKey, not
            // on every resume.
            if (!StringsKt.isBlank(account) && !GrowthEventTracker.lastKey.equals(account)) {
                GrowthEventTracker.lastKey = account;
                GrowthEventTracker.recordGrowthEvent("app_open", "", "", "");
            }
        }
        String pageName = StringsKt.trim(getClass().getSimpleName()).toString();
        if (pageName == null) {
            pageName = "";
        }
        // The key is the trimmed simple class name, or 'unknown' if that is empty, cut to 96
        // characters.
        String pageKey = StringsKt.take(pageName.length() == 0 ? "unknown" : pageName, 96);
        long currentTimeMillis = System.currentTimeMillis();
        HashMap cache = GrowthEventTracker.cache;
        Long lastTime = (Long) cache.get(pageKey);
        // Page views are reported at most once per 30 seconds per page.
        if (currentTimeMillis - (lastTime != null ? lastTime.longValue() : 0L) >= 30000L) {
            cache.put(pageKey, currentTimeMillis);
            // The event id carries the 30-second bucket, e.g. at 65,000 ms it ends in :2; since
            // recorded views of one page are at least 30 s apart, their ids never repeat.
            GrowthEventTracker.recordGrowthEvent("page_view", "page:" + pageKey + ":" + currentTimeMillis / 30000L, "page", pageKey);
        }
        if (AccountUtils.checkLoginState()) {
            if (AccountUtils.checkLoginState()) {
                SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("czt_growth_theme", Context.MODE_PRIVATE);
                String savedAccount = sharedPreferences.getString("account", "");
                // Re-sync the growth profile when the account changed or the last sync is older than five minutes.
                if ((!Intrinsics.areEqual(savedAccount, PrefsStore.getString2("ACCOUNT")) || System.currentTimeMillis() - sharedPreferences.getLong("synced_at", 0L) >= 300000L) && !ViewBinder.syncInProgress) {
                    // Set before the request so later resumes skip the sync while it stays true;
                    // this method never clears it.
                    ViewBinder.syncInProgress = true;
                    TreeMap params = new TreeMap<>();
                    DispatchCallback callback = new DispatchCallback(9, this);
                    // The signed params hold only current, the same timestamp sent with the
                    // request.
                    String timestamp = String.valueOf(System.currentTimeMillis());
                    params.put("current", timestamp);
                    String token = PrefsStore.getString2("TOKEN");
                    String sign = ChoiceUtil.getSign(params);
                    ApiClient client = ApiServiceHolder.client;
                    Intrinsics.checkNotNull(sign);
                    client.post("/api/growth/profile", params, token, timestamp, sign).subscribe(new TokenAwareCallback(callback));
                }
            }
        }
        PageUsageTracker.recordPageView(getClass().getSimpleName());
        RecentPageSaver.saveCurrentPage(this);
    }

    /**
     * WRITE_EXTERNAL_STORAGE is checked only below API 29; on newer versions, or when it is
     * already granted, the callback runs at once.
     */
    public final void requestStoragePermission(PermissionCallback callback) {
        if (Build.VERSION.SDK_INT < 29) {
            String permission = (new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})[0];
            Intrinsics.checkNotNull(permission);
            if (ActivityCompat.checkSelfPermission(this, permission) != 0) {
                // Held for onRequestPermissionsResult, which either calls it or drops it.
                this.pendingPermissionCallback = callback;
                E.g_2 builder = new E.g_2('\0', 11);
                builder.h(this);
                E.DialogViews titleHolder = (E.DialogViews) builder.c;
                if (titleHolder != null) {
                    ((TextView) titleHolder.d).setText("需要存储权限");
                }
                E.DialogViews contentHolder = (E.DialogViews) builder.c;
                if (contentHolder != null) {
                    ((TextView) contentHolder.c).setText("应用需要访问媒体文件以保存截图");
                }
                builder.d = new CallbackAdapter(this, 15, this);
                Dialog dialog = (Dialog) builder.b;
                if (dialog != null) {
                    dialog.show();
                }
                return;
            }
        }
        callback.onGranted();
    }

    /**
     * All three getters return the same activity-scoped instance, created on the first call.
     */
    public final RequestFactory getViewModel() {
        return (RequestFactory) viewModelHolder.getValue();
    }

    public final RequestFactory getRequestFactory() {
        return getViewModel();
    }

    public final RequestFactory getRepository() {
        return getViewModel();
    }
}
