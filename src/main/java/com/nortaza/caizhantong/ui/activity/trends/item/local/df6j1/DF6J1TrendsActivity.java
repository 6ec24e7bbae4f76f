/*
 * Screen that loads trend data and fills its header views. Three components are built lazily
 * through ComponentProvider with indexes 0, 1 and 2, and the one at index 2 is the
 * Df6j1TrendsBinding behind every view access. onAfterSetup wires the back, share and save buttons
 * to ClickListener with indexes 0–2, and onViewReady sets the header texts. onReady requests data
 * for a fixed path and observes it with this activity as lifecycle owner, passing results to
 * TrendObserver through ApiObserver.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1;

import app.observer.ApiObserver;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import com.bumptech.glide.e;

import databinding.Df6j1TrendsBinding;

import app.cache.RequestFactory;

import trend.ComponentProvider;
import trend.ClickListener;
import trend.TrendObserver;

import repository.TrendRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DF6J1TrendsActivity extends BaseActivity {

   public static final int DEFAULT_INDEX = 0;
   /**
    * Each Lazy calls its provider on the first getValue and returns that same object afterwards.
    */
   public final Lazy repositoryLazy = LazyKt.lazy(new ComponentProvider(this, 0));
   public final Lazy viewModelLazy;
   public final Lazy bindingLazy;

   public DF6J1TrendsActivity() {
      ComponentProvider viewModelProvider = new ComponentProvider(this, 1);
      this.viewModelLazy = LazyKt.lazy(viewModelProvider);
      ComponentProvider bindingProvider = new ComponentProvider(this, 2);
      this.bindingLazy = LazyKt.lazy(bindingProvider);
   }

   public final Df6j1TrendsBinding getBinding() {
      return (Df6j1TrendsBinding) this.bindingLazy.getValue();
   }

   @Override
   public final void onAfterSetup() {
      this.getBinding().backButton.setOnClickListener(new ClickListener(this, 0));
      this.getBinding().shareButton.setOnClickListener(new ClickListener(this, 1));
      this.getBinding().saveButton.setOnClickListener(new ClickListener(this, 2));
   }

   @Override
   public final View getContentView() {
      LinearLayout root = this.getBinding().rootView;
      return root;
   }

   @Override
   public final void onReady() {
      TrendRepository repository = (TrendRepository) this.viewModelLazy.getValue();
      repository.getClass();
      this.getViewModel().getClass();
      String senderPath = "api/trend/local/df6j1/get";
      // LiveData delivers to the observer only while this activity is at least started, and drops
      // it once the activity is destroyed.
      LiveData request = RequestFactory.getRequest(senderPath);
      TrendObserver callback = new TrendObserver(this, 0);
      ApiObserver observer = new ApiObserver(callback, 23);
      request.observe(this, observer);
   }

   @Override
   public final View getStatusBarView() {
      return this.getBinding().statusBarView;
   }

   @Override
   public final void onViewReady() {
      this.getBinding().nameText.setText("东方6+1");
      getBinding().titleText.setText(e.displayNickname() + " - 东方6+1走势图");
      e.loadUserAvatar(this.getBinding().iconView);
      this.getBinding().scheduleText.setText("每一三六开奖");
      this.getBinding().titleText.setTextSize(18.0F);
      // INVISIBLE hides optionView but keeps its space in the layout.
      this.getBinding().optionView.setVisibility(View.INVISIBLE);
   }
}
