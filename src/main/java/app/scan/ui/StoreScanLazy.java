/*
 * Supplies values on demand for StoreScanActivity, chosen by kind. Kind 0 reads the
 * store_binding_mode flag from the launching intent. Any other kind inflates the scan layout with
 * its camera preview and builds an AllCategoryHolder from its views, failing with the name of the
 * first required view that is absent.
 */
package app.scan.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import app.databinding.AllCategoryHolder;

import com.nortaza.caizhantong.ui.activity.storeaccess.StoreScanActivity;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function0;

public final class StoreScanLazy implements Function0 {
    public final int kind;

    public final StoreScanActivity activity;

    public StoreScanLazy(StoreScanActivity activity, int i) {
        this.kind = i;

        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StoreScanActivity layoutInflater = this.activity;
                int i = StoreScanActivity.INITIAL_STATE;

				// Boxed to Boolean because invoke returns Object; an absent extra reads as false.
				return layoutInflater.getIntent().getBooleanExtra("store_binding_mode", false);
			default:
                layoutInflater = this.activity;
                i = StoreScanActivity.INITIAL_STATE;

				// Inflated with no parent and without attaching, leaving placement to the caller.
				View inflate = layoutInflater.getLayoutInflater().inflate(2131427414, null, false);
				// i2 tracks the ID being looked up, so the error below names the first view not
				// found.
				int i2 = 2131231156;

				ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131231156);
				if (imageView != null) {
					i2 = 2131231431;
					// Each nested lookup runs only when the view before it exists; the order here
					// sets which missing view gets reported.
					LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131231431);
					if (linearLayout != null) {
						i2 = 2131231439;
						PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(inflate, 2131231439);
						if (previewView != null) {
							i2 = 2131231744;
							TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131231744);
							if (textView != null) {
								i2 = 2131231846;
								TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131231846);
								if (textView2 != null) {
									i2 = 2131231847;
									TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131231847);
									if (textView3 != null) {
										i2 = 2131231902;
										TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131231902);
										if (textView4 != null) {
											i2 = 2131231919;
											TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131231919);
											if (textView5 != null) {
												i2 = 2131231977;
												View frameView = ViewBindings.findChildViewById(inflate, 2131231977);
												if (frameView != null) {
													// The root must be a FrameLayout, or the cast throws
													// ClassCastException; views are passed in lookup
													// order.
													return new AllCategoryHolder((FrameLayout) inflate, imageView, linearLayout, previewView, textView, textView2, textView3, textView4, textView5, frameView);
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// The resource name of the missing ID goes into the NullPointerException message.
				String resourceName = inflate.getResources().getResourceName(i2);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
