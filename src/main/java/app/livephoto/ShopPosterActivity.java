/*
 * Activity whose onViewReady runs the subclass init hooks, then watermarks the static view and
 * every attached list child with the shop name, and preloads a shutter sound. Saving shares state
 * with SaveImageTask through the public fields isSaving, overlayLayout, shareBitmap and
 * animatorSet, which clearOverlay and onDestroy release. onResume refreshes the bound shop's name
 * and avatar and schedules resumeCallback 90ms later, and onPause and onDestroy cancel it. An
 * image returned for requestCode replaces the avatar.
 */
package app.livephoto;

import app.store.StoreBrandContext;

import kotlin.collections.CollectionsKt;

import app.util.WatermarkRenderer;
import app.util.ToastHelper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaActionSound;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.dispatch.RepeatingRunnable;
import app.dispatch2.ClickListener;
import app.store.entry.StoreBinding;
import app.ui.layout.AppHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import picker.ViewCallback;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.text.StringsKt;

public abstract class ShopPosterActivity extends BaseBindingActivity {
    /**
     * This handler runs the delayed resume callback on the main thread. onDestroy clears all of
     * its messages.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread runs submitted saves one after another. onDestroy shuts it down.
     */
    public final ExecutorService saveExecutor = Executors.newSingleThreadExecutor();
    public int currentIndex = -1;
    public boolean isResumed;
    public boolean isLoading;
    public boolean isSaving;
    public FrameLayout overlayLayout;
    public Bitmap shareBitmap;
    public AnimatorSet animatorSet;
    public MediaActionSound shutterSound;
    public final RepeatingRunnable resumeCallback = new RepeatingRunnable(14, this);
    public final GlobalLayoutHandler layoutListener = new GlobalLayoutHandler(0, this);

    /**
     * Each entry is two lines separated by a newline.
     */
    public static final List SLOGANS = CollectionsKt.listOf("心有清欢\n岁月安然", "山水有期\n清风相伴", "朝暮清宁\n四时安然", "日有小暖\n岁有清欢", "心怀微光\n步履从容", "静候花开\n自在欢喜", "好景常在\n清欢相随", "云淡风轻\n从容如常", "星河长明\n岁月温柔", "所行坦荡\n所遇清欢", "一念清净\n万事从容", "松风入弦\n明月入怀", "春有百花\n秋有明月", "山高水长\n来日方长", "新日可期\n旧事无忧", "清茶一盏\n岁月生香", "心安如常\n自在清欢", "明月照归途\n清风伴远行", "眉间有清气\n心中有远山", "长路有灯火\n四季皆清和");

    /**
     * This rounds to the nearest pixel. For example, 18dp at density 2.75 is 49.5, and the +0.5
     * makes it 50 instead of truncating to 49.
     */
    public static final int dpToPx(int dp, float density) {
        return (int) (dp * density + 0.5f);
    }

    @Override
    public final void onViewReady() {
        // The subclass hooks run in state, data, views order, before any binding view is touched
        // here.
        initState();
        initData();
        initViews();
        // The name comes from the launching intent first, then from the bound store. It stays null
        // when neither has one.
        StoreBrandContext parseStoreBrand = AppHelper.parseStoreBrand(getIntent());
        String shopName = parseStoreBrand != null ? parseStoreBrand.name : null;
        if (shopName == null) {
            StoreBrandContext boundStore = StoreBinding.getBoundStore(this);
            shopName = boundStore != null ? boundStore.name : null;
        }
        WatermarkRenderer.INSTANCE.applyWatermarkRecursive(getBinding().watermarkView, shopName);
        getBinding().recyclerView.addOnChildAttachStateChangeListener(new ShopAttachListener(shopName));
        getBinding().initialHiddenView.setVisibility(View.GONE);
        getBinding().initialVisibleView.setVisibility(View.VISIBLE);
        // This listener removes itself after the first layout pass.
        getBinding().captureView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        MediaActionSound shutter = new MediaActionSound();
        // Sound 0 is MediaActionSound.SHUTTER_CLICK, preloaded here.
        shutter.load(0);
        shutterSound = shutter;
    }

    @Override
    public final void onAfterSetup() {
        // One listener instance serves both the root and the capture view.
        ClickListener clickListener = new ClickListener(23, this);
        getBinding().root.setOnClickListener(clickListener);
        getBinding().captureView.setOnClickListener(clickListener);
    }

    public final void styleTitle() {
        ViewParent parent = getBinding().titleText.getParent();
        View view = parent instanceof View ? (View) parent : null;
        if (view != null) {
            // The background is applied only when the title's parent is a View.
            view.setBackgroundResource(2131165415);
        }
        getBinding().titleText.setTextColor(getResources().getColor(2131035082, null));
        getBinding().titleText.setTextSize(17.0f);
        getBinding().titleText.setLetterSpacing(0.03f);
        // Left padding is 18dp and right padding 20dp, rounded the same way as dpToPx.
        getBinding().titleText.setPadding((int) (18 * getResources().getDisplayMetrics().density + 0.5f), 0, (int) (20 * getResources().getDisplayMetrics().density + 0.5f), 0);
    }

