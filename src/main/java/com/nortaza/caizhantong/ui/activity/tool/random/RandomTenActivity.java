/*
 * Shows a list of randomly generated lottery tickets for one of two lottery types, with every view
 * built in code rather than from layout files. Four lazy holders are created from ActivitySupplier
 * with indexes 0 to 3: they supply the store context, a bitmap, the status bar view and the
 * content view. On first show, refreshTickets generates picks for the current lotteryType and
 * turns them into TicketRow front and back number lists. It then restyles the two tab views,
 * stamps the time and rebuilds the ticket list as numbered rows of coloured balls before applying
 * a watermark. The tvDlt, tvSsq, tvGeneratedAt and ticketList fields must be assigned before
 * refreshTickets runs, or it throws.
 */
package com.nortaza.caizhantong.ui.activity.tool.random;

import android.view.Gravity;
import app.trend.view.DelegatingClickListener;

import java.util.Collections;

import kotlin.NoWhenBranchMatchedException;

import lottery.ActivitySupplier;
import app.numberpick.LotteryType;
import lottery.TicketRow;

import kotlin.collections.ArraysKt;

import kotlin.jvm.functions.Function0;

import app.util.WatermarkRenderer;

import app.util2.AppHelper;

import app.store.StoreBrandContext;

import app.base.BaseActivity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.tool.video.daletou.RandomDLTEntity;
import com.nortaza.caizhantong.ui.activity.tool.video.shuangseqiu.RandomSSQEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import device.DeviceIds;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import kotlin.LazyKt;

