/*
 * Sends one POST that switches off either the block or the follow relation for the author named in
 * a post's JSON. The response is then routed to a handler on the my-posts activity.
 */
package app.community.editor;

import com.nortaza.caizhantong.ui.activity.community.CommunityMyPostsActivity;

import java.util.TreeMap;

import org.json.JSONObject;

import kotlin.jvm.functions.Function0;

import app.cache.RequestFactory;

import androidx.lifecycle.LiveData;

import app.observer.LambdaObserver;

import kotlin.Unit;

public final class AuthorBlockToggle implements Function0 {
   public final CommunityMyPostsActivity activity;
   public final boolean block;
   public final JSONObject json;

   public AuthorBlockToggle(CommunityMyPostsActivity activity, boolean block, JSONObject json) {
      this.activity = activity;
      this.block = block;
      this.json = json;
   }

   // Clears the block or follow state for the post's author.
   @Override
   public final Object invoke() {
      String action = this.block ? "block" : "follow";
      // optString gives an empty string when authorUid is absent, and that value is still sent.
      String authorUid = this.json.optString("authorUid");
      CommunityMyPostsActivity activity = this.activity;
      // Because action mirrors block, true always reaches the block endpoint and false the follow
      // endpoint.
      String path = action.equals("block") ? "/api/community/author/block/set" : "/api/community/author/follow/set";
      activity.getViewModel();
      TreeMap<String, String> params = new TreeMap<>();
      params.put("author_uid", authorUid);
      // active is fixed at "0", so this call can only clear a relation, never set one.
      params.put("active", "0");
      LiveData liveData = RequestFactory.postRequest(path, params);
      MyPostsResponseHandler handler = new MyPostsResponseHandler(activity, 11);
      // The activity is the lifecycle owner, so the response reaches the handler only while the
      // activity is started, and the observer is removed when the activity is destroyed.
      liveData.observe(activity, new LambdaObserver(handler, 9));
      return Unit.INSTANCE;
   }
}
