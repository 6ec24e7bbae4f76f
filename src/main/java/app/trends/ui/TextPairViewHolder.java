/*
 * Caches the title and subtitle TextViews of a RecyclerView row, looked up by ID once when the
 * holder is created.
 */
package app.trends.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextPairViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;

    public TextPairViewHolder(View view) {
        super(view);
        // A missing ID yields null from findViewById, and the field then stays null rather than
        // throwing.
        View view2 = view.findViewById(2131231800);
        View view3 = view2;
        this.titleView = (TextView)view3;
        View view4 = view.findViewById(2131231838);
        View view5 = view4;
        this.subtitleView = (TextView)view5;
        View view6 = view.findViewById(2131231162);
        View view7 = view6;
        ImageView iconView = (ImageView)view7;
    }
}
