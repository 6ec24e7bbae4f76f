/*
 * Supplies the lazily created objects of four trend screens from one Function0. invoke first picks
 * the screen by instanceof checks on the held activity, in a fixed order, and then picks the
 * object by kind. It builds that object through LocalTrendLoader or through the screen's own
 * binding class. Each instance yields one object kind for one activity, so a screen needs one
 * instance per lazy value.
 */
package handlers;

import app.base.BaseActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5.HD15X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7.HLJ36X7TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws.JS7WSTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4.SHTTCX4TrendsActivity;
import databinding.LotteryTrendBinding;
import databinding.MatchInfo;
import kotlin.jvm.functions.Function0;

/** Lazy values of the 华东15选5, 黑龙江36选7, 江苏7位数, 上海天天彩选4 trend screens: kind 0 the TrendViewModel, 1 a TrendRepository (黑龙江36选7: 0 and 1 swapped), 2 the inflated view binding. */
public final class LazyInitializer implements Function0 {
    /**
     * Selects the object: 0 and 1 pick view model or repository, with their meaning swapped for
     * 黑龙江36选7, and any other value, negative ones included, inflates the binding.
     */
    public final int kind;
    public final BaseActivity activity;

    public LazyInitializer(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        if (this.activity instanceof HD15X5TrendsActivity) {
            HD15X5TrendsActivity activity = (HD15X5TrendsActivity) this.activity;
            switch (this.kind) {
                case 0:
                    return LocalTrendLoader.viewModel(activity);
                case 1:
                    return LocalTrendLoader.repository(activity);
                // Inflates with the activity's own layout inflater; the binding class differs per
                // screen, and invoke returns Object, so callers must cast to that screen's type.
                default:
                    return MatchInfo.inflate(activity.getLayoutInflater());
            }
        }
        if (this.activity instanceof HLJ36X7TrendsActivity) {
            HLJ36X7TrendsActivity activity = (HLJ36X7TrendsActivity) this.activity;
            switch (this.kind) {
                case 1:
                    return LocalTrendLoader.viewModel(activity);
                case 0:
                    return LocalTrendLoader.repository(activity);
                default:
                    return LotteryTrendBinding.inflate(activity.getLayoutInflater());
            }
        }
        if (this.activity instanceof JS7WSTrendsActivity) {
            JS7WSTrendsActivity activity = (JS7WSTrendsActivity) this.activity;
            switch (this.kind) {
                case 0:
                    return LocalTrendLoader.viewModel(activity);
                case 1:
                    return LocalTrendLoader.repository(activity);
                default:
                    return com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws.TrendBinding.inflate(activity.getLayoutInflater());
            }
        }
        // No check guards this cast: an activity of any screen other than the three tested above
        // throws ClassCastException here.
        SHTTCX4TrendsActivity activity = (SHTTCX4TrendsActivity) this.activity;
        switch (this.kind) {
            case 0:
                return LocalTrendLoader.viewModel(activity);
            case 1:
                return LocalTrendLoader.repository(activity);
            default:
                return com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4.TrendBinding.inflate(activity.getLayoutInflater());
        }
    }
}
