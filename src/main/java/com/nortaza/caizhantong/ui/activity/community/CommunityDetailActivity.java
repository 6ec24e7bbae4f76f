/*
 * Shows one community post fetched by id and lets a signed-in user like, favorite, follow or block
 * its author, while reporting how long the post stayed on screen. The post id and the view binding
 * are built lazily through CommunityDetailSupplier. onFirstShow starts loadPostDetail, and its
 * response goes to CommunityDetailCallback. onResume stamps openedAtMillis and onPause turns the
 * elapsed time into a dwell event, but only while postDetail is non-null, which setAuthorRelation
 * also requires. Interaction and author-relation calls first check login, open phone login for
 * guests, and disable their buttons before sending.
 */
package com.nortaza.caizhantong.ui.activity.community;

import android.content.Context;
import app.sign.ChoiceUtil;

import app.community.editor.ActionCallback;
import app.community.editor.CommunityDetailCallback;
import app.community.editor.CommunityDetailSupplier;
import app.community.editor.PostActionClickListener;
import app.community.model.CommunityPost;

import kotlin.text.StringsKt;

import app.util.PrefsStore;
import app.util.ToastHelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import com.bumptech.glide.d_2;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;

import account.AccountUtils;

import app.cache.ApiClient;
import app.cache.ApiServiceHolder;
import app.cache.RequestFactory;
import app.cache.ResponseBodyCloser;

import databinding.CommunityDetailBinding;

import app.observer.LambdaObserver;

import kotlin.Lazy;

import java.util.TreeMap;
import java.util.UUID;
import kotlin.LazyKt;

