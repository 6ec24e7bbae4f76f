/*
 * Function1 callback that handles a DataBean response for the store home's post list. Only kind 0
 * does any work; any other kind returns Unit without acting. A response whose tag no longer
 * matches the activity's current tag falls back to default posts. A failure code either shows the
 * default group with a notice or loads default posts, depending on login state. A success reads
 * the viewer identity and the posts, then either appends them or replaces the shown list.
 */
package app.store;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;

import java.util.Objects;

import org.json.JSONObject;

import account.AccountUtils;
import app.base.BaseActivity;
import app.util.ToastHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class StoreCallback implements Function1 {
  public final int kind;

  public final BaseActivity activity;
  public final String tag;
  public final boolean silent;
  /**
   * When true, a successful response is appended as a further page. When false, it replaces the
   * shown list and also resets the activity's viewerIdentity.
   */
  public final boolean finishAfter;

  // The editor's constructor (kind 1) and its kind moved to StoreCallbackOlderKinds, out of the build.

  public StoreCallback(String tag, StoreHomeActivity storeHomeActivity, boolean silent, boolean finishAfter) {
    this.kind = 0;
    this.tag = tag;
    this.activity = storeHomeActivity;
    this.silent = silent;
    this.finishAfter = finishAfter;
  }

  @Override
  public final Object invoke(Object obj) {
    Unit unit = Unit.INSTANCE;
    switch (this.kind) {
      case 0: {
        DataBean bean = (DataBean) obj;
        StoreHomeActivity home = (StoreHomeActivity) this.activity;
        // A response for a tag that is no longer current is not shown; default posts are loaded
        // instead.
        if (!Objects.equals(this.tag, StoreHomeActivity.getCurrentTag())) {
          home.loadDefaultPosts(this.silent, this.finishAfter);
        } else {
          Integer code = bean.getCode();
          // A missing code counts as a failure, the same as any non-zero code.
          if (code == null || code.intValue() != 0) {
            if (AccountUtils.checkLoginState()) {
              // On failure while appending a further page, nothing changes, so the posts already
              // shown stay as they are.
              if (!this.finishAfter) {
                home.viewerIdentity = StoreHomeActivity.defaultViewer();
                home.showDefaultGroup(this.tag, "专属动态暂时无法加载，当前仅展示默认分组内容", this.silent, false);
              }
            } else {
              home.loadDefaultPosts(this.silent, this.finishAfter);
            }
          } else {
            JSONObject data = bean.getData();
            JSONObject optJSONObject = data != null ? data.optJSONObject("viewer") : null;
            // Missing viewer fields become empty strings through optString, and status defaults to
            // "active". An absent viewer object falls back to the default viewer below.
            ViewerIdentity viewerIdentity = optJSONObject == null ? null : new ViewerIdentity(optJSONObject.optString("account"), optJSONObject.optString("nickname"), optJSONObject.optString("phoneMask"), optJSONObject.optString("groupName"), optJSONObject.optString("status", "active"));
            if (viewerIdentity == null) {
              viewerIdentity = StoreHomeActivity.defaultViewer();
            }
            if (this.finishAfter) {
              home.appendPosts(StoreHomeActivity.parsePosts(data != null ? data.optJSONArray("posts") : null), viewerIdentity);
            } else {
              home.viewerIdentity = viewerIdentity;
              home.showPosts("", StoreHomeActivity.parsePosts(data != null ? data.optJSONArray("posts") : null));
            }
          }
        }
        return unit;
      }
    }
    return unit;
  }
}
