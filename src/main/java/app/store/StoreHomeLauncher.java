/*
 * Bundles many StoreHomeActivity actions into one Function0, with mode chosen at construction
 * selecting the action. Most modes start another screen and return Unit. Many of them first write
 * the store brand context into the Intent, or pass it to openPlayType, so the target screen keeps
 * the same branding. A few modes return a value instead: a boolean launch extra, a trimmed post
 * id, a private preferences file, or a new root layout. Callers must therefore know which mode
 * they built to cast the result.
 */
package app.store;

import android.content.Context;
import app.alvalia.PlayType;

import android.content.Intent;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.nortaza.caizhantong.ui.activity.football.FootballHomeActivity;
import com.nortaza.caizhantong.ui.activity.history.HistoryHomeActivity;
import com.nortaza.caizhantong.ui.activity.page.AppPageActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;
import com.nortaza.caizhantong.ui.activity.tool.video.RandomVideoSelectActivity;
import com.nortaza.caizhantong.ui.activity.trends.basic.StoreLotteryAnalysisActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.text.StringsKt;
import analysis.AnalysisLauncher;
import lottery.LotteryTypeParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StoreHomeLauncher implements Function0 {
    public final int mode;
    public final StoreHomeActivity activity;

    public StoreHomeLauncher(StoreHomeActivity storeHomeActivity, int i) {
        this.mode = i;
        this.activity = storeHomeActivity;
    }

    @Override // app.functions.Supplier
    public final Object invoke() {
        PlayType playType = PlayType.FOOTBALL;
        Unit unit = Unit.INSTANCE;
        StoreHomeActivity storeHomeActivity = this.activity;
        switch (this.mode) {
            case 0:
                List list = StoreHomeActivity.defaultLotteryIds;
                // Makes the same call as mode 13: the football play type with the brand context.
                LotteryTypeParser.openPlayType(storeHomeActivity, playType, storeHomeActivity.getBrandContext(), 8);
                return unit;
            case 1:
                StoreBrandContext brandContext = storeHomeActivity.getBrandContext();
                StoreProfile nationalLotteriesList = storeHomeActivity.profile;
                // The ids passed are the profile's national ids followed by its regional ids. For
                // example, [a, b] plus [c] gives [a, b, c]. Without a loaded profile, the default
                // id list is used instead.
                com.bumptech.glide.e.startLotteryHome(storeHomeActivity, brandContext, nationalLotteriesList != null ? CollectionsKt.toList(CollectionsKt.plus(nationalLotteriesList.nationalLotteryIds, nationalLotteriesList.regionalLotteryIds)) : StoreHomeActivity.defaultLotteryIds);
                return unit;
            case 2:
                // Reads the launching Intent, so a missing open_store_posts extra yields false.
                return Boolean.valueOf(storeHomeActivity.getIntent().getBooleanExtra("open_store_posts", false));
            case 3:
                StoreBrandContext brandContext2 = storeHomeActivity.getBrandContext();
                Intent intent = new Intent(storeHomeActivity, (Class<?>) TraditionalFootballActivity.class);
                // writeTo must run before startActivity, because extras added after the start are
                // not delivered. Modes 4 to 7, 9 and 12 follow the same order.
                brandContext2.writeTo(intent);
                storeHomeActivity.startActivity(intent);
                return unit;
            case 4:
                StoreBrandContext brandContext3 = storeHomeActivity.getBrandContext();
                // Modes 4, 5 and 6 open the same AppPageActivity and differ only in the page
                // extra: play_guide, data_notice or risk.
                Intent intent2 = new Intent(storeHomeActivity, (Class<?>) AppPageActivity.class).putExtra("page", "play_guide");
                Intrinsics.checkNotNullExpressionValue(intent2, "putExtra(...)");
                brandContext3.writeTo(intent2);
                storeHomeActivity.startActivity(intent2);
                return unit;
            case 5:
                StoreBrandContext brandContext4 = storeHomeActivity.getBrandContext();
                Intent intent3 = new Intent(storeHomeActivity, (Class<?>) AppPageActivity.class).putExtra("page", "data_notice");
                Intrinsics.checkNotNullExpressionValue(intent3, "putExtra(...)");
                brandContext4.writeTo(intent3);
                storeHomeActivity.startActivity(intent3);
                return unit;
            case 6:
                StoreBrandContext brandContext5 = storeHomeActivity.getBrandContext();
                Intent intent4 = new Intent(storeHomeActivity, (Class<?>) AppPageActivity.class).putExtra("page", "risk");
                Intrinsics.checkNotNullExpressionValue(intent4, "putExtra(...)");
                brandContext5.writeTo(intent4);
                storeHomeActivity.startActivity(intent4);
                return unit;
            case 7:
                StoreBrandContext brandContext6 = storeHomeActivity.getBrandContext();
                StoreProfile storeProfile = storeHomeActivity.profile;
                // Allowed ids start as the default list. When the profile has number-pick ids,
                // they are narrowed to those ids that also appear in the defaults, kept in the
                // profile's order.
                List allowed = StoreHomeActivity.defaultLotteryIds;
                if (storeProfile != null) {
                    Iterable numberPickIds = storeProfile.numberPickLotteryIds;
                    if (numberPickIds != null) {
                        // Keep only the store's lottery ids that are also in the default list
                        ArrayList arrayList = new ArrayList();
                        Iterator it = numberPickIds.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            // For example, profile ids [x, y, z] with defaults [y, z, w] give [y,
                            // z]. If nothing overlaps, the result is an empty list rather than the
                            // defaults.
                            if (allowed.contains((String) next)) {
                                arrayList.add(next);
                            }
                        }
                        allowed = CollectionsKt.toList(arrayList);
                    }
                }
                Intent intent5 = new Intent(storeHomeActivity, (Class<?>) SelectActivity.class);
                // The scene extra is store, so SelectActivity receives the store scene together
                // with the allowed ids below.
                intent5.putExtra("extra_scene", "store");
                if (allowed != null) {
                    // The ids are copied into an ArrayList because putStringArrayListExtra accepts
                    // only that type.
                    intent5.putStringArrayListExtra("extra_allowed_lottery_ids", new ArrayList<>(allowed));
                }
                brandContext6.writeTo(intent5);
                storeHomeActivity.startActivity(intent5);
                return unit;
            case 8:
                Intrinsics.checkNotNullParameter(storeHomeActivity, "context");
                // This is the only launch here besides mode 2's info-style calls that writes no
                // brand context into its Intent.
                storeHomeActivity.startActivity(new Intent(storeHomeActivity, (Class<?>) RandomVideoSelectActivity.class));
                return unit;
            case 9:
                StoreBrandContext brandContext7 = storeHomeActivity.getBrandContext();
                Intent intent6 = new Intent(storeHomeActivity, (Class<?>) HistoryHomeActivity.class);
                brandContext7.writeTo(intent6);
                storeHomeActivity.startActivity(intent6);
                return unit;
            case 10:
                int i = StoreLotteryAnalysisActivity.defaultIndex;
                // The analysis screen is started with a null second argument and no brand context.
                AnalysisLauncher.start(storeHomeActivity, null);
                return unit;
            case 11:
                String stringExtra = storeHomeActivity.getIntent().getStringExtra("open_store_post_id");
                // A missing open_store_post_id becomes an empty string, and whitespace is trimmed,
                // so callers get a string and never null. For example, " 42 " becomes "42".
                if (stringExtra == null) {
                    stringExtra = "";
                }
                return StringsKt.trim(stringExtra).toString();
            case 12:
                StoreBrandContext brandContext8 = storeHomeActivity.getBrandContext();
                Intent intent8 = new Intent(storeHomeActivity, (Class<?>) FootballHomeActivity.class);
                brandContext8.writeTo(intent8);
                storeHomeActivity.startActivity(intent8);
                return unit;
            case 13:
                // Modes 13, 14 and 15 differ only in the PlayType: football, basketball and north
                // single.
                LotteryTypeParser.openPlayType(storeHomeActivity, playType, storeHomeActivity.getBrandContext(), 8);
                return unit;
            case 14:
                LotteryTypeParser.openPlayType(storeHomeActivity, PlayType.BASKETBALL, storeHomeActivity.getBrandContext(), 8);
                return unit;
            case 15:
                LotteryTypeParser.openPlayType(storeHomeActivity, PlayType.NORTH_SINGLE, storeHomeActivity.getBrandContext(), 8);
                return unit;
            case 16:
                // Resets the group filter to 全部 without touching posts or pending state.
                storeHomeActivity.selectGroup("全部");
                return unit;
            case 17:
                // Opens the store_owner_tools preferences in private mode, so only this app can
                // read them.
                return storeHomeActivity.getSharedPreferences("store_owner_tools", Context.MODE_PRIVATE);
            default:
                // Each call builds a new full-size vertical layout with a light gray background,
                // so callers get a fresh view every time.
                LinearLayout linearLayout = new LinearLayout(storeHomeActivity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setBackgroundColor(Color.parseColor("#F5F7FA"));
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                return linearLayout;
        }
    }
}
