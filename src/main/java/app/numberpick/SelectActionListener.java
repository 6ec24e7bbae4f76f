/*
 * Dispatches each click on the number-pick screen to one branch, picked by the action code fixed
 * at construction. Each branch reads and changes state held on SelectActivity: the fold
 * multiplier, the append flag, the picked number sets, the ticket list and the draft. Most
 * branches that change state follow the same order: change the activity fields, save with
 * saveDraft, then redraw the tickets, the summary or the number area so the screen matches the
 * saved draft. The larger branches build dialogs or a bottom popup in code, share a store link,
 * turn the draft into a saved NumberPickRecord, or check the current picks and add them as a new
 * ticket. SelectCallback2 instances created here carry out the step that follows saving a record.
 */
package app.numberpick;


import android.view.Gravity;
import app.alvalia.DispatchCallback;
import app.alvalia.DismissPopupListener;
import app.alvalia.MatchActionClickListener;
import app.alvalia.PopupDismissListener2;
import app.constraint.DialogBuilder;
import app.store.ActionTask;
import app.store.entry.StoreBinding;
import app.store.StoreBrandContext;
import app.click.BindingDispatcher;
import app.util.ToastHelper;
import app.util.GrowthEventTracker;
import app.util2.TextJoin;
import app.ui.style.ViewStyler;
import app.rules.SelectionRules;
import app.utils.ViewBinder;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import com.bumptech.glide.d_2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

// Handles the button clicks of the number-pick screen; action selects which button was pressed.
public final class SelectActionListener implements View.OnClickListener {

    /**
     * Picks the onClick branch. Codes 0 to 15 have explicit cases, and any other value, negative
     * ones included, runs the default branch, which lowers the fold.
     */
    public final int action;
    /**
     * Screen whose fields and methods every branch reads and changes; the listener holds it for
     * its whole lifetime.
     */
    public final SelectActivity activity;

