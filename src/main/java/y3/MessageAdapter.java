/*
 * Shows the message centre's messages in a RecyclerView. items holds MessageEntity objects, and
 * each is bound to one inflated row showing its type-prefixed title, content, formatted time and
 * an unread marker. A row click passes the message to the activity's onMessageClick and then
 * rebinds that row, so a changed read status shows at once.
 */
package y3;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.message.MessageCenterActivity;
import com.nortaza.caizhantong.ui.activity.message.MessageEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/** Rows of the message centre: type, title, content and time; unread rows are marked, a click opens the message. */
public final class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {
    public final MessageCenterActivity activity;
    /**
     * Every element must be a MessageEntity, because onBindViewHolder casts each one.
     */
    public final ArrayList items = new ArrayList();

    public MessageAdapter(MessageCenterActivity activity) {
        this.activity = activity;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView content;
        public final TextView time;
        public final TextView unread;

        public Holder(View view) {
            super(view);
            this.title = view.findViewById(R.id.tv_title);
            this.content = view.findViewById(R.id.tv_content);
            this.time = view.findViewById(R.id.tv_time);
            this.unread = view.findViewById(R.id.tv_message_unread);
        }
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_center, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        MessageEntity message = (MessageEntity) this.items.get(position);
        String title = message.getTitle();
        // A blank or whitespace-only title falls back to the type name, so the row reads "[name]
        // name".
        holder.title.setText("[" + message.typeName() + "] " + (title.trim().isEmpty() ? message.typeName() : title));
        holder.content.setText(message.getContent());
        long time = message.getCreateTime();
        // Times below 100000000000 are treated as seconds and scaled to milliseconds, so
        // 1700000000 becomes 1700000000000. A zero or negative time shows an empty string.
        holder.time.setText(time > 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time < 100000000000L ? time * 1000 : time)) : "");
        // Only read status 0 counts as unread; any other value hides the marker and greys the
        // title.
        boolean unread = message.getReadStatus() == 0;
        holder.unread.setVisibility(unread ? View.VISIBLE : View.GONE);
        holder.title.setTextColor(Color.parseColor(unread ? "#0F172A" : "#64748B"));
        holder.itemView.setOnClickListener(v -> {
            this.activity.onMessageClick(message);
            // The position is read at click time, because the row may have moved since it was
            // bound.
            this.notifyItemChanged(holder.getBindingAdapterPosition());
        });
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
