/*
 * Click listener for one option tab on an AlvaLia home match row. It toggles the option in the
 * shared AlvaLiaCalculator, mirrors the result in the row's selectedOptionKeys under the selection
 * key it was given, restyles the tab and refreshes the summary. Both kinds run the same steps.
 */
package app.alvalia;

import android.view.View;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;

public final class SelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final AlvaLiaMatch match;
    public final AlvaLiaOption option;
    public final MatchListItem key;
    public final String selection;
    public final AlvaLiaHomeActivity item;
    public final TextView textView;

    /**
     * The string is the key stored in selectedOptionKeys and is supplied by the caller, whereas
     * ActivityClickHandler kind 1 derives it with AlvaLiaCalculator.optionKey.
     */
    public SelectionClickListener(AlvaLiaMatch alvaLiaMatch, AlvaLiaOption alvaLiaOption, MatchListItem matchListItem, String str, AlvaLiaHomeActivity alvaLiaHomeActivity, TextView textView, int i) {
        this.kind = i;
        this.match = alvaLiaMatch;
        this.option = alvaLiaOption;
        this.key = matchListItem;
        this.selection = str;
        this.item = alvaLiaHomeActivity;
        this.textView = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        String str = this.selection;
        MatchListItem matchListItem = this.key;
        AlvaLiaOption alvaLiaOption = this.option;
        AlvaLiaMatch alvaLiaMatch = this.match;
        AlvaLiaHomeActivity alvaLiaHomeActivity = this.item;
        TextView textView = this.textView;
        switch (i) {
            case 0:
                // addSelection returns whether the option is now selected, and the key set follows
                // that value so the row and the calculator agree.
                boolean selected = AlvaLiaCalculator.instance.addSelection(alvaLiaMatch, alvaLiaOption);
                if (selected) {
                    matchListItem.selectedOptionKeys.add(str);
                } else {
                    matchListItem.selectedOptionKeys.remove(str);
                }
                // styleTab receives the new state with false as its third argument, then
                // refreshSummary is called with two nulls.
                alvaLiaHomeActivity.styleTab(textView, selected, false);
                alvaLiaHomeActivity.refreshSummary(null, null);
                return;
            default:
                boolean selected2 = AlvaLiaCalculator.instance.addSelection(alvaLiaMatch, alvaLiaOption);
                if (selected2) {
                    matchListItem.selectedOptionKeys.add(str);
                } else {
                    matchListItem.selectedOptionKeys.remove(str);
                }
                alvaLiaHomeActivity.styleTab(textView, selected2, false);
                alvaLiaHomeActivity.refreshSummary(null, null);
                return;
        }
    }
}
