/*
 * Reformats the history search input after each edit while the screen is in number mode. The text
 * is split at the first "+" into a front part and a back part, and each part goes through
 * LotteryIssueFormatter.formatDigits for the current lottery type. The input is rewritten only
 * when the rebuilt text differs, and the cursor is then moved to the end.
 */
package app.lottery;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

import com.nortaza.caizhantong.ui.activity.history.HistorySearchActivity;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class HistorySearchTextWatcher implements TextWatcher {
    public final HistorySearchActivity activity;

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public HistorySearchTextWatcher(HistorySearchActivity historySearchActivity) {
        this.activity = historySearchActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String str;
        HistorySearchActivity historySearchActivity = this.activity;
        // Formatting is skipped in issue mode and while the watcher's own replacement is under
        // way.
        if (!historySearchActivity.issueMode && !historySearchActivity.searchPending) {
            if (editable != null) {
                str = editable.toString();
            } else {
                str = null;
            }
            String back = "";
            if (str == null) {
                str = "";
            }
            String id = historySearchActivity.getLotteryType().getId();
            Intrinsics.checkNotNullParameter(id, "typeId");
            String trimmed = StringsKt.trimEnd(str).toString();
            String str2 = "+";
            // Checked on the end-trimmed text, so a trailing "+" followed by spaces still counts.
            boolean hasPlus = StringsKt.endsWith(trimmed, "+", false);
            // A limit of 2 splits only at the first "+": "1+2+3" gives "1" and "2+3", so the
            // second part keeps any later "+" for formatDigits to handle.
            List parts = StringsKt.split(str, new String[]{"+"}, false, 2);
            String first = (String) CollectionsKt.getOrNull(parts, 0);
            String front = LotteryIssueFormatter.formatDigits(first == null ? "" : first, id);
            if (parts.size() > 1) {
                back = LotteryIssueFormatter.formatDigits((String) parts.get(1), id);
            }
            // Rebuild the input as "front + back"; with an empty back part a trailing " +" is kept after the front part
            if (parts.size() <= 1 && !hasPlus) {
                // With no "+" at all, only trailing spaces are dropped from the formatted front.
                str2 = StringsKt.trimEnd(front).toString();
            } else {
                String frontPart = StringsKt.trim(front).toString();
                String backPart = StringsKt.trim(back).toString();
                // If both trimmed parts are empty, neither branch below runs and the text becomes
                // a lone "+".
                if (backPart.length() > 0) {
                    str2 = StringsKt.trim(frontPart + " + " + backPart).toString();
                } else if (frontPart.length() > 0) {
                    str2 = frontPart.concat(" +");
                }
            }
            if (!str.equals(str2)) {
                // The flag keeps this watcher from reacting to its own text replacement
                historySearchActivity.searchPending = true;
                historySearchActivity.getBinding().searchInput.setText(str2);
                // Puts the cursor after the rewritten text so typing continues at the end.
                historySearchActivity.getBinding().searchInput.setSelection(str2.length());
                historySearchActivity.searchPending = false;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
