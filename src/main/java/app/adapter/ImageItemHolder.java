package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.selector.ImageSelectionInfo;

import com.nortaza.caizhantong.R;

/** One cell of the picker grid: the picture, its selection number, the mask and a video's length. */
public final class ImageItemHolder extends RecyclerView.ViewHolder {
    public ImageSelectionInfo selection;
    public final ImageView image;
    public final TextView checkText;
    public final View mask;
    public final TextView durationText;

    public ImageItemHolder(View view) {
        super(view);
        this.image = view.findViewById(R.id.iv);
        this.checkText = view.findViewById(R.id.tv_index);
        this.mask = view.findViewById(R.id.view_mask);
        this.durationText = view.findViewById(R.id.tv_video_time);
    }
}
