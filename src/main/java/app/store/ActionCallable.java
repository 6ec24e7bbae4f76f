/*
 * A single Function0 whose invoke() runs one of several unrelated UI actions, picked by kind, and
 * casts its three Object slots to whatever types that branch needs. The constructor only stores
 * the slots, so the caller must pass objects of the types the chosen kind expects, or invoke()
 * fails with a ClassCastException. Most branches return Unit. Kind 1 returns a Boolean that
 * reports whether the amount was accepted, and kind 4 returns the subscriber it attached. Kinds 0
 * to 6 have their own branches, and every other value falls to the default branch.
 */
package app.store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.numberpick.NumberPickRecord;
import app.alvalia.DispatchCallback;
import app.alvalia.OptimizationResult;
import app.alvalia.ParlayBonusCalculator;
import app.alvalia.AlvaLiaHomeCallback;
import app.alvalia.TraditionalIssue;
import app.cache.LiveDataCallback;
import app.dispatch2.TaggedCallback;
import app.community.editor.DraftBlock;
import app.util.ToastHelper;

import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;
import com.nortaza.caizhantong.ui.activity.community.CommunitySafetyActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostShareActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickImagePreviewActivity;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

/**
 * The meaning and type of first, second and third depend entirely on kind, so the same slot can be
 * a PopupWindow in one branch and an EditText in another.
 */