    /**
     * One instance is made per button, each with its own action code; the code is not checked
     * here.
     */
    public SelectActionListener(SelectActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    /**
     * The View argument is never read, so the result depends only on action and the activity's
     * current state.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SelectActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // Raises the fold multiplier by one and stops at 9999; at the cap the click does
                // nothing and nothing is saved.
                int i2 = activity.fold;
                if (i2 < 9999) {
                    int i3 = i2 + 1;
                    activity.fold = i3;
                    activity.saveDraft();
                    activity.renderTickets();
                    activity.refreshSummary();
                    return;
                }
                return;
            case 1:
                // Append is toggled only for DLT, the one lottery whose total in case 6 uses the
                // append flag; for other lotteries the click is ignored.
                if (activity.lottery == LotteryType.DLT) {
                    activity.appendEnabled = !activity.appendEnabled;
                    activity.saveDraft();
                    activity.refreshFoldAndAppend();
                    activity.renderTickets();
                    activity.refreshSummary();
                    return;
                }
                return;
            case 2:
                activity.optimizationRenderer(false);
                return;
            case 3:
                // Actions 3 and 4 both open the same play picker.
                activity.showPlayPicker();
                return;
            case 4:
                activity.showPlayPicker();
                return;
            case 5:
                // The store comes first from the lazily resolved context and then from the store
                // bound to the activity; if both are null, a toast replaces the dialog.
                StoreBrandContext storeBrandContextD0 = (StoreBrandContext) activity.storeContextLazy.getValue();
                if (storeBrandContextD0 == null) {
                    storeBrandContextD0 = StoreBinding.getBoundStore(activity);
                }
                if (storeBrandContextD0 != null) {
                    // The domain is trimmed of whitespace and trailing slashes, then forced onto
                    // https: a leading http scheme (matched case-insensitively) is replaced, and a
                    // domain with no scheme gets https in front, so the shared link never uses
                    // plain http.
                    String strH0 = StringsKt.trimEnd(StringsKt.trim(storeBrandContextD0.domain).toString(), '/');
                    if (!StringsKt.startsWith(strH0, "https://", true)) {
                        if (StringsKt.startsWith(strH0, "http://", true)) {
                            strH0 = "https://".concat(strH0.substring("http://".length()));
                        } else {
                            strH0 = "https://".concat(strH0);
                        }
                    }
                    // Trailing slashes are stripped again before the fixed number-pick fragment is
                    // appended to form the shared link.
                    String strO = TextJoin.join(StringsKt.trimEnd(strH0, '/'), "/#number-pick");
                    LinearLayout linearLayout = new LinearLayout(activity);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    TextView textView = new TextView(activity);
                    textView.setText(strO);
                    textView.setTextColor(Color.parseColor("#2563EB"));
                    textView.setTextSize(13.0f);
                    // The text is selectable so the user can copy the link by hand, as the hint
                    // below asks.
                    textView.setTextIsSelectable(true);
                    textView.setPadding(activity.dp(12), activity.dp(11), activity.dp(12), activity.dp(11));
                    textView.setBackground(activity.roundedBackground("#F8FAFC", "#E2E8F0"));
                    textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    linearLayout.addView(textView);
                    TextView textView2 = new TextView(activity);
                    textView2.setText("请复制后粘贴到手机系统浏览器中打开");
                    textView2.setTextColor(Color.parseColor("#64748B"));
                    textView2.setTextSize(12.0f);
                    textView2.setPadding(0, activity.dp(10), 0, 0);
                    linearLayout.addView(textView2);
                    DialogBuilder dialogBuilderK = new DialogBuilder();
                    dialogBuilderK.attach(activity);
                    dialogBuilderK.setTitle("分享本店选号工具");
                    dialogBuilderK.setView(linearLayout);
                    DialogBuilder.setNegativeButton(dialogBuilderK, "取消", 2);
                    // The share task gets the same link text that the dialog shows.
                    dialogBuilderK.setPositiveButton("点击分享", new ActionTask(strO, 9, activity));
                    dialogBuilderK.show();
                    return;
                }
                ToastHelper.showToast("未获取到店铺信息");
                return;
            case 6:
                // A record can only be saved when the current lottery has at least one ticket.
                if (activity.currentTickets().isEmpty()) {
                    ToastHelper.showToast("请先添加号码");
                    return;
                }
                // The draft is saved before the record is built from it, so a later reload sees
                // the same tickets that the record holds.
                activity.saveDraft();
                HeaderInfo brandInfoK = activity.buildHeaderInfo();
                DraftState combinationUtilN = activity.buildDraftState();
                String strCurrentAccountKey = NumberPickStore.currentAccountKey();
                String strA = brandInfoK.name;
                String strB = brandInfoK.domain;
                String str = brandInfoK.title;
                String strD = brandInfoK.avatarUrl;
                // Name, domain and avatar URL must be non-null or Intrinsics throws a
                // NullPointerException; the title is not checked and may be null.
                Intrinsics.checkNotNull(strA, "brandName");
                Intrinsics.checkNotNull(strB, "brandDomain");
                Intrinsics.checkNotNull(strD, "brandAvatarUrl");
                ArrayList arrayList = new ArrayList();
                // Keeps only tickets whose lottery matches the draft's lottery; lotteryType is
                // read inside the loop and keeps the same value after the loop ends.
                Iterator it = combinationUtilN.tickets.iterator();
                LotteryType lotteryType;
                while (true) {
                    boolean zHasNext = it.hasNext();
                    lotteryType = combinationUtilN.lottery;
                    if (!zHasNext) {
                        break;
                    }
                    Object next = it.next();
                    if (((NumberPickTicket) next).lottery == lotteryType) {
                        arrayList.add(next);
                    }
                }
                // Splits the tickets by entry mode so singles come before multiples in the record;
                // a ticket with any other mode is left out.
                ArrayList arrayList2 = new ArrayList();
                for (Object obj : arrayList) {
                    if (((NumberPickTicket) obj).mode == EntryMode.SINGLE) {
                        arrayList2.add(obj);
                    }
                }
                ArrayList arrayList3 = new ArrayList();
                for (Object obj2 : arrayList) {
                    if (((NumberPickTicket) obj2).mode == EntryMode.MULTIPLE) {
                        arrayList3.add(obj2);
                    }
                }
                ArrayList arrayList4 = (ArrayList) CollectionsKt.plus(arrayList2, arrayList3);
                // Total bet count across the kept tickets, stored on the record.
                long j = 0;
                Iterator it2 = arrayList4.iterator();
                while (it2.hasNext()) {
                    j += ((NumberPickTicket) it2.next()).betCount;
                }
                // A random UUID gives each saved record a fresh id.
                String strS = "number_pick_" + UUID.randomUUID();
                int i12 = combinationUtilN.fold;
                // The fold stored on the record is clamped to 1..9999 even if the draft holds a
                // value outside that range; the append flag is stored as true only for DLT.
                int iJ = d_2.coerceIn(i12, 1, 9999);
                boolean z = lotteryType == LotteryType.DLT && combinationUtilN.append;
                Intrinsics.checkNotNull(lotteryType, "lottery");
                // The per-bet multiplier is 3 only for DLT with append on, and 2 otherwise.
                long j2 = (lotteryType != LotteryType.DLT || !combinationUtilN.append) ? 2L : 3L;
                long j7 = 0;
                Iterator it3 = arrayList4.iterator();
                while (it3.hasNext()) {
                    j7 += ((NumberPickTicket) it3.next()).betCount;
                }
                // Total = bet count × clamped fold × multiplier. For example, bet counts 1, 1 and
                // 5 with fold 2 give 7 × 2 × 3 = 42 on DLT with append, and 7 × 2 × 2 = 28 without
                // it. The long arithmetic keeps large folds from overflowing an int.
                long jJ = j7 * d_2.coerceIn(i12, 1, 9999) * j2;
                long jCurrentTimeMillis = System.currentTimeMillis();
                // The period plan is looked up by lottery code; if no plan is stored, a default
                // NumberPickPeriods is used.
                NumberPickPeriods numberPickPeriods = (NumberPickPeriods) combinationUtilN.periodPlans.get(lotteryType.code);
                if (numberPickPeriods == null) {
                    numberPickPeriods = new NumberPickPeriods(0, 0, 0, 31);
                }
                // The record fields after the timestamp start out empty, zero or false.
                NumberPickRecord numberPickRecord = new NumberPickRecord(strS, strCurrentAccountKey, combinationUtilN.lottery, arrayList4, iJ, z, j, jJ, strA, strB, str, strD, jCurrentTimeMillis, "", 0L, false, 0L, numberPickPeriods);
                // The new record goes first, followed by this account's stored records minus any
                // with the same id; the list is then cut to 200, so the newest 200 are kept and
                // the oldest drop off.
                ArrayList arrayList5 = new ArrayList();
                arrayList5.add(numberPickRecord);
                Iterable iterableLoadRecords = NumberPickStore.loadRecords(strCurrentAccountKey);
                ArrayList arrayList6 = new ArrayList();
                Iterator it4 = iterableLoadRecords.iterator();
                while (true) {
                    boolean zHasNext2 = it4.hasNext();
                    String str2 = numberPickRecord.id;
                    if (!zHasNext2) {
                        break;
                    }
                    Object next2 = it4.next();
                    if (!Intrinsics.areEqual(((NumberPickRecord) next2).id, str2)) {
                        arrayList6.add(next2);
                    }
                }
                arrayList5.addAll(arrayList6);
                NumberPickStore.saveRecords(strCurrentAccountKey, CollectionsKt.take(arrayList5, 200));
                LotteryType lotteryType2 = numberPickRecord.lottery;
                // Lotteries without reminder support go straight to the preview.
                if (lotteryType2.reminderSupported) {
                    // A kind 1 callback opens the preview without clearing the pending reminder
                    // id.
                    SelectCallback2 selectCallback2 = new SelectCallback2(activity, numberPickRecord, 1);
                    NumberPickPeriods numberPickPeriods2 = numberPickRecord.periods;
                    // A blank anchor issue means the chosen periods cannot be located, so the
                    // dialog offers only the image view and no reminder can be turned on.
                    if (StringsKt.isBlank(numberPickPeriods2.anchorIssue)) {
                        DialogBuilder dialogBuilderK2 = new DialogBuilder();
                        dialogBuilderK2.attach(activity);
                        dialogBuilderK2.setTitle("期次基准尚未同步");
                        dialogBuilderK2.setMessage("可以先保存图片；开奖提醒需要先同步该彩种最新开奖基准，才能定位本次所选期次，请稍后返回选号页重试。");
                        DialogBuilder.setNegativeButton(dialogBuilderK2, "返回检查", 2);
                        dialogBuilderK2.setPositiveButton("查看图片", new BindingDispatcher(16, selectCallback2));
                        dialogBuilderK2.show();
                        return;
                    }
                    DialogBuilder dialogBuilderK3 = new DialogBuilder();
                    dialogBuilderK3.attach(activity);
                    dialogBuilderK3.setTitle("设置开奖提醒");
                    String strE = numberPickPeriods2.summarize();
                    // When the warning text is not blank, it is followed by a blank line and
                    // placed ahead of the privacy note in the message.
                    String strO2 = !StringsKt.isBlank(numberPickPeriods2.buildWarning("")) ? TextJoin.join(numberPickPeriods2.buildWarning(""), "\n\n") : "";
                    dialogBuilderK3.setMessage(lotteryType2.title + "：" + strE + "。是否在所选各期开奖后，推送该彩种的号码核对提醒？订阅其他彩种后，也会分别按各自期次提醒。\n数据来源于网络，仅供参考。\n\n" + strO2 + "只有主动开启提醒的号码会提交平台逐期核对，每期核对后清除对应号码副本，全部所选期结束后不再保留具体号码；店主始终不可见。\n\n开奖提醒推送可随时在“我的-设置”中关闭。");
                    dialogBuilderK3.setNegativeButton("暂不提醒", selectCallback2);
                    // The same callback is also set as the dismiss listener, so closing the dialog
                    // any other way also leads to the preview.
                    dialogBuilderK3.dismissListener = selectCallback2;
                    // Only this button creates a kind 2 callback, which asks the activity to
                    // register a reminder for this record.
                    dialogBuilderK3.setPositiveButton("开启提醒", new SelectCallback2(activity, numberPickRecord, 2));
                    dialogBuilderK3.show();
                    return;
                }
                activity.openPreview(numberPickRecord.id);
                return;
            case 7:
                // Shows the pick panel, then scrolls through a posted action that runs on the UI
                // thread after this click handler returns.
                activity.binding().pickPanel.setVisibility(View.VISIBLE);
                activity.binding().contentScroll.post(new RevealAction(activity, 1));
                return;
            case 8:
                // Actions 8, 9 and 10 differ only in how many random picks they request: 1, 5 or
                // 10.
                activity.pickRandom(1);
                return;
            case 9:
                activity.pickRandom(5);
                return;
            case 10:
                activity.pickRandom(10);
                return;
            case 11:
                // The account key falls back from the uid setting to the ACCOUNT setting and then
                // to guest, so the callback always gets a non-blank key.
                String strI = ViewStyler.getString("uid");
                if (StringsKt.isBlank(strI)) {
                    strI = ViewStyler.getString("ACCOUNT");
                }
                if (StringsKt.isBlank(strI)) {
                    strI = "guest";
                }
                String str3 = strI;
                String str4 = activity.lottery.code;
                // The current period plan is normalized before its values become the spinners'
                // initial selections.
                NumberPickPeriods numberPickPeriodsO = activity.buildPeriods();
                SelectCallback selectCallback = new SelectCallback(str3, str4, activity);
                NumberPickPeriods numberPickPeriodsC = numberPickPeriodsO.normalized();
                LinearLayout linearLayout2 = new LinearLayout(activity);
                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                linearLayout2.setPadding(ViewBinder.dp(activity, 16), ViewBinder.dp(activity, 12), ViewBinder.dp(activity, 16), ViewBinder.dp(activity, 20));
                linearLayout2.setBackground(ViewBinder.roundedBackground(activity, "#FFFFFF", null));
                // Holder for the popup, filled just before the popup is shown; the close, cancel
                // and save listeners are built earlier and reach the popup through this holder
                // when clicked.
                Ref.ObjectRef popupWindow = new Ref.ObjectRef();
                LinearLayout linearLayout3 = new LinearLayout(activity);
                linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout3.setGravity(Gravity.CENTER_VERTICAL);
                TextView textView3 = new TextView(activity);
                textView3.setText("期次安排");
                textView3.setTextSize(17.0f);
                textView3.setTextColor(Color.parseColor("#111827"));
                textView3.setTypeface(Typeface.DEFAULT_BOLD);
                textView3.setGravity(Gravity.CENTER_VERTICAL);
                linearLayout3.addView(textView3, new LinearLayout.LayoutParams(0, ViewBinder.dp(activity, 42), 1.0f));
                TextView textView4 = new TextView(activity);
                textView4.setText("关闭");
                textView4.setTextSize(13.0f);
                textView4.setTextColor(Color.parseColor("#64748B"));
                textView4.setTypeface(Typeface.DEFAULT_BOLD);
                textView4.setGravity(Gravity.CENTER);
                textView4.setPadding(ViewBinder.dp(activity, 12), 0, ViewBinder.dp(activity, 2), 0);
                textView4.setOnClickListener(new DismissPopupListener(popupWindow, 3));
                linearLayout3.addView(textView4);
                linearLayout2.addView(linearLayout3);
                // The start spinner lists 21 choices, skipping 0 to 20 periods, so its index
                // equals startOffset; choice 0 is labelled as starting with this period.
                IntProgression startRange = new IntRange(0, 20);
                ArrayList startLabels = new ArrayList(CollectionsKt.collectionSizeOrDefault(startRange, 10));
                Iterator startIterator = startRange.iterator();
                while (((IntProgressionIterator) startIterator).hasNext()) {
                    int skip = ((IntProgressionIterator) startIterator).nextInt();
                    startLabels.add(skip == 0 ? "本期开始" : TextJoin.wrapNumber(skip, "先跳过", "期"));
                }
                Spinner spinnerE = ViewBinder.addSpinner(activity, linearLayout2, "开始期次", startLabels, numberPickPeriodsC.startOffset);
                // The count spinner covers 1 to 20 periods, so its index is count minus one; a
                // count of 5 selects index 4.
                IntProgression countRange = new IntRange(1, 20);
                ArrayList countLabels = new ArrayList(CollectionsKt.collectionSizeOrDefault(countRange, 10));
                Iterator countIterator = countRange.iterator();
                while (((IntProgressionIterator) countIterator).hasNext()) {
                    countLabels.add(((IntProgressionIterator) countIterator).nextInt() + "期");
                }
                Spinner spinnerE2 = ViewBinder.addSpinner(activity, linearLayout2, "共选多少期", countLabels, numberPickPeriodsC.count - 1);
                // The gap spinner offers 0 to 10 periods between draws, with its index equal to
                // gap; 0 means every period in a row.
                IntProgression intervalRange = new IntRange(0, 10);
                ArrayList intervalLabels = new ArrayList(CollectionsKt.collectionSizeOrDefault(intervalRange, 10));
                Iterator intervalIterator = intervalRange.iterator();
                while (((IntProgressionIterator) intervalIterator).hasNext()) {
                    int interval = ((IntProgressionIterator) intervalIterator).nextInt();
                    intervalLabels.add(interval == 0 ? "连续每期" : TextJoin.wrapNumber(interval, "每次间隔", "期"));
                }
                Spinner spinnerE3 = ViewBinder.addSpinner(activity, linearLayout2, "两次之间跳过", intervalLabels, numberPickPeriodsC.gap);
                TextView textView5 = new TextView(activity);
                textView5.setText("按实际开奖期数计，不按天数计。例如每次间隔1期，选择的是第1、3、5次开奖。仅选1期时忽略间隔；期号及销售状态请向店主核实。");
                textView5.setTextSize(12.0f);
                textView5.setTextColor(Color.parseColor("#64748B"));
                textView5.setLineSpacing(0.0f, 1.35f);
                textView5.setPadding(0, ViewBinder.dp(activity, 8), 0, 0);
                linearLayout2.addView(textView5);
                TextView textView6 = new TextView(activity);
                textView6.setText("保存期次安排");
                textView6.setTextSize(14.0f);
                // A color of -1 is opaque white.
                textView6.setTextColor(-1);
                textView6.setTypeface(Typeface.DEFAULT_BOLD);
                textView6.setGravity(Gravity.CENTER);
                textView6.setBackgroundResource(R.drawable.chip_selected);
                // The save button gets all three spinners and the popup holder, so its handler can
                // read the chosen indices and dismiss the popup.
                textView6.setOnClickListener(new MatchActionClickListener(selectCallback, spinnerE, spinnerE2, spinnerE3, popupWindow));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewBinder.dp(activity, 46));
                layoutParams.topMargin = ViewBinder.dp(activity, 14);
                linearLayout2.addView(textView6, layoutParams);
                TextView textView7 = new TextView(activity);
                textView7.setText("取消");
                textView7.setTextSize(13.0f);
                textView7.setTextColor(Color.parseColor("#64748B"));
                textView7.setGravity(Gravity.CENTER);
                textView7.setOnClickListener(new DismissPopupListener(popupWindow, 4));
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewBinder.dp(activity, 42));
                layoutParams2.topMargin = ViewBinder.dp(activity, 4);
                linearLayout2.addView(textView7, layoutParams2);
                // Full width, content height and focusable; with the transparent background and
                // outside touch turned on, a tap outside the popup dismisses it.
                PopupWindow popupWindow2 = new PopupWindow(linearLayout2, -1, -2, true);
                popupWindow2.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow2.setOutsideTouchable(true);
                popupWindow2.setTouchable(true);
                popupWindow2.setAnimationStyle(R.style.popwindow_anim_style);
                // Input method mode 2 is INPUT_METHOD_NOT_NEEDED, and soft input mode 16 is
                // SOFT_INPUT_ADJUST_RESIZE.
                popupWindow2.setInputMethodMode(2);
                popupWindow2.setSoftInputMode(16);
                popupWindow2.setOnDismissListener(new PopupDismissListener2(2, activity));
                // The holder is filled before showing, so none of the popup's listeners finds it
                // empty while the popup is visible.
                popupWindow.element = popupWindow2;
                popupWindow2.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                // Dim the screen behind the popup
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.alpha = 0.35f;
                window.setAttributes(attributes);
                return;
            case 12:
                activity.finish();
                return;
            case 13:
                // If the current lottery has no tickets, nothing is removed or saved.
                if (activity.currentTickets().isEmpty()) {
                    return;
                }
                // Removes every ticket that the predicate built with the activity matches, then
                // saves and redraws.
                CollectionsKt.removeAll(activity.tickets, new DispatchCallback(4, activity));
                activity.saveDraft();
                activity.renderTickets();
                activity.refreshSummary();
                return;
            case 14:
                // Returns early only when the front and back picks are empty and no position set
                // holds a number, so an empty board is not saved again.
                AbstractCollection set = activity.frontPicked;
                if (set.isEmpty() && activity.backPicked.isEmpty()) {
                    ArrayList arrayList7 = activity.positionPicked;
                    if (arrayList7.isEmpty()) {
                        return;
                    }
                    // Nothing to clear unless some position still holds a number
                    boolean hasPositionNumbers = false;
                    Iterator it5 = arrayList7.iterator();
                    while (it5.hasNext()) {
                        if (!((Set) it5.next()).isEmpty()) {
                            hasPositionNumbers = true;
                            break;
                        }
                    }
                    if (!hasPositionNumbers) {
                        return;
                    }
                }
                // Clears all three kinds of picks and the stored selection for the current
                // lottery, then saves and redraws the number area.
                set.clear();
                activity.backPicked.clear();
                Iterator it6 = activity.positionPicked.iterator();
                while (it6.hasNext()) {
                    ((Set) it6.next()).clear();
                }
                activity.selections.remove(activity.lottery);
                activity.saveDraft();
                activity.refreshNumberArea();
                return;
            case 15:
                // Position sets are copied into lists so buildSubmission works on a snapshot; it
                // returns the entry mode for a valid selection, or null when the minimum counts
                // are not met.
                int size = activity.frontPicked.size();
                int size2 = activity.backPicked.size();
                ArrayList arrayList8 = activity.positionPicked;
                ArrayList arrayList9 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList8, 10));
                Iterator it7 = arrayList8.iterator();
                while (it7.hasNext()) {
                    arrayList9.add(CollectionsKt.toList((Set) it7.next()));
                }
                EntryMode entryModeClassifyBet = SelectionRules.buildSubmission(activity.lottery, size, size2, arrayList9, activity.playCount);
                if (entryModeClassifyBet == null) {
                    // The error text depends on the rule: position lotteries need one digit per
                    // position, while others report the minimum front count for the current play
                    // and, when the back minimum is above zero, the back minimum too.
                    int i13 = activity.lottery.rule == PickRule.POSITIONS ? 1 : 0;
                    if (i13 == 1) {
                        ToastHelper.showToast("请为每个位置至少选择1个数字");
                        return;
                    }
                    int iA = activity.lottery.minFront(activity.playCount);
                    LotteryType lotteryType3 = activity.lottery;
                    int i14 = lotteryType3.minBack;
                    String str5 = lotteryType3.frontLabel;
                    if (i14 > 0) {
                        ToastHelper.showToast(str5 + "至少选" + iA + "个，" + lotteryType3.backLabel + "至少选" + i14 + "个");
                        return;
                    }
                    ToastHelper.showToast(str5 + "至少选择" + iA + "个号码");
                    return;
                }
                // At most 50 tickets per lottery; this limit is checked before the ticket is
                // built.
                if (activity.currentTickets().size() >= 50) {
                    ToastHelper.showToast("每个彩种最多保留50组号码");
                    return;
                }
                NumberPickTicket numberPickTicketCreateTicket = NumberPickStore.createTicket(activity.lottery, entryModeClassifyBet, CollectionsKt.toList(activity.frontPicked), CollectionsKt.toList(activity.backPicked), arrayList9, activity.playCount);
                ArrayList arrayList10 = activity.tickets;
                // The duplicate check compares toKey() against every ticket in the list, not only
                // those of the current lottery.
                if (arrayList10 != null && !arrayList10.isEmpty()) {
                    Iterator it8 = arrayList10.iterator();
                    while (it8.hasNext()) {
                        if (Intrinsics.areEqual(((NumberPickTicket) it8.next()).toKey(), numberPickTicketCreateTicket.toKey())) {
                            ToastHelper.showToast("这组号码已经添加过了");
                            return;
                        }
                    }
                }
                arrayList10.add(numberPickTicketCreateTicket);
                // Once the ticket is added, the pick panel is hidden.
                activity.binding().pickPanel.setVisibility(View.GONE);
                String analyticsLotteryCode = activity.lottery.code;
                Intrinsics.checkNotNull(analyticsLotteryCode, "lotteryCode");
                String uniqueKey = numberPickTicketCreateTicket.toKey();
                Intrinsics.checkNotNull(uniqueKey, "uniqueKey");
                // The event key is the pick prefix plus at most the first 120 characters of the
                // ticket key.
                GrowthEventTracker.recordGrowthEvent("number_select", "pick:".concat(StringsKt.take(uniqueKey, 120)), "lottery", analyticsLotteryCode);
                // Picks are cleared only after a ticket is added, so a failed check or a duplicate
                // leaves the user's selection in place.
                activity.frontPicked.clear();
                activity.backPicked.clear();
                Iterator it9 = activity.positionPicked.iterator();
                while (it9.hasNext()) {
                    ((Set) it9.next()).clear();
                }
                activity.saveDraft();
                activity.renderTickets();
                activity.refreshSummary();
                activity.refreshNumberArea();
                return;
            default:
                // Lowers the fold by one but not below 1; at 1 the click does nothing and nothing
                // is saved.
                int i15 = activity.fold;
                if (i15 > 1) {
                    int i16 = i15 - 1;
                    activity.fold = i16;
                    activity.saveDraft();
                    activity.renderTickets();
                    activity.refreshSummary();
                    return;
                }
                return;
        }
    }
}
