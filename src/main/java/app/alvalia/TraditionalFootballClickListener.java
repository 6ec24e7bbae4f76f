/*
 * Handles clicks on the traditional football screen and its popups, choosing the action by a type
 * code fixed at construction. Some codes act directly on the activity's state (refresh, clear
 * selections, finish, dismiss the shared popup window). Others build popup content in code and
 * hand it to showPopup, and the buttons in that content carry new listeners of this class or other
 * handlers. Type 8 starts a background render through TraditionalFootballSaveTask and guards it
 * with the activity's refreshPending flag, which PreviewImageUpdateTask clears once the result is
 * back on the main thread.
 */
package app.alvalia;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import app.ui.layout.AppHelper;
import internal.Equality;
import store.ClickHandler;
import app.store.StoreBrandContext;
import app.utils.ViewBinder;
import app.util.ToastHelper;

import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TraditionalFootballClickListener implements android.view.View.OnClickListener {
    /**
     * Codes 0 to 8 each have a case; any other value opens the issue picker.
     */
    public final int type;
    public final TraditionalFootballActivity activity;

    public TraditionalFootballClickListener(TraditionalFootballActivity traditionalFootballActivity, int i) {
        this.type = i;
        this.activity = traditionalFootballActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.type) {
            case 0:
                int i = TraditionalFootballActivity.DEFAULT_INDEX;
                this.activity.refreshData();
                break;
            // Types 1, 2 and 3 all just dismiss the popup window if one is shown. This file gives
            // 1 to the multiplier popup's confirm button and 2 to the issue picker's close button,
            // and PreviewImageUpdateTask gives 3 to the preview's edit button.
            case 1:
                TraditionalFootballActivity traditionalFootballActivity = this.activity;
                PopupWindow popupWindow = traditionalFootballActivity.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case 2:
                TraditionalFootballActivity traditionalFootballActivity2 = this.activity;
                PopupWindow popupWindow2 = traditionalFootballActivity2.popupWindow;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                }
                break;
            case 3:
                TraditionalFootballActivity traditionalFootballActivity3 = this.activity;
                PopupWindow popupWindow3 = traditionalFootballActivity3.popupWindow;
                if (popupWindow3 != null) {
                    popupWindow3.dismiss();
                }
                break;
            case 4:
                this.activity.finish();
                break;
            case 5:
                // Opens a fixed web page with an ACTION_VIEW intent. A throwable from
                // startActivity, such as when no app can handle the intent, is caught and handed
                // to AppHelper.wrapFailure rather than escaping the click.
                try {
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.gstc.org.cn/newsDetail/030600/030605")));
                } catch (Throwable th) {
                    AppHelper.wrapFailure(th);
                }
                break;
            case 6:
                // Resets the form: all selections are cleared and the multiplier goes back to 1,
                // then the content is rendered again to reflect the reset.
                this.activity.selections.clear();
                this.activity.multiplier = 1;
                this.activity.renderContent();
                break;
            case 7:
                TraditionalFootballActivity traditionalFootballActivity4 = this.activity;
                traditionalFootballActivity4.getClass();
                // Builds the multiplier popup: a title, a row of step buttons around the current
                // value, and a confirm button.
                LinearLayout linearLayout = new LinearLayout(traditionalFootballActivity4);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setPadding(traditionalFootballActivity4.toPx(18), traditionalFootballActivity4.toPx(18), traditionalFootballActivity4.toPx(18), traditionalFootballActivity4.toPx(20));
                linearLayout.setBackgroundColor(-1);
                linearLayout.addView(traditionalFootballActivity4.createTextView("方案倍数", 17.0f, true));
                LinearLayout linearLayout2 = new LinearLayout(traditionalFootballActivity4);
                linearLayout2.setGravity(Gravity.CENTER);
                linearLayout2.setPadding(0, traditionalFootballActivity4.toPx(24), 0, traditionalFootballActivity4.toPx(24));
                TextView textViewCreateTextView = traditionalFootballActivity4.createTextView(String.valueOf(traditionalFootballActivity4.multiplier), 20.0f, true);
                textViewCreateTextView.setGravity(Gravity.CENTER);
                // Minus button, current multiplier, plus button
                Iterator iterator = ArraysKt.asList(new Integer[]{-1, 1}).iterator();
                while (iterator.hasNext()) {
                    int iIntValue = ((Number) iterator.next()).intValue();
                    TextView textViewCreateTextView2 = traditionalFootballActivity4.createTextView(iIntValue < 0 ? "−" : "+", 24.0f, false);
                    textViewCreateTextView2.setGravity(Gravity.CENTER);
                    textViewCreateTextView2.setBackground(traditionalFootballActivity4.createRoundedBackground("#F3F7FD"));
                    // Each step button's ClickHandler gets its step (-1 or +1) and the value view,
                    // which both buttons share.
                    textViewCreateTextView2.setOnClickListener(new ClickHandler(traditionalFootballActivity4, iIntValue, textViewCreateTextView, 1));
                    // The value view is added just before the +1 button, so the row reads minus,
                    // value, plus only because -1 comes first in the array; reordering the array
                    // would change the layout.
                    if (iIntValue < 0) {
                        linearLayout2.addView(textViewCreateTextView2, new LinearLayout.LayoutParams(traditionalFootballActivity4.toPx(52), traditionalFootballActivity4.toPx(44)));
                    } else {
                        linearLayout2.addView(textViewCreateTextView, new LinearLayout.LayoutParams(traditionalFootballActivity4.toPx(64), traditionalFootballActivity4.toPx(44)));
                        linearLayout2.addView(textViewCreateTextView2, new LinearLayout.LayoutParams(traditionalFootballActivity4.toPx(52), traditionalFootballActivity4.toPx(44)));
                    }
                }
                linearLayout.addView(linearLayout2);
                TextView textViewCreateTextView3 = traditionalFootballActivity4.createTextView("确定", 15.0f, true);
                textViewCreateTextView3.setGravity(Gravity.CENTER);
                textViewCreateTextView3.setPadding(0, traditionalFootballActivity4.toPx(14), 0, traditionalFootballActivity4.toPx(14));
                // Confirm uses type 1, which only dismisses the popup; no separate apply step
                // happens here.
                textViewCreateTextView3.setOnClickListener(new TraditionalFootballClickListener(traditionalFootballActivity4, 1));
                linearLayout.addView(textViewCreateTextView3);
                traditionalFootballActivity4.showPopup(linearLayout, 0.34f);
                break;
            case 8:
                TraditionalFootballActivity traditionalFootballActivity5 = this.activity;
                // While a render is pending the click does nothing, so a second render cannot be
                // started from here until PreviewImageUpdateTask clears the flag.
                if (!traditionalFootballActivity5.refreshPending) {
                    TraditionalSummary summaryComputeSummary = traditionalFootballActivity5.computeSummary();
                    String str = summaryComputeSummary.error;
                    // A non-blank error from computeSummary is shown and stops the render. The
                    // checks then follow in order: store context, then current issue, and a null
                    // issue ends the click with no message.
                    if (!StringsKt.isBlank(str)) {
                        ToastHelper.showToast(str);
                    } else {
                        StoreBrandContext storeBrandContext = (StoreBrandContext) traditionalFootballActivity5.headerBinding.getValue();
                        if (storeBrandContext == null) {
                            ToastHelper.showToast("店铺信息未就绪，请返回店铺后重试");
                        } else {
                            TraditionalIssue currentIssue2 = traditionalFootballActivity5.getCurrentIssue();
                            if (currentIssue2 != null) {
                                // Snapshot of the selections for the background render
                                LinkedHashMap linkedHashMap = traditionalFootballActivity5.selections;
                                LinkedHashMap map = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap.size()));
                                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                                    // Each value is copied into a new set with toSet, so later
                                    // edits to the live selections cannot change what the worker
                                    // renders or what PreviewImageUpdateTask compares against.
                                    map.put(entry.getKey(), CollectionsKt.toSet((Iterable) entry.getValue()));
                                }
                                String str2 = traditionalFootballActivity5.selectedType;
                                String str3 = traditionalFootballActivity5.selectedMode;
                                int i8 = traditionalFootballActivity5.multiplier;
                                // These are undone by PreviewImageUpdateTask on both success and
                                // failure, since the worker posts it in every case.
                                traditionalFootballActivity5.refreshPending = true;
                                traditionalFootballActivity5.getBinding().submitButton.setEnabled(false);
                                traditionalFootballActivity5.getBinding().submitButton.setText("生成中…");
                                // Type, mode and multiplier are passed by value along with the
                                // snapshot, so the worker sees the state as of this click.
                                ViewBinder.startThread("xbc-traditional-image", new TraditionalFootballSaveTask(traditionalFootballActivity5, storeBrandContext, currentIssue2, map, str2, str3, i8, summaryComputeSummary), 23);
                            }
                        }
                    }
                }
                break;
            default:
                TraditionalFootballActivity traditionalFootballActivity6 = this.activity;
                // Issue picker: lists the issues of the selected tab, or shows a toast asking for
                // a refresh when there are none; a null tab or a null list counts as empty.
                TraditionalTab traditionalTabFindSelectedIssue = traditionalFootballActivity6.findSelectedIssue();
                List list = traditionalTabFindSelectedIssue != null ? traditionalTabFindSelectedIssue.issues : null;
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                if (list.isEmpty()) {
                    ToastHelper.showToast("暂无真实期次，请先刷新");
                } else {
                    LinearLayout linearLayout3 = new LinearLayout(traditionalFootballActivity6);
                    linearLayout3.setOrientation(LinearLayout.VERTICAL);
                    linearLayout3.setPadding(traditionalFootballActivity6.toPx(14), traditionalFootballActivity6.toPx(12), traditionalFootballActivity6.toPx(14), traditionalFootballActivity6.toPx(18));
                    linearLayout3.setBackgroundColor(-1);
                    TextView textViewCreateTextView4 = traditionalFootballActivity6.createTextView("选择期次", 18.0f, true);
                    textViewCreateTextView4.setPadding(0, traditionalFootballActivity6.toPx(7), 0, traditionalFootballActivity6.toPx(13));
                    linearLayout3.addView(textViewCreateTextView4);
                    for (final TraditionalIssue traditionalIssue : (List<TraditionalIssue>) list) {
                        long currentTimeMillis = System.currentTimeMillis();
                        String str4;
                        // Status comes from the clock. For startAt 1000, endAt 5000 and a now of
                        // 3000, the first test fails (5000 > 3000) and so does the second (1000 ≤
                        // 3000), so the row reads as on sale. With now at 6000 it reads as closed,
                        // and with now at 500 as not yet on sale.
                        if (traditionalIssue.endAt <= currentTimeMillis) {
                            str4 = "已截止";
                        } else {
                            long currentTimeMillis2 = System.currentTimeMillis();
                            str4 = traditionalIssue.startAt > currentTimeMillis2 ? "未开售" : "当前在售";
                        }
                        // An issue whose complete flag is false gets an extra suffix marking its
                        // schedule as incomplete.
                        TextView textViewCreateTextView5 = traditionalFootballActivity6.createTextView("第" + traditionalIssue.issue + "期 · " + str4 + (traditionalIssue.complete ? "" : " · 赛程不完整"), 14.0f, false);
                        textViewCreateTextView5.setPadding(traditionalFootballActivity6.toPx(6), traditionalFootballActivity6.toPx(14), traditionalFootballActivity6.toPx(6), traditionalFootballActivity6.toPx(14));
                        TraditionalIssue currentIssue3 = traditionalFootballActivity6.getCurrentIssue();
                        // The row for the current issue is drawn blue and all others slate, by
                        // comparing issue strings.
                        textViewCreateTextView5.setTextColor(Color.parseColor(Equality.areEqual(currentIssue3 != null ? currentIssue3.issue : null, traditionalIssue.issue) ? "#2563EB" : "#334155"));
                        // Picking a row goes through ClickHandler with that issue; this listener
                        // does not itself change the current issue.
                        textViewCreateTextView5.setOnClickListener(new app.click.ClickHandler(traditionalFootballActivity6, 17, traditionalIssue));
                        linearLayout3.addView(textViewCreateTextView5);
                    }
                    TextView textViewCreateTextView6 = traditionalFootballActivity6.createTextView("关闭", 15.0f, false);
                    textViewCreateTextView6.setGravity(Gravity.CENTER);
                    textViewCreateTextView6.setPadding(0, traditionalFootballActivity6.toPx(16), 0, traditionalFootballActivity6.toPx(16));
                    textViewCreateTextView6.setOnClickListener(new TraditionalFootballClickListener(traditionalFootballActivity6, 2));
                    linearLayout3.addView(textViewCreateTextView6);
                    // The list is wrapped in a scroll view so a long list of issues stays
                    // reachable inside the popup.
                    ScrollView scrollView = new ScrollView(traditionalFootballActivity6);
                    scrollView.addView(linearLayout3);
                    traditionalFootballActivity6.showPopup(scrollView, 0.75f);
                }
                break;
        }
    }
}
