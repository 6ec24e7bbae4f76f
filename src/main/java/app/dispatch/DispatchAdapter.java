/*
 * Routes callbacks from several screens through one object: the constructor stores an integer kind
 * and a target, and each interface method casts the target to the type that kind or method expects
 * and acts on it. OkHttp responses are read fully, closed and parsed, then handed to the UI thread
 * through runOnUiThread or a main-thread Handler, because OkHttp runs enqueued callbacks off the
 * main thread. Permission grants lead to image capture or a confirmation dialog, and agreement
 * callbacks record consent before startup continues. The remaining methods wrap Glide stream
 * encoding, ZXing Reed-Solomon decoding and preference updates, and each one needs a target of the
 * matching type or its cast throws ClassCastException.
 */
package app.dispatch;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import app.store.StoreBrandContext;
import app.store.TaskRunner;

import app.constraint.DialogBuilder;

import app.alvalia.DetailRefreshRunnable;
import app.alvalia.PlayType;
import app.alvalia.ReloadTask;
import app.alvalia.AlvaLiaCalculator;
import app.alvalia.AlvaLiaHomeTask;
import app.alvalia.TraditionalUtils;

import app.panel.PanelRef;


import app.base.PermissionCallback;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.StreamEncoder;

import app.locallist.LocalListAdapter;
import app.trends.ui.LazyRegistry;

import app.startup.StartupSupplier;
import app.update.UpdateManager;
import app.util.ConsentManager;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastHelper;

import kotlin.text.StringsKt;

import app.dispatch2.DispatchTask;

import app.numberpick.NumberPickPeriods;
import app.numberpick.NumberPickRecord;
import app.numberpick.SaveListener;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.nortaza.caizhantong.base.BaseApplication;
import com.nortaza.caizhantong.ui.activity.shop.StoreShareActivity;
import com.nortaza.caizhantong.ui.activity.start.StartActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaMatchDetailActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;
import com.nortaza.caizhantong.ui.activity.template.TemplateSettingsActivity;
import com.nortaza.caizhantong.ui.activity.tool.random.RandomTenActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickImagePreviewActivity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListChangeActivity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListItemEntity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared callback implementation; {@code kind} selects which behaviour applies to {@code target}.
 */
public final class DispatchAdapter implements Callback, PermissionCallback, Encoder, app.dialog.AgreementCallback {
    /**
     * Chooses the branch in onFailure, onResponse and onGranted; any kind not matched there falls
     * to the default branch, so an unexpected kind is treated as that branch's target type.
     */
    public final int kind;
    /**
     * Untyped receiver that every method casts, for example an ArrayPool for encode, a GenericGF
     * for decodeErrors and a StartActivity for onAgree.
     */
    public final Object target;

    public DispatchAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Serializes the adapter's current items into a JSON array with one object per item holding
     * name, show and type, in list order, and stores the text under LOCAL_LIST_STR; an empty list
     * stores [].
     */
    public void saveLocalList() {
        try {
            int i = LocalListChangeActivity.STABLE_FLAGS;
            LocalListChangeActivity localListChangeActivity = (LocalListChangeActivity) this.target;
            ArrayList items = ((LocalListAdapter) localListChangeActivity.adapterDelegate.getValue()).getItems();
            Intrinsics.checkNotNullParameter(items, "list");
            JSONArray jSONArray = new JSONArray();
            int size = items.size();
            for (int i3 = 0; i3 < size; i3++) {
                LocalListItemEntity localListItemEntity = (LocalListItemEntity) items.get(i3);
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("name", localListItemEntity.getName());
                jSONObject.put("show", localListItemEntity.getShow());
                jSONObject.put("type", localListItemEntity.getType());
                jSONArray.put(jSONObject);
            }
            String jSONArray2 = jSONArray.toString();
            Intrinsics.checkNotNullExpressionValue(jSONArray2, "toString(...)");
            // The registry flag is set only after the string has been stored, so if building the
            // JSON throws, the flag stays unchanged.
            LoginState.LOCAL_LIST_STR.set(jSONArray2);
            ((LazyRegistry) localListChangeActivity.registryDelegate.getValue()).initialized = true;
        } catch (Throwable th) {
            // JSONObject.put declares the checked JSONException; the generic helper rethrows it
            // unchanged instead of wrapping it.
            throw rethrow(th);
        }
    }

    /**
     * Returns the encoder's result, which is false when writing the file fails; the source must be
     * an InputStream.
     */
    @Override // com.bumptech.glide.load.Encoder
    public boolean encode(Object source, File target, Options options) {
        // Glide's stream encoder copies the stream to the file through a buffer from the pool.
        return new StreamEncoder((ArrayPool) this.target).encode((InputStream) source, target, options);
    }

