/*
 * Handles the responses of a two-step load of a store's pinned notices, with the mode picking the
 * step. Mode 0 receives the store info, drops it if the load is no longer current, and decides
 * whether posts may be shown. If they may, it requests them and observes the reply with a new
 * loader: mode 1 for logged-in users, mode 2 otherwise. Modes 1 and 2 pull the post array out of
 * their response and pass it to applyResult with a message, along with the slug and load time
 * carried from the first step.
 */
package app.store;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.StorePinnedNoticesActivity;

import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

import account.AccountUtils;
import app.cache.RequestFactory;
import app.observer.ApiObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PinnedNoticesLoader implements Function1 {
   public final StorePinnedNoticesActivity activity;
   public final long loadTime;
   public final int mode;
   public final String slug;

   public PinnedNoticesLoader(StorePinnedNoticesActivity activity, String slug, long loadTime, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.slug = slug;
      this.loadTime = loadTime;
   }

   @Override
   public final Object invoke(Object result) {
      // Posts stays null unless a successful response supplies an array, so any failure hands null
      // to applyResult.
      JSONArray posts = null;
      Unit unit = Unit.INSTANCE;
      String loadFailedText = "\u516c\u544a\u6682\u65f6\u65e0\u6cd5\u52a0\u8f7d\uff0c\u70b9\u51fb\u91cd\u8bd5";
      DataBean bean = (DataBean)result;
      switch(this.mode) {
      case 0: {
         StorePinnedNoticesActivity activity = this.activity;
         String slug = this.slug;
         long loadTime = this.loadTime;
         // Ignore responses that belong to an outdated load
         if (StorePinnedNoticesActivity.isRequestCurrent(activity, slug, loadTime)) {
            JSONObject data = bean.getData();
            Integer code = bean.getCode();
            boolean showPosts;
            // Posts are shown only when all of these hold: the code is 0, there is no refresh
            // failure, data is present, the data's slug equals the activity's slug, and the status
            // is "active" (a missing status counts as active). On top of that, showPosts must not
            // be false, and a missing showPosts counts as true.
            if (code != null && code.intValue() == 0 && !bean.getRefreshFailed() && data != null
                  && Intrinsics.areEqual(data.optString("slug"), activity.getSlug())
                  && Intrinsics.areEqual(data.optString("status", "active"), "active")) {
               showPosts = true;
               if (!data.optBoolean("showPosts", true)) {
                  showPosts = false;
               }
            } else {
               showPosts = false;
            }

            // The flag is stored on the activity before either branch runs, so it is updated even
            // when no posts request follows.
            activity.postsEnabled = showPosts;
            if (!showPosts) {
               Integer storeCode = bean.getCode();
               // When posts are hidden the list is null. The message is the empty-notices text if
               // the request itself succeeded (store mismatched, inactive or posts turned off),
               // and loadFailedText otherwise.
               StorePinnedNoticesActivity.applyResult(activity, slug, loadTime, null,
                     storeCode != null && storeCode.intValue() == 0 && !bean.getRefreshFailed()
                     ? "\u6682\u65e0\u516c\u544a" : loadFailedText);
            } else {
               TreeMap params = new TreeMap();
               params.put("store_slug", activity.getSlug());
               // Logged-in users get a signed POST to the view endpoint, with a copy of params as
               // the body. Everyone else gets getSignedRequest on the list endpoint. Each reply
               // goes to a new loader holding the same slug and loadTime, observed with the
               // activity as lifecycle owner.
               if (AccountUtils.isLoggedIn()) {
                  RequestFactory factory = activity.getRequestFactory();
                  TreeMap body = new TreeMap(params);
                  factory.getClass();
                  androidx.lifecycle.LiveData liveData = RequestFactory.postSignedRequest("/api/store/post/view", params, body);
                  PinnedNoticesLoader loader = new PinnedNoticesLoader(activity, slug, loadTime, 1);
                  liveData.observe(activity, new ApiObserver(loader, 5));
               } else {
                  activity.getRequestFactory().getClass();
                  androidx.lifecycle.LiveData liveData = RequestFactory.getSignedRequest("/api/store/post/list", params);
                  PinnedNoticesLoader loader = new PinnedNoticesLoader(activity, slug, loadTime, 2);
                  liveData.observe(activity, new ApiObserver(loader, 5));
               }
            }
         }
         return unit;
      }
      case 1: {
         Integer code = bean.getCode();
         // The view endpoint nests posts under data.posts. An error code, a refresh failure,
         // missing data or a missing key leaves posts null.
         if (code != null && code.intValue() == 0 && !bean.getRefreshFailed()) {
            JSONObject data = bean.getData();
            if (data != null) {
               posts = data.optJSONArray("posts");
            }
         }

         Integer resultCode = bean.getCode();
         // The message is empty on success and loadFailedText otherwise, so a successful reply
         // without posts sends null with an empty message.
         String message = resultCode == null || resultCode.intValue() != 0 || bean.getRefreshFailed()
               ? "\u516c\u544a\u6682\u65f6\u65e0\u6cd5\u52a0\u8f7d\uff0c\u70b9\u51fb\u91cd\u8bd5" : "";
         StorePinnedNoticesActivity.applyResult(this.activity, this.slug, this.loadTime, posts, message);
         return unit;
      }
      default: {
         Integer code = bean.getCode();
         // The list endpoint returns the array at the top level through getArray. On failure,
         // posts is still null here.
         JSONArray list = code != null && code.intValue() == 0 && !bean.getRefreshFailed()
               ? bean.getArray() : posts;
         Integer resultCode = bean.getCode();
         String message = resultCode == null || resultCode.intValue() != 0 || bean.getRefreshFailed()
               ? "\u516c\u544a\u6682\u65f6\u65e0\u6cd5\u52a0\u8f7d\uff0c\u70b9\u51fb\u91cd\u8bd5" : "";
         StorePinnedNoticesActivity.applyResult(this.activity, this.slug, this.loadTime, list, message);
         return unit;
      }
      }
   }
}