public final class RandomTenActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    /**
     * Holder index 0. Its value is cast to StoreBrandContext and may be null; only its name is
     * used, as the watermark text in refreshTickets.
     */
    public final Lazy dltState;
    /**
     * Holder index 1. Its value is cast to Bitmap and recycled in onDestroy.
     */
    public final Lazy bitmapHolder;
    /**
     * Holder index 2, returned by getStatusBarView.
     */
    public final Lazy titleViewHolder;
    public LinearLayout rootLayout;
    public LinearLayout ticketList;
    public TextView tvDlt;
    public TextView tvSsq;
    public TextView tvGeneratedAt;
    /**
     * Chooses the pick generator, the ball colours and which tab is styled active. It starts as
     * DLT.
     */
    public LotteryType lotteryType;
    /**
     * Starts as an empty list. Each refreshTickets call replaces it with an Iterable of TicketRow,
     * which is then read back to build the rows.
     */
    public Object tickets;

    public RandomTenActivity() {
        dltState = LazyKt.lazy(new ActivitySupplier(this, 0));
        bitmapHolder = LazyKt.lazy(new ActivitySupplier(this, 1));
        titleViewHolder = LazyKt.lazy(new ActivitySupplier(this, 2));
        lotteryType = LotteryType.DLT;
        tickets = EmptyList.INSTANCE;
        // Although the field is declared below the constructor, it is still assigned here. Holder
        // index 3 supplies the view returned by getContentView.
        this.ticketViewHolder = LazyKt.lazy(new ActivitySupplier(this, 3));
    }

    public final Lazy ticketViewHolder;

    @Override
    public final View getContentView() {
        return (View) ticketViewHolder.getValue();
    }

    @Override
    public final View getStatusBarView() {
        return (View) titleViewHolder.getValue();
    }

    @Override
    public final void onFirstShow() {
        // Generates the first batch when the screen is first displayed, so the list is not empty
        // on arrival.
        refreshTickets();
    }

    /**
     * Active tabs get a blue fill with white text; inactive tabs get a white fill with blue text;
     * both have a blue 1dp stroke. A zero width with weight 1 makes sibling tabs share the row
     * equally. The 5dp margin goes on the left when active and on the right otherwise.
     */
    public final TextView createTabButton(String label, boolean active, Function0 onClick) {
        TextView textView = new TextView(this);
        textView.setText(label);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14.0f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(Color.parseColor(active ? "#FFFFFF" : "#2563EB"));
        textView.setBackground(createRoundBackground(active ? "#2563EB" : "#FFFFFF", "#2563EB"));
        textView.setOnClickListener(new DelegatingClickListener(10, onClick));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(44), 1.0f);
        if (active)
            lp.leftMargin = dp(5);
        else
            lp.rightMargin = dp(5);
        textView.setLayoutParams(lp);
        return textView;
    }

    /**
     * Restyles an existing tab. The inactive look here uses a grey stroke and slate text, unlike
     * the blue inactive style set by createTabButton, so tabs look different after the first
     * refresh.
     */
    public final void updateTabStyle(TextView textView, boolean active) {
        textView.setBackground(createRoundBackground(active ? "#2563EB" : "#FFFFFF", active ? "#2563EB" : "#CBD5E1"));
        textView.setTextColor(Color.parseColor(active ? "#FFFFFF" : "#475569"));
    }

    public final void refreshTickets() {
        Iterable rows;
        // Case 0 maps RandomDLTEntity picks to five front and two back numbers. Case 1 maps
        // RandomSSQEntity picks to six front and one back number. Any other ordinal throws
        // NoWhenBranchMatchedException.
        switch (lotteryType.ordinal()) {
            case 0:
                ArrayList dltEntities = AppHelper.generateRandomPicks();
                // The source is an ArrayList, so collectionSizeOrDefault returns its exact size;
                // the default of 10 applies only to non-collection iterables.
                Collection dltRows = new ArrayList(CollectionsKt.collectionSizeOrDefault(dltEntities, 10));
                for (Object item : dltEntities) {
                    RandomDLTEntity entity = (RandomDLTEntity) item;
                    dltRows.add(new TicketRow(
                            ArraysKt.asList(new Integer[]{entity.getB1(), entity.getB2(), entity.getB3(), entity.getB4(), entity.getB5()}),
                            ArraysKt.asList(new Integer[]{entity.getR1(), entity.getR2()})));
                }
                rows = dltRows;
                break;
            case 1:
                ArrayList ssqEntities = DeviceIds.getSsqEntities();
                Collection ssqRows = new ArrayList(CollectionsKt.collectionSizeOrDefault(ssqEntities, 10));
                for (Object item : ssqEntities) {
                    RandomSSQEntity entity = (RandomSSQEntity) item;
                    ssqRows.add(new TicketRow(
                            ArraysKt.asList(new Integer[]{entity.getB1(), entity.getB2(), entity.getB3(), entity.getB4(), entity.getB5(), entity.getB6()}),
                            Collections.singletonList(entity.getR1())));
                }
                rows = ssqRows;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Stored before any view work so the row-building loop below reads the fresh batch.
        tickets = rows;
        TextView textView = tvGeneratedAt;
        TextView textView2 = null;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // is never reached; the same pattern repeats for each view field.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvGeneratedAt");
            textView = null;
        }
        // The timestamp has minute precision, formatted with the China locale at the moment of
        // each refresh.
        textView.setText("生成时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        TextView textView3 = tvDlt;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvDlt");
            textView3 = null;
        }
        // Exactly one of the two tabs is marked active, matching lotteryType.
        updateTabStyle(textView3, lotteryType == LotteryType.DLT);
        TextView textView4 = tvSsq;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSsq");
        } else {
            textView2 = textView4;
        }
        updateTabStyle(textView2, lotteryType == LotteryType.SSQ);
        ViewGroup viewGroup = ticketList;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ticketList");
            viewGroup = null;
        }
        // Clears old rows so a repeated refresh replaces the list instead of appending to it.
        viewGroup.removeAllViews();
        int index = 0;
        Iterator<Object> ticketIterator = ((Iterable) tickets).iterator();
        while (ticketIterator.hasNext()) {
            Object obj = ticketIterator.next();
            int row = index;
            index++;
            // row can only be negative after the int index overflows, in which case the Kotlin
            // helper throws.
            if (row < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            TicketRow ticket = (TicketRow) obj;
            ViewGroup viewGroup2 = ticketList;
            if (viewGroup2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ticketList");
                viewGroup2 = null;
            }
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.setPadding(dp(10), dp(9), dp(8), dp(9));
            linearLayout.setBackground(createRoundBackground("#FFFFFF", "#E2E8F0"));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = dp(7);
            linearLayout.setLayoutParams(lp);
            TextView indexView = new TextView(this);
            // Row numbers are 1-based and padded to two digits: row 0 shows "01" and row 9 shows
            // "10".
            indexView.setText(StringsKt.padStart(String.valueOf(row + 1), 2, '0'));
            indexView.setGravity(Gravity.CENTER);
            indexView.setTextColor(Color.parseColor("#64748B"));
            indexView.setTextSize(11.0f);
            indexView.setTypeface(Typeface.DEFAULT_BOLD);
            indexView.setLayoutParams(new LinearLayout.LayoutParams(dp(30), dp(28)));
            linearLayout.addView(indexView);
            LinearLayout balls = new LinearLayout(this);
            balls.setOrientation(LinearLayout.HORIZONTAL);
            balls.setGravity(Gravity.CENTER_VERTICAL);
            // Zero width with weight 1 lets the ball strip take whatever space remains after the
            // 30dp index cell.
            balls.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            // Front balls are blue for DLT and red for SSQ; back balls are orange for DLT and blue
            // for SSQ.
            String frontColor = lotteryType == LotteryType.DLT ? "#2563EB" : "#EF4444";
            Iterator frontIterator = ticket.front.iterator();
            while (frontIterator.hasNext()) {
                int number = ((Number) frontIterator.next()).intValue();
                balls.addView(createBall(number, frontColor));
            }
            // A 5dp-wide, 1px-tall spacer visually separates the front group from the back group.
            View separator = new View(this);
            separator.setLayoutParams(new LinearLayout.LayoutParams(dp(5), 1));
            balls.addView(separator);
            Iterator backIterator = ticket.back.iterator();
            while (backIterator.hasNext()) {
                int number2 = ((Number) backIterator.next()).intValue();
                balls.addView(createBall(number2, lotteryType == LotteryType.DLT ? "#FFA726" : "#2563EB"));
            }
            linearLayout.addView(balls);
            viewGroup2.addView(linearLayout);
        }
        WatermarkRenderer renderer = WatermarkRenderer.INSTANCE;
        LinearLayout layout = ticketList;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ticketList");
            layout = null;
        }
        // The name is null when the context is null. The same name is passed to both watermark
        // calls below, each on ticketList.
        StoreBrandContext context = (StoreBrandContext) dltState.getValue();
        renderer.applyWatermarkOrBackground(layout, context != null ? context.name : null);
        LinearLayout layout2 = ticketList;
        if (layout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ticketList");
            layout2 = null;
        }
        StoreBrandContext context2 = (StoreBrandContext) dltState.getValue();
        renderer.applyWatermark(layout2, context2 != null ? context2.name : null);
    }

    public final TextView createBall(int value, String color) {
        TextView ball = new TextView(this);
        // Single-digit numbers are zero-padded, so 7 shows as "07".
        ball.setText(StringsKt.padStart(String.valueOf(value), 2, '0'));
        ball.setGravity(Gravity.CENTER);
        // -1 is the ARGB int 0xFFFFFFFF, i.e. opaque white.
        ball.setTextColor(-1);
        ball.setTextSize(10.0f);
        ball.setTypeface(Typeface.DEFAULT_BOLD);
        // A null stroke colour skips setStroke, so balls have no border.
        ball.setBackground(createRoundBackground(color, null));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(26), dp(26));
        lp.rightMargin = dp(3);
        ball.setLayoutParams(lp);
        return ball;
    }

    public final GradientDrawable createRoundBackground(String fillColor, String strokeColor) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor(fillColor));
        // Every background built here has an 8dp corner radius.
        background.setCornerRadius(dp(8));
        if (strokeColor != null) {
            background.setStroke(dp(1), Color.parseColor(strokeColor));
        }
        return background;
    }

    public final TextView createTextButton(String label, Function0 onClick) {
        TextView textView = new TextView(this);
        textView.setText(label);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(13.0f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setOnClickListener(new DelegatingClickListener(9, onClick));
        return textView;
    }

    public final int dp(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values. For
        // example, at density 2.75, 5dp gives 13.75 + 0.5 = 14.25, which truncates to 14.
        return (int) ((dp * getResources().getDisplayMetrics().density) + 0.5f);
    }

    @Override // base.BaseActivity
    public final void onDestroy() {
        // Reading the holder creates its value if it was never accessed. Later reads return the
        // same instance, so the second get recycles the bitmap just checked, before the base class
        // teardown.
        Bitmap bitmap = (Bitmap) bitmapHolder.getValue();
        if (bitmap != null && !bitmap.isRecycled()) {
            Bitmap bitmap2 = (Bitmap) bitmapHolder.getValue();
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
        }
        super.onDestroy();
    }
}
