/*
 * Keeps the shared selection set in step with a checkbox, using the checkbox's own label as the
 * category name. It then enables the save button only when subscriptions are not paused and at
 * least one category remains selected.
 */
package app.store.entry;

import android.widget.Button;
import android.widget.CompoundButton;

import java.util.Set;

public final class SaveEnableListener implements CompoundButton.OnCheckedChangeListener {
    public final Set selected;
    public final Button saveButton;
    public final boolean paused;

    public SaveEnableListener(Set sel, Button btn, boolean paused) {
        this.selected = sel;
        this.saveButton = btn;
        this.paused = paused;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        CharSequence category = compoundButton.getText();
        String category2 = category.toString();
        Set set = this.selected;
        if (checked) {
            set.add(category2);
        } else {
            set.remove(category2);
        }
        // For example, unchecking the last selected box empties the set and disables saving, and
        // while paused the button stays disabled whatever is checked.
        this.saveButton.setEnabled(!this.paused && !set.isEmpty());
    }
}
