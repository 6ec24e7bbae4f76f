/*
 * Hosts a TrendsDataFragment in fragment_container, passing a "show_back" argument set to true,
 * inside a content view built lazily on first access.
 */
package com.nortaza.caizhantong.ui.activity.trends;

import app.click.BindingDispatcher;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;
import android.view.View;

import app.base.BaseActivity;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.fragment.trends.TrendsDataFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TrendsHomeActivity extends BaseActivity {
    public final Lazy rootView = LazyKt.lazy(new BindingDispatcher(24, this));

    @Override
    public final View getContentView() {
        return (View) this.rootView.getValue();
    }

    @Override
    public final void onViewReady() {
        // The null check keeps a fragment that the FragmentManager already restored, for example
        // after the activity is recreated, from being replaced by a second instance.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction operation = manager.beginTransaction();
            TrendsDataFragment trendsDataFragment = new TrendsDataFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_back", true);
            trendsDataFragment.setArguments(bundle);
            operation.replace(R.id.fragment_container, trendsDataFragment, null);
            operation.commit();
        }
    }
}
