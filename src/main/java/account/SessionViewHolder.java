/*
 * Holds one session row's view binding together with the SessionsAdapter that created it, so click
 * handling set up during binding can reach the adapter.
 */
package account;

import androidx.recyclerview.widget.RecyclerView;

import databinding.SessionItemBinding;

/** 会话列表条目的 ViewHolder，持有条目视图绑定及所属适配器。 */
public final class SessionViewHolder extends RecyclerView.ViewHolder {
    public final SessionsAdapter owner;
    public final SessionItemBinding binding;

    public SessionViewHolder(SessionsAdapter sessionsAdapter, SessionItemBinding sessionItemBinding) {
        super(sessionItemBinding.root);
        this.owner = sessionsAdapter;
        this.binding = sessionItemBinding;
    }
}
