/*
 * Applies a network response to the store home screen's state. Mode 0 handles the profile
 * response: a failed code falls back to a cached or fallback profile, an active profile with a
 * matching slug is applied and cached in preferences as JSON, and anything else marks the store
 * unavailable and clears posts; render then redraws. Any other mode handles subscription status
 * and updates the tagged action label. Each branch first checks that the response still matches
 * the store and user the activity shows.
 */
package app.store;

import android.widget.TextView;

import app.ui.layout.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StoreDataCallback implements Function1 {
    public final int mode;

        public final String slug;
    public final StoreHomeActivity activity;
    public final String uid;

    public StoreDataCallback(String slug, StoreHomeActivity activity, String uid, int mode) {
    this.mode = mode;
    this.slug = slug;
        this.activity = activity;
        this.uid = uid;
    }

    @Override
    public final Object invoke(Object obj) {
// Any throwable, including the checked JSONException from put, is rethrown unchanged through
// rethrow, so invoke needs no throws clause.
try        {
            switch (this.mode) {
                case 0:
List list = StoreHomeActivity.DEFAULT_SECTIONS;
                    DataBean profileBean = (DataBean) obj;
                    // The response is applied only while the activity still shows this slug for
                    // this user; otherwise invoke returns Unit without changing state or
                    // rendering.
                    if (this.slug.equals(this.activity.currentSlug()) && Intrinsics.areEqual(this.uid, StoreHomeActivity.currentUserId())) {
                        this.activity.profileLoading = false;
                        Integer profileCode = profileBean.getCode();
                        // A null code counts as a failure, the same as a non-zero one.
                        if (profileCode == null || profileCode.intValue() != 0) {
                            // request failed: fall back to the locally cached profile
                            this.activity.storeUnavailable = false;
                            StoreProfile cached = this.activity.cachedProfile(this.slug);
                            // When cachedProfile returns null, fallbackProfile is used instead, so
                            // profile is assigned in this branch either way; the notice is set to
                            // a fixed string.
                            this.activity.profile = cached == null ? this.activity.fallbackProfile(this.slug) : cached;
                            this.activity.profileNotice = "\u5e97\u94fa\u8d44\u6599\u6682\u65f6\u65e0\u6cd5\u540c\u6b65\uff0c\u5f53\u524d\u5c55\u793a\u672c\u673a\u7f13\u5b58";
                        } else {
                            StoreProfile profile = StoreHomeActivity.parseProfile(profileBean.getData());
                            String profileSlug;
                            String status;
                            // The assignments inside the condition capture slug and status for
                            // reuse in storeJson; status is read only when profile is non-null and
                            // its slug matched.
                            if (profile != null && (profileSlug = profile.slug).equals(this.slug) && (status = profile.status).equals("active")) {
                                this.activity.storeUnavailable = false;
                                this.activity.profile = profile;
                                this.activity.profileNotice = "";
                                JSONObject featureEnabled = new JSONObject();
                                // Copies the feature flag map into a JSON object; each value is
                                // unboxed, so it must be a non-null Boolean.
                                for (Map.Entry entry : (Set<Map.Entry>) ((Map) profile.featureEnabled).entrySet()) {
                                    featureEnabled.put((String) entry.getKey(), ((Boolean) entry.getValue()).booleanValue());
                                }
                                JSONObject homeConfig = new JSONObject().put("layout", profile.layout).put("heroTitle", profile.heroTitle)
                                        .put("welcomeText", profile.welcomeText).put("showIdentity", profile.showIdentity)
                                        .put("showServicePanel", profile.showServicePanel).put("showTodayBoard", profile.showTodayBoard)
                                        .put("businessStart", profile.businessStart).put("businessEnd", profile.businessEnd)
                                        .put("businessMode", profile.businessMode).put("temporaryClosedUntil", profile.temporaryClosedUntil)
                                        .put("temporaryClosedReason", profile.temporaryClosedReason);
                                Object specialHours;
                                // The stored special-hours text may not parse as JSON; a parse
                                // error is captured as a Result failure and replaced by an empty
                                // array, so the cache write still goes ahead.
                                try {
                                    specialHours = new JSONArray(profile.specialBusinessHoursJson);
                                } catch (Throwable th) {
                                    specialHours = AppHelper.wrapFailure(th);
                                }
                                // unparsable special hours are stored as an empty list
                                JSONArray emptyHours = new JSONArray();
                                // regionalLotteryIds is stored under the key localLotteryIds, so
                                // anything that reads this cache must use that key.
                                JSONObject homeConfigLists = homeConfig.put("specialBusinessHours",
                                        specialHours instanceof Failure ? emptyHours : specialHours)
                                        .put("nationalLotteryIds", new JSONArray(profile.nationalLotteryIds))
                                        .put("localLotteryIds", new JSONArray(profile.regionalLotteryIds))
                                        .put("numberPickLotteryIds", new JSONArray(profile.numberPickLotteryIds))
                                        .put("featureOrder", new JSONArray(profile.featureOrder)).put("featureEnabled", featureEnabled)
                                        .put("sectionOrder", new JSONArray(profile.sectionOrder));
                                JSONObject sectionEnabled = new JSONObject();
                                for (Map.Entry entry : (Set<Map.Entry>) ((Map) profile.sectionEnabled).entrySet()) {
                                    sectionEnabled.put((String) entry.getKey(), ((Boolean) entry.getValue()).booleanValue());
                                }
                                JSONObject fullHomeConfig = homeConfigLists.put("sectionEnabled", sectionEnabled);
                                // homeConfig is nested inside the store fields, and the whole
                                // object is written with apply under profileCacheKey for the
                                // profile's own slug.
                                JSONObject storeJson = new JSONObject().put("slug", profileSlug).put("name", profile.name)
                                        .put("avatarText", profile.avatarText).put("avatarUrl", profile.avatarUrl).put("city", profile.city)
                                        .put("address", profile.address).put("intro", profile.intro).put("domain", profile.domain)
                                        .put("status", status).put("showLotteryPoster", profile.showLotteryPoster).put("showNumberPick", profile.showNumberPick)
                                        .put("showSports", profile.showSports).put("showPosts", profile.showPosts).put("homeConfig", fullHomeConfig);
                                // cache the approved profile for offline display
                                this.activity.prefs().edit().putString(StoreHomeActivity.profileCacheKey(profileSlug), storeJson.toString()).apply();
                            } else {
                                // store missing, not approved or paused: drop cached posts
                                this.activity.storeUnavailable = true;
                                // Also removes the post cache for the current slug and user and
                                // resets the in-memory posts, paging flag and cache, so no stale
                                // posts are shown.
                                this.activity.profileNotice = "";
                                this.activity.posts = EmptyList.INSTANCE;
                                this.activity.hasMorePosts = false;
                                String userId = StoreHomeActivity.currentUserId();
                                this.activity.prefs().edit().remove(StoreHomeActivity.postCacheKey(this.activity.currentSlug(), userId)).apply();
                                this.activity.cachedPosts = null;
                                this.activity.postsLoaded = false;
                            }
                        }
                        // render runs after all three outcomes, but only when the guard above
                        // passed.
                        this.activity.render();
                    }
return Unit.INSTANCE;
default:
                    DataBean dataBean = (DataBean) obj;
this.activity.getClass();
                    // Unlike mode 0, this check compares the slug field with the current user id
                    // and the uid field with the current slug, so for this mode the user id must
                    // be passed as slug and the slug as uid.
                    if (Intrinsics.areEqual(this.slug, StoreHomeActivity.currentUserId()) && this.uid.equals(this.activity.currentSlug())) {
                        Integer code = dataBean.getCode();
                        // Only a zero code updates state; on failure the previous subscribed value
                        // and label stay as they are.
                        if (code != null && code.intValue() == 0) {
                            JSONObject data = dataBean.getData();
                            boolean subscribed = false;
                            // Missing data or a missing subscribed key both leave subscribed
                            // false.
                            if (data != null && data.optBoolean("subscribed")) {
                                subscribed = true;
                            }
                            this.activity.subscribed = subscribed;
                            // The label is found by its view tag inside contentRoot; if that view
                            // is not shown, only the field changes.
                            TextView actionView = (TextView) this.activity.contentRoot().findViewWithTag("post-subscription-action");
if (actionView != null) {
                                actionView.setText(this.activity.subscribed ? "\u5df2\u8ba2\u9605" : "\u8ba2\u9605");
                            }
                        }
                    }
return Unit.INSTANCE;
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
}

    // rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is;
        // the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
