/*
 * Runs when the user confirms deleting one of their own comments. It sends the comment's id to the
 * "comment-delete" safety request, and SafetyResponseHandler kind 4 handles the reply by reloading
 * the user's records so the list shows the change. Both onClick arguments are ignored.
 */
package app.community.editor;

import android.content.DialogInterface;

import com.nortaza.caizhantong.ui.activity.community.CommunitySafetyActivity;

import java.util.Map;

import org.json.JSONObject;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final /* synthetic */ class CommentDeleteListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ CommunitySafetyActivity activity;
    public final /* synthetic */ JSONObject comment;

    public /* synthetic */ CommentDeleteListener(CommunitySafetyActivity activity, JSONObject comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        JSONObject comment = this.comment;
        // A missing id becomes an empty string and is still sent.
        String strOptString = comment.optString("id");
        Map mapMapOf = MapsKt.mapOf(new Pair("id", strOptString));
        CommunitySafetyActivity activity = this.activity;
        activity.requestSafetyList("comment-delete", mapMapOf, new SafetyResponseHandler(activity, 4));
    }
}
