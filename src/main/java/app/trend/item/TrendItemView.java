package app.trend.item;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.R;

/**
 * One dashboard card of a lottery's latest draw: the name, the issue and time, and one ball per number (main numbers
 * red, extra numbers blue). Each lottery's view inflates its own view_item_trend layout and passes its entity's numbers.
 */
public abstract class TrendItemView extends LinearLayout {
    private static final int[] MAIN_IDS = {R.id.tv_b1, R.id.tv_b2, R.id.tv_b3, R.id.tv_b4, R.id.tv_b5, R.id.tv_b6, R.id.tv_b7};
    private static final int[] EXTRA_IDS = {R.id.tv_r1, R.id.tv_r2};
    private static final int[] DIGIT_IDS = {R.id.tv_n1, R.id.tv_n2, R.id.tv_n3, R.id.tv_n4, R.id.tv_n5, R.id.tv_n6, R.id.tv_n7,
            R.id.tv_n8, R.id.tv_n9, R.id.tv_n10, R.id.tv_n11, R.id.tv_n12, R.id.tv_n13, R.id.tv_n14, R.id.tv_n15, R.id.tv_n16,
            R.id.tv_n17, R.id.tv_n18, R.id.tv_n19, R.id.tv_n20};
    public static final int MAIN_COLOR = 0xFFE53935;
    public static final int EXTRA_COLOR = 0xFF1E88E5;

    public TrendItemView(Context context, int layoutId) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(layoutId, this, true);
    }

    /**
     * Fills the card. compact shrinks the balls' text; hideIssue and hideTime hide those texts. main numbers go to
     * tv_n1.. when byPosition (number-per-position games) else to tv_b1..; extra numbers go to tv_r1, tv_r2. Two-digit
     * padding is used for ball games.
     */
    protected final void show(boolean compact, String name, int no, String time, boolean hideIssue, boolean hideTime,
                              boolean byPosition, boolean pad, int[] main, int[] extra) {
        TextView nameView = findViewById(R.id.tv_name);
        if (nameView != null) {
            nameView.setText(name);
        }
        TextView noView = findViewById(R.id.tv_no);
        if (noView != null) {
            noView.setText("第" + no + "期");
            noView.setVisibility(hideIssue ? View.GONE : View.VISIBLE);
        }
        TextView timeView = findViewById(R.id.tv_time);
        if (timeView != null) {
            timeView.setText(time == null ? "" : time);
            timeView.setVisibility(hideTime ? View.GONE : View.VISIBLE);
        }
        int[] mainIds = byPosition ? DIGIT_IDS : MAIN_IDS;
        for (int i = 0; i < main.length && i < mainIds.length; i++) {
            ball(findViewById(mainIds[i]), main[i], pad, MAIN_COLOR, compact);
        }
        for (int i = 0; i < extra.length && i < EXTRA_IDS.length; i++) {
            ball(findViewById(EXTRA_IDS[i]), extra[i], pad, EXTRA_COLOR, compact);
        }
    }

    private static void ball(View view, int value, boolean pad, int color, boolean compact) {
        if (!(view instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) view;
        textView.setText(pad && value >= 0 && value < 10 ? "0" + value : String.valueOf(value));
        textView.setTextColor(0xFFFFFFFF);
        textView.setTextSize(compact ? 11.0f : 14.0f);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        textView.setBackground(circle);
    }
}
