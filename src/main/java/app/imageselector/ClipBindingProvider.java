/*
 * Supplies the crop screen's view binding for a Kotlin lazy. Each invoke inflates a fresh
 * ClipImageBinding from the activity's layout inflater, so the lazy wrapper is what makes
 * inflation happen only once.
 */
package app.imageselector;

import app.binding.ClipImageBinding;

import com.nortaza.caizhantong.module.imageselector.ClipImageActivity;

import kotlin.jvm.functions.Function0;

/** Lazy binding of the crop screen. */
public final class ClipBindingProvider implements Function0 {
    public final int kind;
    public final ClipImageActivity activity;

    public ClipBindingProvider(int kind, ClipImageActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return ClipImageBinding.inflate(this.activity.getLayoutInflater());
    }
}
