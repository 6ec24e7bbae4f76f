/*
 * Runs as the confirm action of a dialog on AlvaLiaImagePreviewActivity, and which constructor was
 * used decides what it does. Both modes resolve the current account in the same order: uid, then
 * ACCOUNT, then guest. They compare that account and the stored TOKEN with the values captured
 * when the task was built, and do nothing if either changed. Mode 0 prepends a new JSON record to
 * the device's saved list and writes the list back. Mode 1 posts the subscription and routes the
 * response to StoreHomeCallback through ApiObserver. Every path that does not throw returns true.
 */
package app.alvalia;

import android.content.Context;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity;

import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.lifecycle.LiveData;
import app.cache.RequestFactory;
import app.common.ViewStyler;
import kotlin.jvm.functions.Function0;
import app.observer.ApiObserver;
import app.util.PrefsStore;
import app.util.ToastHelper;
import app.records.DeviceIds;
import app.store.StoreBrandContext;
import app.store.StoreHomeCallback;
import kotlin.text.StringsKt;

/**
 * Mode 0 keeps a local waiting record; mode 1 subscribes to the result reminder on the server.
 */
public final class ReminderTask implements Function0 {
    public final int mode;
    public final StoreBrandContext store;
    /**
     * In mode 0 this holds a PlayType and in mode 1 a String record id. invoke casts it by mode,
     * so each constructor must pair with its mode.
     */
    public final Object payload;
    /**
     * In mode 0 this holds a JSONObject snapshot and in mode 1 the plan text as a String.
     */
    public final Object snapshot;
    /**
     * The account and token seen when the dialog was built; invoke compares them with the current
     * values before acting.
     */
    public final String userId;
    public final AlvaLiaImagePreviewActivity activity;
    public final String token;

    @Override
    public final Boolean invoke() {
        try {
            String account;
            switch (this.mode) {
                case 0:
                    account = ViewStyler.readString("uid");
                    if (StringsKt.isBlank(account)) {
                        account = ViewStyler.readString("ACCOUNT");
                    }
                    if (StringsKt.isBlank(account)) {
                        account = "guest";
                    }
                    // If the account or session changed since the dialog was built, nothing is
                    // saved, but true is still returned.
                    if (!userId.equals(account) || !token.equals(PrefsStore.getString2("TOKEN"))) {
                        return Boolean.TRUE;
                    }
                    long createdAt = System.currentTimeMillis();
                    PlayType lotteryTab = (PlayType) payload;
                    JSONObject snapshotJson = (JSONObject) snapshot;
                    // A fresh random id for each record, so saving the same plan twice gives two
                    // distinct records.
                    String recordId = UUID.randomUUID().toString();
                    JSONArray records = new JSONArray();
                    JSONObject record = new JSONObject();
                    record.put("id", recordId);
                    account = ViewStyler.readString("uid");
                    if (StringsKt.isBlank(account)) {
                        account = ViewStyler.readString("ACCOUNT");
                    }
                    if (StringsKt.isBlank(account)) {
                        account = "guest";
                    }
                    record.put("ownerScope", account);
                    record.put("storeSlug", store.slug);
                    record.put("storeName", store.name);
                    record.put("tab", lotteryTab.code);
                    record.put("createdAt", createdAt);
                    record.put("status", "waiting_for_verified_result_source");
                    record.put("snapshot", snapshotJson);
                    records.put(record);
                    // Keep the new record first, followed by at most 49 earlier ones
                    JSONArray savedRecords = DeviceIds.readRecords(activity);
                    // Example: with 60 saved records the limit is 49, so the new list holds the
                    // new record plus saved entries 0 to 48, which is 50 in total. Entries that
                    // are not JSON objects are skipped, so the list can be shorter.
                    int limit = Math.min(savedRecords.length(), 49);
                    for (int index = 0; index < limit; index++) {
                        JSONObject savedRecord = savedRecords.optJSONObject(index);
                        if (savedRecord != null) {
                            records.put(savedRecord);
                        }
                    }
                    Context applicationContext = activity.getApplicationContext();
                    String scope = ViewStyler.readString("uid");
                    if (StringsKt.isBlank(scope)) {
                        scope = ViewStyler.readString("ACCOUNT");
                    }
                    if (StringsKt.isBlank(scope)) {
                        scope = "guest";
                    }
                    // The preferences file name comes from DeviceIds.prefsName for the resolved
                    // scope. The items value is replaced whole, and apply writes asynchronously.
                    applicationContext.getSharedPreferences(DeviceIds.prefsName(scope), Context.MODE_PRIVATE).edit().putString("items", records.toString()).putBoolean("category_enabled", true).apply();
                    ToastHelper.showToast("\u5df2\u4fdd\u7559\u672c\u673a\u7b49\u5f85\u8bb0\u5f55\uff0c\u5c1a\u672a\u8ba2\u9605\u4e91\u7aef\u63d0\u9192");
                    return Boolean.TRUE;
                default:
                    AlvaLiaImagePreviewActivity previewActivity = this.activity;
                    // previewReady works as a guard: once set, further presses return at once, and
                    // this method never clears it.
                    if (previewActivity.previewReady) {
                        return Boolean.TRUE;
                    }
                    account = ViewStyler.readString("uid");
                    if (StringsKt.isBlank(account)) {
                        account = ViewStyler.readString("ACCOUNT");
                    }
                    if (StringsKt.isBlank(account)) {
                        account = "guest";
                    }
                    if (!userId.equals(account) || !token.equals(PrefsStore.getString2("TOKEN"))) {
                        return Boolean.TRUE;
                    }
                    // The flag is set before posting, so a repeated tap cannot send a second
                    // subscribe request.
                    previewActivity.previewReady = true;
                    // TreeMap keeps the request parameters sorted by key.
                    TreeMap treeMap = new TreeMap();
                    treeMap.put("client_record_id", (String) this.payload);
                    treeMap.put("snapshot", (String) snapshot);
                    treeMap.put("store_slug", store.slug);
                    RequestFactory viewModel = previewActivity.getViewModel();
                    StoreHomeCallback homeCallback = new StoreHomeCallback(previewActivity, userId, token, 3);
                    LiveData liveData = RequestFactory.postRequest("api/sports-result/subscribe", treeMap);
                    // With the activity as lifecycle owner, LiveData delivers the response only
                    // while the activity is active and drops the observer when it is destroyed.
                    liveData.observe(previewActivity, new ApiObserver(homeCallback, 6));
                    return Boolean.TRUE;
            }
        } catch (JSONException e) {
            // JSONObject.put declares JSONException; it is rethrown unchecked and unwrapped.
            throw rethrow(e);
        }
    }

    // Rethrows the checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Mode 1 constructor. requestId becomes client_record_id and planText becomes the snapshot
     * parameter of the subscribe request.
     */
    public ReminderTask(AlvaLiaImagePreviewActivity activity, String userId, String token, String requestId, String planText, StoreBrandContext store) {
        this.mode = 1;
        this.activity = activity;
        this.userId = userId;
        this.token = token;
        this.payload = requestId;
        this.snapshot = planText;
        this.store = store;
    }

    /**
     * Mode 0 constructor, used to keep a local waiting record built from the tab and the snapshot
     * object.
     */
    public ReminderTask(String userId, String token, AlvaLiaImagePreviewActivity activity, StoreBrandContext store, PlayType lotteryTab, JSONObject snapshot) {
        this.mode = 0;
        this.userId = userId;
        this.token = token;
        this.activity = activity;
        this.store = store;
        this.payload = lotteryTab;
        this.snapshot = snapshot;
    }
}
