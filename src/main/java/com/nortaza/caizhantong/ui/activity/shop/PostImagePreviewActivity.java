/*
 * Shows the post image URLs passed in the intent as a full-screen, edge-to-edge pager, with a top
 * bar holding a close button and an "n / total" counter. The gallery is bound to a scope, which is
 * a SHA-256 digest of the stored TOKEN. The scope is computed on first creation and kept in saved
 * state across recreation. If the digest computed later no longer matches it, in onCreate or
 * onResume, the activity finishes. When the page is destroyed, the cached page views are released
 * through the Glide request manager that onCreate stores on the activity.
 */
package com.nortaza.caizhantong.ui.activity.shop;

import app.click.BindingDispatcher;
import app.dispatch2.ActionDispatcher;
import app.store.ActionRunnable;
import app.store.ActionTask;
import app.store.AttachListener;
import app.store.FinishClickListener;
import app.store.FunctionDispatcher;
import app.store.ImageSelection;
import app.store.PageChangeListener;
import app.store.PostImagePagerAdapter;
import app.store.SafeViewPager;
import app.store.ShareImageHelper;
import app.store.ZoomImageView;
import app.util.PrefsStore;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.RequestManager;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.collections.ArraysKt;

/** Full-screen pager for post images. */
public final class PostImagePreviewActivity extends AppCompatActivity {

    /**
     * Stays empty until onCreate replaces it with the selected URLs; updateCounter uses its size
     * as the total.
     */
    public List<String> images = EmptyList.INSTANCE;
    public SafeViewPager pager;
    public TextView counter;
    public PostImagePagerAdapter adapter;
    public RequestManager glideManager;
    /**
     * Digest of the token captured when the gallery opened; compared against a fresh digest to
     * detect a token change.
     */
    public String scope = "";

    public static final int ZERO_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(1);
        // After recreation the saved scope is reused rather than recomputed, so a token changed in
        // the meantime fails the check below and closes the gallery.
        String savedScope = savedInstanceState == null ? null : savedInstanceState.getString("gallery-scope");
        scope = savedScope == null ? computeScopeHash() : savedScope;
        List<String> input = getIntent().getStringArrayListExtra("post-images");
        if (input == null) {
            input = EmptyList.INSTANCE;
        }
        // A saved index takes priority over the index in the intent; both default to 0.
        int selected = savedInstanceState != null
                ? savedInstanceState.getInt("gallery-index", ZERO_INDEX)
                : getIntent().getIntExtra("post-image-index", ZERO_INDEX);
        // The pager and counter use selection.index rather than the raw requested value.
        ImageSelection selection = ShareImageHelper.buildSelection(ShareImageHelper.INSTANCE, input, selected);
        images = selection.urls;
        // Finishing here happens before any view is built, which leaves pager, counter and adapter
        // null; onSaveInstanceState and onDestroy check for that.
        if (images.isEmpty() || !Intrinsics.areEqual(scope, computeScopeHash())) {
            finish();
            return;
        }
        // Content draws behind the system bars; the insets listener set on root below handles the
        // padding.
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new SafeViewPager(this);
        pager.setTag("post-image-pager");
        pager.setId(View.generateViewId());
        // Keeps at most one page on each side of the current page alive.
        pager.setOffscreenPageLimit(1);
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        LinearLayout topBar = new LinearLayout(this);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(0xB3000000);
        ImageButton close = new ImageButton(this);
        close.setTag("post-image-close");
        close.setContentDescription("返回");
        close.setBackgroundColor(Color.TRANSPARENT);
        close.setImageResource(2131165554);
        close.setPadding(dpToPx(14), dpToPx(14), dpToPx(14), dpToPx(14));
        close.setOnClickListener(new FinishClickListener(this, 0));
        topBar.addView(close, new LinearLayout.LayoutParams(dpToPx(52), dpToPx(52)));
        counter = new TextView(this);
        counter.setTag("post-image-counter");
        counter.setTextSize(16);
        counter.setTextColor(Color.WHITE);
        counter.setGravity(Gravity.CENTER);
        topBar.addView(counter, new LinearLayout.LayoutParams(0, dpToPx(52), 1));
        // An empty 52dp spacer matches the close button's width so the counter stays centred.
        topBar.addView(new View(this), new LinearLayout.LayoutParams(dpToPx(52), 1));
        root.addView(topBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(52), Gravity.TOP));
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(root, new ActionDispatcher(1));
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().setNavigationBarColor(Color.BLACK);
        setContentView(root);
        // The task must run on an attached root: it is posted right away if root is already
        // attached, otherwise it waits for the attach listener.
        BindingDispatcher applier = new BindingDispatcher(6, this);
        ActionTask task = new ActionTask(this, ZERO_INDEX, root);
        if (root.isAttachedToWindow()) {
            root.post(new ActionRunnable(root, applier, task));
        }
        else {
            root.addOnAttachStateChangeListener(new AttachListener(root, root, applier, task));
        }
        // Must be set before pages are released, because onDestroy reads it through the adapter's
        // activity and throws if it is missing.
        glideManager = com.bumptech.glide.Glide.get(this).getRequestManagerRetriever().get(this);
        adapter = new PostImagePagerAdapter(this);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new PageChangeListener(this, 0));
        pager.setCurrentItem(selection.index, false);
        // The counter is set directly for the starting page.
        updateCounter(selection.index);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Catches a token change made while the gallery was in the background.
        if (!Intrinsics.areEqual(scope, computeScopeHash())) {
            finish();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        outState.putString("gallery-scope", scope);
        // The pager is null when onCreate finished early; in that case only the scope is saved.
        ViewPager currentPager = pager;
        if (currentPager != null) {
            outState.putInt("gallery-index", currentPager.getCurrentItem());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onDestroy() {
        // Cancels each cached page's Glide request and drops its drawable, then empties the cache.
        if (adapter != null) {
            LinkedHashMap<Integer, ZoomImageView> views = adapter.pageViews;
            for (ZoomImageView view : views.values()) {
                RequestManager requests = adapter.activity.glideManager;
                if (requests == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageRequests");
                    throw null;
                }
                requests.clear(view);
                view.setImageDrawable(null);
            }
            views.clear();
        }
        super.onDestroy();
    }

    /**
     * Hashes the UTF-8 bytes of the stored TOKEN with SHA-256 and joins the digest bytes with no
     * separator, prefix, postfix or limit, formatting each byte with FunctionDispatcher(0).
     * Checked exceptions from getInstance are rethrown unchanged through rethrow.
     */
    public static String computeScopeHash() {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            String token = PrefsStore.getString2("TOKEN");
            byte[] bytes = token.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] hash = digest.digest(bytes);
            Intrinsics.checkNotNullExpressionValue(hash, "digest(...)");
            return ArraysKt.joinToString(hash, "", "", "", -1, "...", new FunctionDispatcher(0));
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rounds to the nearest pixel; for example, 14dp at density 2.75 gives 38.5 + 0.5 = 39px.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Position is 0-based; position 2 with five images shows "3 / 5". Throws if called before
     * onCreate has created the counter.
     */
    public final void updateCounter(int position) {
        TextView label = counter;
        if (label == null) {
            Intrinsics.throwUninitializedPropertyAccessException("counter");
            throw null;
        }
        label.setText((position + 1) + " / " + images.size());
    }

    /** Rethrows the given throwable unchanged, checked or not. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
