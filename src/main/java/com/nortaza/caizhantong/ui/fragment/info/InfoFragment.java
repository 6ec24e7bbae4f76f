/*
 * Shows the signed-in account, the bound store and an unread-message badge, and opens other pages
 * from its entries. Each onResume re-reads the account fields from PrefsStore and the bound store
 * from StoreBinding, then sends the message request, so edits made on other pages appear when the
 * user returns. The QR icon starts a store scan for a result. onActivityResult checks the returned
 * slug and passes a new one to resolveStore, which shows the loading dialog and sends a signed
 * lookup whose answer goes to DismissCallback. Every entry view shares this fragment as its click
 * listener.
 */
package com.nortaza.caizhantong.ui.fragment.info;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;

import account.AccountUtils;

import app.alvalia.DispatchCallback;
import app.cache.RequestFactory;
import app.observer.ApiObserver;
import app.store.DismissCallback;
import app.store.StoreBrandContext;
import app.store.entry.StoreBinding;
import app.util.PrefsStore;
import app.util.ToastHelper;

import com.bumptech.glide.Glide;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.base.BaseFragment;
import com.nortaza.caizhantong.ui.activity.account.AccountSettingActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.SportsResultHistoryActivity;
import com.nortaza.caizhantong.ui.activity.community.CommunityMyPostsActivity;
import com.nortaza.caizhantong.ui.activity.feedback.FeedBackActivity;
import com.nortaza.caizhantong.ui.activity.growth.GrowthThemeActivity;
import com.nortaza.caizhantong.ui.activity.info.InfoActivity;
import com.nortaza.caizhantong.ui.activity.message.MessageCenterActivity;
import com.nortaza.caizhantong.ui.activity.setting.AboutUsActivity;
import com.nortaza.caizhantong.ui.activity.setting.SettingActivity;
import com.nortaza.caizhantong.ui.activity.share.ShareAppActivity;
import com.nortaza.caizhantong.ui.activity.storeaccess.StoreScanActivity;
import com.nortaza.caizhantong.ui.activity.storeentry.StoreSwitchActivity;
import com.nortaza.caizhantong.ui.activity.template.TemplateSettingsActivity;

import databinding.FragmentInfoBinding;

import dialog.StoreState;

import java.util.TreeMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

/**
 * The mine tab of the main screen: the account header, the bound store with scan-to-switch, the
 * message badge and the entries to the account, tool and settings pages.
 */
public final class InfoFragment extends BaseFragment implements View.OnClickListener {
    /** Request code of the store QR scan that switches the bound store. */
    public static final int REQUEST_SCAN_STORE = 3107;

    /**
     * Inflated on first use, so createRootView, createStatusBarView and initViews all work on one
     * binding instance.
     */
    public final Lazy binding = LazyKt.lazy(() -> FragmentInfoBinding.inflate(getLayoutInflater()));

    public final FragmentInfoBinding getBinding() {
        return (FragmentInfoBinding) this.binding.getValue();
    }

    public final RequestFactory getViewModel() {
        return getPresenter();
    }

    @Override
    public final View createRootView() {
        return getBinding().root;
    }

    @Override
    public final View createStatusBarView() {
        return getBinding().viewStatusBar;
    }

