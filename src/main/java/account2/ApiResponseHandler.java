/*
 * Callback applied to each response of the profile screen's refresh. It first asks
 * InfoActivity.isStillCurrent whether its request id and session triple still match, and drops the
 * response entirely if not. Otherwise it stores the data or sets a retry notice, counts down a
 * pending-request counter shared through one Ref.IntRef, and rebuilds the screen's entries.
 * Loading is cleared only when that counter reaches zero. Any kind other than 0 or 1 returns Unit
 * without acting.
 */
package account2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;

import app.util.ToastHelper;

import app.community.editor.DraftBlock;

import format.IndexedText;

import app.utils.AppUtils;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;
import com.nortaza.caizhantong.ui.activity.info.InfoActivity;

import kotlin.Triple;
import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ApiResponseHandler implements Function1 {
    public final int kind;
    /**
     * Session triple captured when the request was sent, passed to isStillCurrent.
     */
    public final Object extra;
    /**
     * Request id passed to isStillCurrent together with the session.
     */
    public final int index;
    /**
     * Pending-request counter, the same Ref.IntRef for every handler of one refresh.
     */
    public final Object items;
    public final Object target;

    public ApiResponseHandler(InfoActivity activity, int requestId, Triple currentSession, Ref.IntRef httpWorkState, int kind) {
        this.kind = kind;
        this.target = activity;
        this.index = requestId;
        this.extra = currentSession;
        this.items = httpWorkState;
    }

    // Kinds 0 and 1 handle the profile and review-status syncs of InfoActivity;
    // kind 2 handles one finished image upload of CommunityEditorActivity and starts the next one.
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object items = this.items;
        int i = -1;
        int i2 = 0;
        int i3 = this.index;
        Object extra = this.extra;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                DataBean dataBean = (DataBean) obj;
                Triple loginCredentials = (Triple) extra;
                InfoActivity activity = (InfoActivity) target;
                // A stale response changes nothing: no notice, no counter change and no rebuild.
                if (InfoActivity.isStillCurrent(i3, activity, loginCredentials)) {
                    Integer code = dataBean.getCode();
                    // Failure means a missing or non-zero code or null data; the profile already
                    // shown is kept and only the notice changes.
                    if (code == null || code.intValue() != 0 || dataBean.getData() == null) {
                        activity.reviewNotice = "\u5df2\u751f\u6548\u8d44\u6599\u540c\u6b65\u5931\u8d25\uff0c\u4fdd\u7559\u5f53\u524d\u663e\u793a\uff0c\u53ef\u70b9\u51fb\u91cd\u8bd5\u3002";
                    } else {
                        com.bumptech.glide.e.saveProfile(dataBean.getData());
                    }
                    Ref.IntRef pendingRequests = (Ref.IntRef) items;
                    // Counted down on success and failure alike. For example, a counter of 2 drops
                    // to 1 here and loading stays set until the other response brings it to 0.
                    pendingRequests.element--;
                    if (pendingRequests.element == 0) {
                        activity.loading = false;
                    }
                    // Rebuilt after every response, so one finished request shows its result
                    // before the other completes.
                    activity.buildEntries();
                }
                return unit;
            case 1:
                DataBean dataBean2 = (DataBean) obj;
                Triple loginCredentials2 = (Triple) extra;
                InfoActivity activity2 = (InfoActivity) target;
                if (InfoActivity.isStillCurrent(i3, activity2, loginCredentials2)) {
                    Integer code2 = dataBean2.getCode();
                    // Unlike kind 0, success here requires an array rather than a data object.
                    if (code2 == null || code2.intValue() != 0 || dataBean2.getArray() == null) {
                        activity2.reviewNotice = "\u5ba1\u6838\u72b6\u6001\u540c\u6b65\u5931\u8d25\uff0c\u4fdd\u7559\u5df2\u663e\u793a\u5185\u5bb9\uff0c\u53ef\u70b9\u51fb\u91cd\u8bd5\u3002";
                    } else {
                        JSONArray array = dataBean2.getArray();
                        Intrinsics.checkNotNull(array);
                        // The update list is replaced only on success; on failure the earlier list
                        // stays and the notice is added.
                        activity2.updateEntries = AppUtils.parseAccountInfoUpdateList(array);
                    }
                    Ref.IntRef pendingRequests2 = (Ref.IntRef) items;
                    pendingRequests2.element--;
                    if (pendingRequests2.element == 0) {
                        activity2.loading = false;
                    }
                    activity2.buildEntries();
                }
                return unit;
        }
        // Kind 2, the older editor's image upload, moved to ApiResponseHandlerOlderKinds (out of the build).
        return unit;
    }
}
