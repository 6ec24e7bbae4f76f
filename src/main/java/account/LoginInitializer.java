/*
 * Provides, by kind, the two objects the login screen builds on demand: kind 0 creates a RetryView
 * attached to the activity, and any other kind inflates the login layout and binds its required
 * child views into a LoginBinding. Binding looks up each view in a fixed order and stops at the
 * first one missing. It then throws a NullPointerException that names that view. A layout that
 * drops or renames a required view therefore fails at binding time rather than later.
 */
package account;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import app.databinding.LoginBinding;
import app.utils.ViewBinder;
import retry.RetryView;

import com.nortaza.caizhantong.ui.activity.account.LoginActivity;

public final class LoginInitializer implements Function0 {
    public final int kind;
    public final LoginActivity activity;

    public LoginInitializer(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override // app.callback.Supplier
    public final Object invoke() {
        Activity loginActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = LoginActivity.DEFAULT_FLAG;
                // RetryView is the type LoginClickListener casts dialogLazy's value to before
                // showing it.
                RetryView retryView = new RetryView();
                retryView.attach(loginActivity);
                return retryView;
            default:
                // The layout is inflated without a parent; the cast to LinearLayout when the
                // binding is built requires the root to be one.
                View inflate = loginActivity.getLayoutInflater().inflate(2131427392, null, false);
                // i3 tracks the ID being looked up and moves to the next ID after each successful
                // step, so a failed lookup leaves it naming the view that was not found.
                int i3 = 2131231054;
                EditText editText = (EditText) ViewBinder.findRequiredView(inflate, 2131231054);
                if (editText != null) {
                    i3 = 2131231068;
                    EditText editText2 = (EditText) ViewBinder.findRequiredView(inflate, 2131231068);
                    if (editText2 != null) {
                        i3 = 2131231156;
                        ImageView imageView = (ImageView) ViewBinder.findRequiredView(inflate, 2131231156);
                        if (imageView != null) {
                            i3 = 2131231175;
                            ImageView imageView2 = (ImageView) ViewBinder.findRequiredView(inflate, 2131231175);
                            if (imageView2 != null) {
                                i3 = 2131231255;
                                // These two LinearLayouts and the RelativeLayout below are checked
                                // for presence only and are not passed to LoginBinding.
                                if (((LinearLayout) ViewBinder.findRequiredView(inflate, 2131231255)) != null) {
                                    i3 = 2131231257;
                                    if (((LinearLayout) ViewBinder.findRequiredView(inflate, 2131231257)) != null) {
                                        i3 = 2131231492;
                                        if (((RelativeLayout) ViewBinder.findRequiredView(inflate, 2131231492)) != null) {
                                            i3 = 2131231766;
                                            TextView textView = (TextView) ViewBinder.findRequiredView(inflate, 2131231766);
                                            if (textView != null) {
                                                i3 = 2131231821;
                                                TextView textView2 = (TextView) ViewBinder.findRequiredView(inflate, 2131231821);
                                                if (textView2 != null) {
                                                    i3 = 2131231905;
                                                    TextView textView3 = (TextView) ViewBinder.findRequiredView(inflate, 2131231905);
                                                    if (textView3 != null) {
                                                        i3 = 2131231906;
                                                        TextView textView4 = (TextView) ViewBinder.findRequiredView(inflate, 2131231906);
                                                        if (textView4 != null) {
                                                            i3 = 2131231931;
                                                            TextView textView5 = (TextView) ViewBinder.findRequiredView(inflate, 2131231931);
                                                            if (textView5 != null) {
                                                                i3 = 2131231977;
                                                                View findRequiredView = ViewBinder.findRequiredView(inflate, 2131231977);
                                                                if (findRequiredView != null) {
                                                                    // Arguments follow the constructor's order: the
                                                                    // root, two EditTexts, two ImageViews, five
                                                                    // TextViews and the final plain View.
                                                                    return new LoginBinding((LinearLayout) inflate, editText, editText2, imageView, imageView2, textView, textView2, textView3, textView4, textView5, findRequiredView);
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
                }
                // Reached only through a null lookup; getResourceName turns the failing ID into a
                // readable resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
        }
    }
}
