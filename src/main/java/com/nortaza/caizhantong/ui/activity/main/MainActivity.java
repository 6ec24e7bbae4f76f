/*
 * Runs the app's two-tab main screen. The tab strip shows a custom icon-and-title view for each
 * tab and drives a ViewPager whose adapter holds two lazily created fragments. onCreate may drop
 * saved state, onViewReady builds the tabs, pager and an optional post-opening task, and
 * onAfterSetup attaches the tab and page listeners. Notifications get enabled either from
 * onResume, after a pending check, or from a permission result; both paths end in
 * enableNotifications. tabTitles, tabIconsInactive and tabIconsActive are index-aligned with the
 * fragments list, so the same index must mean the same tab in all four.
 */
package com.nortaza.caizhantong.ui.activity.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e;
import com.google.android.material.tabs.TabLayout;
import com.nortaza.caizhantong.ui.fragment.home.HomeFragment;
import com.nortaza.caizhantong.ui.fragment.info.InfoFragment;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import databinding.CalculationTask;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.Lazy;

import listener.LotteryType;

import app.lottery.DefaultValueSupplier;

import navigation.BindingFactory;
import navigation.MainPagerAdapter;
import navigation.TabSelectedListener;

import app.numberpick.NumberPickReminderScheduler;

import runnable.DbRunnable;

import app.store.entry.StoreBinding;

import app.tasks.DispatchRunnable;

import kotlin.text.StringsKt;

import app.util.InsetsPaddingListener;
import app.util.ToastHelper;

import app.utils.ViewBinder;
import kotlin.LazyKt;

public final class MainActivity extends BaseActivity {
    public static final int defaultTabIndex;
    /**
     * Two back presses must fall within this many milliseconds to leave; lastBackPressMillis
     * starts at 0, so the very first press always only shows the toast.
     */
    public final int backPressIntervalMs = 2000;
    public long lastBackPressMillis;
    public MainPagerAdapter pagerAdapter;
    /**
     * Set once in onViewReady from the intent, bounded by 0 and the last title index; it decides
     * which tab starts with the active icon and colour.
     */
    public int currentTab;
    /**
     * Guards the 650 ms delayed dispatch in onResume so it is posted at most once per activity
     * instance, not on every resume.
     */
    public boolean delayedLoadScheduled;
    /**
     * When true, the next onResume clears it and enables notifications only if the system
     * currently allows them.
     */
    public boolean notificationCheckPending;
    /**
     * Shared with the pager adapter as the same list object, so the title change made in
     * onViewReady shows in both the tab strip and the adapter.
     */
    public final ArrayList tabTitles;
    public final ArrayList tabIconsInactive;
    /**
     * Index 0 holds the same icon as in tabIconsInactive, so only the second tab changes its icon
     * when it becomes active.
     */
    public final ArrayList tabIconsActive;
    public final ArrayList fragments;
    public final Lazy homeFragment;
    public final Lazy infoFragment;

    public final LotteryType pageChangeListener;
    public final TabSelectedListener tabSelectedListener;
    /**
     * Built on first getBinding call; every view access goes through that call.
     */
    public final Lazy binding;

    static {
        defaultTabIndex = 0;
    }

    public MainActivity() {
        this.tabTitles = CollectionsKt.arrayListOf(new String[]{"店铺", "我的"});
        this.tabIconsInactive = CollectionsKt.arrayListOf(new Integer[]{2131165590, 2131165602});
        this.tabIconsActive = CollectionsKt.arrayListOf(new Integer[]{2131165590, 2131165601});
        this.fragments = new ArrayList();
        this.homeFragment = LazyKt.lazy(new DefaultValueSupplier(5));
        this.infoFragment = LazyKt.lazy(new DefaultValueSupplier(6));
        this.pageChangeListener = new LotteryType(this, 1);
        this.tabSelectedListener = new TabSelectedListener(this, 0);
        this.binding = LazyKt.lazy(new BindingFactory(this, 0));
    }

