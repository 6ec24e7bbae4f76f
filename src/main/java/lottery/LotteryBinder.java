/*
 * Supplies LotteryHomeActivity's lazy values by kind; the code set is a LinkedHashSet, so it keeps
 * the order of the intent list or of allLotteries and drops duplicates.
 */
package lottery;

import android.content.Intent;

import app.store.StoreBrandContext;
import app.ui.layout.AppHelper;

import binding.LotteryHomeBinding;

import com.nortaza.caizhantong.ui.activity.lottery.LotteryHomeActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

/**
 * Lazy values of the draw-results page: 0 the store from the intent (or null), 1 the codes of the lotteries to show
 * (the intent's lottery_ids, else all), any other kind the binding.
 */
public final class LotteryBinder implements Function0 {
    public final int kind;
    public final LotteryHomeActivity activity;

    public LotteryBinder(LotteryHomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AppHelper.parseStoreBrand(this.activity.getIntent());
            case 1: {
                Intent intent = this.activity.getIntent();
                // A missing intent or a missing extra gives null here and falls through to the
                // full list.
                ArrayList<String> ids = intent == null ? null : intent.getStringArrayListExtra("lottery_ids");
                LinkedHashSet<String> codes = new LinkedHashSet<>();
                // An empty lottery_ids list counts as absent; the ids are trimmed, so " ssq" and
                // "ssq" collapse into one entry.
                if (ids != null && !ids.isEmpty()) {
                    for (String id : ids) {
                        codes.add(id.trim());
                    }
                    return codes;
                }
                // allLotteries is iterated as Objects and cast, so each element has to be a
                // LotteryType, and its code field feeds the set.
                for (Object lottery : this.activity.allLotteries) {
                    codes.add(((LotteryType) lottery).code);
                }
                return codes;
            }
            default:
                return LotteryHomeBinding.inflate(this.activity.getLayoutInflater());
        }
    }
}
