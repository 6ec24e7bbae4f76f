/*
 * Dispatches clicks from the home screen to separate actions: the instance's actionId picks one
 * branch of the switch in onClick. Each branch reads what it needs from the shared HomeFragment,
 * such as its context, selected lottery or play type, action handler and interaction state. It
 * then refreshes the fragment, shows a toast, or starts another screen, often asking StoreBinding
 * for the bound store or its slug first. Most branches fetch the context with getContext and
 * return quietly when it is null, so a click after the fragment detaches is dropped; cases 8 and
 * 12 use requireContext instead.
 */
package app.home;

import app.store.StoreBrandContext;

import app.alvalia.PlayType;

import app.util.ToastHelper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import analysis.AnalysisLauncher;
import app.store.entry.StoreBinding;
import lottery.LotteryTypeParser;
import app.concurrent.AppUtils;
import kotlin.text.StringsKt;

import com.nortaza.caizhantong.ui.activity.football.FootballHomeActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePinnedNoticesActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;
import com.nortaza.caizhantong.ui.activity.storeentry.StoreEntryActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;
import com.nortaza.caizhantong.ui.activity.tool.video.RandomVideoSelectActivity;
import com.nortaza.caizhantong.ui.fragment.home.HomeFragment;

/** Click listener shared by the home screen entries; {@code actionId} selects what a click does. */
public final class HomeActionListener implements View.OnClickListener {
    /**
     * Fixed at construction. Values 0 to 21 have their own branches; any other value, negatives
     * included, reaches the default branch, which calls openMore just as case 19 does.
     */
    public final int actionId;
    public final HomeFragment fragment;