    @Override
    public final View getContentView() {
        LinearLayout root = this.getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewReady() {
        View tabLayoutView = this.getBinding().tabLayout;
        // 48dp scaled by screen density before passing through e.roundToInt; at density 3.0 that is 144.
        final int keptBottomInset = e.roundToInt(48 * tabLayoutView.getResources().getDisplayMetrics().density);
        final int tabBottomPadding = tabLayoutView.getPaddingBottom();
        InsetsPaddingListener insetsListener = new InsetsPaddingListener(tabBottomPadding, keptBottomInset);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(tabLayoutView, insetsListener);
        androidx.core.view.ViewCompat.requestApplyInsets(tabLayoutView);
        // A missing extra gives 0; the bounds passed are 0 and the last title index, which is 1
        // for the two titles here.
        int selectedTab = this.getIntent().getIntExtra("restore_main_tab", 0);
        ArrayList titles = this.tabTitles;
        this.currentTab = d_2.coerceIn(selectedTab, 0, CollectionsKt.getLastIndex(titles));
        // The first title is replaced before the tab and adapter loops read the list, so a blank
        // bound slug changes that label everywhere.
        if (StringsKt.isBlank(StoreBinding.getBoundSlug(this))) {
            titles.set(0, "绑定店铺");
        }

        ArrayList inactiveIcons = this.tabIconsInactive;
        int size = titles.size();
        for (int index = 0; index < size; index++) {
            String title = (String) titles.get(index);
            TabLayout.Tab tab = this.getBinding().tabLayout.newTab();
            tab.setText(title);
            Object icon = inactiveIcons.get(index);
            Intrinsics.checkNotNullExpressionValue(icon, "get(...)");
            int iconResId = ((Number) icon).intValue();
            tab.setIcon(iconResId);
            TabLayout tabLayout = this.getBinding().tabLayout;
            // Only the first added tab is passed as selected, because the tab count is 0 only on
            // the first pass.
            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
        }

        // Replace each tab's content with the custom icon + title layout
        int tabCount = this.getBinding().tabLayout.getTabCount();
        for (int targetIndex = 0; targetIndex < tabCount; targetIndex++) {
            TabLayout.Tab tab = this.getBinding().tabLayout.getTabAt(targetIndex);
            if (tab != null) {
                View layoutView = LayoutInflater.from(this).inflate(2131427502, null, false);
                // Holds the id of the child lookup being tried so the exception can name the one
                // that was missing: it starts as the icon id and switches to the title id once the
                // icon is found.
                int missingId = 2131231583;
                ImageView iconView = (ImageView) ViewBinder.findChildView(layoutView, 2131231583);
                if (iconView != null) {
                    missingId = 2131231589;
                    TextView titleView = (TextView) ViewBinder.findChildView(layoutView, 2131231589);
                    if (titleView != null) {
                        LinearLayout tabRoot = (LinearLayout) layoutView;
                        titleView.setText((CharSequence) titles.get(targetIndex));
                        // Only the tab at currentTab gets the active icon and colour; every other
                        // tab gets the inactive pair.
                        if (targetIndex == this.currentTab) {
                            Object activeIcon = this.tabIconsActive.get(targetIndex);
                            Intrinsics.checkNotNullExpressionValue(activeIcon, "get(...)");
                            iconView.setImageResource(((Number) activeIcon).intValue());
                            titleView.setTextColor(this.getResources().getColor(2131035082, null));
                        } else {
                            Object inactiveIcon = inactiveIcons.get(targetIndex);
                            Intrinsics.checkNotNullExpressionValue(inactiveIcon, "get(...)");
                            iconView.setImageResource(((Number) inactiveIcon).intValue());
                            titleView.setTextColor(this.getResources().getColor(2131035072, null));
                        }
                        Intrinsics.checkNotNullExpressionValue(tabRoot, "getRoot(...)");
                        tab.setCustomView(tabRoot);
                        // Skips the throw below; the throw is reached only when the icon or title
                        // child is absent, while a null tab is skipped without error.
                        continue;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(layoutView.getResources().getResourceName(missingId)));
            }
        }

        // The fragment order must match the title order, index 0 then 1, because the adapter pairs
        // them by position.
        ArrayList container = this.fragments;
        container.add((HomeFragment) this.homeFragment.getValue());
        container.add((InfoFragment) this.infoFragment.getValue());
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        MainPagerAdapter adapter = new MainPagerAdapter(fragmentManager);
        adapter.fragments = container;
        adapter.titles = titles;
        this.pagerAdapter = adapter;
        this.getBinding().viewPager.setAdapter(this.pagerAdapter);
        // The limit equals the fragment count, 2, so both pages stay alive when the user switches
        // between them.
        this.getBinding().viewPager.setOffscreenPageLimit(container.size());
        this.getBinding().viewPager.setCurrentItem(this.currentTab);
        // setCurrentItem moves the pager and select() moves the strip; since the first tab was
        // added selected, this call is what moves the strip to a restored tab.
        TabLayout.Tab currentTabEntry = this.getBinding().tabLayout.getTabAt(this.currentTab);
        if (currentTabEntry != null) {
            currentTabEntry.select();
        }

        // Open a verified store post passed in by the launching intent
        String postId = this.getIntent().getStringExtra("verified_store_post");
        String ownerScope = "";
        if (postId == null) {
            postId = "";
        }
        String ownerScopeExtra = this.getIntent().getStringExtra("post_owner_scope");
        if (ownerScopeExtra != null) {
            ownerScope = ownerScopeExtra;
        }
        // Only the post id is removed from the intent, so later reads of this intent see no post;
        // the owner scope extra stays.
        this.getIntent().removeExtra("verified_store_post");
        // The id must parse as a long above zero: "42" posts the task, while "0", "-7", "abc" and
        // a missing extra (which becomes "") do nothing.
        Number parsedPostId = StringsKt.toLongOrNull(postId);
        if (parsedPostId != null && parsedPostId.longValue() > 0L) {
            // Posting to the root view defers the task until after the current main-thread work,
            // so the tabs and pager set up above are in place first.
            this.getBinding().root.post(new DbRunnable(this, ownerScope, postId, 17));
        }
    }

    @Override
    public final void onAfterSetup() {
        TabSelectedListener tabSelectedListener = this.tabSelectedListener;
        // Attached here rather than in onViewReady, so the initial setCurrentItem and select calls
        // made there happen before these listeners are added.
        this.getBinding().tabLayout.addOnTabSelectedListener(tabSelectedListener);
        this.getBinding().viewPager.addOnPageChangeListener(this.pageChangeListener);
    }

    public final void enableNotifications() {
        // Turns on the master flag, then removes the three synced_* keys from the device
        // preferences; both edits use apply(), so they are written asynchronously.
        this.getApplicationContext().getSharedPreferences("czt_push_preferences", Context.MODE_PRIVATE).edit().putBoolean("master_enabled", true).apply();
        this.getApplicationContext().getSharedPreferences("czt_push_device", Context.MODE_PRIVATE).edit().remove("synced_account").remove("synced_provider_token").remove("synced_preferences").apply();
        // The reminder is enqueued and the toast shown right after the edits, without waiting for
        // the preference writes to finish.
        NumberPickReminderScheduler.enqueueReminderNow(this);
        ToastHelper.showToast("\u901a\u77e5\u5df2\u5f00\u542f\uff0c\u53ef\u5728\u8bbe\u7f6e\u4e2d\u5206\u7c7b\u7ba1\u7406");
    }

    public final CalculationTask getBinding() {
        return (CalculationTask) this.binding.getValue();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.notificationCheckPending) {
            this.notificationCheckPending = false;
            // Below API 33 only areNotificationsEnabled counts; from 33 the POST_NOTIFICATIONS
            // runtime permission must also be granted (0 is PERMISSION_GRANTED), otherwise the
            // result is false.
            boolean granted = Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0 ? NotificationManagerCompat.from(this).areNotificationsEnabled() : false;
            if (granted) {
                this.enableNotifications();
            }
        }
        if (!this.delayedLoadScheduled) {
            this.delayedLoadScheduled = true;
            this.getBinding().root.postDelayed(new DispatchRunnable(22, this), 650L);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are left to the base class call above.
        if (requestCode != 9401) {
            return;
        }
        // An empty results array gives null, which counts as denied, as any non-zero first result
        // does.
        Integer n = ArraysKt.firstOrNull(grantResults);
        boolean granted = n != null && n == 0;
        if (!granted) {
            ToastHelper.showToast("\u901a\u77e5\u6743\u9650\u672a\u5f00\u542f\uff0c\u53ef\u7a0d\u540e\u5728\u8bbe\u7f6e\u4e2d\u5f00\u542f");
        } else {
            this.enableNotifications();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SharedPreferences page = this.getSharedPreferences("xbc_navigation_release", Context.MODE_PRIVATE);
        boolean shouldClearStaleNavigationStack = false;
        // A missing key reads as 0, so first runs and older stored schemas both take the drop
        // path.
        if (page.getInt("schema", 0) < 2) {
            shouldClearStaleNavigationStack = true;
        }
        // Saved state from an older navigation schema is dropped once
        super.onCreate(shouldClearStaleNavigationStack ? null : savedInstanceState);
        if (shouldClearStaleNavigationStack) {
            // Writing 2 makes later launches pass their saved state through unchanged.
            page.edit().putInt("schema", 2).apply();
        }
    }

    @Override
    public final void onBackPressed() {
        // Example: presses at 10000 and 11500 ms differ by 1500, so the activity exits; a second
        // press at 12500 differs by 2500, so the toast shows again and the timer restarts.
        if (System.currentTimeMillis() - this.lastBackPressMillis < backPressIntervalMs) {
            super.onBackPressed();
            return;
        }
        this.lastBackPressMillis = System.currentTimeMillis();
        ToastHelper.showToast("再按一次退出应用");
    }
}
