package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of activity_history_home: back button, the lottery type list and the status bar. */
public final class HistoryHomeBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final View statusBar;

    public HistoryHomeBinding(LinearLayout root, ImageView backButton, RecyclerView recyclerView, View statusBar) {
        this.root = root;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.statusBar = statusBar;
    }
}
