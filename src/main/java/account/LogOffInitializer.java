/*
 * Supplies objects and actions for the account-deletion screen through one Function0, selected by
 * kind. Kind 0 builds a CaptchaDialog attached to the activity. Kind 1 inflates the screen layout
 * and binds its required child views into a LogOffBinding, failing at once if any is absent. Kind
 * 2 turns the agreement on if it is off, and any other kind marks the deletion as confirmed and
 * submits it; these last two return Boolean.TRUE.
 */
package account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import captcha.CaptchaDialog;
import app.databinding.LogOffBinding;
import app.utils.ViewBinder;

import com.nortaza.caizhantong.ui.activity.account.LogOffActivity;

public final class LogOffInitializer implements Function0 {
    public final int kind;
    public final LogOffActivity activity;

    public LogOffInitializer(LogOffActivity logOffActivity, int i) {
        this.kind = i;
        this.activity = logOffActivity;
    }

    @Override // app.callback.Supplier
    public final Object invoke() {
        LogOffActivity logOffActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = LogOffActivity.DEFAULT_FLAG;
                CaptchaDialog progressDialog = new CaptchaDialog();
                progressDialog.attach(logOffActivity);
                return progressDialog;
            case 1:
                // The layout is inflated without a parent; its root must be a LinearLayout for the
                // cast when the binding is built.
                View inflate = logOffActivity.getLayoutInflater().inflate(2131427389, null, false);
                // i3 holds the ID currently being looked up, so the exception below names the
                // first view that was not found.
                int i3 = 2131231055;
                EditText editText = (EditText) ViewBinder.findRequiredView(inflate, 2131231055);
                if (editText != null) {
                    i3 = 2131231069;
                    EditText editText2 = (EditText) ViewBinder.findRequiredView(inflate, 2131231069);
                    if (editText2 != null) {
                        i3 = 2131231156;
                        ImageView imageView = (ImageView) ViewBinder.findRequiredView(inflate, 2131231156);
                        if (imageView != null) {
                            i3 = 2131231175;
                            ImageView imageView2 = (ImageView) ViewBinder.findRequiredView(inflate, 2131231175);
                            if (imageView2 != null) {
                                i3 = 2131231492;
                                // This RelativeLayout is only checked for presence; it is not kept
                                // in the binding.
                                if (((RelativeLayout) ViewBinder.findRequiredView(inflate, 2131231492)) != null) {
                                    i3 = 2131231743;
                                    TextView textView = (TextView) ViewBinder.findRequiredView(inflate, 2131231743);
                                    if (textView != null) {
                                        i3 = 2131231766;
                                        TextView textView2 = (TextView) ViewBinder.findRequiredView(inflate, 2131231766);
                                        if (textView2 != null) {
                                            i3 = 2131231821;
                                            TextView textView3 = (TextView) ViewBinder.findRequiredView(inflate, 2131231821);
                                            if (textView3 != null) {
                                                i3 = 2131231977;
                                                View findRequiredView = ViewBinder.findRequiredView(inflate, 2131231977);
                                                if (findRequiredView != null) {
                                                    return new LogOffBinding((LinearLayout) inflate, editText, editText2, imageView, imageView2, textView, textView2, textView3, findRequiredView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the stored ID
                // into a readable resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
            case 2:
                // Toggling only when not agreed means repeated calls leave the agreement on
                // instead of flipping it back off.
                if (!logOffActivity.agreed) {
                    logOffActivity.toggleAgreement();
                }
                return Boolean.TRUE;
            default:
                // confirmed is set before submitLogOff, so that call sees the confirmation already
                // recorded.
                logOffActivity.confirmed = true;
                logOffActivity.submitLogOff();
                return Boolean.TRUE;
        }
    }
}