    @Override
    public final void initViews() {
        FragmentInfoBinding b = getBinding();
        // onClick tells these views apart by identity, so a new entry must be listed here and also
        // given a matching branch there; today each of the fourteen views has one.
        View[] entries = {b.llAccount, b.llSwitchStore, b.ivQrcode, b.llMessageCenter, b.llGrowthLevel, b.llHistoryRecord, b.tvMyPosts, b.llUserTemplate, b.llScanLogin, b.llShare, b.llFeedBack, b.llAccountSetting, b.llSetting, b.llAboutUs};
        for (View entry : entries) {
            entry.setOnClickListener(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        renderAccount();
        renderStore();
        loadUnreadCount();
    }

    @Override
    public final void onClick(View v) {
        FragmentInfoBinding b = getBinding();
        if (v == b.llAccount) {
            startActivityWithLogin(InfoActivity.class);
        } else if (v == b.llSwitchStore) {
            startActivityDirect(StoreSwitchActivity.class);
        } else if (v == b.ivQrcode) {
            Context context = getContext();
            // getContext is null once the fragment is detached, and the scan is then skipped.
            if (context != null) {
                // Only this scan is started for a result and with the binding-mode extra, so only
                // it reaches onActivityResult; the llScanLogin entry opens the same activity
                // without either.
                startActivityForResult(new Intent(context, StoreScanActivity.class).putExtra("store_binding_mode", true), REQUEST_SCAN_STORE);
            }
        } else if (v == b.llMessageCenter) {
            startActivityWithLogin(MessageCenterActivity.class);
        } else if (v == b.llGrowthLevel) {
            startActivityWithLogin(GrowthThemeActivity.class);
        } else if (v == b.llHistoryRecord) {
            startActivityDirect(SportsResultHistoryActivity.class);
        } else if (v == b.tvMyPosts) {
            startActivityWithLogin(CommunityMyPostsActivity.class);
        } else if (v == b.llUserTemplate) {
            startActivityDirect(TemplateSettingsActivity.class);
        } else if (v == b.llScanLogin) {
            startActivityWithLogin(StoreScanActivity.class);
        } else if (v == b.llShare) {
            startActivityDirect(ShareAppActivity.class);
        } else if (v == b.llFeedBack) {
            startActivityDirect(FeedBackActivity.class);
        } else if (v == b.llAccountSetting) {
            startActivityWithLogin(AccountSettingActivity.class);
        } else if (v == b.llSetting) {
            startActivityDirect(SettingActivity.class);
        } else if (v == b.llAboutUs) {
            startActivityDirect(AboutUsActivity.class);
        }
    }

    /** Name, phone and avatar of the signed-in account, or the login prompt. */
    public final void renderAccount() {
        FragmentInfoBinding b = getBinding();
        // Signed out, the header shows fixed prompt texts and the default avatar, and PrefsStore
        // is not read.
        if (!AccountUtils.checkLoginState()) {
            b.tvProfileName.setText("点击登录");
            b.tvPhone.setText("登录后同步方案、消息和店铺订阅");
            b.ivProfileAvatar.setImageResource(R.drawable.default_avatar);
            return;
        }
        String account = PrefsStore.getString("ACCOUNT");
        String name = PrefsStore.getString("NICK_NAME");
        // A blank nickname falls back to the account string, and a blank phone below does the
        // same, so a user who set neither sees the account on both lines.
        b.tvProfileName.setText(StringsKt.isBlank(name) ? account : name);
        String phone = PrefsStore.getString("PHONE");
        b.tvPhone.setText(StringsKt.isBlank(phone) ? account : phone);
        String avatar = PrefsStore.getString("AVATAR");
        // The prefix test is case-sensitive: only a value starting with lowercase http is loaded
        // through Glide, with the default avatar as placeholder, while any other value, such as a
        // relative path, shows the default avatar alone.
        if (StringsKt.startsWith(avatar, "http", false)) {
            Glide.with(this).load(avatar).placeholder(R.drawable.default_avatar).into(b.ivProfileAvatar);
        } else {
            b.ivProfileAvatar.setImageResource(R.drawable.default_avatar);
        }
    }

    public final void renderStore() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        String slug = StoreBinding.getBoundSlug(context);
        StoreBrandContext store = StoreBinding.getBoundStore(context);
        // The order is the resolved store's name, then the raw slug, then the unbound text; a slug
        // with no stored StoreBrandContext shows the slug itself.
        getBinding().tvBoundStore.setText(store != null ? store.name : StringsKt.isBlank(slug) ? "未绑定店铺" : slug);
    }

    /** The message badge; the answer goes to DispatchCallback (case 5), which reads data.unread. */
    public final void loadUnreadCount() {
        // Signed out, the badge is hidden and no request is sent.
        if (!AccountUtils.checkLoginState()) {
            getBinding().tvUnreadCount.setVisibility(View.GONE);
            return;
        }
        // The request carries an empty parameter map, and with the fragment as lifecycle owner the
        // observer is removed when the fragment is destroyed.
        LiveData request = RequestFactory.postRequest("/api/message/list", new TreeMap());
        request.observe(this, new ApiObserver(new DispatchCallback(5, this), 5));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled scan, another request code or a result without
        // data is ignored.
        if (requestCode != REQUEST_SCAN_STORE || resultCode != -1 || data == null) {
            return;
        }
        Context context = getContext();
        String slug = StoreBinding.normalizeSlug(data.getStringExtra("bound_store_slug"));
        // A null slug after normalizeSlug, or a missing context, ends the handling without a
        // request.
        if (context == null || slug == null) {
            return;
        }
        // Scanning the store that is already bound only shows a toast and sends no lookup.
        if (slug.equals(StoreBinding.getBoundSlug(context))) {
            ToastHelper.showToast("已是当前绑定的店铺");
            return;
        }
        resolveStore(slug);
    }

    /** Looks the scanned store up; DismissCallback (case 5) offers the switch when it is open. */
    public final void resolveStore(String slug) {
        // The dialog is only shown here and never attached, so when the helper has no dialog the
        // lookup runs without one.
        StoreState state = (StoreState) this.helperLazy.getValue();
        if (state != null) {
            Dialog dialog = state.dialog;
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
        TreeMap params = new TreeMap();
        params.put("slug", slug);
        // The slug is the only parameter of the signed request, and DismissCallback also receives
        // it.
        LiveData request = RequestFactory.getSignedRequest("/api/store/resolve", params);
        request.observe(this, new ApiObserver(new DismissCallback(this, 5, slug), 5));
    }

    /** BaseFragment's loading dialog (null without a context). */
    public final Lazy helperLazy = this.helper$delegate;
}
