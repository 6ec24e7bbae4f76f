package app.community.editor;

import android.content.DialogInterface;

import com.nortaza.caizhantong.ui.activity.community.CommunitySafetyActivity;

import java.util.Map;

import org.json.JSONObject;

/**
 * Runs when the delete confirmation is accepted. Only the comment id is sent, and the reply
 * reloads records via SafetyResponseHandler kind 4.
 */
public final /* synthetic */ class CommentDeleteListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ CommunitySafetyActivity activity;
    public final /* synthetic */ JSONObject comment;

    public /* synthetic */ CommentDeleteListener(CommunitySafetyActivity activity, JSONObject comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = CommunitySafetyActivity.DEFAULT_PAGE;
        JSONObject comment = this.comment;
        // A comment without an id sends "" as the id.
        String strOptString = comment.optString("id");
        Map mapMapOf = t5.u_2.S(new s5.f_2("id", strOptString));
        CommunitySafetyActivity activity = this.activity;
        activity.requestSafetyList("comment-delete", mapMapOf, new SafetyResponseHandler(activity, 4));
    }
}
