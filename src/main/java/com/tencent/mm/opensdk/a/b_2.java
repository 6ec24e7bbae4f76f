/*
 * Collects report objects and posts them as a JSON array in a form-encoded POST to a fixed HTTPS
 * endpoint. The interface method a either queues reports in the shared list E, capped at 200, or,
 * when urgent, hands a copy to the two-thread pool D; flush submits a task to the same pool.
 * Queued reports are sent from the static a(b_2), which snapshots and clears E under its lock and
 * sends the snapshot. The sending helpers log failures and return rather than throwing to callers.
 */
package com.tencent.mm.opensdk.a;

import com.tencent.mm.opensdk.utils.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public final class b_2 implements a_2 {
    /**
     * Pending non-urgent reports, guarded by synchronizing on the list itself in both the
     * add-and-trim path and the drain.
     */
    private final List<f_2> E = new ArrayList<>();
    /**
     * Two worker threads built by the c_2 thread factory; urgent batches and flushes are submitted
     * here instead of running on the caller's thread.
     */
    private final ExecutorService D = Executors.newFixedThreadPool(2, new c_2(this));

    /**
     * Skips null reports and reports whose b() returns null, and returns null rather than "[]"
     * when none remain, so such a batch sends no request.
     */
    private static String b(List<f_2> reports) {
        try {
            JSONArray array = new JSONArray();
            for (int i2 = 0; i2 < reports.size(); i2++) {
                f_2 report = reports.get(i2);
                if (report != null) {
                    JSONObject json = report.b();
                    if (json != null) {
                        array.put(json);
                    }
                }
            }
            if (array.length() == 0) {
                return null;
            }
            return array.toString();
        } catch (Throwable th) {
            Log.w("MicroMsg.SDK.PayReport", "buildEventsJson fail: " + th.getMessage());
            return null;
        }
    }

    /**
     * A null return on an encoding failure stops the send in the pipeline below.
     */
    private static String b(String events) {
        try {
            return "keyid=" + URLEncoder.encode("REPORT_KEY_ID", "UTF-8") + "&events=" + URLEncoder.encode(events, "UTF-8");
        } catch (Throwable th) {
            Log.w("MicroMsg.SDK.PayReport", "buildBody fail: " + th.getMessage());
            return null;
        }
    }

    // Drains and closes the response stream
    private static void a(InputStream in) {
        // A null stream, as getErrorStream can return, is skipped; read and close errors are
        // swallowed.
        if (in != null) {
            try {
                byte[] buf = new byte[512];
                while (in.read(buf) != -1) {
                }
            } catch (Throwable th) {
            } finally {
                try {
                    in.close();
                } catch (Throwable th2) {
                }
            }
        }
    }

    /**
     * Returns true only for a 2xx status, e.g. 200 gives true while 404 gives false and a log
     * line; any exception also gives false.
     */
    private static boolean c(String body) {
        HttpURLConnection conn = null;
        OutputStream out = null;
        boolean ok = false;
        try {
            conn = (HttpURLConnection) new URL("https://log.wechatpay.cn/mmpayendpointreport/opensdkreport").openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            byte[] payload = body.getBytes("UTF-8");
            conn.setRequestProperty("Content-Length", String.valueOf(payload.length));
            out = conn.getOutputStream();
            out.write(payload);
            out.flush();
            int code = conn.getResponseCode();
            ok = code >= 200 && code < 300;
            // The body is read from whichever stream matches the status before both are closed.
            a(ok ? conn.getInputStream() : conn.getErrorStream());
            if (!ok) {
                Log.w("MicroMsg.SDK.PayReport", "report http code=" + code);
            }
        } catch (IOException ex) {
            Log.w("MicroMsg.SDK.PayReport", "report io ex: " + ex.getMessage());
            return false;
        } catch (Throwable t) {
            Log.w("MicroMsg.SDK.PayReport", "report ex: " + t.getMessage());
            return false;
        } finally {
            // Stream and connection are closed in separate tries so a failure on one does not skip
            // the other; this also runs when the catch blocks return.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Throwable th) {
            }
            try {
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (Throwable th2) {
            }
        }
        return ok;
    }

    /**
     * Stops quietly at the first null step, and the HTTP result from c is discarded.
     */
    private static void a(List<f_2> list) {
        String events = b(list);
        if (events == null) {
            return;
        }
        String body = b(events);
        if (body == null) {
            return;
        }
        c(body);
    }

    /**
     * Sends the list directly on the calling thread, bypassing both queue and pool.
     */
    public static void c(List<f_2> items) {
        a(items);
    }

    @Override
    public final void a(List<f_2> reports, boolean urgent) {
        if (reports == null || reports.isEmpty()) {
            return;
        }
        try {
            if (!urgent) {
                // Queue for a later flush, keeping at most the newest 200 reports
                synchronized (this.E) {
                    this.E.addAll(reports);
                    // Oldest entries are removed from the front, e.g. 190 queued plus 20 new gives
                    // 210, so the first ten are dropped.
                    while (this.E.size() > 200) {
                        this.E.remove(0);
                    }
                }
                return;
            }
            // Copying means later changes to the caller's list do not reach the batch being sent.
            List<f_2> snap = new ArrayList<>(reports);
            this.D.execute(new d_2(this, snap));
        } catch (Throwable th) {
            Log.w("MicroMsg.SDK.PayReport", "report drop: " + th.getMessage());
        }
    }

    @Override
    public final void flush() {
        try {
            // If the pool rejects the task, as after shutdown, the flush is logged and dropped.
            this.D.execute(new e(this));
        } catch (Throwable th) {
            Log.w("MicroMsg.SDK.PayReport", "flush drop: " + th.getMessage());
        }
    }

    public static void a(b_2 sender) {
        List<f_2> snapshot;
        // Copying and clearing under the lock, then sending outside it, keeps adders unblocked
        // during network I/O; reports added meanwhile wait for the next drain.
        synchronized (sender.E) {
            if (sender.E.isEmpty()) {
                return;
            }
            snapshot = new ArrayList<>(sender.E);
            sender.E.clear();
        }
        a(snapshot);
    }
}
