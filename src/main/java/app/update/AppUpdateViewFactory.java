/*
 * Builds objects for the app-update activity, where the int chosen at construction selects what
 * invoke returns. Id 0 returns a new UpdateManager for the activity, and id 1 returns a full-width
 * spacer view of zero height. Any other id returns the whole page built in code: the activity's
 * status-bar spacer, a 48dp title bar with a back icon, and a centred content column with the app
 * name, version text, a blue check-update button and a hint. Both clickable views use
 * AppUpdateClickListener, with id 0 to close and id 1 to check.
 */
package app.update;

import android.view.Gravity;
import kotlin.text.StringsKt;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.update.AppUpdateActivity;


import kotlin.jvm.functions.Function0;

import androidx.core.view.ViewCompat;

public final class AppUpdateViewFactory implements Function0 {
    public final int $r8$classId;
    public final AppUpdateActivity f$0;

    public AppUpdateViewFactory(AppUpdateActivity appUpdateActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = appUpdateActivity;
    }

    @Override
    public final Object invoke() {
        AppUpdateActivity activity = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                int i = AppUpdateActivity.INITIAL_STATE;
                return new UpdateManager(activity);
            case 1:
                View spacer = new View(activity);
                // The spacer starts with zero height, so it takes no space until its layout params
                // are changed.
                spacer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
                return spacer;
            default:
                LinearLayout root = new LinearLayout(activity);
                root.setOrientation(LinearLayout.VERTICAL);
                // The spacer comes first so the title bar sits below the status-bar area.
                root.addView((View) activity.statusBarSpacer.getValue());
                ViewGroup titleBar = new FrameLayout(activity);
                TextView title = activity.createText("版本更新", 17.0F, "#FFFFFF", true);
                title.setGravity(Gravity.CENTER);
                // marks the title as an accessibility heading
                ViewCompat.setAccessibilityHeading(title, true);
                // The 48dp start and end margins keep the centred title clear of the 48dp-wide
                // back icon, which shares the same FrameLayout.
                ViewGroup.MarginLayoutParams titleParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                titleParams.setMarginStart(activity.dp(48));
                titleParams.setMarginEnd(activity.dp(48));
                titleBar.addView(title, titleParams);
                ImageView back = new ImageView(activity);
                back.setImageResource(2131165578);
                back.setPadding(activity.dp(14), activity.dp(14), activity.dp(14), activity.dp(14));
                back.setContentDescription("返回");
                back.setFocusable(true);
                // Listener id 0 finishes the activity.
                back.setOnClickListener(new AppUpdateClickListener(activity, 0));
                // The back icon is 48dp wide and fills the bar's height; the gravity value pins it
                // to the start edge.
                titleBar.addView(back, new FrameLayout.LayoutParams(activity.dp(48), FrameLayout.LayoutParams.MATCH_PARENT, 8388611));
                root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.dp(48)));
                LinearLayout content = new LinearLayout(activity);
                content.setOrientation(LinearLayout.VERTICAL);
                content.setGravity(Gravity.CENTER_HORIZONTAL);
                content.setPadding(activity.dp(24), activity.dp(32), activity.dp(24), activity.dp(24));
                String packageName = activity.getPackageName();
                // The title depends on the package name. A name ending in ".merchant" shows the
                // merchant edition label, and any other name shows the plain app name.
                content.addView(activity.createText((StringsKt.endsWith(packageName, ".merchant", false) ? "merchant" : "user")
                        .equals("merchant") ? "示例应用商家版" : "示例应用", 22.0F,
                        "#111827", true));
                TextView version = activity.createText("当前版本 1.1.147\n版本号 153", 14.0F, "#64748B", false);
                version.setGravity(Gravity.CENTER);
                version.setPadding(0, activity.dp(12), 0, activity.dp(28));
                content.addView(version);
                TextView checkButton = activity.createText("检查更新", 16.0F, "#FFFFFF", true);
                checkButton.setGravity(Gravity.CENTER);
                checkButton.setFocusable(true);
                // The button is a TextView given a rounded blue GradientDrawable background; its
                // radius and height scale with dp.
                GradientDrawable background = new GradientDrawable();
                background.setColor(Color.parseColor("#2563EB"));
                background.setCornerRadius(activity.dp(10));
                checkButton.setBackground(background);
                // Listener id 1 runs the update check.
                checkButton.setOnClickListener(new AppUpdateClickListener(activity, 1));
                content.addView(checkButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.dp(48)));
                TextView hint = activity.createText("启动时会自动检查更新。\n下载安装需由你确认，不会更改店铺绑定和登录账号。",
                        13.0F, "#64748B", false);
                hint.setGravity(Gravity.CENTER);
                hint.setPadding(0, activity.dp(20), 0, 0);
                content.addView(hint);
                // The content column is full width but only as tall as its children.
                root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                return root;
        }
    }
}
