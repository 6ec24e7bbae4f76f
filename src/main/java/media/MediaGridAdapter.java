/*
 * Shows media entities as a grid of center-cropped Glide thumbnails loaded from each entity's file
 * path. setItems replaces the whole list and redraws every cell. Each bound cell gets a
 * ClickHandler that carries this adapter, type 25 and the cell's entity, so the tap is handled
 * there. The listener field is a public slot that holds the host activity.
 */
package media;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickHandler;

import com.bumptech.glide.Glide;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Grid of the single-image picker; a tap returns that picture to the picker's caller (ClickHandler type 25). */
public final class MediaGridAdapter extends RecyclerView.Adapter<MediaGridAdapter.Holder> {
    /**
     * Raw list of MediaEntity values; onBindViewHolder casts every element, so only MediaEntity
     * objects may be stored here.
     */
    public final ArrayList items = new ArrayList();
    public Listener listener;

    /** The picker screen that receives the picked picture. */
    public static final class Listener {
        public final Activity host;

        public Listener(Activity host) {
            this.host = host;
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View view) {
            super(view);
            this.image = view.findViewById(R.id.iv);
        }
    }

    /**
     * Replaces the items rather than appending. A null list throws from addAll after the old items
     * are already cleared.
     */
    public final void setItems(List list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_single_selector_recycler_view, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        MediaEntity entity = (MediaEntity) this.items.get(position);
        // getData is read as a local file path, and the placeholder drawable shows until Glide
        // finishes the load.
        Glide.with(holder.image).load(new File(entity.getData())).placeholder(R.drawable.image_placeholder).centerCrop().into(holder.image);
        // A fresh listener is set on every bind; without it, a recycled holder would keep the
        // entity of its previous position.
        holder.itemView.setOnClickListener(new ClickHandler(this, 25, entity));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
