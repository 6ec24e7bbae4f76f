/*
 * Share-popup option that, for kind 1, copies the shared post's url to the clipboard and shows a
 * toast saying whether the copy worked. Other kinds do nothing and return Unit.
 */
package app.store;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.util.ToastHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/** Share popup option; kind 1 copies the shared post's public link. */
public final class ShareLinkAction implements Function0 {
    public final Activity activity;
    public final int kind;
    public final JSONObject share;

    public ShareLinkAction(Activity activity, int kind, JSONObject share) {
        this.activity = activity;
        this.kind = kind;
        this.share = share;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                // optString returns an empty string for a missing url, so the empty check below
                // also covers an absent key.
                String url = this.share.optString("url");
                ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Without a clipboard service or a url, a failure toast is shown and nothing is
                // copied.
                if (clipboard == null || url.isEmpty()) {
                    ToastHelper.showToast("链接暂时无法复制");
                    return Unit.INSTANCE;
                }
                // The clip is plain text labelled post.
                clipboard.setPrimaryClip(ClipData.newPlainText("post", url));
                ToastHelper.showToast("链接已复制");
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
