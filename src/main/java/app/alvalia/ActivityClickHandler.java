/*
 * Click listener that dispatches on kind to one of several selection handlers: switching the
 * AlvaLia home list layout, toggling an option on a match row, toggling an option in the
 * traditional football grid, requesting storage permission to save a bitmap, changing the football
 * play type and mode, and switching the lottery in SelectActivity. The default kind runs a
 * callback followed by a list of actions. The three Object fields hold different types per kind,
 * so each branch casts them to what that kind's creator stored. Popup-driven kinds read their
 * window through a Ref.ObjectRef, so a popup created after the listener can still be dismissed.
 */
package app.alvalia;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import app.community.editor.DraftBlock;
import kotlin.Pair;
import app.emoji.EmojiProcessor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.numberpick.LotteryType;
import app.util.PrefsStore;

import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class ActivityClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object key;
    public final Object item;
    public final Object owner;

    /**
     * Builds a kind 1 listener for one option view on a match row, holding the holder, the tab
     * view and the activity.
     */
    public ActivityClickHandler(AlvaLiaHolder alvaLiaHolder, TextView textView, AlvaLiaHomeActivity alvaLiaHomeActivity) {
        this.kind = 1;
        this.key = alvaLiaHolder;
        this.item = textView;
        this.owner = alvaLiaHomeActivity;
    }

    /**
     * General constructor: obj goes to key, obj2 to owner and obj3 to item, with the kind passed
     * last.
     */
    public ActivityClickHandler(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.key = obj;
        this.owner = obj2;
        this.item = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = 0;
        Object obj = this.item;
        Object obj2 = this.owner;
        Object obj3 = this.key;
        switch (this.kind) {
            case 0:
                AlvaLiaHomeActivity alvaLiaHomeActivity = (AlvaLiaHomeActivity) obj2;
                SelectionLayout selectionLayout = (SelectionLayout) obj;
                // The popup is read through the ref at click time, and a null element means there
                // is no window to close.
                PopupWindow popupWindow = (PopupWindow) ((Ref.ObjectRef) obj3).element;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Choosing the layout that is already active does nothing beyond closing the
                // popup.
                if (alvaLiaHomeActivity.lotteryLayout != selectionLayout) {
                    alvaLiaHomeActivity.lotteryLayout = selectionLayout;
                    // Stores the chosen layout key under sports_lottery_style_mode, then restyles
                    // and builds a fresh adapter.
                    PrefsStore.putValue(selectionLayout.key, "sports_lottery_style_mode");
                    alvaLiaHomeActivity.refreshStyle();
                    alvaLiaHomeActivity.adapter = new HomeListAdapter(alvaLiaHomeActivity);
                    RecyclerView recyclerView = alvaLiaHomeActivity.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.stopScroll();
                        // Drop the recycled views, they were bound for the previous style.
                        RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
                        while (true) {
                            // A newly built SparseArray has size zero, so the first pass takes
                            // this branch: the pool is cleared once and the new adapter is
                            // attached.
                            SparseArray sparseArray = new SparseArray();
                            if (i >= sparseArray.size()) {
                                recycledViewPool.clear();
                                recyclerView.setAdapter(alvaLiaHomeActivity.adapter);
                                break;
                            } else {
                                recycledViewPool.clear();
                                i++;
                            }
                        }
                    }
                    // Asks for a refresh with no delay once the new adapter is in place.
                    alvaLiaHomeActivity.scheduleRefresh(0L);
                    break;
                }
                break;
            case 1:
                AlvaLiaHolder alvaLiaHolder = (AlvaLiaHolder) obj3;
                // Rows without bound data ignore the click.
                MatchListItem matchListItem = alvaLiaHolder.holderData;
                if (matchListItem != null) {
                    TextView textView = (TextView) obj;
                    Object tag = textView.getTag();
                    AlvaLiaOption alvaLiaOption = tag instanceof AlvaLiaOption ? (AlvaLiaOption) tag : null;
                    // Only a real, non-placeholder option on a row whose isSelectable() is false
                    // reacts. Views whose tag is not an AlvaLiaOption are ignored.
                    if (alvaLiaOption != null && !matchListItem.isSelectable() && !alvaLiaOption.placeholder) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        AlvaLiaHomeActivity alvaLiaHomeActivity2 = (AlvaLiaHomeActivity) obj2;
                        // Records the touch time, in uptime milliseconds, on the activity.
                        alvaLiaHomeActivity2.lastSelectionTime = uptimeMillis;
                        // addSelection returns whether the option is now selected, and the row's
                        // selectedOptionKeys set is updated to match, so the list shows the same
                        // state as the calculator.
                        boolean selected = AlvaLiaCalculator.instance.addSelection(matchListItem.match, alvaLiaOption);
                        String optionKey = AlvaLiaCalculator.optionKey(alvaLiaOption);
                        Set set = matchListItem.selectedOptionKeys;
                        if (selected) {
                            set.add(optionKey);
                        } else {
                            set.remove(optionKey);
                        }
                        alvaLiaHomeActivity2.styleTab(textView, selected, false);
                        alvaLiaHomeActivity2.refreshSummary(null, null);
                        break;
                    } else {
                        break;
                    }
                }
                break;
            case 2:
                TraditionalFootballActivity traditionalFootballActivity2 = (TraditionalFootballActivity) obj3;
                TraditionalIssue currentIssue = traditionalFootballActivity2.getCurrentIssue();
                // Clicks count only when a current issue exists and is complete.
                if (currentIssue != null && currentIssue.complete) {
                    traditionalFootballActivity2.lastTouchTime = SystemClock.uptimeMillis();
                    LinkedHashMap linkedHashMap = traditionalFootballActivity2.selections;
                    String positionKey = ((TraditionalPosition) obj2).key;
                    // A position with no entry yet is treated as an empty set.
                    Set set2 = (Set) linkedHashMap.get(positionKey);
                    if (set2 == null) {
                        set2 = EmptySet.INSTANCE;
                    }
                    String str = (String) obj;
                    // Toggle the option: remove its first occurrence or append it.
                    if (set2.contains(str)) {
                        // Builds a new LinkedHashSet instead of changing the stored one, which
                        // keeps insertion order. The z flag makes sure only the first equal
                        // element is skipped.
                        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(set2.size()));
                        Iterator it = set2.iterator();
                        boolean z = false;
                        while (it.hasNext()) {
                            Object next = it.next();
                            boolean z2 = true;
                            if (z || !Intrinsics.areEqual(next, str)) {
                                z2 = false;
                            } else {
                                z = true;
                            }
                            if (!z2) {
                                linkedHashSet.add(next);
                            }
                        }
                        set2 = linkedHashSet;
                    } else {
                        // Adding copies the set into one sized for an extra element and appends
                        // the option at the end, so the order of selection is kept.
                        LinkedHashSet linkedHashSet2 = new LinkedHashSet(MapsKt.mapCapacity(set2.size() + 1));
                        linkedHashSet2.addAll(set2);
                        linkedHashSet2.add(str);
                        set2 = linkedHashSet2;
                    }
                    // The replaced set is stored back under the position key.
                    linkedHashMap.put(positionKey, set2);
                    LinkedHashMap linkedHashMap2 = traditionalFootballActivity2.selectionViews;
                    LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                    // Collects only the option views whose Pair has this position as its first
                    // value, then restyles each one with its position and option key.
                    for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                        Pair pair = (Pair) entry.getValue();
                        if (Intrinsics.areEqual(pair.getFirst(), positionKey)) {
                            linkedHashMap3.put(entry.getKey(), entry.getValue());
                        }
                    }
                    for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap3.entrySet()) {
                        TextView textView2 = (TextView) entry2.getKey();
                        Pair pair2 = (Pair) entry2.getValue();
                        String str2 = (String) pair2.getFirst();
                        traditionalFootballActivity2.styleSelection(textView2, str2, (String) pair2.getSecond());
                    }
                    // The summary is refreshed only after every view of the position has been
                    // restyled.
                    traditionalFootballActivity2.refreshSummary();
                    break;
                }
                break;
            case 3:
                Bitmap bitmap = (Bitmap) obj2;
                TraditionalIssue traditionalIssue = (TraditionalIssue) obj;
                TraditionalFootballActivity traditionalFootballActivity4 = (TraditionalFootballActivity) obj3;
                // The save work is wrapped in an EmojiProcessor of kind 7 that holds the bitmap
                // and the issue, and is handed to requestStoragePermission.
                traditionalFootballActivity4.requestStoragePermission(new EmojiProcessor(traditionalFootballActivity4, bitmap, traditionalIssue, 7));
                break;
            case 4:
                TraditionalFootballActivity traditionalFootballActivity6 = (TraditionalFootballActivity) obj3;
                String str3 = (String) obj2;
                String str4 = (String) obj;
                // Nothing happens when both the type and the mode are unchanged.
                if (!Intrinsics.areEqual(traditionalFootballActivity6.selectedType, str3) || !Intrinsics.areEqual(traditionalFootballActivity6.selectedMode, str4)) {
                    if (!Intrinsics.areEqual(traditionalFootballActivity6.selectedType, str3)) {
                        // A new type clears the chosen issue id, while a change of mode alone
                        // keeps it.
                        traditionalFootballActivity6.selectedIssueId = "";
                    }
                    traditionalFootballActivity6.selectedType = str3;
                    traditionalFootballActivity6.selectedMode = str4;
                    // Any change resets the selections, sets the multiplier back to 1 and scrolls
                    // to the top before re-rendering.
                    traditionalFootballActivity6.selections.clear();
                    traditionalFootballActivity6.multiplier = 1;
                    traditionalFootballActivity6.getBinding().scrollView.scrollTo(0, 0);
                    traditionalFootballActivity6.renderContent();
                }
                break;
            case 5:
                SelectActivity selectActivity2 = (SelectActivity) obj2;
                LotteryType lotteryType = (LotteryType) obj;
                PopupWindow popupWindow2 = (PopupWindow) ((Ref.ObjectRef) obj3).element;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                }
                LotteryType lotteryType2 = selectActivity2.lottery;
                // Choosing the current lottery again only refreshes the view. A different lottery
                // first saves the current state, then applies the new type and notifies
                // onTypeChanged.
                if (lotteryType2 != lotteryType) {
                    if (lotteryType2 != lotteryType) {
                        selectActivity2.saveCurrentState();
                        selectActivity2.lottery = lotteryType;
                        selectActivity2.applyLotteryType(lotteryType);
                        selectActivity2.refreshView();
                        selectActivity2.onTypeChanged();
                    }
                    break;
                } else {
                    selectActivity2.refreshView();
                    break;
                }
            // Kind 6 (the older editor's text-block tap) moved to ActivityClickHandlerOlderKinds, out of the build.
            default:
                ((Function1) obj3).invoke((TextView) obj2);
                Iterator it2 = ((ArrayList) obj).iterator();
                while (it2.hasNext()) {
                    ((Function0) it2.next()).invoke();
                }
                break;
        }
    }
}
