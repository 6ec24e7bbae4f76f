/*
 * Builds the guide pager: three fragments from lazy ProviderFactory instances go into a list, in
 * order, which becomes the pages of a GuidePagerAdapter on the binding's view pager. onViewReady
 * must run before onAfterSetup, which adds the page-change listener and the enter-button click
 * listener. The binding's root view is the content view.
 */
package com.nortaza.caizhantong.ui.activity.start.guide;

import androidx.fragment.app.FragmentManager;

import android.view.View;
import android.widget.RelativeLayout;

import app.base.BaseActivity;

import app.click.BindingDispatcher;

import databinding.GuideBinding;

import app.locallist.ProviderFactory;

import guide.GuidePageListener;
import guide.GuidePagerAdapter;

import app.dispatch2.ClickListener;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 引导页Activity，包含三个引导页面
 */
public final class GuideActivity extends BaseActivity {
    public GuidePagerAdapter pagerAdapter;
    /**
     * Page order in this list is the order shown in the pager.
     */
    public final ArrayList fragments = new ArrayList();
    public final Lazy guideOneFragment = LazyKt.lazy(new ProviderFactory(7));
    public final Lazy guideTwoFragment = LazyKt.lazy(new ProviderFactory(8));
    public final Lazy guideThreeFragment = LazyKt.lazy(new ProviderFactory(9));
    public final GuidePageListener pageChangeListener = new GuidePageListener(this, 0);
    public final Lazy viewBinding = LazyKt.lazy(new BindingDispatcher(10, this));

    @Override
    public final void onViewReady() {
        ArrayList arrayList = this.fragments;
        arrayList.add((GuideOneFragment) this.guideOneFragment.getValue());
        arrayList.add((GuideTwoFragment) this.guideTwoFragment.getValue());
        arrayList.add((GuideThreeFragment) this.guideThreeFragment.getValue());
        FragmentManager fragmentManager = getSupportFragmentManager();
        GuidePagerAdapter pageAdapter = new GuidePagerAdapter(fragmentManager);
        // The adapter reads its pages straight from this list, so adding to the list later changes
        // the pager's pages.
        pageAdapter.pages = arrayList;
        this.pagerAdapter = pageAdapter;
        getBinding().viewPager.setAdapter(this.pagerAdapter);
        // With a limit equal to the page count (3), every page stays created while the user
        // swipes.
        getBinding().viewPager.setOffscreenPageLimit(arrayList.size());
    }

    @Override
    public final void onAfterSetup() {
        // The listener is added after the adapter is set in onViewReady.
        getBinding().viewPager.addOnPageChangeListener(this.pageChangeListener);
        getBinding().enterButton.setOnClickListener(new ClickListener(14, this));
    }

    public final GuideBinding getBinding() {
        return (GuideBinding) this.viewBinding.getValue();
    }

    @Override
    public final View getContentView() {
        RelativeLayout relativeLayout = getBinding().rootView;
        return relativeLayout;
    }
}
