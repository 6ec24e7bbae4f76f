/*
 * Tells a list differ whether two entries are the same item and whether their contents changed.
 * Only kind 7 matches by a derived key; other kinds, and every contents check, use equals.
 */
package diff;

import androidx.recyclerview.widget.DiffUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** Item comparisons for the app's async list differs; kind 7 compares stores given as JSON strings by storeSlug. */
public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        if (this.kind == 7) {
            return slugOf(oldItem).equals(slugOf(newItem));
        }
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    /**
     * Items must be Strings, or a ClassCastException escapes; text that is not JSON becomes its
     * own key.
     */
    private static String slugOf(Object item) {
        try {
            return new JSONObject((String) item).optString("storeSlug");
        } catch (JSONException e) {
            return String.valueOf(item);
        }
    }
}
