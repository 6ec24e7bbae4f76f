package com.nortaza.caizhantong.ui.activity.start.guide;

import android.view.View;

import app.click.BindingDispatcher;

import com.nortaza.caizhantong.base.BaseFragment;

import databinding.GuideOneBinding;

import s5.j_2;

/**
 * First guide page. It is static, so its view is just the binding root and initData loads nothing.
 */
public final class GuideOneFragment extends BaseFragment {
    public final j_2 pageBinding = new j_2(new BindingDispatcher(11, this));

    @Override
    public final View createRootView() {
        return ((GuideOneBinding) this.pageBinding.getValue()).rootView;
    }

    @Override
    public final void initData() {
    }
}
