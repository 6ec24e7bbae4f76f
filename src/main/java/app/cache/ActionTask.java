/*
 * Runs one of three unrelated actions picked by mode, on four untyped fields whose meaning depends
 * on the mode. Mode 0 releases a held first draw once. Mode 1 validates and submits a community
 * appeal from two text fields. Any other mode promotes a WorkManager job to a foreground service
 * and posts its notification. Callers must pass exactly the types the chosen branch casts to, or
 * invoke throws ClassCastException.
 */
package app.cache;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.work.ForegroundInfo;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.WakeLocks;
import androidx.work.impl.utils.WorkForegroundUpdater;

import app.community.editor.MyPostsResponseHandler;
import app.observer.LambdaObserver;
import app.util.ToastHelper;
import app.util2.AppHelper;

import com.nortaza.caizhantong.ui.activity.community.CommunityMyPostsActivity;

import java.util.TreeMap;
import java.util.UUID;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class ActionTask implements Function0 {
    public final int mode;
    public final Object owner;
    public final Object target;
    public final Object data;
    public final Object context;

    public ActionTask(Object owner, Object target, Object data, Object context, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
        this.data = data;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // The BooleanRef guard makes the release run once even if invoke is called again.
                // The listener held in the ObjectRef is removed only while the tree observer is
                // still alive, since a dead observer cannot be used.
                Ref.BooleanRef done = (Ref.BooleanRef) this.owner;
                if (!done.element) {
                    done.element = true;
                    View view = (View) this.target;
                    if (view.getViewTreeObserver().isAlive()) {
                        ViewTreeObserver observer = view.getViewTreeObserver();
                        Object listener = ((Ref.ObjectRef) this.data).element;
                        observer.removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) listener);
                    }
                    WeakHashMap pending = ActivityRegistry.pendingActivities;
                    Activity activity = (Activity) this.context;
                    pending.remove(activity);
                    // Moves the activity from the pending to the drawn map in ActivityRegistry.
                    // postInvalidateOnAnimation then schedules a frame, now that drawing may go
                    // ahead.
                    ActivityRegistry.drawnActivities.put(activity, Boolean.TRUE);
                    view.postInvalidateOnAnimation();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean accepted = true;
                // The reason is trimmed before counting. For example, an 8-character text with
                // spaces around it still counts as 8 and is rejected with a toast, returning
                // false. The result is true as soon as the request is sent, not when it succeeds.
                String reason = StringsKt.trim((CharSequence) ((EditText) this.owner).getText().toString()).toString();
                int length = reason.length();
                CommunityMyPostsActivity activity = (CommunityMyPostsActivity) this.target;
                if (length < 10) {
                    ToastHelper.showToast("请至少填写10个字的申诉理由");
                    accepted = false;
                } else {
                    String evidence = StringsKt.trim((CharSequence) ((EditText) this.context).getText().toString()).toString();
                    RequestFactory factory = activity.getRequestFactory();
                    // TreeMap keeps the parameters sorted by key. The response is handled by
                    // MyPostsResponseHandler and observed on the activity's lifecycle.
                    TreeMap map = new TreeMap<>();
                    map.put("case_id", (String) this.data);
                    map.put("reason", reason);
                    map.put("evidence_note", evidence);
                    LiveData liveData = factory.postRequest("/api/community/governance/appeal/create", map);
                    MyPostsResponseHandler handler = new MyPostsResponseHandler(activity, 13);
                    liveData.observe(activity, new LambdaObserver(handler, 9));
                }
                return accepted;
            }
        }
        // The default mode, a copy of WorkManager's foreground promotion, moved to ActionTaskOlderKinds
        // (out of the build); nothing constructs it.
        return null;
    }
}
