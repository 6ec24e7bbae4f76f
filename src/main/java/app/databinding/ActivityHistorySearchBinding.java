/*
 * Holds the twelve child views of the history search layout plus its root, and builds itself by
 * inflating that layout and looking up each view by ID. inflate is the only factory here, and it
 * throws on any missing view rather than leaving a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.nortaza.caizhantong.R;

/** Views of activity_history_search: query input, back, results, and the labels and buttons of the two search modes. */
public final class ActivityHistorySearchBinding {
    public final LinearLayout root;
    public final EditText etQuery;
    public final ImageView ivBack;
    public final RecyclerView rvHistory;
    public final TextView tvLotteryName;
    public final TextView tvInputLabel;
    public final TextView btnSearch;
    public final TextView tvStatus;
    public final TextView tvSwitchMode;
    public final TextView tvExample;
    public final TextView tvTitle;
    public final TextView btnSwitchMode;
    public final View statusBarView;

    public ActivityHistorySearchBinding(LinearLayout root, EditText etQuery, ImageView ivBack, RecyclerView rvHistory, TextView tvLotteryName, TextView tvInputLabel, TextView btnSearch, TextView tvStatus, TextView tvSwitchMode, TextView tvExample, TextView tvTitle, TextView btnSwitchMode, View statusBarView) {
        this.root = root;
        this.etQuery = etQuery;
        this.ivBack = ivBack;
        this.rvHistory = rvHistory;
        this.tvLotteryName = tvLotteryName;
        this.tvInputLabel = tvInputLabel;
        this.btnSearch = btnSearch;
        this.tvStatus = tvStatus;
        this.tvSwitchMode = tvSwitchMode;
        this.tvExample = tvExample;
        this.tvTitle = tvTitle;
        this.btnSwitchMode = btnSwitchMode;
        this.statusBarView = statusBarView;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add root to a window or
     * container itself. The root is cast to LinearLayout, so a layout with a different root type
     * throws ClassCastException.
     */
    public static ActivityHistorySearchBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_history_search, (ViewGroup) null, false);
        // The order of this array is the order of the constructor arguments: index 0 becomes
        // etQuery, 6 (tv_summary) becomes tvStatus, 8 (tv_tip) becomes tvExample and 10
        // (tv_update) becomes btnSwitchMode. Reordering it without changing the casts below binds
        // views to the wrong fields.
        int[] ids = {R.id.et_query, R.id.iv_back, R.id.recycler_view, R.id.tv_lottery, R.id.tv_query_label, R.id.tv_search, R.id.tv_summary, R.id.tv_switch_mode, R.id.tv_tip, R.id.tv_title, R.id.tv_update, R.id.view_status_bar};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewBindings.findChildViewById(view, ids[i]);
            // The first absent ID stops the loop, and the exception message carries that ID's full
            // resource name.
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new ActivityHistorySearchBinding((LinearLayout) view, (EditText) found[0], (ImageView) found[1], (RecyclerView) found[2], (TextView) found[3], (TextView) found[4], (TextView) found[5], (TextView) found[6], (TextView) found[7], (TextView) found[8], (TextView) found[9], (TextView) found[10], found[11]);
    }
}
