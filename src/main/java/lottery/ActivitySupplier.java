/*
 * Builds RandomTenActivity's lazily created parts by kind, and the largest branch assembles the
 * whole page in code. That branch reads the activity's titleViewHolder lazy value and writes
 * tvDlt, tvSsq, tvGeneratedAt, ticketList and rootLayout onto the activity, so the tab and refresh
 * callbacks that call refreshTickets work on views created here.
 */
package lottery;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.numberpick.LotteryType;
import app.ui.layout.AppHelper;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.tool.random.RandomTenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The lazy parts of the random-ten page: 0 the store brand of the intent, 1 the QR bitmap passed in, 2 the
 * status-bar view, 3 the page (title bar, Da Le Tou / Double Colour Ball tabs, time line, the list and the
 * "换一批" button), which also sets the activity's view fields.
 */
public final class ActivitySupplier implements Function0 {
    public final RandomTenActivity activity;
    public final int kind;

    public ActivitySupplier(RandomTenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        RandomTenActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                return AppHelper.parseStoreBrand(activity.getIntent());
            case 1:
                // getParcelableExtra returns null when the intent has no extra_qr_bitmap, so this
                // lazy value can be null; the cast does not fail on null.
                return (Bitmap) activity.getIntent().getParcelableExtra("extra_qr_bitmap");
            case 2: {
                View statusBar = new View(activity);
                // The status-bar view is full width and starts at zero height; nothing in this
                // branch gives it a height.
                statusBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
                statusBar.setBackgroundColor(Color.parseColor("#2563EB"));
                return statusBar;
            }
            default: {
                LinearLayout root = new LinearLayout(activity);
                root.setOrientation(LinearLayout.VERTICAL);
                root.setBackgroundColor(Color.parseColor("#F1F5F9"));
                // Reading titleViewHolder forces that lazy value, and it becomes root's first
                // child, above the blue title bar.
                root.addView((View) activity.titleViewHolder.getValue());
                LinearLayout bar = new LinearLayout(activity);
                bar.setGravity(Gravity.CENTER_VERTICAL);
                bar.setBackgroundColor(Color.parseColor("#2563EB"));
                ImageView back = new ImageView(activity);
                back.setImageResource(R.drawable.ic_back);
                // dp converts density-independent pixels for the activity; 12 dp of padding on
                // each side of a 48 by 48 dp box leaves a 24 dp area for the back icon.
                back.setPadding(activity.dp(12), activity.dp(12), activity.dp(12), activity.dp(12));
                back.setOnClickListener(v -> activity.finish());
                bar.addView(back, new LinearLayout.LayoutParams(activity.dp(48), activity.dp(48)));
                TextView title = new TextView(activity);
                title.setText("随机十注");
                title.setTextSize(17.0f);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setTextColor(Color.WHITE);
                bar.addView(title);
                root.addView(bar);
                ScrollView scroll = new ScrollView(activity);
                LinearLayout column = new LinearLayout(activity);
                column.setOrientation(LinearLayout.VERTICAL);
                column.setPadding(activity.dp(14), activity.dp(12), activity.dp(14), activity.dp(16));
                LinearLayout tabs = new LinearLayout(activity);
                // Each tab callback sets lotteryType before it calls refreshTickets, so the
                // refresh sees the lottery that was just chosen; the boolean argument is false
                // here and true for 双色球.
                activity.tvDlt = activity.createTabButton("大乐透", false, () -> {
                    activity.lotteryType = LotteryType.DLT;
                    activity.refreshTickets();
                    return Unit.INSTANCE;
                });
                activity.tvSsq = activity.createTabButton("双色球", true, () -> {
                    activity.lotteryType = LotteryType.SSQ;
                    activity.refreshTickets();
                    return Unit.INSTANCE;
                });
                tabs.addView(activity.tvDlt);
                tabs.addView(activity.tvSsq);
                column.addView(tabs);
                // The time line and the ticket list are created here, stored on the activity and
                // added to the column; ticketList starts with no children.
                activity.tvGeneratedAt = new TextView(activity);
                activity.tvGeneratedAt.setTextSize(12.0f);
                activity.tvGeneratedAt.setTextColor(Color.parseColor("#64748B"));
                activity.tvGeneratedAt.setPadding(0, activity.dp(10), 0, 0);
                column.addView(activity.tvGeneratedAt);
                activity.ticketList = new LinearLayout(activity);
                activity.ticketList.setOrientation(LinearLayout.VERTICAL);
                column.addView(activity.ticketList);
                // 换一批 calls refreshTickets without changing lotteryType, so it refreshes the
                // tickets of the tab already selected.
                TextView again = activity.createTextButton("换一批", () -> {
                    activity.refreshTickets();
                    return Unit.INSTANCE;
                });
                again.setTextColor(Color.WHITE);
                again.setBackground(activity.createRoundBackground("#2563EB", null));
                LinearLayout.LayoutParams againParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.dp(44));
                againParams.topMargin = activity.dp(14);
                column.addView(again, againParams);
                scroll.addView(column);
                // Height 0 with weight 1 lets the scroll view take all the vertical space left
                // below the title rows; the 换一批 button sits inside the scrolled column, so it
                // scrolls with the list.
                root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
                // rootLayout is set just before the return, so the activity field and this lazy
                // value hold the same view.
                activity.rootLayout = root;
                return root;
            }
        }
    }
}
