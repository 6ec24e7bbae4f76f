/*
 * Performs one id-based action from the my-posts screen, picked by the action code. Codes 0 and 2
 * only show confirmation dialogs, whose positive buttons create a new instance with code 5
 * (withdraw) or 4 (delete). Code 1 starts editing a published post, and code 3 deletes a draft.
 * Code 4 sends to the delete endpoint, and 5 or any higher code sends to the withdraw endpoint,
 * both through sendPostAction. Codes 0 to 2 return Unit, while 3 to 5 return Boolean.TRUE; 3, 4
 * and 5 are the codes passed as dialog positive-button actions.
 */
package app.community.editor;

import com.nortaza.caizhantong.ui.activity.community.CommunityMyPostsActivity;

import java.util.TreeMap;

import androidx.lifecycle.LiveData;

import app.cache.RequestFactory;
import app.constraint.DialogBuilder;
import app.observer.LambdaObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class MyPostsPostIdAction implements Function0 {
    public final int action;
    public final CommunityMyPostsActivity activity;
    public final String postId;

    public MyPostsPostIdAction(CommunityMyPostsActivity activity, String postId, int action) {
        this.action = action;
        this.activity = activity;
        this.postId = postId;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String postId = this.postId;
        CommunityMyPostsActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                // Cases 0 to 2 require a non-null id and throw before building anything if it is
                // null; cases 3 to 5 pass it on unchecked.
                Intrinsics.checkNotNull(postId);
                activity.getClass();
                DialogBuilder builder = new DialogBuilder();
                builder.attach(activity);
                builder.setTitle("\u64a4\u56de\u8fd9\u7bc7\u5185\u5bb9\uff1f");
                builder.setMessage("\u64a4\u56de\u540e\u5c06\u7acb\u5373\u4ece\u8bba\u575b\u516c\u5f00\u5217\u8868\u79fb\u9664\uff0c\u4e4b\u540e\u53ef\u4ee5\u4fee\u6539\u5e76\u91cd\u65b0\u63d0\u4ea4\u5ba1\u6838\u3002");
                // Withdrawal happens only on confirmation, via a new instance whose code 5 falls
                // into the default branch.
                builder.setPositiveButton("\u786e\u8ba4\u64a4\u56de", new MyPostsPostIdAction(activity, postId, 5));
                DialogBuilder.setNegativeButton(builder, null, 3);
                builder.show();
                return unit;
            }
            case 1: {
                Intrinsics.checkNotNull(postId);
                RequestFactory factory = activity.getViewModel();
                TreeMap map = new TreeMap<>();
                map.put("post_id", postId);
                factory.getClass();
                LiveData request = RequestFactory.postRequest("/api/community/post/edit/start", map);
                // On success with a non-blank "id" in the response data, handler kind 8 opens the
                // draft editor with that data; otherwise it shows a toast.
                MyPostsResponseHandler handler = new MyPostsResponseHandler(activity, 8);
                request.observe(activity, new LambdaObserver(handler, 9));
                return unit;
            }
            case 2: {
                Intrinsics.checkNotNull(postId);
                activity.getClass();
                DialogBuilder builder = new DialogBuilder();
                builder.attach(activity);
                builder.setTitle("\u5220\u9664\u8fd9\u7bc7\u5185\u5bb9\uff1f");
                builder.setMessage("\u5220\u9664\u540e\u4e0d\u53ef\u6062\u590d\uff1b\u516c\u5f00\u5185\u5bb9\u5fc5\u987b\u5148\u64a4\u56de\u3002");
                builder.setPositiveButton("\u786e\u8ba4\u5220\u9664", new MyPostsPostIdAction(activity, postId, 4));
                DialogBuilder.setNegativeButton(builder, null, 3);
                builder.show();
                return unit;
            }
            case 3: {
                RequestFactory factory = activity.getViewModel();
                TreeMap map = new TreeMap<>();
                map.put("draft_id", postId);
                factory.getClass();
                LiveData request = RequestFactory.postRequest("/api/community/draft/delete", map);
                // Kind 10 shows the result message and reloads the screen's data only when the
                // response code is 0.
                MyPostsResponseHandler handler = new MyPostsResponseHandler(activity, 10);
                request.observe(activity, new LambdaObserver(handler, 9));
                return Boolean.TRUE;
            }
            case 4: {
                activity.sendPostAction("/api/community/post/delete", postId);
                return Boolean.valueOf(true);
            }
            default: {
                activity.sendPostAction("/api/community/post/withdraw", postId);
                return Boolean.valueOf(true);
            }
        }
    }
}
