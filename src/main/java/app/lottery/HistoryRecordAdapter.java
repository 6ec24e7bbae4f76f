/*
 * Shows lottery history records in a RecyclerView, one row per record, with the issue, the date, a
 * distance-from-latest label and a row of number views. setRecords replaces the list and redraws
 * every row, and onCreateViewHolder inflates a row and collects its child views. onBindViewHolder
 * fills a row: it adds the front-number views, then, only when back data exists, a "+" separator,
 * the back numbers and the back text items. createNumberView styles a single number and highlights
 * it when the record marks its index.
 */
package app.lottery;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.constraint.DialogBuilder;

import com.nortaza.caizhantong.ui.activity.history.HistoryNumbersLayout;
import com.nortaza.caizhantong.ui.activity.history.HistoryRecord;

import app.util2.TextJoin;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class HistoryRecordAdapter extends RecyclerView.Adapter {
    /**
     * When true, number views get a circular background with fixed text and border colors, which
     * replace the theme text color.
     */
    public final boolean colored;
    /**
     * The adapter owns this list, and only setRecords fills it, by copying in the caller's
     * elements.
     */
    public final ArrayList<HistoryRecord> records = new ArrayList();

    public HistoryRecordAdapter(boolean z) {
        this.colored = z;
    }

    /**
     * Builds one number view sized in dp; at density 2.0 the margins are 8 px, the minimum size is
     * 56 px, and the padding is 4 px on the sides and 6 px top and bottom. i is the number, str is
     * the record's type id passed to the formatter, z marks a highlighted index and z2 marks a
     * back number.
     */
    public final TextView createNumberView(HistoryRecordViewHolder historyRecordViewHolder, int i, String str, boolean z, boolean z2) {
        Context context = historyRecordViewHolder.itemView.getContext();
        TextView textView = new TextView(context);
        float f = context.getResources().getDisplayMetrics().density;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int i2 = (int) (4 * f);
        layoutParams.rightMargin = i2;
        layoutParams.bottomMargin = i2;
        textView.setLayoutParams(layoutParams);
        int i3 = (int) (28 * f);
        textView.setMinimumWidth(i3);
        textView.setMinimumHeight(i3);
        i2 = (int) (2 * f);
        i3 = (int) (3 * f);
        textView.setPadding(i2, i3, i2, i3);
        textView.setGravity(Gravity.CENTER);
        textView.setText(LotteryIssueFormatter.formatIssue(i, str));
        textView.setTextSize(13.0f);
        // Sets a theme color chosen by the highlight flag; colored mode overrides it just below.
        textView.setTextColor(context.getColor(z ? 2131035058 : 2131035082));
        if (this.colored) {
            int color = Color.parseColor(z2 ? "#1754C5" : "#B91D3A");
            textView.setTextColor(color);
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Shape 1 is GradientDrawable.OVAL, so the background is drawn as a circle or ellipse
            // behind the text.
            gradientDrawable.setShape(1);
            gradientDrawable.setColor(Color.parseColor(z2 ? "#EFF6FF" : "#FFF1F2"));
            // The border is one dp truncated to whole pixels but at least 1; at density 0.75 it
            // would be 0, so it is raised to 1.
            i3 = (int) f;
            if (i3 < 1) {
                i3 = 1;
            }
            // A highlighted number gets the same border color whether it is front or back;
            // otherwise the border follows the front or back palette.
            gradientDrawable.setStroke(i3, Color.parseColor(z ? "#2563EB" : z2 ? "#CFE2FF" : "#F9CFD6"));
            textView.setBackground(gradientDrawable);
        }
        return textView;
    }

    @Override
    public final int getItemCount() {
        return this.records.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HistoryRecordViewHolder historyRecordViewHolder = (HistoryRecordViewHolder) viewHolder;
        Object obj = this.records.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        HistoryRecord historyRecord = (HistoryRecord) obj;
        DialogBuilder dialogBuilder = historyRecordViewHolder.binding;
        ((TextView) dialogBuilder.fourth).setText("\u7b2c" + historyRecord.getIssue() + "\u671f");
        ((TextView) dialogBuilder.second).setText(historyRecord.getDate());
        // A positive distance gives the count wrapped in a prefix and suffix, zero gives a fixed
        // label, and a negative value gives empty text.
        CharSequence distanceText = historyRecord.getDistanceFromLatest() > 0 ? TextJoin.wrapNumber(historyRecord.getDistanceFromLatest(), "\u8ddd\u672c\u5730\u6700\u65b0", "\u671f") : historyRecord.getDistanceFromLatest() == 0 ? "\u672c\u5730\u6700\u65b0" : "";
        ((TextView) dialogBuilder.third).setText(distanceText);
        HistoryNumbersLayout historyNumbersLayout = (HistoryNumbersLayout) dialogBuilder.first;
        // Rows are recycled, so the previous record's number views must be removed first, or
        // numbers would pile up across binds.
        historyNumbersLayout.removeAllViews();
        int i2 = 0;
        for (Object next : historyRecord.getFrontNumbers()) {
            int i3 = i2 + 1;
            // Index overflow guard
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Highlighting goes by position, not value: the third front number is highlighted when
            // getHighlightFront holds 2.
            historyNumbersLayout.addView(createNumberView(historyRecordViewHolder, ((Number) next).intValue(), historyRecord.getTypeId(), historyRecord.getHighlightFront().contains(Integer.valueOf(i2)), false));
            i2 = i3;
        }
        // The separator and back section appear only if the record has back numbers or back text;
        // a record with neither shows its front numbers alone.
        if (!historyRecord.getBackNumbers().isEmpty() || !historyRecord.getBackTextNumbers().isEmpty()) {
            View view = historyRecordViewHolder.itemView;
            Context context = view.getContext();
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = (int) (6 * view.getContext().getResources().getDisplayMetrics().density);
            textView.setLayoutParams(layoutParams);
            textView.setText("+");
            textView.setTextColor(-7829368);
            textView.setGravity(Gravity.CENTER);
            historyNumbersLayout.addView(textView);
            int i4 = 0;
            for (Object next2 : historyRecord.getBackNumbers()) {
                int i5 = i4 + 1;
                if (i4 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                historyNumbersLayout.addView(createNumberView(historyRecordViewHolder, ((Number) next2).intValue(), historyRecord.getTypeId(), historyRecord.getHighlightBack().contains(Integer.valueOf(i4)), true));
                i4 = i5;
            }
            // Text items use the same sizing as createNumberView but are shown as given, with no
            // formatting, no highlight and no background.
            for (CharSequence charSequence : historyRecord.getBackTextNumbers()) {
                Context context2 = view.getContext();
                textView = new TextView(context2);
                float f = context2.getResources().getDisplayMetrics().density;
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                i2 = (int) (4 * f);
                layoutParams.rightMargin = i2;
                layoutParams.bottomMargin = i2;
                textView.setLayoutParams(layoutParams);
                i2 = (int) (28 * f);
                textView.setMinimumWidth(i2);
                textView.setMinimumHeight(i2);
                i2 = (int) (2 * f);
                int i6 = (int) (f * 3);
                textView.setPadding(i2, i6, i2, i6);
                textView.setGravity(Gravity.CENTER);
                textView.setText(charSequence);
                textView.setTextSize(13.0f);
                textView.setTextColor(context2.getColor(2131035082));
                textView.setBackground(null);
                historyNumbersLayout.addView(textView);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated against the parent without attaching it, so layout params come from the parent
        // while the RecyclerView adds the view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427484, viewGroup, false);
        // i2 holds the id being looked up, so the exception below names the first child the layout
        // lacks.
        int i2 = 2131231252;
        HistoryNumbersLayout historyNumbersLayout = (HistoryNumbersLayout) ViewBindings.findChildViewById(inflate, 2131231252);
        if (historyNumbersLayout != null) {
            i2 = 2131231708;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131231708);
            if (textView != null) {
                i2 = 2131231711;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131231711);
                if (textView2 != null) {
                    i2 = 2131231758;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131231758);
                    if (textView3 != null) {
                        return new HistoryRecordViewHolder(new DialogBuilder((LinearLayout) inflate, historyNumbersLayout, textView, textView2, textView3));
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    /**
     * Replaces every row by clearing the list, refilling it with the caller's elements and
     * rebinding all rows; an empty list leaves the adapter empty.
     */
    public final void setRecords(List<HistoryRecord> list) {
        this.records.clear();
        this.records.addAll(list);
        notifyDataSetChanged();
    }
}
