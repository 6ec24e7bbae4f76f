/*
 * Lazily builds one of two UI objects for a trends fragment, chosen by kind: kind 0 inflates and
 * wires the chart explanation popup and returns its Action, and every other kind inflates the
 * trends page layout and returns a TrendsViewBinding. Both branches check each required child view
 * in turn and keep the ID being checked in i. On the first miss they throw a NullPointerException
 * naming that view's resource name, so a broken layout fails at build time rather than later. The
 * popup's RecyclerView gets the Action's own lazily created TrendsAdapter.
 */
package app.trends.ui;

import app.dispatch2.ClickListener;
import app.alvalia.PopupDismissListener2;
import app.trends.popup.Action;
import app.trends.popup.TrendsAdapter;
import app.databinding.TrendsViewBinding;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.ui.fragment.trends.TrendsBaseFragment;
import kotlin.jvm.functions.Function0;

public final class LayoutBinder implements Function0 {
    public final int kind;
    public final TrendsBaseFragment fragment;

    /**
     * kind is final and read on every invoke; each invoke call inflates a fresh view tree and
     * returns a new object.
     */
    public LayoutBinder(TrendsBaseFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Builds the bottom popup that explains the trend chart
                Action action = new Action();
                // The fragment's activity is stored on the Action and used as the inflation
                // context, so the fragment must be attached here; a null parent leaves the
                // inflated view detached until the popup takes it.
                View inflate = LayoutInflater.from(action.activity = this.fragment.getActivity()).inflate(2131427627, null, false);
                // i always holds the ID of the view being checked, so the error built below names
                // the first one missing; for example, if the RecyclerView lookup fails, i is
                // 2131231447 when the message is built.
                int i = 2131231161;
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(inflate, 2131231161);
                if (backButton != null) {
                    i = 2131231447;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131231447);
                    if (recyclerView != null) {
                        i = 2131231902;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131231902);
                        if (textView != null) {
                            // The binding is stored on the Action only after all three required
                            // views are found; TrendsClickListener later reads it to set the title
                            // and to anchor the popup.
                            action.binding = new E.g_2((LinearLayout) inflate, backButton, recyclerView, textView);
                            // The back button's click handling goes to a ClickListener of kind 27
                            // that holds this Action.
                            backButton.setOnClickListener(new ClickListener(27, action));
                            E.g_2 binding = action.binding;
                            if (binding != null) {
                                ((RecyclerView) binding.c).setLayoutManager(new LinearLayoutManager(inflate.getContext()));
                            }
                            // The adapter comes from the Action's lazy, so this list and any later
                            // refill of the adapter share one TrendsAdapter instance.
                            E.g_2 binding2 = action.binding;
                            if (binding2 != null) {
                                ((RecyclerView) binding2.c).setAdapter((TrendsAdapter) action.adapter.getValue());
                            }
                            E.g_2 binding3 = action.binding;
                            if (binding3 != null) {
                                ((RecyclerView) binding3.c).setItemAnimator(new DefaultItemAnimator());
                            }
                            E.g_2 binding4 = action.binding;
                            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup spans the
                            // full width and is only as tall as its content.
                            action.popupWindow = new PopupWindow(binding4 != null ? (LinearLayout) binding4.b : null, -1, -2);
                            action.popupWindow.setBackgroundDrawable(new ColorDrawable());
                            PopupWindow popupWindow2 = action.popupWindow;
                            // With a background drawable set and outside touches enabled, a tap
                            // outside the popup dismisses it.
                            if (popupWindow2 != null) {
                                popupWindow2.setOutsideTouchable(true);
                            }
                            PopupWindow popupWindow3 = action.popupWindow;
                            if (popupWindow3 != null) {
                                popupWindow3.setAnimationStyle(2131821804);
                            }
                            PopupWindow popupWindow4 = action.popupWindow;
                            if (popupWindow4 != null) {
                                popupWindow4.setFocusable(true);
                            }
                            PopupWindow popupWindow5 = action.popupWindow;
                            if (popupWindow5 != null) {
                                popupWindow5.setTouchable(true);
                            }
                            PopupWindow popupWindow6 = action.popupWindow;
                            if (popupWindow6 != null) {
                                popupWindow6.setSoftInputMode(2);
                            }
                            PopupWindow popupWindow7 = action.popupWindow;
                            // setSoftInputMode replaces the mode rather than combining it, so
                            // after this call the mode in effect is 16 and the earlier 2 no longer
                            // applies.
                            if (popupWindow7 != null) {
                                popupWindow7.setSoftInputMode(16);
                            }
                            PopupWindow popupWindow8 = action.popupWindow;
                            // Dismiss handling goes to a PopupDismissListener2 of kind 6 that
                            // holds this Action.
                            if (popupWindow8 != null) {
                                popupWindow8.setOnDismissListener(new PopupDismissListener2(6, action));
                            }
                            return action;
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the stored ID
                // into its resource name for the message.
                StringBuilder sb = new StringBuilder("Missing required view with ID: ");
                sb.append(inflate.getResources().getResourceName(i));
                throw new NullPointerException(sb.toString());
            }
            default: {
                // Inflated with the fragment's own LayoutInflater and no parent, leaving the
                // caller to attach the returned root.
                View inflate = this.fragment.getLayoutInflater().inflate(2131427475, null, false);
                int i = 2131231169;
                ImageView homeToolbarAddButton = (ImageView) ViewBindings.findChildViewById(inflate, 2131231169);
                if (homeToolbarAddButton != null) {
                    i = 2131231180;
                    ImageView homeToolbarOpenButton2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131231180);
                    if (homeToolbarOpenButton2 != null) {
                        i = 2131231186;
                        ImageView trendsAddIconView = (ImageView) ViewBindings.findChildViewById(inflate, 2131231186);
                        if (trendsAddIconView != null) {
                            i = 2131231447;
                            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131231447);
                            if (listView != null) {
                                i = 2131231559;
                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, 2131231559);
                                if (refreshLayout != null) {
                                    i = 2131231977;
                                    View shade = ViewBindings.findChildViewById(inflate, 2131231977);
                                    if (shade != null) {
                                        // The root is cast to LinearLayout, so the layout's root
                                        // element must be one or the cast throws
                                        // ClassCastException.
                                        return new TrendsViewBinding((LinearLayout) inflate, homeToolbarAddButton, trendsAddIconView, listView, refreshLayout, shade);
                                    }
                                }
                            }
                        }
                    }
                }
                // i names the first view not found, checked in the order add button, open button,
                // add icon, list, refresh layout, shade.
                StringBuilder sb2 = new StringBuilder("Missing required view with ID: ");
                sb2.append(inflate.getResources().getResourceName(i));
                throw new NullPointerException(sb2.toString());
            }
        }
    }
}
