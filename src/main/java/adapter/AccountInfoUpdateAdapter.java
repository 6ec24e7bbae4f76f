/*
 * Shows the change records in a RecyclerView. setItems replaces the adapter's own list and redraws
 * it. onBindViewHolder turns each AccountInfoUpdateEntity's type, status and time into row text,
 * and Holder caches the row's five views.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppHelper;

import com.bumptech.glide.e;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.info.update_list.AccountInfoUpdateEntity;

import java.util.ArrayList;

/** The avatar and nickname change records, newest first as the server sends them. */
public final class AccountInfoUpdateAdapter extends RecyclerView.Adapter<AccountInfoUpdateAdapter.Holder> {
    public final ArrayList items = new ArrayList();

    /**
     * The entries are copied into items, so later changes to the caller's list do not reach the
     * adapter until setItems runs again.
     */
    public final void setItems(ArrayList list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_list_account_info_update, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        AccountInfoUpdateEntity entity = (AccountInfoUpdateEntity) items.get(position);
        Integer type = entity.getType();
        // Only type 1 counts as an avatar record; a null type or any other value is shown as a
        // nickname change.
        boolean avatar = type != null && type.intValue() == 1;
        holder.type.setText(avatar ? "头像" : "昵称");
        // String.valueOf turns a null nickname into the text "null".
        holder.content.setText(avatar ? "" : String.valueOf(entity.getNnickname()));
        holder.icon.setVisibility(avatar ? View.VISIBLE : View.GONE);
        if (avatar) {
            e.loadImage(holder.icon, e.normalizeImagePath(String.valueOf(entity.getNavatar())), R.drawable.default_avatar);
        }
        Integer status = entity.getStatus();
        // A null status becomes -1, which matches none of 0 to 3, so the status text is empty.
        // Status 0 shows 审核中 (under review), and 3 means the record was replaced by a newer
        // submission.
        int code = status == null ? -1 : status.intValue();
        holder.status.setText(code == 0 ? "审核中" : code == 1 ? "已通过" : code == 2 ? "未通过" : code == 3 ? "已被新提交替代" : "");
        Long time = entity.getTime();
        // A null time, or a time of 0 or less, leaves the time text blank.
        holder.time.setText(time != null && time.longValue() > 0L ? AppHelper.formatDateTime(time.longValue()) : "");
    }

    /** One record row. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView type;
        public final TextView content;
        public final ImageView icon;
        public final TextView status;
        public final TextView time;

        /**
         * The views are found once per holder, so binding a row does not search the layout again.
         */
        public Holder(View view) {
            super(view);
            this.type = view.findViewById(R.id.tv_type);
            this.content = view.findViewById(R.id.tv_content);
            this.icon = view.findViewById(R.id.iv_icon);
            this.status = view.findViewById(R.id.tv_status);
            this.time = view.findViewById(R.id.tv_time);
        }
    }
}
