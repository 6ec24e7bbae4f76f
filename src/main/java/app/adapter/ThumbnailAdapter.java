/*
 * Binds the preview screen's thumbnail strip, loading each MediaEntity's file center-cropped and
 * showing the frame only when isImageShowSelected is true. A click goes through a ListClickHandler
 * of kind 4 that carries the position and the holder. items, inflater and listener are public
 * fields that the owner sets. inflater must be set before the first holder is created.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch2.TaggedCallback;
import app.store.ListClickHandler;

import com.bumptech.glide.Glide;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;

import java.io.File;
import java.util.ArrayList;

/** Thumbnail strip of the preview screen; the current page is framed, a tap jumps the pager there. */
public final class ThumbnailAdapter extends RecyclerView.Adapter<PagerItemHolder> {
    public ArrayList items;
    public LayoutInflater inflater;
    public TaggedCallback listener;

    @Override
    public final PagerItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PagerItemHolder(this.inflater.inflate(R.layout.item_image_show_recycler_view, parent, false));
    }

    @Override
    public final void onBindViewHolder(PagerItemHolder holder, int position) {
        MediaEntity entity = (MediaEntity) this.items.get(position);
        Glide.with(holder.image).load(new File(entity.getData())).placeholder(R.drawable.image_placeholder).centerCrop().into(holder.image);
        holder.frame.setVisibility(entity.isImageShowSelected() ? View.VISIBLE : View.GONE);
        // This is set on every bind because holders are recycled across positions.
        holder.callback = this.listener;
        holder.itemView.setOnClickListener(new ListClickHandler(position, 4, holder));
    }

    @Override
    public final int getItemCount() {
        // A null items list shows an empty strip instead of throwing.
        return this.items == null ? 0 : this.items.size();
    }
}
