/*
 * Gives the second guide page its view by returning the root of a lazily built binding; initData
 * is empty, so the page loads no data.
 */
package com.nortaza.caizhantong.ui.activity.start.guide;

import android.view.View;

import app.click.BindingDispatcher;

import com.nortaza.caizhantong.base.BaseFragment;

import databinding.GuideTwoBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GuideTwoFragment extends BaseFragment {
    public final Lazy pageBinding = LazyKt.lazy(new BindingDispatcher(13, this));

    @Override
    public final View createRootView() {
        return ((GuideTwoBinding) this.pageBinding.getValue()).rootView;
    }

    @Override
    public final void initData() {
    }
}
