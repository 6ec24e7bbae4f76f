/*
 * Tells RecyclerView's DiffUtil how an old and a new list of ListItem rows relate, so only changed
 * rows are rebound. Identity is decided per row kind: the top header, day headers by day key,
 * match rows by computed match key, and the empty row. Content equality is checked only for pairs
 * that DiffUtil has already judged to be the same item.
 */
package app.alvalia;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.Callback {
    public final List oldList;
    public final ArrayList newList;


	/**
	 * Arguments arrive with the new list first, then the old one.
	 */
	public ItemDiffCallback(ArrayList newItems, List oldItems) {
		oldList = oldItems;
		newList = newItems;
	}

	@Override // androidx.recyclerview.widget.d_2
	public final boolean areItemsTheSame(int i, int i2) {
		ListItem oldItem = (ListItem) oldList.get(i);
		ListItem newItem = (ListItem) newList.get(i2);
		// Rows of different kinds are never the same item; every mixed pair falls through to the
		// final false.
		if ((oldItem instanceof TopHeader) && (newItem instanceof TopHeader)) {
			return true;
		}
		if ((oldItem instanceof DayHeader) && (newItem instanceof DayHeader)) {
			return ((DayHeader) oldItem).dayKey.equals(((DayHeader) newItem).dayKey);
		} else if ((oldItem instanceof MatchItem) && (newItem instanceof MatchItem)) {
			// areEqual tolerates null, so two match rows whose keys are both null count as the
			// same item.
			if (Intrinsics.areEqual(AlvaLiaCalculator.matchKey(((MatchItem) oldItem).item.match), AlvaLiaCalculator.matchKey(((MatchItem) newItem).item.match))) {
				return true;
			}
		} else if ((oldItem instanceof Empty) && (newItem instanceof Empty)) {
			return true;
		}
		return false;
	}

	@Override // androidx.recyclerview.widget.d_2
	public final boolean areContentsTheSame(int i, int i2) {
		ListItem oldItem = (ListItem) oldList.get(i);
		ListItem newItem = (ListItem) newList.get(i2);
		// Match rows compare only the match, the play name and the selected option keys; every
		// other row kind falls back to equals.
		if ((oldItem instanceof MatchItem) && (newItem instanceof MatchItem)) {
			if (((MatchItem) oldItem).item.match.equals(((MatchItem) newItem).item.match)) {
				if (Intrinsics.areEqual(((MatchItem) oldItem).item.playName, ((MatchItem) newItem).item.playName) && ((MatchItem) oldItem).item.selectedOptionKeys.equals(((MatchItem) newItem).item.selectedOptionKeys)) {
					return true;
				}
			}
			return false;
		}
		return Intrinsics.areEqual(oldItem, newItem);
	}

	@Override // androidx.recyclerview.widget.d_2
	public final int getNewListSize() {
		return newList.size();
	}

	@Override // androidx.recyclerview.widget.d_2
	public final int getOldListSize() {
		return oldList.size();
	}
}
