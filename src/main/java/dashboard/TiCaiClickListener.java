/*
 * Handles the 体彩 dashboard header clicks. Kind 0 closes the activity, and every other kind renders
 * the content layout into an image named 体彩看板 while a loading indicator stays up.
 */
package dashboard;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.observer.ApiObserver;
import app.util.ToastHelper;

import com.nortaza.caizhantong.ui.activity.trends.board.ticai.TiCaiDashBoardActivity;

import kotlin.Unit;

import viewmodel.TrendViewModel;

/** Header buttons of the 体彩 dashboard: 0 closes it, any other kind saves the board as an image. */
public final class TiCaiClickListener implements View.OnClickListener {
    public final int kind;
    public final TiCaiDashBoardActivity activity;

    public TiCaiClickListener(TiCaiDashBoardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            this.activity.finish();
            return;
        }
        this.activity.showLoading();
        LiveData capture = TrendViewModel.saveViewImage(this.activity.getBinding().contentLayout, "体彩看板", this.activity);
        // The activity is the lifecycle owner, which ties this callback to it. The message arrives
        // as an Object and is cast to String before it is toasted, and only then is loading
        // hidden.
        capture.observe(this.activity, new ApiObserver(message -> {
            ToastHelper.show((String) message);
            this.activity.hideLoading();
            return Unit.INSTANCE;
        }, 0));
    }
}
