/*
 * Binds the picker's media entries to grid cells. setItems replaces the list, and onBindViewHolder
 * loads the file with Glide, shows the selection number, the mask and a video's length, and wires
 * the two taps. refreshItem redraws a single cell after a selection change. selectionCallback, set
 * by the owner, receives the entry whose picture was tapped.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.imageselector.FolderCallback;
import app.selector.ImageSelectionInfo;
import app.store.ListClickHandler;

import com.bumptech.glide.Glide;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.module.imageselector.ImageSelectorActivity;
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The picker grid: a tap on the number toggles the selection (ListClickHandler mode 3), a tap on the picture opens it. */
public final class ImageGridAdapter extends RecyclerView.Adapter<ImageItemHolder> {
    public final ImageSelectorActivity activity;
    public final ArrayList items = new ArrayList();
    /**
     * May stay null, in which case a picture tap does nothing.
     */
    public FolderCallback selectionCallback;

    public ImageGridAdapter(ImageSelectorActivity activity) {
        this.activity = activity;
    }

    public final void setItems(List list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Positions outside the list are ignored, e.g. -1 or items.size().
     */
    public final void refreshItem(int position) {
        if (position >= 0 && position < this.items.size()) {
            notifyItemChanged(position);
        }
    }

    @Override
    public final ImageItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageItemHolder holder = new ImageItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_choose_recycler_view, parent, false));
        // Each holder gets its own ImageSelectionInfo, built on the activity.
        holder.selection = new ImageSelectionInfo(this.activity);
        return holder;
    }

    @Override
    public final void onBindViewHolder(ImageItemHolder holder, int position) {
        MediaEntity entity = (MediaEntity) this.items.get(position);
        Glide.with(holder.image).load(new File(entity.getData())).placeholder(R.drawable.image_placeholder).centerCrop().into(holder.image);
        // A select index above 0 is shown as text with the selected chip; 0 or less leaves the
        // text blank with the normal chip.
        int index = entity.getSelectIndex();
        holder.checkText.setText(index > 0 ? String.valueOf(index) : "");
        holder.checkText.setBackgroundResource(index > 0 ? R.drawable.chip_selected : R.drawable.chip_normal);
        holder.mask.setVisibility(entity.isShowMask() ? View.VISIBLE : View.GONE);
        String mime = entity.getMime_type();
        if (mime != null && mime.startsWith("video")) {
            // The duration is divided by 1000 to get seconds: "125000" gives 125 seconds, shown as
            // "02:05". Minutes are not capped at 59.
            long seconds = parse(entity.getDuration()) / 1000;
            holder.durationText.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
            holder.durationText.setVisibility(View.VISIBLE);
        } else {
            holder.durationText.setVisibility(View.GONE);
        }
        // A new listener on each bind holds this position, so a recycled holder reports the
        // position it now shows.
        holder.checkText.setOnClickListener(new ListClickHandler(position, 3, holder));
        holder.image.setOnClickListener(v -> {
            if (this.selectionCallback != null) {
                this.selectionCallback.invoke(entity);
            }
        });
    }

    /**
     * A null or non-numeric duration becomes 0 and is shown as 00:00.
     */
    private static long parse(String value) {
        try {
            return value == null ? 0L : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
