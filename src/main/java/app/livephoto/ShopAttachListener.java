/*
 * Re-applies the watermark, with the shop name given at construction, to each RecyclerView child
 * as it attaches to the window. Detaching does nothing.
 */
package app.livephoto;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.WatermarkRenderer;

public final class ShopAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final String tag;

    public ShopAttachListener(String str) {
        this.tag = str;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        WatermarkRenderer.INSTANCE.applyWatermarkRecursive(view, tag);
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }
}
