/*
 * Acts as a no-argument function for the history search screen, and the mode picks what it
 * produces. Mode 0 reads the "type" string extra from the activity's launch intent and resolves it
 * through LotteryTypes.findById. Any other mode inflates the search layout and gathers its
 * required children into an ActivityHistorySearchBinding, failing with the resource name of the
 * first missing child.
 */
package app.lottery;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.ui.activity.history.HistorySearchActivity;

import app.databinding.ActivityHistorySearchBinding;

import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;


public final class HistorySearchBindingFactory implements Function0 {
    /**
     * 0 selects the lottery-type lookup; every other value builds the view binding.
     */
    public final int mode;
    public final HistorySearchActivity activity;

    public HistorySearchBindingFactory(HistorySearchActivity historySearchActivity, int i) {
        this.mode = i;
        this.activity = historySearchActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                int i = HistorySearchActivity.TYPE_COUNT;
                // If the extra is absent, getStringExtra returns null and the lookup receives
                // null.
                return LotteryTypes.findById(this.activity.getIntent().getStringExtra("type"));
            default:
                HistorySearchActivity historySearchActivity = this.activity;
                // Inflated with no parent and left unattached, so whoever uses the binding must
                // attach its root; the root is cast to LinearLayout below.
                View inflate = historySearchActivity.getLayoutInflater().inflate(2131427383, null, false);
                // i3 always holds the id of the lookup in progress, so when a lookup returns null
                // the exception can report exactly which view is missing.
                int i3 = 2131231070;
                // Each lookup sits inside the previous one's null check, so the lookups stop at
                // the first missing child and later ids are never queried.
                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, 2131231070);
                if (editText != null) {
                    i3 = 2131231156;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131231156);
                    if (imageView != null) {
                        i3 = 2131231447;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131231447);
                        if (recyclerView != null) {
                            i3 = 2131231768;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131231768);
                            if (textView != null) {
                                i3 = 2131231827;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131231827);
                                if (textView2 != null) {
                                    i3 = 2131231849;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131231849);
                                    if (textView3 != null) {
                                        i3 = 2131231874;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131231874);
                                        if (textView4 != null) {
                                            i3 = 2131231878;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131231878);
                                            if (textView5 != null) {
                                                i3 = 2131231895;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131231895);
                                                if (textView6 != null) {
                                                    i3 = 2131231902;
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131231902);
                                                    if (textView7 != null) {
                                                        i3 = 2131231926;
                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, 2131231926);
                                                        if (textView8 != null) {
                                                            i3 = 2131231977;
                                                            // The last child is kept as a plain View with no
                                                            // cast, so a view of any type satisfies it.
                                                            View lastView = ViewBindings.findChildViewById(inflate, 2131231977);
                                                            if (lastView != null) {
                                                                // The arguments follow the lookup order: root,
                                                                // input, image, list, eight text views and the final
                                                                // view; reordering them would hand the text views to
                                                                // the wrong binding fields.
                                                                return new ActivityHistorySearchBinding((LinearLayout) inflate, editText, imageView, recyclerView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, lastView);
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
                // Reached when any lookup returned null; getResourceName turns i3 into a readable
                // resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
        }
    }
}
