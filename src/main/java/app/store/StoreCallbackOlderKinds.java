/*
 * The editor's constructor (kind 1) and kind moved out of app.store.StoreCallback. Nothing in the build calls that
 * constructor (the older editor helpers, which stay out, did); the kind is written against CommunityEditorActivity's
 * former members (the private saving, serverDraftId, sourcePostId, initialState and pendingSave, saveDraftLocal,
 * saveDraftRemote), so this file stays out of the build (build-tools/stays-out.txt).
 */
package app.store;

import app.base.BaseActivity;
import app.util.ToastHelper;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;
import java.util.Objects;
import kotlin.Unit;
import kotlin.text.StringsKt;
import org.json.JSONObject;

final class StoreCallbackOlderKinds {
  public final int kind;
  public final BaseActivity activity;
  public final String tag;
  public final boolean silent;
  public final boolean finishAfter;

  StoreCallbackOlderKinds(CommunityEditorActivity communityEditorActivity, String tag, boolean silent, boolean finishAfter) {
    this.kind = 1;
    this.activity = communityEditorActivity;
    this.tag = tag;
    this.silent = silent;
    this.finishAfter = finishAfter;
  }

  public final Object invoke(Object obj) {
    Unit unit = Unit.INSTANCE;
    switch (this.kind) {
      default: {
        DataBean bean2 = (DataBean) obj;
        CommunityEditorActivity editor = (CommunityEditorActivity) this.activity;
        // The saving flag is cleared first, whatever the outcome.
        editor.saving = false;
        JSONObject data = bean2.getData();
        Integer code = bean2.getCode();
        // A blank id counts as failure, and the local copy is kept.
        if (code == null || code.intValue() != 0 || data == null || StringsKt.isBlank(data.optString("id"))) {
          if (!this.silent) {
            ToastHelper.show("已保存到本机，云端同步失败");
          }
          if (this.finishAfter) {
            editor.finish();
          }
        } else {
          editor.serverDraftId = data.optString("id");
          String optString = data.optString("sourcePostId");
          // A sourcePostId of "0" means none and is stored as empty.
          if (Objects.equals(optString, "0")) {
            optString = "";
          }
          editor.sourcePostId = optString;
          // The saved state becomes the new initialState.
          editor.initialState = this.tag;
          editor.saveDraftLocal();
          if (!this.silent) {
            ToastHelper.show("草稿已同步保存");
          }
          if (this.finishAfter) {
            editor.finish();
          }
        }
        // A save requested while this one was running is sent now, unless the editor is finishing.
        if (editor.pendingSave && !editor.isFinishing()) {
          editor.pendingSave = false;
          editor.saveDraftRemote(false, true);
        }
        return unit;
      }
    }
  }
}
