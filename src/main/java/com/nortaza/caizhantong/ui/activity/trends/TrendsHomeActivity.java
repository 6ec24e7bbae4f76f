package com.nortaza.caizhantong.ui.activity.trends;

import app.click.BindingDispatcher;

import fragment.FragmentHost;
import fragment.FragmentOperation;

import android.os.Bundle;
import android.view.View;

import base.BaseActivity;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.fragment.trends.TrendsDataFragment;

import lazy.LazyValue2;

public final class TrendsHomeActivity extends BaseActivity {
    public final LazyValue2 rootView = new LazyValue2(new BindingDispatcher(24, this));

    @Override
    public final View getContentView() {
        return (View) this.rootView.getValue();
    }

    @Override
    public final void onViewReady() {
        // The fragment is added only while the container is still empty, so running onViewReady
        // again with a fragment already in place does not stack a second one.
        if (getFragmentHost().findById(R.id.fragment_container) == null) {
            FragmentHost manager = getFragmentHost();
            FragmentOperation operation = new FragmentOperation(manager);
            TrendsDataFragment trendsDataFragment = new TrendsDataFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_back", true);
            trendsDataFragment.setArgs(bundle);
            operation.add(R.id.fragment_container, trendsDataFragment, null, 2);
            operation.commit(false);
        }
    }
}
