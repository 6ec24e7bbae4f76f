/*
 * Background job that sends locally pending number-pick reminder records to the backend, then
 * fetches pending draw reminders, shows one notification per reminder and acknowledges the ids it
 * handled. It only does this when a login token is stored and a preference flag is on. doWork
 * captures the token and owner scope into fields once; syncSubscriptions and notifyPendingDraws
 * rely on them, and checkSession compares them with the current preferences. Every request goes
 * through post, which signs the non-empty form fields plus a millisecond timestamp and rechecks
 * the session before and after the call. A logout or account switch during a run therefore ends it
 * with an IOException, which doWork turns into a retry.
 */
package com.nortaza.caizhantong.ui.activity.tool.select;

import app.base.ApiHost;

import com.nortaza.caizhantong.R;

import kotlin.text.StringsKt;

import androidx.core.app.NotificationCompat;

import app.util.PrefsStore;

import style.ViewStyler;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.numberpick.NumberPickRecord;
import app.numberpick.NumberPickReminderFunction;
import app.numberpick.NumberPickReminderScheduler;
import app.numberpick.NumberPickStore;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;



import app.sign.ChoiceUtil;

import app.device.DeviceIds;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;


import background.ReminderPoster;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NumberPickReminderWorker extends Worker {

    /**
     * Built once per worker instance with a 12 s connect timeout and 20 s read and write timeouts,
     * and shared by every post call in the run.
     */
    public final OkHttpClient httpClient;
    /**
     * Both fields stay empty until doWork fills them; checkSession treats a blank token as a
     * changed session.
     */
    public String token = "";
    public String ownerScope = "";

    public NumberPickReminderWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(12L, timeUnit);
        builder.readTimeout(20L, timeUnit);
        builder.writeTimeout(20L, timeUnit);
        this.httpClient = builder.build();
    }

    @Override
    public final Result doWork() {
        // The owner scope is the uid, falling back to ACCOUNT and then to "guest". checkSession
        // repeats this exact derivation, so the two must stay identical or every request throws.
        token = PrefsStore.getString("TOKEN");
        String uid = ViewStyler.getString("uid");
        if (StringsKt.isBlank(uid)) {
            uid = ViewStyler.getString("ACCOUNT");
        }
        ownerScope = StringsKt.isBlank(uid) ? "guest" : uid;
        // Without a token the job reports success without retrying, and nothing below runs, not
        // even the ReminderPoster registration.
        if (StringsKt.isBlank(token)) {
            return Result.success();
        }
        try {
            Context applicationContext = this.getApplicationContext();
            // Hands ReminderPoster a function object bound to this worker's post method. It runs
            // before the enable check, so it happens on every run that has a token.
            ReminderPoster.register(applicationContext, new NumberPickReminderFunction(2, this, NumberPickReminderWorker.class, "post", "post(Ljava/lang/String;Ljava/util/Map;)Lorg/json/JSONObject;", 0));
            if (!PrefsStore.getBoolean("native_number_pick_reminder_work_enabled")) {
                return Result.success();
            }
            // Local subscriptions are pushed before pending reminders are fetched.
            syncSubscriptions();
            notifyPendingDraws();
            return Result.success();
        } catch (IOException e) {
            return Result.retry();
        } catch (Exception e) {
            return Result.failure();
        }
    }

    public final void syncSubscriptions() throws IOException, JSONException {
        NumberPickStore store = NumberPickStore.INSTANCE;
        // Only records owned by the current scope are sent; other accounts' records stay pending
        // for their own runs.
        for (NumberPickRecord record : NumberPickStore.loadPendingReminders()) {
            if (record.accountScope.equals(ownerScope)) {
                // Records with an active period plan go to the plan endpoint, all others to the
                // plain subscribe endpoint.
                JSONObject response = post(NumberPickStore.isPeriodPlanActive(record) ? "/api/number-pick/reminder/subscribe-plan"
                        : "/api/number-pick/reminder/subscribe", NumberPickStore.recordToFormFields(record));
                // A record is stamped and marked synced only on code 0 with data that
                // isValidRecord accepts. Otherwise it stays pending and is sent again on the next
                // run.
                if (response.optInt("code", -1) == 0 && NumberPickStore.isValidRecord(record, response.optJSONObject("data"))) {
                    JSONObject data = response.optJSONObject("data");
                    // A missing data object gives remote id 0.
                    long remoteId = data != null ? data.optLong("id") : 0L;
                    String recordOwner = record.accountScope;
                    String localId = record.id;
                    NumberPickStore.updateRecordTimestamp(localId, recordOwner, remoteId);
                    store.markSynced(localId);
                }
            }
        }
    }

    public final void notifyPendingDraws() throws IOException, JSONException {
        Context applicationContext = this.getApplicationContext();
        // When notifications can't be shown, nothing is fetched and nothing is acknowledged.
        if (NumberPickReminderScheduler.canNotify(applicationContext)) {
            JSONObject response = post("/api/number-pick/reminder/pending", new TreeMap());
            if (response.optInt("code", -1) == 0) {
                JSONArray reminders = response.optJSONArray("data");
                // A missing or empty list returns before the channel is created.
                if (reminders == null || reminders.length() == 0) {
                    return;
                }
                NumberPickReminderScheduler.createChannel(applicationContext);
                JSONArray deliveredIds = new JSONArray();
                int length = reminders.length();
                for (int i = 0; i < length; i++) {
                    JSONObject reminder = reminders.optJSONObject(i);
                    // Entries that aren't objects or have an id of 0 or less are skipped and left
                    // out of the acknowledgement.
                    if (reminder != null && reminder.optLong("id") > 0) {
                        // Checked per reminder so that a switch of account mid-loop stops further
                        // notifications for the old owner. The exception propagates, so the ack
                        // for reminders already shown in this run is not sent.
                        checkSession();
                        long reminderId = reminder.optLong("id");
                        CharSequence title = reminder.optString("title");
                        if (StringsKt.isBlank(title)) {
                            title = "开奖提醒";
                        }
                        String content = reminder.optString("notificationContent");
                        if (StringsKt.isBlank(content)) {
                            // Fallback text built from lotteryName and issue. A missing issue
                            // reads as 0.
                            content = reminder.optString("lotteryName") + "第" + reminder.optInt("issue") + "期已经开奖，点击查看您选择的号码结果。\n数据来源于网络，仅供参考。";
                        }
                        Intent intent = new Intent(applicationContext, NumberPickHistoryActivity.class);
                        intent.setFlags(335544320);
                        intent.putExtra("reminder_id", reminderId);
                        intent.putExtra("owner_scope", this.ownerScope);
                        // The low 31 bits give a non-negative int, used both as the notification
                        // id and as the PendingIntent request code so that each reminder keeps its
                        // own intent. For example, 2147483653 maps to 5, the same as id 5.
                        int notificationId = (int) (reminderId & 2147483647L);
                        PendingIntent activity = PendingIntent.getActivity(applicationContext, notificationId, intent, 201326592);

                        // The collapsed view shows only the text before the first newline; the full content goes
                        // into the big-text style. Tapping opens the history and dismisses the notification.
                        Notification builtNotification = new NotificationCompat.Builder(applicationContext, "number_pick_draw_results")
                                .setSmallIcon(R.mipmap.ic_launcher_round)
                                .setContentTitle(title)
                                .setContentText(StringsKt.substringBefore(content, '\n', content))
                                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                                .setContentIntent(activity)
                                .setAutoCancel(true)
                                .build();
                        NotificationManager notificationManager = applicationContext.getSystemService(NotificationManager.class);
                        if (notificationManager != null) {
                            notificationManager.notify(notificationId, builtNotification);
                        }
                        deliveredIds.put(reminderId);
                    }
                }
                // Acknowledges the shown ids as a JSON array string such as "[12,57]".
                if (deliveredIds.length() > 0) {
                    String ids = deliveredIds.toString();
                    TreeMap ackParams = new TreeMap();
                    ackParams.put("ids", ids);
                    post("/api/number-pick/reminder/ack", ackParams);
                }
            }
        }
    }

    public final void checkSession() throws IOException {
        // The session counts as changed when the token is blank or no longer matches the stored
        // one, or when the owner scope differs.
        if (StringsKt.isBlank(this.token) || !Objects.equals(this.token, PrefsStore.getString("TOKEN"))) {
            throw new IOException("Session changed");
        }
        String owner = this.ownerScope;
        String uid = ViewStyler.getString("uid");
        if (StringsKt.isBlank(uid)) {
            uid = ViewStyler.getString("ACCOUNT");
        }
        if (!Objects.equals(owner, StringsKt.isBlank(uid) ? "guest" : uid)) {
            throw new IOException("Session changed");
        }
    }

    /**
     * Body keys and values must be Strings; the casts below fail on anything else.
     */
    public final JSONObject post(String path, Map body) throws IOException, JSONException {
        checkSession();
        String current = String.valueOf(System.currentTimeMillis());
        // Non-empty parameters plus the timestamp are signed.
        TreeMap signedParams = new TreeMap();
        // Empty values are left out of the signature but still sent in the form below. For
        // example, {a:"1", b:""} signs {a:"1", current:T} and sends a=1&b=&current=T.
        Iterator it = body.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (value.length() > 0) {
                signedParams.put(key, value);
            }
        }
        signedParams.put("current", current);
        FormBody.Builder formBuilder = new FormBody.Builder();
        Iterator formIterator = body.entrySet().iterator();
        while (formIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) formIterator.next();
            String name = (String) entry.getKey();
            String value = (String) entry.getValue();
            formBuilder.add(name, value);
        }
        formBuilder.add("current", current);
        FormBody formBody = formBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();
        // Trailing slashes are trimmed so that the path's leading slash yields a single separator.
        String baseUrl = StringsKt.trimEnd(ApiHost.of("https://api.app-backend.example/"), '/');
        requestBuilder.url(baseUrl + path);
        requestBuilder.header("token", this.token);
        requestBuilder.header("current", current);
        String sign = ChoiceUtil.getSign(signedParams);
        requestBuilder.header("sign", sign);
        requestBuilder.method("POST", formBody);
        Request request = requestBuilder.build();
        // This call is synchronous and blocks the worker's background thread until it returns or
        // times out.
        Response response = this.httpClient.newCall(request).execute();
        JSONObject result;
        try {
            // Checked again after the call so that a response arriving after an account switch is
            // discarded.
            checkSession();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody responseBody = response.body();
            String bodyText = responseBody != null ? responseBody.string() : null;
            // A missing body is parsed as "", which throws JSONException.
            result = new JSONObject(bodyText == null ? "" : bodyText);
        } catch (Throwable th) {
            // On any error the response is closed with the throwable and the error is rethrown.
            // The success path closes the response after reading the body.
            DeviceIds.closeFinally(response, th);
            throw th;
        }
        response.close();
        return result;
    }
}
