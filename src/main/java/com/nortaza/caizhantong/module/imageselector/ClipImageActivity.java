/*
 * Screen that loads the picture named by the path intent extra into a crop view. It is drawn full
 * screen behind the status bar and display cutout, with cancel and confirm buttons handled by
 * ClipClickListener instances numbered 0 and 1. The view binding is created lazily and reused for
 * each access in onCreate.
 */
package com.nortaza.caizhantong.module.imageselector;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.nortaza.caizhantong.ui.view.CropImageView;

import app.binding.ClipImageBinding;

import app.base.BaseActivity;

import app.imageselector.ClipClickListener;
import app.imageselector.ClipBindingProvider;

import app.util.DisplayCutoutHelper;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ClipImageActivity extends BaseActivity {

    public static final int DEFAULT_INT = 0;
    /**
     * Lazy, so the binding is inflated on the first getValue inside onCreate rather than when the
     * activity object is constructed.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new ClipBindingProvider(0, this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initWindow();

        // Full screen, drawn behind the status bar and display cutout
        Window window = getWindow();

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams attrs = window.getAttributes();
        // applyCutoutMode is called only on API 28 and later.
        if (Build.VERSION.SDK_INT >= 28) {
            DisplayCutoutHelper.applyCutoutMode(attrs);
        }
        // Attribute changes take effect only once they are passed back through setAttributes.
        window.setAttributes(attrs);
        // Translucent status is cleared so that the status bar colour set below is actually drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Existing visibility bits are kept and LAYOUT_STABLE plus LAYOUT_FULLSCREEN are added, so
        // content lays out beneath the status bar.
        int visibility = window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(visibility);

        Lazy bindingLazy = this.bindingLazy;
        setContentView(((ClipImageBinding) bindingLazy.getValue()).root);

        getWindow().setStatusBarColor(getResources().getColor(2131034214));
        String stringExtra = getIntent().getStringExtra("path");
        // Without a path the crop view stays empty, but the buttons are still wired below.
        if (stringExtra != null) {
            CropImageView cropImageView = ((ClipImageBinding) bindingLazy.getValue()).cropImageView;
            File file = new File(stringExtra);
            RequestManager glideRequests = Glide.with(cropImageView.getContext());

            // If the file can't be loaded, the error drawable is shown instead.
            glideRequests.getClass();
            ((RequestBuilder) glideRequests.asDrawable().load(file).error(2131165642)).into(cropImageView);
        }

        ((ClipImageBinding) bindingLazy.getValue()).cancelButton.setOnClickListener(new ClipClickListener(this, 0));
        ((ClipImageBinding) bindingLazy.getValue()).confirmButton.setOnClickListener(new ClipClickListener(this, 1));
    }
}
