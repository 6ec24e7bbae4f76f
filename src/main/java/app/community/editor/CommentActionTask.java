/*
 * Carries out one of three comment actions when invoked, picked by the kind code captured with the
 * safety activity and a comment JSON object. Kind 0 asks the user to confirm a delete and hands
 * the actual request to CommentDeleteListener. Kind 1 opens the activity's text-input dialog to
 * report a comment. Any other kind shows the object's title and body in a read-only dialog. It
 * always returns Unit, so callers use it only for its side effect.
 */
package app.community.editor;

import com.nortaza.caizhantong.ui.activity.community.CommunitySafetyActivity;

import app.store.DismissCallback;

import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final /* synthetic */ class CommentActionTask implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ CommunitySafetyActivity activity;
    public final /* synthetic */ JSONObject comment;

    public /* synthetic */ CommentActionTask(CommunitySafetyActivity activity, JSONObject comment, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        JSONObject comment = this.comment;
        CommunitySafetyActivity activity = this.activity;
        // In the shown callers, kind 0 comes from the user's own comment list, kind 1 from
        // approved comments in a post thread, and kind 2 from rule sections, which fall through to
        // the default branch.
        switch (this.kind) {
            case 0:
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
                dialogBuilder.setMessage("删除这条评论？必要的审核记录仍会保留。");
                dialogBuilder.setNegativeButton("取消", null);
                // The listener captures the same comment, so its id is read only after the user
                // confirms; cancelling sends nothing.
                CommentDeleteListener commentDeleteListener = new CommentDeleteListener(activity, comment);
                dialogBuilder.setPositiveButton("删除", commentDeleteListener);
                dialogBuilder.create().show();
                break;
            case 1:
                // DismissCallback receives the activity, the code 11 and this comment, and the
                // dialog passes the entered text to it.
                DismissCallback dismissCallback = new DismissCallback(activity, 11, comment);
                activity.showInputDialog("举报评论", dismissCallback);
                break;
            default:
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder2 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
                // optString returns an empty string for a missing key, so a section with no title
                // or body still opens a dialog instead of failing.
                dialogBuilder2.setTitle(comment.optString("title"));
                dialogBuilder2.setMessage(comment.optString("body"));
                dialogBuilder2.setPositiveButton("知道了", null);
                dialogBuilder2.create().show();
                break;
        }
        return unit;
    }
}
