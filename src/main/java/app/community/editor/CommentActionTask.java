package app.community.editor;

import com.nortaza.caizhantong.ui.activity.community.CommunitySafetyActivity;

import app.store.DismissCallback;

import org.json.JSONObject;

/**
 * Action bound to one JSON object. Kind 0 confirms deleting a comment, 1 asks for a reason to
 * report it, and any other kind shows a rules section.
 */
public final /* synthetic */ class CommentActionTask implements H5.a_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ CommunitySafetyActivity activity;
    public final /* synthetic */ JSONObject comment;

    public /* synthetic */ CommentActionTask(CommunitySafetyActivity activity, JSONObject comment, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public final Object a() {
        s5.m_2 unit = s5.m_2.a;
        JSONObject comment = this.comment;
        CommunitySafetyActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                int i = CommunitySafetyActivity.DEFAULT_PAGE;
                // Deletion needs confirmation. The request is sent only from
                // CommentDeleteListener, and cancelling sends nothing.
                F1.k_2 dialogBuilder = new F1.k_2(activity);
                g.b_2 dialogParams = (g.b_2) dialogBuilder.b;
                dialogParams.f = "删除这条评论？必要的审核记录仍会保留。";
                dialogParams.i = "取消";
                CommentDeleteListener commentDeleteListener = new CommentDeleteListener(activity, comment);
                dialogParams.g = "删除";
                dialogParams.h = commentDeleteListener;
                dialogBuilder.b().show();
                break;
            case 1:
                int i2 = CommunitySafetyActivity.DEFAULT_PAGE;
                // The reason dialog's reply handler keeps this comment, so the report targets it.
                DismissCallback dismissCallback = new DismissCallback(activity, 11, comment);
                activity.showInputDialog("举报评论", dismissCallback);
                break;
            default:
                int i3 = CommunitySafetyActivity.DEFAULT_PAGE;
                F1.k_2 dialogBuilder2 = new F1.k_2(activity);
                g.b_2 dialogParams2 = (g.b_2) dialogBuilder2.b;
                // optString gives "" for a missing title or body, so the dialog shows blank text
                // instead of failing.
                dialogParams2.d = comment.optString("title");
                dialogParams2.f = comment.optString("body");
                dialogParams2.g = "知道了";
                dialogParams2.h = null;
                dialogBuilder2.b().show();
                break;
        }
        return unit;
    }
}
