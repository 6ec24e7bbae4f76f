/*
 * Bundles StoreHomeActivity's posted tasks into one Runnable, with mode selecting the task. Modes
 * 0 and 2 forward to the activity's pending action and pending update. Mode 1 builds and shows a
 * floating notice for logged-out users that explains the default posts and offers a login button.
 * Any other mode schedules a delayed refresh task chosen by the current page, and uses
 * removeCallbacks first so that repeated calls collapse into one run.
 */
package app.store;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.click.ClickHandler;
import app.dispatch2.ClickListener;
import account.AccountUtils;
import app.style.ViewStyler;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;


public final class StoreHomeRunnable implements Runnable {
    public final int mode;
    public final StoreHomeActivity activity;

    public StoreHomeRunnable(StoreHomeActivity storeHomeActivity, int i) {
        this.mode = i;
        this.activity = storeHomeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StoreHomeActivity storeHomeActivity = this.activity;
        switch (mode) {
            case 0:
                storeHomeActivity.runPendingAction();
                break;
            case 1:
                // The dialog is built only for a live activity and only when checkLoginState
                // returns false, so a logged-in user sees nothing.
                if (!storeHomeActivity.isFinishing() && !storeHomeActivity.isDestroyed()) {
                    if (!AccountUtils.checkLoginState()) {
                        Dialog dialog = new Dialog(storeHomeActivity, R.style.StoreFloatingLogoutDialog);
                        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before
                        // content is set, which is why it comes first.
                        dialog.requestWindowFeature(1);
                        dialog.setCancelable(true);
                        LinearLayout linearLayout = new LinearLayout(storeHomeActivity);
                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                        // Padding values are in dp and are converted to pixels by the activity's
                        // dp helper, giving 22 dp on the top and sides and 18 dp at the bottom.
                        int left = storeHomeActivity.dp(22);
                        int top = storeHomeActivity.dp(22);
                        int right = storeHomeActivity.dp(22);
                        int bottom = storeHomeActivity.dp(18);
                        linearLayout.setPadding(left, top, right, bottom);
                        linearLayout.setBackground(StoreHomeActivity.roundedBackground(storeHomeActivity, "#FFFFFF", 18, null, 12));
                        TextView textView = new TextView(storeHomeActivity);
                        textView.setText("默认动态可直接查看");
                        ViewStyler.styleText("#1A2634", textView, 21.0f);
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                        linearLayout.addView(textView);
                        TextView textView2 = new TextView(storeHomeActivity);
                        textView2.setText("当前无需登录即可查看店主发布到默认分组的动态。登录后，如果你属于店主设置的特殊分组，还可以看到对应分组内容。");
                        textView2.setTextColor(Color.parseColor("#64748B"));
                        textView2.setTextSize(14.0f);
                        textView2.setLineSpacing(storeHomeActivity.dp(4), 1.0f);
                        // The bottom padding of 18 dp separates the explanation from the
                        // full-width 48 dp login button below it.
                        textView2.setPadding(0, storeHomeActivity.dp(10), 0, storeHomeActivity.dp(18));
                        linearLayout.addView(textView2);
                        TextView textView3 = new TextView(storeHomeActivity);
                        textView3.setText("登录查看专属");
                        textView3.setGravity(Gravity.CENTER);
                        textView3.setTextColor(Color.parseColor("#1A2634"));
                        textView3.setTextSize(15.0f);
                        textView3.setTypeface(Typeface.DEFAULT_BOLD);
                        textView3.setBackground(StoreHomeActivity.roundedBackground(storeHomeActivity, "#D4A853", 24, null, 12));
                        textView3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, storeHomeActivity.dp(48)));
                        // Both buttons receive the dialog, so their click handlers can act on the
                        // same dialog instance.
                        textView3.setOnClickListener(new ClickHandler(dialog, 6, storeHomeActivity));
                        linearLayout.addView(textView3);
                        TextView textView4 = new TextView(storeHomeActivity);
                        textView4.setText("继续查看");
                        textView4.setGravity(Gravity.CENTER);
                        textView4.setTextColor(Color.parseColor("#708090"));
                        textView4.setTextSize(13.0f);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, storeHomeActivity.dp(44));
                        layoutParams.topMargin = storeHomeActivity.dp(4);
                        textView4.setLayoutParams(layoutParams);
                        textView4.setOnClickListener(new ClickListener(9, dialog));
                        linearLayout.addView(textView4);
                        dialog.setContentView(linearLayout);
                        dialog.show();
                        // Window settings are applied after show, and getWindow can return null,
                        // so they are skipped in that case.
                        Window window = dialog.getWindow();
                        if (window != null) {
                            // A transparent window background lets the rounded white layout's
                            // corners show through.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                            // Flag 2 is FLAG_DIM_BEHIND, and dimAmount 0.48 sets how dark the
                            // screen behind the dialog becomes.
                            window.addFlags(2);
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            // The width is 88% of the screen width, so 1080 px gives 950 px after
                            // truncation. A height of -2 is WRAP_CONTENT.
                            attributes.width = (int) (storeHomeActivity.getResources().getDisplayMetrics().widthPixels * 0.88f);
                            attributes.height = -2;
                            attributes.dimAmount = 0.48f;
                            window.setAttributes(attributes);
                            break;
                        }
                    }
                }
                break;
            case 2:
                storeHomeActivity.runPendingUpdate();
                break;
            default:
                StorePage storePage = storeHomeActivity.currentPage;
                StorePage storePage2 = StorePage.POSTS;
                Handler handler = storeHomeActivity.handler;
                // The posts and detail pages share detailRefreshTask, and every other page uses
                // fullRefreshTask.
                if (storePage == storePage2 || storePage == StorePage.DETAIL) {
                    StoreRefreshTask storeRefreshTaskDetail = storeHomeActivity.detailRefreshTask;
                    // Removing the task before posting it makes this a 250 ms debounce. Several
                    // calls within the window keep pushing the run back, so the task runs once,
                    // 250 ms after the last call.
                    handler.removeCallbacks(storeRefreshTaskDetail);
                    handler.postDelayed(storeRefreshTaskDetail, 250L);
                    break;
                } else {
                    StoreRefreshTask storeRefreshTaskFull = storeHomeActivity.fullRefreshTask;
                    handler.removeCallbacks(storeRefreshTaskFull);
                    handler.postDelayed(storeRefreshTaskFull, 250L);
                    break;
                }
        }
    }
}