public final class ActionCallable implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionCallable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0: {
                ((PopupWindow) first).dismiss();
                Activity activity = (Activity) second;
                activity.startActivity(new Intent(activity, (Class<?>) StorePostShareActivity.class).putExtra("post_id", ((JSONObject) third).optString("id")));
                return unit;
            }
            case 1: {
                EditText editText = (EditText) first;
                OptimizationResult optimizationResult = (OptimizationResult) second;
                AlvaLiaSelectionActivity alvaLiaSelectionActivity = (AlvaLiaSelectionActivity) third;
                try {
                    // The typed amount is moved two decimal places right and must then be an exact
                    // long. For example, "12.5" becomes 1250, while "12.345" (1234.5) or "abc"
                    // throws and lands in the catch below.
                    long budget = new BigDecimal(editText.getText().toString()).movePointRight(2).longValueExact();
                    Map allocation = ParlayBonusCalculator.allocateBudget(budget, optimizationResult.lines);
                    // The used amount is the sum of the allocated counts times 200. For example,
                    // counts 3 and 2 give 5 × 200 = 1000, and with a budget of 1250 the dialog
                    // shows 250 remaining.
                    long used = CollectionsKt.sumOfInt(allocation.values()) * 200;
                    // The allocation is not applied here. It is handed to an ActionTask of kind 7,
                    // which the dialog receives as its confirm action.
                    alvaLiaSelectionActivity.showConfirmDialog("应用这次分配？", "预算 " + AlvaLiaSelectionActivity.formatMoney(Long.valueOf(budget)) + "\n实际使用 " + AlvaLiaSelectionActivity.formatMoney(Long.valueOf(used)) + "\n剩余 " + AlvaLiaSelectionActivity.formatMoney(Long.valueOf(budget - used)), new ActionTask(alvaLiaSelectionActivity, 7, allocation));
                    return Boolean.TRUE;
                } catch (Exception e) {
                    // The exception's own message is shown when it has one, and the fixed prompt
                    // is used only when the message is null.
                    String message = e.getMessage();
                    if (message == null) {
                        message = "请输入有效金额";
                    }
                    alvaLiaSelectionActivity.getClass();
                    ToastHelper.showToast(message);
                    return Boolean.FALSE;
                }
            }
            case 2: {
                // Android 10 (API 29) and later use d_2.saveBitmapToPictures, and older versions use d_2.saveBitmapToDocuments. The
                // millisecond timestamp in the file name keeps repeated saves of one issue from
                // colliding.
                int sdkInt = Build.VERSION.SDK_INT;
                Bitmap bitmap = (Bitmap) second;
                TraditionalIssue traditionalIssue = (TraditionalIssue) third;
                TraditionalFootballActivity traditionalFootballActivity = (TraditionalFootballActivity) first;
                String issue = traditionalIssue.issue;
                long currentTimeMillis = System.currentTimeMillis();
                String saveResult = sdkInt >= 29 ? com.bumptech.glide.d_2.saveBitmapToPictures(traditionalFootballActivity, bitmap, "traditional-" + issue + "-" + currentTimeMillis + ".png", "AppAlbum") : com.bumptech.glide.d_2.saveBitmapToDocuments(traditionalFootballActivity, bitmap, "traditional-" + issue + "-" + currentTimeMillis + ".png", "AppAlbum");
                // Saving happens on whatever thread calls invoke(). Only the result string is
                // posted to the activity's main handler, so the follow-up TaskRunner runs on that
                // handler's thread.
                traditionalFootballActivity.mainHandler.post(new TaskRunner(traditionalFootballActivity, 11, saveResult));
                return unit;
            }
            case 3: {
                List list = (List) first;
                NumberPickHistoryActivity activity = (NumberPickHistoryActivity) second;
                // A non-empty list opens the detail for its first entry's id, and optLong yields 0
                // when that entry has no id. An empty list instead opens the image preview for the
                // record in third.
                if (!list.isEmpty()) {
                    activity.loadReminderDetail(((JSONObject) CollectionsKt.first(list)).optLong("id"));
                } else {
                    String recordId = ((NumberPickRecord) third).id;
                    Intrinsics.checkNotNullParameter(activity, "context");
                    Intrinsics.checkNotNullParameter(recordId, "recordId");
                    Intent intent = new Intent(activity, (Class<?>) NumberPickImagePreviewActivity.class);
                    intent.putExtra("extra_number_pick_record_id", recordId);
                    activity.startActivity(intent);
                }
                return unit;
            }
            case 4: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) second;
                // The completion and error hooks are chained before subscribeWith, so they are in
                // place before the source starts emitting. Both hooks target the same
                // MutableLiveData that the subscriber writes to.
                io.reactivex.Observable observable = ((io.reactivex.Observable) first).doOnComplete(new TaggedCallback(20, liveData)).doOnError(new TaggedCallback(21, new DispatchCallback(13, liveData)));
                // Unlike the other branches, this one returns the LiveDataCallback subscriber,
                // keyed by the string in third.
                return (LiveDataCallback) observable.subscribeWith(new LiveDataCallback((String) third, liveData));
            }
            case 5: {
                TextView textView = (TextView) first;
                DraftBlock draftBlock = (DraftBlock) second;
                // The colour match ignores case, so "#FF0000" against "#ff0000" gives full
                // opacity. Any other colour, or a null on either side, dims the view to 0.55.
                textView.setAlpha(StringsKt.equals(draftBlock.color, (String) third, true) ? 1.0f : 0.55f);
                return unit;
            }
            case 6: {
                String text = ((EditText) second).getText().toString();
                Intrinsics.checkNotNullParameter(text, "<set-?>");
                ((DraftBlock) first).text = text;
                ((CommunityEditorActivity) third).pushHistory();
                return unit;
            }
            // Kinds 7 and 8 (the older editor's link insert and option background) moved to ActionCallableOlderKinds, out of the build.
            default: {
                // The phone and code fields are read at the moment of the click, and their values
                // go into the request as the "phone" and "code" parameters of the "verify" call.
                // The code field and the activity are also passed to the callback.
                Pair[] fields = new Pair[2];
                fields[0] = new Pair("phone", ((EditText) second).getText().toString());
                EditText codeText = (EditText) third;
                fields[1] = new Pair("code", codeText.getText().toString());
                Map params = MapsKt.mapOf(fields);
                CommunitySafetyActivity activity = (CommunitySafetyActivity) first;
                activity.requestSafetyList("verify", params, new AlvaLiaHomeCallback(codeText, activity, 1));
                return unit;
            }
        }
    }
}
