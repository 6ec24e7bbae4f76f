/*
 * Function0 whose invoke result depends on variant, all tied to one analysis activity. Variant 0
 * invalidates the trend chart view and returns Unit. Variant 1 inflates a layout and builds a
 * StoreLotteryAnalysisBinding by looking up each required child view in turn, throwing if any is
 * missing. Variant 2 returns the activity's private "store_basic_trend_cache" preferences, and any
 * other variant returns the "lottery_id" intent extra or an empty string. Each call runs the work
 * again; the class itself caches nothing.
 */
package app.tasks;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.ui.activity.trends.basic.BasicTrendChartView;
import com.nortaza.caizhantong.ui.activity.trends.basic.StoreLotteryAnalysisActivity;

import databinding.StoreLotteryAnalysisBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoreLotteryLazyProvider implements Function0 {
    // Selects which value this provider produces.
    public final int variant;
    /**
     * Activity that supplies the binding, layout inflater, preferences and intent used by the
     * variants.
     */
    public final StoreLotteryAnalysisActivity activity;

    @Override
    public final Object invoke() {
        StoreLotteryAnalysisActivity activity = this.activity;
        switch (this.variant) {
            case 0:
                {
                    // Forces a redraw of the chart view from the current binding; the returned
                    // Unit carries no data.
                    activity.getBinding().trendChartView.invalidate();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Inflates with a null parent and false for attach, so the root is returned
                    // unattached and the caller decides where it goes.
                    View view = activity.getLayoutInflater().inflate(2131427413, null, false);
                    // id always holds the resource id of the view about to be looked up, so if a
                    // lookup fails the error after the chain names the first missing view.
                    int id = 2131230772;
                    // Each lookup runs only when the one before it succeeded; one null skips the
                    // rest and drops straight to the exception.
                    TextView text1 = (TextView) ViewBindings.findChildViewById(view, 2131230772);
                    if (text1 != null) {
                        id = 2131230782;
                        TextView text2 = (TextView) ViewBindings.findChildViewById(view, 2131230782);
                        if (text2 != null) {
                            id = 2131230784;
                            TextView text3 = (TextView) ViewBindings.findChildViewById(view, 2131230784);
                            if (text3 != null) {
                                id = 2131230794;
                                TextView text4 = (TextView) ViewBindings.findChildViewById(view, 2131230794);
                                if (text4 != null) {
                                    id = 2131230966;
                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131230966);
                                    if (frameLayout != null) {
                                        id = 2131230967;
                                        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, 2131230967);
                                        if (horizontalScrollView != null) {
                                            id = 2131231156;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131231156);
                                            if (imageView != null) {
                                                id = 2131231404;
                                                TextView text5 = (TextView) ViewBindings.findChildViewById(view, 2131231404);
                                                if (text5 != null) {
                                                    id = 2131231405;
                                                    TextView text6 = (TextView) ViewBindings.findChildViewById(view, 2131231405);
                                                    if (text6 != null) {
                                                        id = 2131231406;
                                                        TextView text7 = (TextView) ViewBindings.findChildViewById(view, 2131231406);
                                                        if (text7 != null) {
                                                            id = 2131231407;
                                                            TextView text8 = (TextView) ViewBindings.findChildViewById(view, 2131231407);
                                                            if (text8 != null) {
                                                                id = 2131231408;
                                                                TextView text9 = (TextView) ViewBindings.findChildViewById(view, 2131231408);
                                                                if (text9 != null) {
                                                                    id = 2131231409;
                                                                    TextView text10 = (TextView) ViewBindings.findChildViewById(view, 2131231409);
                                                                    if (text10 != null) {
                                                                        id = 2131231414;
                                                                        // This NestedScrollView must exist, but it is only
                                                                        // checked and not kept; the binding receives no
                                                                        // reference to it.
                                                                        if ((NestedScrollView) ViewBindings.findChildViewById(view, 2131231414) != null) {
                                                                            id = 2131231427;
                                                                            TextView text11 = (TextView) ViewBindings.findChildViewById(view, 2131231427);
                                                                            if (text11 != null) {
                                                                                id = 2131231428;
                                                                                TextView text12 = (TextView) ViewBindings.findChildViewById(view, 2131231428);
                                                                                if (text12 != null) {
                                                                                    id = 2131231429;
                                                                                    TextView text13 = (TextView) ViewBindings.findChildViewById(view, 2131231429);
                                                                                    if (text13 != null) {
                                                                                        id = 2131231430;
                                                                                        TextView text14 = (TextView) ViewBindings.findChildViewById(view, 2131231430);
                                                                                        if (text14 != null) {
                                                                                            id = 2131231436;
                                                                                            // Inner LinearLayout child, kept separately from the
                                                                                            // root, which is also cast to LinearLayout when the
                                                                                            // binding is built.
                                                                                            LinearLayout innerLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131231436);
                                                                                            if (innerLayout != null) {
                                                                                                id = 2131231543;
                                                                                                Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, 2131231543);
                                                                                                if (spinner != null) {
                                                                                                id = 2131231651;
                                                                                                // Two BasicTrendChartView children are required here
                                                                                                // and passed to the binding in lookup order.
                                                                                                BasicTrendChartView chart1 = (BasicTrendChartView) ViewBindings.findChildViewById(view, 2131231651);
                                                                                                if (chart1 != null) {
                                                                                                id = 2131231652;
                                                                                                BasicTrendChartView chart2 = (BasicTrendChartView) ViewBindings.findChildViewById(view, 2131231652);
                                                                                                if (chart2 != null) {
                                                                                                id = 2131231687;
                                                                                                TextView text15 = (TextView) ViewBindings.findChildViewById(view, 2131231687);
                                                                                                if (text15 != null) {
                                                                                                id = 2131231688;
                                                                                                TextView text16 = (TextView) ViewBindings.findChildViewById(view, 2131231688);
                                                                                                if (text16 != null) {
                                                                                                id = 2131231724;
                                                                                                TextView text17 = (TextView) ViewBindings.findChildViewById(view, 2131231724);
                                                                                                if (text17 != null) {
                                                                                                id = 2131231747;
                                                                                                TextView text18 = (TextView) ViewBindings.findChildViewById(view, 2131231747);
                                                                                                if (text18 != null) {
                                                                                                id = 2131231763;
                                                                                                TextView text19 = (TextView) ViewBindings.findChildViewById(view, 2131231763);
                                                                                                if (text19 != null) {
                                                                                                id = 2131231903;
                                                                                                TextView text20 = (TextView) ViewBindings.findChildViewById(view, 2131231903);
                                                                                                if (text20 != null) {
                                                                                                id = 2131231977;
                                                                                                // Last required child is a plain View with no
                                                                                                // narrower type.
                                                                                                View plainView = ViewBindings.findChildViewById(view, 2131231977);
                                                                                                if (plainView != null) {
                                                                                                // Reached only when every lookup returned non-null;
                                                                                                // the root view is cast to LinearLayout, which
                                                                                                // assumes the inflated layout's root has that type.
                                                                                                // Argument order must match the binding
                                                                                                // constructor's parameter order.
                                                                                                return new StoreLotteryAnalysisBinding((LinearLayout) view, text1, text2,
                                                                                                        text3, text4, frameLayout, horizontalScrollView, imageView,
                                                                                                        text5, text6, text7, text8, text9,
                                                                                                        text10, text11, text12, text13, text14,
                                                                                                        innerLayout, spinner, chart1, chart2,
                                                                                                        text15, text16, text17, text18, text19,
                                                                                                        text20, plainView);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Turns the id of the failed lookup into its resource name so the exception
                    // message names the missing view.
                    String resourceName = view.getResources().getResourceName(id);
                    // Failing fast here means a binding with a null child is never returned.
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            case 2:
                {
                    // Private mode limits the file to this app; the same name always opens the
                    // same preferences file.
                    return activity.getSharedPreferences("store_basic_trend_cache", Context.MODE_PRIVATE);
                }
            default:
                {
                    String stringExtra = activity.getIntent().getStringExtra("lottery_id");
                    // An absent extra becomes an empty string, so callers get a non-null value and
                    // must handle the empty case themselves.
                    return stringExtra == null ? "" : stringExtra;
                }
        }
    }

    /**
     * The caller picks the produced value with variant; any value other than 0, 1 or 2 yields the
     * lottery id.
     */
    public StoreLotteryLazyProvider(StoreLotteryAnalysisActivity storeLotteryAnalysisActivity, int variant) {
        this.variant = variant;
        this.activity = storeLotteryAnalysisActivity;
    }
}
