/*
 * A click toggles the option through AlvaLiaCalculator.instance.addSelection and takes the
 * returned flag as the option's state after the click. That state then goes to one of two views.
 * Kind 1 updates the row's selectedOptionKeys and restyles the cell through the activity. Any
 * other kind restyles the button through the PlayPopup card and recounts the match's "all plays"
 * button. The summary bar is refreshed only when an AlvaLiaHomeActivity is known.
 */
package app.alvalia;

import android.view.View;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;

/**
 * Toggles one option from the calculator home. Kind 1: an option cell of a list row (the row's key set and the cell
 * style follow the calculator). Kind 2: an option of a compact match card (the card's "all plays" button is updated).
 * Both refresh the stake and prize bar.
 */
public final class SelectionToggleListener implements View.OnClickListener {
    public final int kind;
    public final AlvaLiaMatch match;
    public final AlvaLiaOption option;
    public final MatchListItem item;
    public final String key;
    public final AlvaLiaHomeActivity activity;
    public final PlayPopup card;
    public final TextView view;
    public final TextView allButton;

    /**
     * This row constructor is the only one that sets item, key and a non-null activity, so kind 1
     * needs it.
     */
    public SelectionToggleListener(MatchListItem item, AlvaLiaOption option, String key, AlvaLiaHomeActivity activity, TextView view, int kind) {
        this.kind = kind;
        this.match = item.match;
        this.option = option;
        this.item = item;
        this.key = key;
        this.activity = activity;
        this.card = null;
        this.view = view;
        this.allButton = null;
    }

    public SelectionToggleListener(AlvaLiaMatch match, AlvaLiaOption option, PlayPopup card, TextView view, TextView allButton, int kind) {
        this.kind = kind;
        this.match = match;
        this.option = option;
        this.item = null;
        this.key = null;
        // If the popup is hosted by any other activity, this stays null and the summary refresh is
        // skipped.
        this.activity = card.activity instanceof AlvaLiaHomeActivity ? (AlvaLiaHomeActivity) card.activity : null;
        this.card = card;
        this.view = view;
        this.allButton = allButton;
    }

    @Override
    public final void onClick(View clicked) {
        boolean selected = AlvaLiaCalculator.instance.addSelection(this.match, this.option);
        if (this.kind == 1) {
            if (selected) {
                this.item.selectedOptionKeys.add(this.key);
            } else {
                this.item.selectedOptionKeys.remove(this.key);
            }
            this.activity.styleOption(this.view, this.option, selected, false);
        } else {
            this.card.styleOptionButton(this.view, this.match, selected, false, this.option);
            // When the match has no play group yet, the count is 0, so the button shows nothing
            // picked.
            AlvaLiaMatchSelection group = PlayPopup.findPlayGroup(this.match);
            if (this.allButton != null) {
                this.card.bindAllPlaysButton(this.allButton, this.match, group == null ? 0 : group.selectedOptions.size());
            }
        }
        if (this.activity != null) {
            this.activity.refreshSummary(null, null);
        }
    }
}
