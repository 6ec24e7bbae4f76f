/*
 * Routes message centre clicks by kind. Kinds 0 to 2 finish the screen, reload, or clear the cache
 * and reload, and each returns at once. Every other kind sets activity.filter and then calls
 * applyFilter, so a tab change re-filters without a new load.
 */
package y3;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.message.MessageCenterActivity;

/** Message centre clicks by kind: 0 back, 1 refresh, 2 full resync (forgets the seen payload), 3 to 6 pick a filter. */
public final class TabClickListener implements View.OnClickListener {
    public final MessageCenterActivity activity;
    public final int kind;

    public TabClickListener(MessageCenterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MessageCenterActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.loadMessages();
                return;
            case 2:
                // Cleared before loadMessages, so the load that follows starts from an empty
                // cache.
                activity.cache.clear();
                activity.loadMessages();
                return;
            case 3:
                activity.filter = MessageFilter.ALL;
                break;
            case 4:
                activity.filter = MessageFilter.BROADCAST;
                break;
            case 5:
                activity.filter = MessageFilter.PERSONAL;
                break;
            // Kind 6, and any value outside 0 to 5, selects UNREAD.
            default:
                activity.filter = MessageFilter.UNREAD;
                break;
        }
        // Reached only by the filter kinds, and only after filter is set.
        activity.applyFilter();
    }
}