    @Override // okhttp3.Callback
    public void onFailure(Call httpCall, IOException iOException) {
        // Kind 9 ignores failures, kind 11 asks the detail screen to refresh, and every other kind
        // reports to the traditional football screen.
        switch (this.kind) {
            case 9:
                Intrinsics.checkNotNullParameter(httpCall, "call");
                return;
            case 11: {
                Intrinsics.checkNotNullParameter(httpCall, "call");
                AlvaLiaMatchDetailActivity activity = (AlvaLiaMatchDetailActivity) this.target;
                activity.runOnUiThread(new DetailRefreshRunnable(activity, 4));
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(httpCall, "call");
                // A cancelled call returns silently, so only calls that really failed post a
                // reload; the cast assumes OkHttp's own Call implementation.
                if (((RealCall) httpCall).isCanceled()) {
                    return;
                }
                Object obj2 = this.target;
                ((TraditionalFootballActivity) obj2).mainHandler.post(new ReloadTask((TraditionalFootballActivity) obj2, 1));
                return;
        }
    }

    @Override // okhttp3.Callback
    public void onResponse(Call httpCall, Response response) throws IOException {
        Object obj2 = this.target;
        String str = "";
        String body = null;
        int i3 = this.kind;
        Intrinsics.checkNotNullParameter(httpCall, "call");
        switch (i3) {
            case 9:
                // An unsuccessful response is closed without reading its body, and the home screen
                // is not told.
                if (!response.isSuccessful()) {
                    response.close();
                } else {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        body = responseBody.string();
                    }
                    // A missing body becomes the empty string, so the parser always receives
                    // non-null text.
                    String text = body != null ? body : str;
                    // Closed as soon as the body is read, which releases the connection before any
                    // UI work is scheduled.
                    response.close();
                    // The home screen is refreshed only when applyRemoteTabs reports true.
                    if (AlvaLiaCalculator.applyRemoteTabs(text)) {
                        AlvaLiaHomeActivity activity = (AlvaLiaHomeActivity) obj2;
                        activity.runOnUiThread(new AlvaLiaHomeTask(activity, 2));
                    }
                }
                return;
            // Kind 11 skips the status check and always posts a refresh after applying whatever
            // body arrived, even an empty one.
            case 11: {
                ResponseBody responseBody2 = response.body();
                if (responseBody2 != null) {
                    body = responseBody2.string();
                }
                String text = body != null ? body : str;
                response.close();
                AlvaLiaCalculator.applyRemoteTabs(text);
                AlvaLiaMatchDetailActivity activity = (AlvaLiaMatchDetailActivity) obj2;
                activity.runOnUiThread(new DetailRefreshRunnable(activity, 3));
                return;
            }
            default: {
                // Either the parsed tab list or a failure value, as produced by runCatching { response.use { ... } }
                Object result;
                // The inner try follows Kotlin's use: on any error the response is closed with
                // that error passed to closeFinally, then rethrown to the outer catch, which turns
                // it into a failure value; on success the response is closed normally.
                try {
                    try {
                        if (!response.isSuccessful()) {
                            // A non-2xx status becomes a failure carrying the message Unavailable.
                            throw new IOException("Unavailable");
                        }
                        List list = TraditionalUtils.SUPPORTED_TYPES;
                        ResponseBody responseBody3 = response.body();
                        if (responseBody3 != null) {
                            body = responseBody3.string();
                        }
                        List parseTabs = TraditionalUtils.parseTabs(body != null ? body : str);
                        result = parseTabs;
                        // An empty parse counts as a failure, so the screen receives either a
                        // non-empty tab list or a failure value.
                        if (parseTabs.isEmpty()) {
                            throw new IllegalArgumentException("Missing traditional tabs");
                        }
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(response, th);
                        throw th;
                    }
                    response.close();
                } catch (Throwable th2) {
                    result = ResultKt.createFailure(th2);
                }
                TraditionalFootballActivity activity = (TraditionalFootballActivity) obj2;
                Handler handler = activity.mainHandler;
                // The cast needs both the parsed list and the failure value to be Serializable, so
                // TaskRunner kind 10 can carry either one to the activity.
                Serializable serializable = (Serializable) result;
                // Posted to the main Handler, so the activity applies the result on the UI thread.
                handler.post(new TaskRunner(activity, 10, serializable));
                return;
            }
        }
    }

