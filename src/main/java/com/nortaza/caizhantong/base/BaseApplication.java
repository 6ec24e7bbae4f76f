/*
 * Sets up the process when it starts. It builds a global Glide image loader with automatic disk
 * caching and sends its URL fetching through a dedicated OkHttp client that has its own on-disk
 * cache and fixed timeouts. It then installs a process-wide crash handler and ANR watchdog behind
 * a one-time flag, initialises analytics through the companion services object, and schedules
 * number-pick reminders when a stored flag is set. The static context is assigned before any of
 * this, at the start of onCreate.
 */
package com.nortaza.caizhantong.base;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.internal.Intrinsics;

import app.glide.OkHttpFactory;
import com.bumptech.glide.load.model.GlideUrl;

import app.numberpick.NumberPickReminderScheduler;


import app.trends.ui.ObjectFactory;

import app.util.ReliabilityMonitor;
import app.util.PrefsStore;
import app.util.CrashReporter;

import app.click.BindingDispatcher;

import app.base.AppServices;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import kotlin.Lazy;
import kotlin.Lazy;

import com.bumptech.glide.request.RequestOptions;

import app.utils.ViewBinder;


import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import kotlin.LazyKt;

public final class BaseApplication extends Application {

    public static final Lazy activityList$delegate = LazyKt.lazy(new ObjectFactory(24));
    @SuppressLint("StaticFieldLeak")
    public static Context mContext;
    /**
     * A weak reference lets a stored activity still be garbage-collected; it starts empty, so
     * get() returns null until something assigns it.
     */
    public static WeakReference<Activity> currentActivityRef = new WeakReference<>(null);

    public static boolean pushSdkInitialized;
    /**
     * Declared volatile so a write on one thread is seen by reads on other threads without
     * locking.
     */
    public static volatile boolean umengCoreInitialized;

    public static final AppServices Companion = new AppServices();

    /**
     * Reads the context through the companion services object, not through the mContext field.
     */
    public static Context getContext() {
        return AppServices.getAppContext();
    }

    public static ArrayList getActivityList() {
        return createActivityList();
    }

    private static final ArrayList createActivityList() {
        return new ArrayList();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobclickAgent.disable();
        Companion.getClass();
        // Set before Glide, the HTTP client and the monitor are configured, so the static context
        // is already available for the rest of onCreate.
        BaseApplication.mContext = this;
        GlideBuilder builder = new GlideBuilder();
        RequestOptions options = new RequestOptions();

        // AUTOMATIC lets Glide decide per data source whether to cache the original data, the
        // transformed result or both; as default options it applies to every request on this Glide
        // instance.
        RequestOptions apply = options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        builder.setDefaultRequestOptions(apply);

        // Re-initialise Glide with the custom builder, tearing down any existing instance first
        Glide.init(this, builder);

        // Fetched after init so that the registry belongs to the instance just built from the
        // custom builder.
        Glide glide = Glide.get(this);

        Intrinsics.checkNotNullExpressionValue(glide, "get(...)");

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Responses are cached on disk under the app cache directory, capped at 1073741824 bytes
        // (1 GiB).
        httpClientBuilder.cache(
                new Cache(
                        new File(getCacheDir(), "xbc-revalidated-images-v1"), 1073741824L));
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // A connection attempt fails after 10 seconds, and a read fails after 20 seconds without
        // data.
        httpClientBuilder.connectTimeout(10L, timeUnit);
        httpClientBuilder.readTimeout(20L, timeUnit);
        // Neither plain nor HTTP/HTTPS-crossing redirects are followed, so a 3xx response reaches
        // the image loader unchanged.
        httpClientBuilder.followRedirects(false);
        httpClientBuilder.followSslRedirects(false);
        OkHttpClient client = httpClientBuilder.build();

        // Replace the URL loader so image requests go through the shared HTTP client
        Registry registry = glide.getRegistry();

        OkHttpFactory factory = new OkHttpFactory(client);
        // Replacing the GlideUrl-to-InputStream loader makes every URL image fetch use client,
        // with its disk cache and timeouts.
        registry.replace(GlideUrl.class, InputStream.class, factory);

        // Install the crash handler and ANR watchdog only once
        ReliabilityMonitor monitor = ReliabilityMonitor.INSTANCE;
        // The lock on the singleton plus the enabled check make this block run at most once per
        // process, even if onCreate is entered again or concurrently.
        synchronized (monitor) {
            if (!ReliabilityMonitor.enabled) {
                ReliabilityMonitor.enabled = true;
                ReliabilityMonitor.appContext = getApplicationContext();
                ReliabilityMonitor.appKind = "user";
                // The earlier default handler is saved before it is replaced, so it stays
                // reachable through ReliabilityMonitor.
                ReliabilityMonitor.previousHandler =
                        Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(new CrashReporter());
                // This handler is bound to the main looper, so anything the watchdog posts through
                // the dispatcher runs on the UI thread.
                Handler handler = new Handler(Looper.getMainLooper());
                ViewBinder.startWatchdog("xbc-anr-watchdog", new BindingDispatcher(23, handler), 21);
                monitor.uploadPendingEvent();
            }
        }

        Companion.initAnalytics();

        // The reminder steps run only when the stored flag is set, and createChannel is called
        // before schedulePeriodic.
        if (PrefsStore.getFlag("native_number_pick_reminder_work_enabled")) {
            NumberPickReminderScheduler.createChannel(this);
            NumberPickReminderScheduler.schedulePeriodic(this);
        }
        if (PrefsStore.getFlag("native_number_pick_reminder_work_enabled")) {
            NumberPickReminderScheduler.enqueueReminderNow(this);
        }
    }
}