public final class CommunityDetailActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;
    /**
     * Both lazies come from CommunityDetailSupplier with a mode number (1 for the post id, 2 for
     * the binding); the first getValue runs the supplier and later calls reuse its result.
     */
    public final Lazy postIdLazy = LazyKt.lazy(new CommunityDetailSupplier(this, 1));
    public final Lazy bindingLazy = LazyKt.lazy(new CommunityDetailSupplier(this, 2));
    /**
     * Never assigned in this class; while it is null, onPause sends no dwell event and
     * setAuthorRelation returns at once.
     */
    public CommunityPost postDetail;
    /**
     * Wall-clock start of the current visible stretch, reset in onResume and read in onPause.
     */
    public long openedAtMillis;

    public final String getPostId() {
        return (String) this.postIdLazy.getValue();
    }

    public final CommunityDetailBinding getBinding() {
        return (CommunityDetailBinding) this.bindingLazy.getValue();
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }

    @Override
    public final View getContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final void onFirstShow() {
        loadPostDetail();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restarting the clock on every resume means each pause reports only the latest visible
        // stretch, not the total since the screen was created.
        this.openedAtMillis = System.currentTimeMillis();
    }

    @Override
    public final void onPause() {
        // Reports the time spent on the post, capped at ten minutes
        int coerceInInt = (int) d_2.coerceInLong((System.currentTimeMillis() - this.openedAtMillis) / 1000L, 0L, 600L);
        // Example: resumed at 10000 ms and paused at 75500 ms gives 65 seconds and sends an event;
        // a 2-second glance is under the 3-second floor and sends nothing; anything past 600
        // seconds is sent as 600.
        if (this.postDetail != null && coerceInInt >= 3) {
            TreeMap treeMap = new TreeMap();
            treeMap.put("post_id", getPostId());
            treeMap.put("event_type", "dwell");
            treeMap.put("dwell_seconds", String.valueOf(coerceInInt));
            // The visitor id lives in a private preferences file that loadPostDetail reads too, so
            // both requests carry the same id.
            SharedPreferences sharedPreferences = getSharedPreferences("store_visit_identity", Context.MODE_PRIVATE);
            String string = sharedPreferences.getString("visitor_key", "");
            if (string == null) {
                string = "";
            }
            // Creates and stores a visitor id when none is saved yet
            if (string.length() < 20) {
                // A value shorter than 20 characters, including the empty default, counts as
                // missing; a random UUID string is 36 characters, so once saved it passes this
                // check on later calls.
                string = UUID.randomUUID().toString();
                sharedPreferences.edit().putString("visitor_key", string).apply();
            }
            treeMap.put("visitor_id", string);
            treeMap.put("source", "android");
            // This timestamp string is put in the map before the signature is computed from it,
            // and is also passed to post on its own.
            String valueOf = String.valueOf(System.currentTimeMillis());
            treeMap.put("current", valueOf);
            // No login check precedes this, so the event is posted with whatever token is stored.
            String string2 = PrefsStore.getString2("TOKEN");
            String encryptCurrent = ChoiceUtil.getSign(treeMap);
            ApiClient apiClient = ApiServiceHolder.client;
            // The response only goes to ResponseBodyCloser; the tracking result never reaches the
            // UI.
            apiClient.post("/api/community/metric/track", treeMap, string2, valueOf, encryptCurrent).subscribe(new ResponseBodyCloser());
        }
        super.onPause();
    }

    @Override
    public final void onViewReady() {
        // The extra button is inserted at child index 2, so the root must already hold at least
        // two children or addView throws.
        LinearLayout linearLayout = getBinding().root;
        if (linearLayout != null) {
            Button button = new Button(this);
            button.setText("评论 / 举报 / 社区规则");
            button.setTextColor(Color.rgb(35, 105, 195));
            button.setOnClickListener(new PostActionClickListener(this, 6));
            linearLayout.addView(button, 2);
        }
        // Like and favorite start disabled so no interaction can be sent before the post has
        // loaded.
        getBinding().contentText.setText("正在加载内容");
        getBinding().likeButton.setEnabled(false);
        getBinding().favoriteButton.setEnabled(false);
    }

    @Override
    public final void onAfterSetup() {
        // One listener class serves every control, told apart by number: 0 back, 1 like, 2
        // favorite, 3 follow, 4 block, 5 more, and 6 for the button added in onViewReady.
        getBinding().backButton.setOnClickListener(new PostActionClickListener(this, 0));
        getBinding().likeButton.setOnClickListener(new PostActionClickListener(this, 1));
        getBinding().favoriteButton.setOnClickListener(new PostActionClickListener(this, 2));
        getBinding().followButton.setOnClickListener(new PostActionClickListener(this, 3));
        getBinding().blockButton.setOnClickListener(new PostActionClickListener(this, 4));
        getBinding().moreButton.setOnClickListener(new PostActionClickListener(this, 5));
    }

    public final void loadPostDetail() {
        // A blank id cannot identify a post, so the screen closes without sending any request.
        if (StringsKt.isBlank(getPostId())) {
            ToastHelper.showToast("内容参数无效");
            finish();
            return;
        }
        TreeMap treeMap = new TreeMap();
        treeMap.put("id", getPostId());
        SharedPreferences sharedPreferences = getSharedPreferences("store_visit_identity", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("visitor_key", "");
        if (string == null) {
            string = "";
        }
        // Creates and stores a visitor id when none is saved yet
        if (string.length() < 20) {
            string = UUID.randomUUID().toString();
            sharedPreferences.edit().putString("visitor_key", string).apply();
        }
        treeMap.put("visitor_id", string);
        treeMap.put("source", "android");
        getViewModel().getClass();
        // Unlike the interaction calls, this request is signed and carries the visitor id, and
        // there is no login check, so a post loads without signing in.
        LiveData signedRequest = RequestFactory.getSignedRequest("/api/community/post/detail", treeMap);
        CommunityDetailCallback communityDetailCallback = new CommunityDetailCallback(this, 1);
        signedRequest.observe(this, new LambdaObserver(communityDetailCallback, 7));
    }

    public final int dpToPx(int i) {
        // Rounds to the nearest pixel: 16 dp at density 2.75 gives 44.0 + 0.5, truncated to 44; 3
        // dp gives 8.25 + 0.5, truncated to 8.
        return (int) ((i * getResources().getDisplayMetrics().density) + 0.5f);
    }

    public final GradientDrawable createRoundedBackground(int i, String str, String str2) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // str is the fill colour and str2 an optional border colour; both must be strings
        // Color.parseColor accepts, or it throws.
        gradientDrawable.setColor(Color.parseColor(str));
        gradientDrawable.setCornerRadius(dpToPx(i));
        if (str2 != null) {
            gradientDrawable.setStroke(dpToPx(1), Color.parseColor(str2));
        }
        return gradientDrawable;
    }

    /**
     * str is sent as the interaction type and active as 1 or 0, so the same endpoint both sets and
     * clears an interaction.
     */
    public final void setPostInteraction(String str, boolean active) {
        AccountUtils companion = AccountEntity.Companion;
        companion.getClass();
        // Guests are sent to phone login, nothing is posted, and the buttons keep their current
        // state.
        if (!AccountUtils.checkLoginState()) {
            startActivity(new Intent(this, PhoneLoginActivity.class));
            return;
        }
        TreeMap treeMap = new TreeMap();
        treeMap.put("post_id", getPostId());
        treeMap.put("type", str);
        treeMap.put("active", active ? "1" : "0");
        // Both buttons are disabled even when only one was tapped, so neither can start a second
        // request while this one runs.
        getBinding().likeButton.setEnabled(false);
        getBinding().favoriteButton.setEnabled(false);
        getViewModel().getClass();
        LiveData postRequest = RequestFactory.postRequest("/api/community/interaction/set", treeMap);
        CommunityDetailCallback communityDetailCallback = new CommunityDetailCallback(this, 0);
        postRequest.observe(this, new LambdaObserver(communityDetailCallback, 7));
    }

    public final void setAuthorRelation(String str, boolean active) {
        CommunityPost communityPost = this.postDetail;
        if (communityPost == null) {
            return;
        }
        AccountUtils companion = AccountEntity.Companion;
        companion.getClass();
        if (!AccountUtils.checkLoginState()) {
            startActivity(new Intent(this, PhoneLoginActivity.class));
            return;
        }
        // Only the exact value block picks the block endpoint; any other str, follow included,
        // goes to the follow endpoint.
        String str2 = str.equals("block") ? "/api/community/author/block/set" : "/api/community/author/follow/set";
        TreeMap treeMap = new TreeMap();
        treeMap.put("author_uid", communityPost.authorUid);
        treeMap.put("active", active ? "1" : "0");
        getBinding().followButton.setEnabled(false);
        getBinding().blockButton.setEnabled(false);
        getViewModel().getClass();
        LiveData postRequest = RequestFactory.postRequest(str2, treeMap);
        // ActionCallback receives the action name and the requested state along with the activity,
        // so the response handler can tell which relation changed.
        ActionCallback actionCallback = new ActionCallback(this, str, active);
        postRequest.observe(this, new LambdaObserver(actionCallback, 7));
    }
}
