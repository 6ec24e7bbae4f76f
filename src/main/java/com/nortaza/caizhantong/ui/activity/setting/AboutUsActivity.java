/*
 * Sets up an About screen by overriding BaseActivity hooks, all reading one view binding that is
 * created lazily and then reused. onViewReady shows the version line and labels two option rows;
 * onAfterSetup gives each of the three option rows its own listener action code.
 */
package com.nortaza.caizhantong.ui.activity.setting;

import app.base.BaseActivity;
import databinding.AboutUsBinding;
import factory.BindingFactory;
import app.trend.view.AboutUsClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

import android.view.View;
import android.widget.LinearLayout;
import kotlin.LazyKt;

public final class AboutUsActivity extends BaseActivity {
   public static final int defaultValue = 0;
   // Lazily creates the view binding on first access
   public final Lazy bindingLazy = LazyKt.lazy(new BindingFactory(4, this));

   public final AboutUsBinding getBinding() {
      return (AboutUsBinding)this.bindingLazy.getValue();
   }

   @Override
   public final void onViewReady() {
      String versionName = "1.1.147";
      // The version is formatted into a string resource, and a check-for-updates suffix is
      // appended; tapping this text uses action code 3.
      this.getBinding().versionText.setText(this.getResources().getString(2131755311, new Object[]{versionName}) + " · 检查更新");
      this.getBinding().versionText.setOnClickListener(new AboutUsClickListener(this, 3));
      // The privacy and agreement rows come empty from the layout; each gets its label here, so
      // the user sees what to tap.
      this.getBinding().secondOption.addView(this.optionLabel("隐私政策"));
      this.getBinding().thirdOption.addView(this.optionLabel("用户协议"));
   }

   public final android.widget.TextView optionLabel(String text) {
      android.widget.TextView label = new android.widget.TextView(this);
      label.setText(text + "  ›");
      label.setTextSize(15.0f);
      // Converts 14 dp to pixels and truncates toward zero: at density 2.75 this gives 38.5, so 38
      // px on every side.
      int padding = (int) (14 * this.getResources().getDisplayMetrics().density);
      label.setPadding(padding, padding, padding, padding);
      return label;
   }

   @Override
   public final View getContentView() {
      LinearLayout root = this.getBinding().root;
      // Throws a NullPointerException if the binding has no root view.
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   @Override
   public final View getStatusBarView() {
      return this.getBinding().statusBarView;
   }

   @Override
   public final void onAfterSetup() {
      // The second argument selects which action the listener performs
      this.getBinding().firstOption.setOnClickListener(new AboutUsClickListener(this, 0));
      // The listener sits on the whole row, so taps on the added label reach the same action.
      this.getBinding().secondOption.setOnClickListener(new AboutUsClickListener(this, 1));
      this.getBinding().thirdOption.setOnClickListener(new AboutUsClickListener(this, 2));
   }
}
