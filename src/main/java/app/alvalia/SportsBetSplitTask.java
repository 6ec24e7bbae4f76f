/*
 * Runnable that does one of three jobs for the sports betting screens, chosen by the constructor
 * used. Kind 0 applies a bonus forecast to the image preview, kind 1 computes a bet result, and
 * kind 2 draws a page of split bet groups into a PNG and saves it. The generic fields values, data
 * and extra hold a different type for each kind and are cast back in run. Kinds 1 and 2 pass their
 * outcome to the activity through runOnUiThread, and each turns any thrown error into a fixed
 * failure result or message.
 */
package app.alvalia;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.LinearLayout;

import app.base.BaseActivity;
import app.prefs.ViewStyler;
import app.store.TaskRunner;
import app.store.UiRunnable;
import app.util.WatermarkRenderer;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SportsBetSplitTask implements Runnable {
    public final int kind;
    public final BaseActivity target;
    public final Object values;
    public final Serializable data;
    /**
     * For kind 0 this is compared with the activity's requestSerial, and for kind 1 it is passed
     * on with the result. For kind 2 it is the zero-based position of this page's first group
     * within the full result.
     */
    public final int requestId;
    public final Object extra;

    /**
     * Kind 2: values is the page of BetLine groups, data is the title text, and extra is the full
     * OptimizationResult used for totals.
     */
    public SportsBetSplitTask(SelectionExecutorTask executorTask, AlvaLiaSelectionActivity target, List values, String data, int requestId, OptimizationResult extra) {
        this.kind = 2;
        this.target = target;
        this.values = values;
        this.data = data;
        this.requestId = requestId;
        this.extra = extra;
    }

    /**
     * Kind 0: data is the account the forecast was fetched for, and values is the layout it is
     * rendered into.
     */
    public SportsBetSplitTask(AlvaLiaImagePreviewActivity target, int requestId, String data, LinearLayout values, Model extra) {
        this.kind = 0;
        this.target = target;
        this.requestId = requestId;
        this.data = data;
        this.values = values;
        this.extra = extra;
    }

    /**
     * Kind 1: data is the selection list, values is the bet config, and extra is a map passed to
     * the calculator.
     */
    public SportsBetSplitTask(AlvaLiaSelectionActivity target, ArrayList data, AlvaLiaBetConfig values, Map extra, int requestId) {
        this.kind = 1;
        this.target = target;
        this.data = data;
        this.values = values;
        this.extra = extra;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        Object extra = this.extra;
        int requestId = this.requestId;
        Serializable serializable = this.data;
        Object values = this.values;
        BaseActivity target = this.target;
        switch (this.kind) {
            case 0:
                AlvaLiaImagePreviewActivity previewActivity = (AlvaLiaImagePreviewActivity) target;
                // A result for a closed screen, or for a request other than the current
                // requestSerial, is dropped.
                if (previewActivity.isFinishing() || previewActivity.isDestroyed() || requestId != previewActivity.requestSerial) {
                    break;
                }
                // Resolves the current account as uid, then ACCOUNT, then the literal guest. The
                // forecast is applied only if it was fetched for that same account, so a result
                // from before an account change is ignored.
                String account = ViewStyler.readString("uid");
                if (StringsKt.isBlank(account)) {
                    account = ViewStyler.readString("ACCOUNT");
                }
                if (StringsKt.isBlank(account)) {
                    account = "guest";
                }
                if (Intrinsics.areEqual((String) serializable, account)) {
                    previewActivity.forecastLoading = false;
                    previewActivity.renderBonus((LinearLayout) values, (Model) extra);
                    break;
                }
                break;
            case 1:
                ArrayList list = (ArrayList) serializable;
                AlvaLiaBetConfig config = (AlvaLiaBetConfig) values;
                Object outcome;
                // Any Throwable from the calculation becomes a Kotlin Result failure instead of
                // escaping the run method.
                try {
                    outcome = ParlayBonusCalculator.computeBetResult$default(list, config, (Map) extra, false, 8);
                } catch (Throwable error) {
                    outcome = ResultKt.createFailure(error);
                }
                // On failure, a placeholder result with zero amounts and an error message replaces
                // the computed one, so the UI always receives a result object.
                OptimizationResult optimizationResult = (OptimizationResult) ((outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null) != null
                        ? new OptimizationResult(0L, 0L, null, "计算失败，请检查选择后重试", 47)
                        : outcome);
                Activity activity = (AlvaLiaSelectionActivity) target;
                activity.runOnUiThread(new UiRunnable(activity, requestId, optimizationResult, 3));
                break;
            default:
                AlvaLiaSelectionActivity selectionActivity = (AlvaLiaSelectionActivity) target;
                List lines = (List) values;
                String str = (String) serializable;
                OptimizationResult fullResult = (OptimizationResult) extra;
                Object saved;
                try {
                    // Each group takes a 95px block plus 42px per leg
                    Iterator it = lines.iterator();
                    int contentHeight = 0;
                    while (it.hasNext()) {
                        contentHeight += ((List) ((BetLine) it.next()).legs).size() * 42 + 95;
                    }
                    // Worked example: groups with 3 and 1 legs give 221 + 137 = 358, and 200 more
                    // covers the title area, for a bitmap 558px tall. This sum must match the
                    // drawing loop below, which spends 42px on the header, 42px per leg and 53px
                    // after each group.
                    int bitmapHeight = contentHeight + 200;
                    // The width is fixed at 1080px. A page too tall to allocate throws, and the
                    // outer catch turns that into the save-failed message.
                    Bitmap bitmap = Bitmap.createBitmap(1080, bitmapHeight, Bitmap.Config.ARGB_8888);
                    try {
                        Canvas canvas = new Canvas(bitmap);
                        canvas.drawColor(-1);
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        paint.setTextSize(24.0f);
                        paint.setColor(Color.rgb(30, 41, 59));
                        canvas.drawText("" + str + " · 拆单明细", 24.0f, 45.0f, paint);
                        // requestId places this page within the whole result: requestId 20 with 10
                        // groups labels the page as groups 21–30 of the full count.
                        int lastGroup = requestId + lines.size();
                        int totalGroups = fullResult.lines.size();
                        StringBuilder sb = new StringBuilder("第");
                        sb.append(requestId + 1);
                        sb.append("–");
                        sb.append(lastGroup);
                        sb.append("组 / 共");
                        sb.append(totalGroups);
                        sb.append("组 · 整单金额 ");
                        sb.append(AlvaLiaSelectionActivity.formatMoney(fullResult.amountFen));
                        String summary = sb.toString();
                        float left = 24.0f;
                        canvas.drawText(summary, left, 85.0f, paint);
                        canvas.drawText("本地试算记录，非彩票或兑奖凭证。赔率为选择时快照。", left, 125.0f, paint);
                        float rectLeft = 0.0f;
                        float rectRight = 1080.0f;
                        float height = bitmap.getHeight();
                        int lineHeight = 42;
                        // Group drawing starts at y 175, below the title, summary and notice lines
                        // drawn at 45, 85 and 125.
                        float y = 175.0f;
                        int index = 0;
                        // The watermark covers the area from y 150 to the bottom edge, beneath the
                        // group text drawn next.
                        WatermarkRenderer.INSTANCE.drawWatermark(canvas, str, new RectF(rectLeft, 150.0f, rectRight, height));
                        Iterator it2 = lines.iterator();
                        while (it2.hasNext()) {
                            Object next = it2.next();
                            int nextIndex = index + 1;
                            // A negative index means the int counter wrapped, which raises
                            // Kotlin's index overflow error.
                            if (index >= 0) {
                                BetLine line = (BetLine) next;
                                paint.setColor(selectionActivity.getHeaderColor());
                                // Group numbers continue from requestId, so on a page starting at
                                // 20 the first group is shown as 21.
                                String header = "第" + (index + requestId + 1) + "组 · " + line.multiplier + "倍 · " + AlvaLiaSelectionActivity.formatMoney(line.amountFen) + " · 命中时 " + AlvaLiaSelectionActivity.formatMoney(line.bonusFen);
                                WatermarkRenderer.drawTextLine(canvas, header, 24.0f, y, paint);
                                float legY = y + ((float) lineHeight);
                                paint.setColor(-12303292);
                                Iterator legIterator = ((Iterable) line.legs).iterator();
                                while (legIterator.hasNext()) {
                                    Leg leg = (Leg) legIterator.next();
                                    String matchNo = AlvaLiaCalculator.stripNorthSinglePrefix(leg.group.matchNo);
                                    AlvaLiaMatchSelection selection = leg.group;
                                    String homeTeam = selection.homeTeam;
                                    String awayTeam = selection.awayTeam;
                                    MatchChoice selectedOption = leg.option;
                                    String legText = matchNo + " " + homeTeam + " VS " + awayTeam + " / " + selectedOption.playName + " " + selectedOption.optionName + " @" + selectedOption.odds;
                                    paint.setTextSize(24.0f);
                                    // Shrink the text until it fits the line width
                                    while (true) {
                                        // The size drops by 1 from 24 and stops at 12 even if the
                                        // text is still too wide. The 1020px limit keeps the text
                                        // inside the 1080px width after the 24px left margin.
                                        if (paint.measureText(legText) <= 1020.0f || paint.getTextSize() <= 12.0f) {
                                            break;
                                        }
                                        paint.setTextSize(paint.getTextSize() + -1.0f);
                                    }
                                    WatermarkRenderer.drawTextLine(canvas, legText, 24.0f, legY, paint);
                                    legY += (float) lineHeight;
                                    // The size goes back to 24, so each leg and the next header
                                    // start at full size.
                                    paint.setTextSize(24.0f);
                                }
                                // The 53px after the last leg, plus the 42px header step, makes up
                                // the group's fixed 95px share of the height.
                                y = legY + 53.0f;
                                index = nextIndex;
                            } else {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                        }
                        // The millisecond timestamp gives each save its own file name, unless two
                        // saves fall in the same millisecond.
                        StringBuilder fileName = new StringBuilder();
                        fileName.append("acme_split_");
                        fileName.append(System.currentTimeMillis());
                        fileName.append(".png");
                        saved = com.bumptech.glide.d_2.saveBitmapToPictures(selectionActivity, bitmap, fileName.toString(), "Acme/Sports");
                    } finally {
                        // The bitmap is recycled whether saving succeeds or throws, once the save
                        // call has finished with it.
                        bitmap.recycle();
                    }
                } catch (Throwable error) {
                    saved = ResultKt.createFailure(error);
                }
                // A failure becomes the fixed save-failed text; otherwise the save call's return
                // value is used as the message. Either one is then shown through the UI thread.
                String message = (String) ((saved instanceof Result.Failure ? ((Result.Failure) saved).exception : null) != null
                        ? "图片保存失败，请减少组合后重试"
                        : saved);
                selectionActivity.runOnUiThread(new TaskRunner(selectionActivity, 8, message));
                break;
        }
    }
}