    public HomeActionListener(HomeFragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        HomeFragment fragment = this.fragment;
        switch (this.actionId) {
            case 0:
                // The header and the content are refreshed together, and only when canRefresh
                // allows it; otherwise the click does nothing.
                if (fragment.canRefresh()) {
                    fragment.refreshHeader(true);
                    fragment.refreshContent(true);
                    return;
                }
                return;
            case 1:
                Context context = fragment.getContext();
                if (context != null) {
                    AnalysisLauncher.start(context, null);
                    return;
                }
                return;
            case 2:
                // The timestamp and onStoreInteraction run before any null or blank check, so both
                // happen even when no handler, context or bound slug exists and no screen opens.
                fragment.interactionState.lastInteractionAt = System.currentTimeMillis();
                HomeFragment.onStoreInteraction(fragment);
                ActionHandler actionHandler = fragment.actionHandler;
                if (actionHandler != null) {
                    Context context2 = fragment.getContext();
                    if (context2 != null) {
                        String boundSlug = StoreBinding.getBoundSlug(context2);
                        // A blank slug means no store is bound, and the click ends without
                        // feedback here, unlike case 14, which shows a toast.
                        if (!StringsKt.isBlank(boundSlug)) {
                            // The handler's post goes into the intent together with the slug,
                            // which is why this branch needs the non-null handler checked above.
                            fragment.startActivity(AppUtils.createFinishingStorePostIntent(context2, boundSlug, actionHandler.post));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                fragment.openActivity(FootballHomeActivity.class);
                return;
            case 4:
                Context context3 = fragment.getContext();
                if (context3 != null) {
                    // Cases 4, 5, 6 and 20 differ only in the key passed to openAppPage; cases 4
                    // and 20 pass the same key, so those two entries make identical calls.
                    com.bumptech.glide.d_2.openAppPage(context3, "data_notice");
                    return;
                }
                return;
            case 5:
                Context context4 = fragment.getContext();
                if (context4 != null) {
                    com.bumptech.glide.d_2.openAppPage(context4, "play_guide");
                    return;
                }
                return;
            case 6:
                Context context5 = fragment.getContext();
                if (context5 != null) {
                    com.bumptech.glide.d_2.openAppPage(context5, "risk");
                    return;
                }
                return;
            case 7:
                fragment.interactionState.lastInteractionAt = System.currentTimeMillis();
                HomeFragment.onStoreInteraction(fragment);
                // As in case 2, a handler must exist, but only the slug goes into the intent,
                // under the store_slug extra, and the activity is started from the context rather
                // than from the fragment.
                if (fragment.actionHandler != null) {
                    Context context6 = fragment.getContext();
                    if (context6 != null) {
                        String boundSlug2 = StoreBinding.getBoundSlug(context6);
                        if (!StringsKt.isBlank(boundSlug2)) {
                            context6.startActivity(new Intent(context6, StorePinnedNoticesActivity.class).putExtra("store_slug", boundSlug2));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 8:
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so unlike the getContext branches this one fails loudly instead of doing
                // nothing.
                Context store_entry = fragment.requireContext();
                Intent intent = new Intent(store_entry, StoreEntryActivity.class);
                intent.setData(null);
                fragment.startActivity(intent);
                return;
            case 9:
                Context context7 = fragment.getContext();
                if (context7 != null) {
                    StoreBrandContext boundStore = StoreBinding.getBoundStore(context7);
                    // The bound store may be null and is passed on unchanged, together with the
                    // fragment's selected lottery.
                    com.bumptech.glide.e.startLotteryHome(context7, boundStore, fragment.selectedLottery);
                    return;
                }
                return;
            case 10:
                Context context9 = fragment.getContext();
                if (context9 != null) {
                    // Cases 10, 15 and 16 each open with a fixed play type, while case 11 uses the
                    // fragment's current selectedPlayType; all four pass null and 12 as the last
                    // two arguments.
                    LotteryTypeParser.openHome(context9, PlayType.FOOTBALL, null, 12);
                    return;
                }
                return;
            case 11:
                Context context11 = fragment.getContext();
                if (context11 != null) {
                    LotteryTypeParser.openHome(context11, fragment.selectedPlayType, null, 12);
                    return;
                }
                return;
            case 12:
                Context hostContext = fragment.requireContext();
                // A second requireContext call fetches the store. Store extras are written into
                // the intent only when a store is bound, so without one the activity starts with
                // no store data.
                StoreBrandContext boundStore2 = StoreBinding.getBoundStore(fragment.requireContext());
                Intent intent2 = new Intent(hostContext, TraditionalFootballActivity.class);
                if (boundStore2 != null) {
                    boundStore2.writeTo(intent2);
                }
                hostContext.startActivity(intent2);
                return;
            case 13:
                Context context14 = fragment.getContext();
                if (context14 != null) {
                    StoreBrandContext boundStore3 = StoreBinding.getBoundStore(context14);
                    // With a bound store, the scene extra is store and the store writes its own
                    // extras. Otherwise the scene extra is platform and no store data is added.
                    if (boundStore3 != null) {
                        Intent intent3 = new Intent(context14, SelectActivity.class);
                        intent3.putExtra("extra_scene", "store");
                        boundStore3.writeTo(intent3);
                        context14.startActivity(intent3);
                        return;
                    }
                    Intent intent4 = new Intent(context14, SelectActivity.class);
                    intent4.putExtra("extra_scene", "platform");
                    context14.startActivity(intent4);
                    return;
                }
                return;
            case 14:
                Context context16 = fragment.getContext();
                if (context16 != null) {
                    String boundSlug3 = StoreBinding.getBoundSlug(context16);
                    // A blank slug shows a toast asking the user to bind a store first, instead of
                    // opening the store home.
                    if (StringsKt.isBlank(boundSlug3)) {
                        ToastHelper.showToast("请先绑定店铺");
                        return;
                    } else {
                        fragment.startActivity(AppUtils.createStoreHomeIntent(context16, boundSlug3));
                        return;
                    }
                }
                return;
            case 15:
                Context context17 = fragment.getContext();
                if (context17 != null) {
                    LotteryTypeParser.openHome(context17, PlayType.BASKETBALL, null, 12);
                    return;
                }
                return;
            case 16:
                Context context19 = fragment.getContext();
                if (context19 != null) {
                    LotteryTypeParser.openHome(context19, PlayType.NORTH_SINGLE, null, 12);
                    return;
                }
                return;
            case 17:
                fragment.openActivity(AlvaLiaSelectionActivity.class);
                return;
            case 18:
                fragment.openActivity(AlvaLiaImagePreviewActivity.class);
                return;
            case 19:
                fragment.openMore();
                return;
            case 20:
                Context context21 = fragment.getContext();
                if (context21 != null) {
                    com.bumptech.glide.d_2.openAppPage(context21, "data_notice");
                    return;
                }
                return;
            case 21:
                Context context22 = fragment.getContext();
                if (context22 != null) {
                    // The random video screen opens only once the bound store is available; while
                    // it is null, a toast says the store data is still syncing.
                    if (StoreBinding.getBoundStore(context22) == null) {
                        ToastHelper.showToast("店铺信息正在同步，请稍后再试");
                        return;
                    } else {
                        context22.startActivity(new Intent(context22, RandomVideoSelectActivity.class));
                        return;
                    }
                }
                return;
            default:
                // Unknown action ids fall back to openMore.
                fragment.openMore();
                return;
        }
    }
}
