package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch2.TaggedCallback;

import com.nortaza.caizhantong.R;

/** One thumbnail under the preview pager; a click moves the pager through callback's screen. */
public final class PagerItemHolder extends RecyclerView.ViewHolder {
    public TaggedCallback callback;
    public final ImageView image;
    public final View frame;

    public PagerItemHolder(View view) {
        super(view);
        this.image = view.findViewById(R.id.iv);
        this.frame = view.findViewById(R.id.view_checked);
    }
}
