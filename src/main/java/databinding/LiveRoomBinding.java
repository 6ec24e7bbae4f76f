/*
 * Builds the random-pick poster screen entirely in code instead of from a layout file. The private
 * constructor creates a vertical root that holds a zero-height status bar view, a weighted
 * FrameLayout wrapping the padded captureView, and a full-width save button below it. captureView
 * stacks the title, subtitle, RecyclerView, a zero-height spacer, three prize rows, the tip, the
 * hint and a shop row. inflate only takes the inflater's Context and calls that constructor. Two
 * pairs of fields point at the same object: background is watermarkView, and initialVisibleView is
 * recyclerView.
 */
package databinding;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the random-pick poster pages (no layout file: built in code). The capture view is the part saved as
 * an image: title, subtitle, the picks, the prize lines, the hint and the shop line with its avatar.
 */
public final class LiveRoomBinding {
    public final LinearLayout root;
    public final View statusBarView;
    public final LinearLayout captureView;
    public final FrameLayout watermarkView;
    public final View background;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView tipText;
    public final RecyclerView recyclerView;
    public final View initialHiddenView;
    public final View initialVisibleView;
    public final LinearLayout prize2Layout;
    public final TextView prize2Text;
    public final LinearLayout prize3Layout;
    public final TextView prize3Text;
    public final LinearLayout prize5Layout;
    public final TextView prize5Text;
    public final TextView pickHintText;
    public final ImageView avatarImage;
    public final TextView avatarText;
    public final TextView shopNameText;
    public final TextView button;

    /**
     * Private, so instances come only from inflate, and every view is created and attached here in
     * a fixed order.
     */
    private LiveRoomBinding(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 12 dp to pixels rounded to the nearest pixel: at density 2.0, 12 * 2.0 + 0.5 =
        // 24.5, which truncates to 24; at density 1.5, 18.5 gives 18.
        int pad = (int) (12 * density + 0.5f);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        statusBarView = new View(context);
        // A height of 0 means the status bar takes no room until a caller sets its height.
        root.addView(statusBarView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        watermarkView = new FrameLayout(context);
        background = watermarkView;
        captureView = new LinearLayout(context);
        captureView.setOrientation(LinearLayout.VERTICAL);
        captureView.setPadding(pad, pad, pad, pad);
        watermarkView.addView(captureView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 makes this frame take all the vertical space left after the
        // status bar and the button.
        root.addView(watermarkView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER);
        titleText = text(context, 20f);
        titleBar.addView(titleText);
        captureView.addView(titleBar);
        subtitleText = text(context, 14f);
        captureView.addView(subtitleText);
        recyclerView = new RecyclerView(context);
        captureView.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        initialHiddenView = new View(context);
        // A zero-height view inside captureView; it occupies no space unless its layout height is
        // changed.
        captureView.addView(initialHiddenView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        initialVisibleView = recyclerView;
        prize2Layout = new LinearLayout(context);
        prize2Text = text(context, 14f);
        prize2Layout.addView(prize2Text);
        captureView.addView(prize2Layout);
        prize3Layout = new LinearLayout(context);
        prize3Text = text(context, 14f);
        prize3Layout.addView(prize3Text);
        captureView.addView(prize3Layout);
        prize5Layout = new LinearLayout(context);
        prize5Text = text(context, 14f);
        prize5Layout.addView(prize5Text);
        captureView.addView(prize5Layout);
        tipText = text(context, 13f);
        captureView.addView(tipText);
        pickHintText = text(context, 15f);
        captureView.addView(pickHintText);
        LinearLayout shop = new LinearLayout(context);
        shop.setGravity(Gravity.CENTER_VERTICAL);
        // 32 dp in pixels; at density 3.0, 32 * 3.0 + 0.5 = 96.5, which truncates to 96.
        int avatar = (int) (32 * density + 0.5f);
        avatarImage = new ImageView(context);
        shop.addView(avatarImage, new LinearLayout.LayoutParams(avatar, avatar));
        avatarText = text(context, 14f);
        // The avatar text gets the same square size as the image beside it, so both take equal
        // slots in the shop row.
        shop.addView(avatarText, new LinearLayout.LayoutParams(avatar, avatar));
        shopNameText = text(context, 14f);
        shop.addView(shopNameText);
        captureView.addView(shop);
        // The button is added to root, not to captureView, so it lies outside the area the class
        // comment names as the saved image.
        button = text(context, 16f);
        button.setText("保存图片");
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.parseColor("#2563EB"));
        button.setPadding(pad, pad, pad, pad);
        root.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Creates a centered TextView. setTextSize(float) takes the size in scaled pixels, so the text
     * follows the user's font scale.
     */
    private static TextView text(Context context, float size) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(size);
        return view;
    }

    /**
     * Only the inflater's Context is used; nothing is inflated from XML.
     */
    public static LiveRoomBinding inflate(LayoutInflater inflater) {
        return new LiveRoomBinding(inflater.getContext());
    }
}
