package app.dispatch2;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.shop.PostImagePreviewActivity;

import java.util.List;

import app.ui.layout.BonusCalculator;
import app.ui.layout.MatchInfo;
import app.util2.AppHelper;
import events.EventDispatcher;
import events.StateItem;
import events.StateListener;
import executor.EmptyResult;
import function.Transformer;
import androidx.core.graphics.Insets;
import surface.SurfaceCleanup;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * One class for several callbacks. Each interface method reads mode differently, so a mode value
 * only has meaning for the interface it was built for.
 */
public final class ActionDispatcher implements PostItem, OnApplyWindowInsetsListener, Transformer, BonusCalculator, EventDispatcher {
    public final int mode;

    public ActionDispatcher(int mode) {
        this.mode = mode;
    }

    public ActionDispatcher(int mode, Object ignored) {
        this.mode = mode;
    }

    @Override
    public final void dispatch(StateListener listener, StateItem item) {
        // Modes 9 to 12 map to specific events. Every other mode ends in onFinished.
        switch (this.mode) {
            case 9:
                listener.onItemAdded(item);
                break;
            case 10:
                listener.onItemUpdated(item);
                break;
            case 11:
                listener.onItemRemoved(item);
                break;
            case 12:
                listener.onCleared();
                break;
            default:
                listener.onFinished();
                break;
        }
    }

    @Override
    public final Object transform(Object obj) {
        // Mode 2 passes the input through, mode 5 turns the Void input into EmptyResult.VALUE, and
        // every other mode returns null.
        switch (this.mode) {
            case 2:
                break;
            case 5: {
                Void value = (Void) obj;
                obj = EmptyResult.VALUE;
                break;
            }
            default: {
                List list = (List) obj;
                return null;
            }
        }
        return obj;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int zeroIndex = PostImagePreviewActivity.ZERO_INDEX;
        // Replaces all four paddings with the insets for type mask 519, discarding the view's own
        // padding.
        Insets bars = insets.getInsets(519);
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    @Override
    public final void onSurfaceAvailable(MatchInfo states) {
        // The texture is created with name 0, sized to the requested resolution and detached from
        // any GL context before being wrapped in a Surface. The surface and texture are both
        // handed over with the cleanup.
        SurfaceTexture texture = new SurfaceTexture(0);
        texture.setDefaultBufferSize(states.resolution.getWidth(), states.resolution.getHeight());
        texture.detachFromGLContext();
        Surface surface = new Surface(texture);
        states.provideSurface(surface, AppHelper.defaultExecutor(), new SurfaceCleanup(surface, 0, texture));
    }
}