    @Override // app.task.Task
    public void onGranted() {
        String data;
        switch (this.kind) {
            case 6:
                StoreShareActivity storeShareActivity = (StoreShareActivity) this.target;
                // The pending flag is cleared before saving, since the permission request has now
                // completed.
                storeShareActivity.permissionPending = false;
                storeShareActivity.saveShareImage();
                return;
            case 10:
                AlvaLiaImagePreviewActivity alvaLiaImagePreviewActivity = (AlvaLiaImagePreviewActivity) this.target;
                // A non-blank text from buildShareText is shown as a toast and nothing is saved;
                // only a blank result goes on to the checks below.
                String buildShareText = alvaLiaImagePreviewActivity.buildShareText();
                if (StringsKt.isBlank(buildShareText)) {
                    // Checks run in order: forecast still loading, nothing selected, then store
                    // missing; the first that applies picks the toast, and only when all pass is
                    // the capture posted.
                    if (alvaLiaImagePreviewActivity.forecastLoading) {
                        data = "奖金正在估算，请稍候再保存";
                    } else {
                        PlayType tab = alvaLiaImagePreviewActivity.selectedTab;
                        // With a selected tab only that tab's options count; with no tab, options
                        // across all tabs count.
                        if ((tab != null ? AlvaLiaCalculator.flattenTabOptions(tab) : AlvaLiaCalculator.flattenAllTabOptions()).isEmpty()) {
                            data = "暂无可保存的已选内容";
                        } else {
                            StoreBrandContext store = alvaLiaImagePreviewActivity.getStore();
                            if (store == null) {
                                data = "店铺资料正在同步，请从店铺主页重新进入后保存";
                            } else {
                                // Posted to the capture container's message queue, so the capture
                                // runs later on the UI thread with the store handed to TaskRunner
                                // kind 7.
                                alvaLiaImagePreviewActivity.getBinding().captureContainer.post(new TaskRunner(alvaLiaImagePreviewActivity, 7, store));
                                return;
                            }
                        }
                    }
                    ToastHelper.showToast(data);
                    return;
                } else {
                    ToastHelper.showToast(buildShareText);
                    return;
                }
            case 27:
                RandomTenActivity randomTenActivity = (RandomTenActivity) this.target;
                View findViewById = randomTenActivity.rootLayout;
                // A null rootLayout throws UninitializedPropertyAccessException instead of
                // posting.
                if (findViewById != null) {
                    // The work is queued through rootLayout as DispatchTask kind 18 rather than
                    // run inside the permission callback.
                    findViewById.post(new DispatchTask(18, randomTenActivity));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
                    throw null;
                }
            default:
                // The default kind is the number-pick preview; when no record is loaded, the grant
                // does nothing.
                NumberPickImagePreviewActivity numberPickImagePreviewActivity = (NumberPickImagePreviewActivity) this.target;
                NumberPickRecord record = numberPickImagePreviewActivity.record;
                if (record != null) {
                    String formatPick = numberPickImagePreviewActivity.formatPick(record);
                    // A blank formatPick result goes straight to capture; otherwise the user must
                    // first confirm the periods in a dialog whose positive button saves through
                    // SaveListener.
                    if (StringsKt.isBlank(formatPick)) {
                        numberPickImagePreviewActivity.getBinding().captureContainer.post(new DispatchTask(19, numberPickImagePreviewActivity));
                        return;
                    }
                    DialogBuilder dialogBuilder = new DialogBuilder();
                    dialogBuilder.attach(numberPickImagePreviewActivity);
                    dialogBuilder.setTitle("请先核对期次");
                    NumberPickPeriods numberPickPeriods = record.periods;
                    // The message stacks the pick text, a blank line, the period summary and the
                    // draw-order description, each on its own line.
                    dialogBuilder.setMessage(formatPick + "\n\n" + numberPickPeriods.summarize() + "\n" + numberPickPeriods.describeDrawOrder());
                    DialogBuilder.setNegativeButton(dialogBuilder, "返回检查", 2);
                    dialogBuilder.setPositiveButton("已核对，保存图片", new SaveListener(numberPickImagePreviewActivity, 3));
                    dialogBuilder.show();
                    return;
                }
                return;
        }
    }

    /** Reed-Solomon error correction in place; returns the number of corrected symbols. */
    public int decodeErrors(int[] received, int twoS) throws ReedSolomonException {
        // ZXing's Reed-Solomon decoder over the given field corrects received in place.
        return new ReedSolomonDecoder((GenericGF) this.target).decodeWithECCount(received, twoS);
    }

    /**
     * Stores index under the IMAGE_QUALITY preference key, then rebuilds the settings view so it
     * reflects the new value.
     */
    public void addTemplate(int index) {
        LoginState loginState = LoginState.IMAGE_QUALITY;
        PrefsStore.putValue(index, loginState.key);
        int i = TemplateSettingsActivity.STABLE_FLAGS;
        ((TemplateSettingsActivity) this.target).buildSettingsView();
    }

    public void refresh() {
        ((PanelRef) this.target).refresher.update();
    }

    /**
     * Because T is erased at runtime, the cast does nothing and any Throwable, checked or not,
     * leaves unchanged without a throws clause at the call site; the RuntimeException return type
     * lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Kind 15 (StartActivity's agreement dialog): the accepted version is kept, then the start goes on as after an earlier consent. */
    @Override
    public void onAgree() {
        StartActivity activity = (StartActivity) this.target;
        ((SharedPreferences) ConsentManager.prefs.getValue()).edit().putString("required_version", "2026-11-06-push-only-v6").apply();
        // Consent is submitted before analytics initialization and the update check that resumes
        // startup.
        ConsentManager.submitRequiredConsent();
        BaseApplication.Companion.initAnalytics();
        ((UpdateManager) activity.adManager.getValue()).checkUpdate(true, new StartupSupplier(activity, 3));
    }

    /** Kind 15: without consent the app does not start. */
    @Override
    public void onDisagree() {
        ((Activity) this.target).finish();
    }
}
