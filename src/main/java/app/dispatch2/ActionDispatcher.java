/*
 * Adapts a single mode-tagged object to several callback interfaces: `transform` changes its input
 * only in mode 5, and the window-insets handler behaves the same in every mode.
 */
package app.dispatch2;

import android.view.View;


import executor.EmptyResult;
import function.Transformer;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class ActionDispatcher implements PostItem, OnApplyWindowInsetsListener, Transformer {
    public final int mode;

    public ActionDispatcher(int mode) {
        this.mode = mode;
    }

    public ActionDispatcher(int mode, Object ignored) {
        this.mode = mode;
    }

    @Override
    public final Object transform(Object obj) {
        // Mode 5 turns the Void input into EmptyResult.VALUE.
        switch (this.mode) {
            case 5: {
                // The cast accepts only null or a Void, so in mode 5 any other input throws
                // ClassCastException before it is swapped for EmptyResult.VALUE. Every other mode
                // returns the input unchanged.
                Void value = (Void) obj;
                obj = EmptyResult.VALUE;
                break;
            }
        }
        return obj;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Pads the view on all four sides by the insets for type mask 519 and returns the same
        // insets object it received.
        Insets bars = insets.getInsets(519);
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
