/*
 * Click handler for the feedback screen: kind 0 closes the activity, and any other kind checks the
 * typed content and submits it.
 */
package feedback;

import android.view.View;

import app.util.ToastHelper;

import com.nortaza.caizhantong.ui.activity.feedback.FeedBackActivity;

/** Feedback clicks: 0 back, 1 send the form (once at a time, never empty). */
public final class FeedBackClickListener implements View.OnClickListener {
    public final FeedBackActivity activity;
    public final int kind;

    public FeedBackClickListener(FeedBackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FeedBackActivity activity = this.activity;
        if (this.kind == 0) {
            activity.finish();
            return;
        }
        String content = activity.contentText.trim();
        // submitEnabled is kept up to date by the content watcher; content is trimmed, so input
        // like "   " only shows the toast.
        if (!activity.submitEnabled || content.isEmpty()) {
            ToastHelper.showToast("请填写反馈内容");
            return;
        }
        // The dialog is shown before the request starts.
        activity.postShowDialog();
        activity.submitFeedback(content, false);
    }
}
