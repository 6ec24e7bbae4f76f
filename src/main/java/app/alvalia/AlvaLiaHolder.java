/*
 * A RecyclerView view holder whose item view is a FrameLayout that holds one content view at a
 * time. replaceContent swaps that child and rebuilds its layout params for the frame.
 * collectTaggedViews walks a view tree and gathers every TextView tagged with an AlvaLiaOption or
 * a ChoiceTag. The fields keep the owning activity, the row, the bound item and two values that
 * both start as the empty list.
 */
package app.alvalia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;

import java.util.ArrayList;
import kotlin.collections.EmptyList;

public final class AlvaLiaHolder extends RecyclerView.ViewHolder {
    public LinearLayout contentRow;
    public MatchListItem holderData;
    public final AlvaLiaHomeActivity activity;
    public final FrameLayout container;
    public Object cachedValue;
    public Object pendingValue;

    public AlvaLiaHolder(AlvaLiaHomeActivity alvaLiaHomeActivity, FrameLayout frameLayout) {
        super(frameLayout);
        this.activity = alvaLiaHomeActivity;
        this.container = frameLayout;
        // Both values start as Kotlin's empty list rather than null, so code that reads them
        // before any binding gets an empty collection.
        this.pendingValue = this.cachedValue = EmptyList.INSTANCE;
    }

    /**
     * The walk is depth-first and pre-order, so matching TextViews are appended in the same order
     * they appear in the tree.
     */
    public static final void collectTaggedViews(final ArrayList<TextView> arrayList, View view) {
        // Option views carry their AlvaLiaOption as tag (AlvaLiaHomeActivity.styleOption).
        if ((view instanceof TextView) && ((TextView) view).getTag() instanceof AlvaLiaOption) {
            arrayList.add((TextView) view);
        }
        if ((view instanceof TextView) && ((TextView) view).getTag() instanceof ChoiceTag) {
            arrayList.add((TextView) view);
        }
        // Only ViewGroups have children, so recursion stops at leaf views.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                collectTaggedViews(arrayList, childAt);
            }
        }
    }

    public final void replaceContent(View view) {
        FrameLayout frameLayout = this.container;
        // The old content is removed first, so the frame never shows two content views at once.
        frameLayout.removeAllViews();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only a positive fixed height carries over from the view's old params. MATCH_PARENT (-1),
        // WRAP_CONTENT (-2) or missing params fall back to wrap content; for example, an old
        // height of 120 px is kept.
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        if (layoutParams != null && layoutParams.height > 0) {
            layoutParams2.height = layoutParams.height;
        }
        // Margins are copied only when the old params carry them; otherwise the new params keep
        // zero margins.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            layoutParams2.leftMargin = marginLayoutParams.leftMargin;
            layoutParams2.topMargin = marginLayoutParams.topMargin;
            layoutParams2.rightMargin = marginLayoutParams.rightMargin;
            layoutParams2.bottomMargin = marginLayoutParams.bottomMargin;
        }
        // The params are set before addView so the FrameLayout lays the view out with them.
        view.setLayoutParams(layoutParams2);
        frameLayout.addView(view);
    }
}
