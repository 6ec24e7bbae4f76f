/*
 * Handles the buttons on a post detail screen, with one listener instance per button and kind
 * choosing the action. Kinds 1 to 3 read the current state from activity.postDetail and request
 * the opposite, so each press toggles like, favourite or follow. A null postDetail counts as "not
 * set", so the first press turns the state on. Kind 4 unblocks at once but needs a login and a
 * confirmation before it blocks. Kind 5 sends "not interested" feedback tagged with a persistent
 * visitor id. Kind 0 closes the screen, and any other kind opens the safety screen for this post.
 */
package app.community.editor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;
import com.nortaza.caizhantong.ui.activity.community.CommunityDetailActivity;
import com.nortaza.caizhantong.ui.activity.community.CommunitySafetyActivity;

import account.AccountUtils;
import app.cache.RequestFactory;
import app.community.model.CommunityPost;
import app.constraint.DialogBuilder;
import app.observer.LambdaObserver;

import java.util.TreeMap;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class PostActionClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ CommunityDetailActivity activity;

    public /* synthetic */ PostActionClickListener(CommunityDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Cases 1 to 3 reuse i as a "currently on" flag; it stays 0 when the state is off or no
        // post is loaded.
        int i = 0;
        CommunityDetailActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                break;
            case 1:
                CommunityPost communityPost = activity.postDetail;
                if (communityPost != null && communityPost.liked) {
                    i = 1;
                }
                // Example: if liked is true, i becomes 1 and the request sends like with false,
                // which unlikes the post.
                activity.setPostInteraction("like", i == 0);
                break;
            case 2:
                CommunityPost communityPost2 = activity.postDetail;
                if (communityPost2 != null && communityPost2.favorited) {
                    i = 1;
                }
                activity.setPostInteraction("favorite", i == 0);
                break;
            case 3:
                CommunityPost communityPost3 = activity.postDetail;
                if (communityPost3 != null && communityPost3.followingAuthor) {
                    i = 1;
                }
                activity.setAuthorRelation("follow", i == 0);
                break;
            case 4:
                CommunityPost communityPost4 = activity.postDetail;
                if (communityPost4 != null && communityPost4.blockedAuthor) {
                    // Unblocking skips the dialog; only blocking asks for confirmation.
                    activity.setAuthorRelation("block", false);
                } else {
                    // A user who is not logged in is sent to phone login instead, and nothing is
                    // blocked.
                    if (AccountUtils.checkLoginState()) {
                        DialogBuilder dialogBuilder = new DialogBuilder();
                        dialogBuilder.attach(activity);
                        dialogBuilder.setTitle("屏蔽这位作者？");
                        dialogBuilder.setMessage("屏蔽后，论坛首页和搜索结果将不再展示该作者的内容，同时会自动取消关注。你可以在“我的论坛—屏蔽”中恢复。");
                        // The confirm button hands the actual block to CommunityDetailSupplier
                        // kind 0.
                        dialogBuilder.setPositiveButton("确认屏蔽", new CommunityDetailSupplier(activity, 0));
                        DialogBuilder.setNegativeButton(dialogBuilder, null, 3);
                        dialogBuilder.show();
                    } else {
                        activity.startActivity(new Intent(activity, PhoneLoginActivity.class));
                    }
                }
                break;
            case 5:
                activity.getClass();
                TreeMap treeMap = new TreeMap();
                treeMap.put("post_id", activity.getPostId());
                treeMap.put("feedback_type", "not_interested");
                treeMap.put("active", "1");
                // Reuse the stored visitor key; create and store a new one if it is missing or too short
                SharedPreferences sharedPreferences = activity.getSharedPreferences("store_visit_identity", Context.MODE_PRIVATE);
                String string = sharedPreferences.getString("visitor_key", "");
                String strStringPlus = string != null ? string : "";
                // Any stored key shorter than 20 characters, including the empty default, is
                // replaced by a random UUID string of 36 characters. The new key is saved, so
                // later presses and later runs reuse it.
                if (strStringPlus.length() < 20) {
                    strStringPlus = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(strStringPlus, "toString(...)");
                    sharedPreferences.edit().putString("visitor_key", strStringPlus).apply();
                }
                treeMap.put("visitor_id", strStringPlus);
                treeMap.put("source", "android");
                // The button is disabled before the request is sent so repeated taps do not post
                // the same feedback again; nothing in this method re-enables it.
                activity.getBinding().notInterestedButton.setEnabled(false);
                activity.getViewModel().getClass();
                // The parameters are kept in a TreeMap, sorted by key. The returned LiveData is
                // observed with the activity as lifecycle owner, so the callback is not delivered
                // after the screen is destroyed.
                androidx.lifecycle.LiveData liveData = RequestFactory.postRequest("/api/community/feedback/set", treeMap);
                liveData.observe(activity, new LambdaObserver(new CommunityDetailCallback(activity, 2), 7));
                break;
            default:
                // The post id travels as the "post_id" extra, which decides whether the safety
                // screen shows that post's comment tools.
                Intent intent = new Intent(activity, (Class<?>) CommunitySafetyActivity.class);
                intent.putExtra("post_id", activity.getPostId());
                activity.startActivity(intent);
                break;
        }
    }
}
