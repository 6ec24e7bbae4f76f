/*
 * Mirrors one category checkbox into a shared set of selected category names, adding the name when
 * checked and removing it when cleared; because it is a set, repeating an add or a remove changes
 * nothing.
 */
package app.store.entry;

import android.widget.CompoundButton;

import java.util.Set;

public final class CategoryCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final String category;
    public final Set selected;

    public CategoryCheckedListener(String cat, Set sel) {
        this.category = cat;
        this.selected = sel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        String str = this.category;
        Set set = this.selected;
        if (z) {
            set.add(str);
        } else {
            set.remove(str);
        }
    }
}
