/*
 * Supplies a value per thread, chosen by kind: a scheduler bound to the current thread's looper, a
 * Random, or a strict GMT date formatter. Each is created lazily on the thread's first get.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import app.time.TimeZones;
import app.util2.AppHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public final class ThreadScopedValue extends ThreadLocal {
    public final int kind;

    public ThreadScopedValue(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (kind) {
            case 0:
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    return AppHelper.getMainScheduler();
                }
                // A thread without a looper gets null, and ThreadLocal keeps that null, so
                // preparing a looper later still yields null until remove is called.
                if (Looper.myLooper() == null) {
                    return null;
                }
                Handler handler = new Handler(Looper.myLooper());
                HandlerScheduler scheduler = new HandlerScheduler(handler);
                return scheduler;
            case 1:
                return new Random();
            default:
                // SimpleDateFormat is not thread-safe, so each thread gets its own instance;
                // non-lenient parsing rejects out-of-range fields such as day 32.
                String RFC_5322_FORMAT = "EEE, dd MMM yyyy HH:mm:ss 'GMT'";
                DateFormat formater = new SimpleDateFormat(RFC_5322_FORMAT, Locale.US);
                formater.setLenient(false);
                TimeZone GMT = TimeZones.GMT;
                formater.setTimeZone(GMT);
                return formater;
        }
    }
}