    public final void refreshShopInfo() {
        StoreBrandContext boundStore = StoreBinding.getBoundStore(this);
        String displayName = boundStore != null ? boundStore.name : null;
        if (displayName == null) {
            displayName = "";
        }
        // A blank store name falls back to the bound slug, then to 当前店铺.
        if (StringsKt.isBlank(displayName)) {
            String boundSlug = StoreBinding.getBoundSlug(this);
            displayName = StringsKt.isBlank(boundSlug) ? "当前店铺" : boundSlug;
        }
        getBinding().shopNameText.setText(displayName);
        String avatarUrl = boundStore != null ? boundStore.avatarUrl : null;
        // A blank or missing URL shows the text avatar: up to two avatarText characters, else the
        // name's first character, else 店.
        if (avatarUrl == null || StringsKt.isBlank(avatarUrl)) {
            getBinding().avatarImage.setVisibility(View.GONE);
            getBinding().avatarText.setVisibility(View.VISIBLE);
            TextView textView = getBinding().avatarText;
            String str = boundStore != null ? boundStore.avatarText : null;
            if (str == null) {
                str = "";
            }
            // For example, avatarText "ABC" shows "AB", and a blank avatarText with the name "Tea"
            // shows "T".
            String firstChars = StringsKt.take(str, 2);
            if (StringsKt.isBlank(firstChars)) {
                firstChars = StringsKt.take(displayName, 1);
                if (StringsKt.isBlank(firstChars)) {
                    firstChars = "店";
                }
            }
            textView.setText(firstChars);
            return;
        }
        getBinding().avatarText.setVisibility(View.GONE);
        getBinding().avatarImage.setVisibility(View.VISIBLE);
        ImageView imageView = getBinding().avatarImage;
        String str2 = boundStore != null ? boundStore.avatarUrl : null;
        if (str2 == null) {
            str2 = "";
        }
        // A non-blank URL loads into the image view, with the given resource passed alongside.
        com.bumptech.glide.e.loadImage(imageView, str2, 2131558401);
    }

    /**
     * Fields that are already null are skipped and an already recycled bitmap is not recycled
     * again, so repeat calls do no harm. The animator reference is dropped without being
     * cancelled.
     */
    public final void clearOverlay() {
        FrameLayout frameLayout = this.overlayLayout;
        if (frameLayout != null) {
            ViewParent parent = frameLayout.getParent();
            ViewGroup viewParent = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewParent != null) {
                viewParent.removeView(frameLayout);
            }
        }
        this.overlayLayout = null;
        Bitmap bitmap = this.shareBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        this.shareBitmap = null;
        this.animatorSet = null;
    }

    public final void onResumeDelayed() {
        // This method calls super.onResume itself, and onResume reaches super only through here.
        super.onResume();
        this.isResumed = true;
        // Removing before reposting leaves at most one pending run after repeated resumes. While
        // isLoading is true, nothing is scheduled.
        this.mainHandler.removeCallbacks(this.resumeCallback);
        if (this.isResumed && !this.isLoading) {
            this.mainHandler.postDelayed(this.resumeCallback, 90L);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK.
        if (resultCode == -1 && requestCode == this.requestCode && data != null) {
            // The shared ViewCallback is created on first use, before the path is resolved.
            if (ViewCallback.instance == null) {
                ViewCallback.instance = new ViewCallback(1);
            }
            String pathFromUri = ViewCallback.getPathFromUri(this, data);
            if (pathFromUri == null) {
                pathFromUri = "";
            }
            if (!StringsKt.isBlank(pathFromUri)) {
                ImageView imageView = getBinding().avatarImage;
                File file = new File(pathFromUri);
                RequestManager with = Glide.with(imageView.getContext());
                ((RequestBuilder) ((RequestBuilder) with.asDrawable().load(file)).error(2131165642)).into(imageView);
            } else {
                ToastHelper.showToast("图片读取失败，请重新选择");
            }
        }
    }

    @Override
    public final void onDestroy() {
        this.isResumed = false;
        // The null token removes every pending callback and message, not just resumeCallback.
        this.mainHandler.removeCallbacksAndMessages(null);
        Animator animator = this.animatorSet;
        if (animator != null) {
            // Listeners are removed before cancel, since cancelling would otherwise fire the end
            // listener on a destroyed activity.
            animator.removeAllListeners();
        }
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        clearOverlay();
        MediaActionSound mediaActionSound = this.shutterSound;
        if (mediaActionSound != null) {
            mediaActionSound.release();
        }
        this.shutterSound = null;
        // shutdown lets a running save finish. Its UI task then sees isDestroyed and frees the
        // bitmap.
        this.saveExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        this.isResumed = false;
        // Dropping the pending callback keeps it from running while paused.
        this.mainHandler.removeCallbacks(this.resumeCallback);
        super.onPause();
    }

    @Override
    public final void onResume() {
        onResumeDelayed();
        refreshShopInfo();
    }
}
