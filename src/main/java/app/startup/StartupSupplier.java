/*
 * Builds the parts StartActivity needs and runs its launch step, chosen by kind. Kind 0 makes an
 * UpdateManager, kind 1 assembles the consent AgreementDialog, and kind 2 inflates the start
 * layout into a StartBinding. Any other kind runs the navigation gate, which may verify the saved
 * login token and then schedules the next step on the activity's handler. Kinds 1 and 2 throw a
 * NullPointerException that names the first required view missing from the inflated layout.
 */
package app.startup;

import app.sign.ChoiceUtil;

import app.dispatch2.DispatchTask;
import app.update.UpdateManager;
import app.util.AgreementSpan;
import app.util.PrefsStore;
import app.utils.ViewBinder;
import app.cache.ApiClient;
import app.cache.ApiServiceHolder;
import app.cache.ResponseCache;
import app.cache.TokenAwareCallback;
import app.dialog.AgreementDialog;
import app.dialog.AgreementDialogClickListener;
import account.AccountUtils;

import app.databinding.AgreementDialogBinding;
import databinding.StartBinding;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.start.StartActivity;

import java.util.TreeMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class StartupSupplier implements Function0 {
    /**
     * kind selects the branch of invoke; activity supplies the context, views and navigation state
     * that every branch uses.
     */
    public final int kind;
    public final StartActivity activity;

    public StartupSupplier(StartActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new UpdateManager(activity);
            case 1:
                AgreementDialog agreementDialog = new AgreementDialog();
                Context activity = this.activity;
                Dialog dialog = new Dialog(activity, 2131821803);
                agreementDialog.dialog = dialog;
                dialog.requestWindowFeature(1);
                Dialog d = agreementDialog.dialog;
                if (d != null) {
                    d.setCancelable(false);
                }
                View inflate = LayoutInflater.from(activity).inflate(2131427590, (ViewGroup) null, false);
                // i3 holds the ID currently being looked up, so when a lookup returns null, the
                // exception after the nested checks names exactly that view.
                int i3 = 2131231696;
                TextView textView = (TextView) ViewBinder.findView(inflate, 2131231696);
                if (textView != null) {
                    i3 = 2131231726;
                    TextView textView2 = (TextView) ViewBinder.findView(inflate, 2131231726);
                    if (textView2 != null) {
                        i3 = 2131231877;
                        TextView textView3 = (TextView) ViewBinder.findView(inflate, 2131231877);
                        if (textView3 != null) {
                            i3 = 2131231902;
                            TextView textView4 = (TextView) ViewBinder.findView(inflate, 2131231902);
                            // The fourth view only has to exist; the binding is built from the
                            // root and the first three text views.
                            if (textView4 != null) {
                                agreementDialog.binding = new AgreementDialogBinding((LinearLayout) inflate, textView, textView2, textView3);
                                textView.setText("欢迎您使用寻宝蟾。使用服务前，请仔细阅读《寻宝蟾隐私政策》和《寻宝蟾用户协议》。我们将按照您同意的条款处理必要信息。消息推送按您主动开启的设置提供，不影响基础功能的使用。");
                                SpannableString spannableString = new SpannableString("欢迎您使用寻宝蟾。使用服务前，请仔细阅读《寻宝蟾隐私政策》和《寻宝蟾用户协议》。我们将按照您同意的条款处理必要信息。消息推送按您主动开启的设置提供，不影响基础功能的使用。");
                                // In this text the agreement title starts at index 30 (the privacy
                                // title starts at 20, followed by one joining character), so its
                                // spans cover 30 to 39. If indexOf returned -1, setSpan would
                                // throw.
                                int agreementStart = StringsKt.indexOf("欢迎您使用寻宝蟾。使用服务前，请仔细阅读《寻宝蟾隐私政策》和《寻宝蟾用户协议》。我们将按照您同意的条款处理必要信息。消息推送按您主动开启的设置提供，不影响基础功能的使用。", "《寻宝蟾用户协议》", 0, false);
                                // 9 is the length of the bracketed agreement title
                                spannableString.setSpan(new AgreementSpan(activity, 1), agreementStart, agreementStart + 9, 33);
                                spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(2131035083, null)), agreementStart, agreementStart + 9, 33);
                                // Same pattern for the privacy title, found at index 20, so its
                                // link and color cover 20 to 29. AgreementSpan gets 0 here and 1
                                // for the agreement title.
                                int privacyStart = StringsKt.indexOf("欢迎您使用寻宝蟾。使用服务前，请仔细阅读《寻宝蟾隐私政策》和《寻宝蟾用户协议》。我们将按照您同意的条款处理必要信息。消息推送按您主动开启的设置提供，不影响基础功能的使用。", "《寻宝蟾隐私政策》", 0, false);
                                spannableString.setSpan(new AgreementSpan(activity, 0), privacyStart, privacyStart + 9, 33);
                                spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(2131035083, null)), privacyStart, privacyStart + 9, 33);
                                textView.setText(spannableString);
                                // LinkMovementMethod makes the TextView pass taps on to clickable
                                // spans in its text; without it, span clicks are not dispatched.
                                textView.setMovementMethod(LinkMovementMethod.getInstance());
                                textView.setHighlightColor(0);
                                // The binding was assigned just above, so these null checks always
                                // pass here. Each button gets an AgreementDialogClickListener that
                                // holds the dialog and is tagged 0 or 1.
                                AgreementDialogBinding binding = agreementDialog.binding;
                                if (binding != null) {
                                    View firstButton = binding.firstButton;
                                    firstButton.setOnClickListener(new AgreementDialogClickListener(agreementDialog, 0));
                                }
                                AgreementDialogBinding binding2 = agreementDialog.binding;
                                if (binding2 != null) {
                                    View secondButton = binding2.secondButton;
                                    secondButton.setOnClickListener(new AgreementDialogClickListener(agreementDialog, 1));
                                }
                                AgreementDialogBinding binding3 = agreementDialog.binding;
                                if (binding3 != null) {
                                    LinearLayout root = binding3.root;
                                    Dialog contentDialog;
                                    // The root view becomes the dialog's content only after the
                                    // text and listeners are set, and the dialog is returned
                                    // without being shown.
                                    if (root != null && (contentDialog = agreementDialog.dialog) != null) {
                                        contentDialog.setContentView(root);
                                    }
                                }
                                return agreementDialog;
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the stored ID
                // into its resource name for the message.
                String resourceName = inflate.getResources().getResourceName(i3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 2:
                View inflate2 = this.activity.getLayoutInflater().inflate(2131427411, (ViewGroup) null, false);
                // Same pattern as the dialog: i5 holds the lookup in progress, and the image view
                // must exist even though StartBinding keeps only the root and the button.
                int i5 = 2131230927;
                Button button = (Button) ViewBinder.findView(inflate2, 2131230927);
                if (button != null) {
                    i5 = 2131231168;
                    ImageView imageView = (ImageView) ViewBinder.findView(inflate2, 2131231168);
                    if (imageView != null) {
                        return new StartBinding((RelativeLayout) inflate2, button);
                    }
                }
                String resourceName2 = inflate2.getResources().getResourceName(i5);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            default:
                StartActivity startActivity = this.activity;
                // The gate is skipped once hasStarted or hasNavigated is set. The logged-out
                // branch leaves hasNavigated false, so another call would pass the gate again and
                // post another task.
                if (!startActivity.hasStarted) {
                    if (!startActivity.hasNavigated) {
                        if (!AccountUtils.checkLoginState()) {
                            // Logged out: the activity's DispatchTask with code 14 is posted after
                            // 500 ms, with no token check.
                            startActivity.handler.postDelayed(new DispatchTask(14, startActivity), 500L);
                        } else {
                            // Set before the token check, so a second call during the delay does
                            // nothing.
                            startActivity.hasNavigated = true;
                            // Locking on ResponseCache.ENCRYPTED makes the compare-and-update of
                            // ResponseCache.emptyText atomic, so two concurrent calls cannot both
                            // send a check for the same token.
                            synchronized (ResponseCache.ENCRYPTED) {
                                String LoginString = PrefsStore.getString2("TOKEN");
                                // Only check a token once per distinct value
                                if (!StringsKt.isBlank(LoginString)) {
                                    String lastLoginToken = ResponseCache.emptyText;
                                    if (!lastLoginToken.equals(LoginString)) {
                                        // The stored token is updated before the request is sent,
                                        // so a failed request still counts that token as checked.
                                        ResponseCache.emptyText = LoginString;
                                        String currentTime = String.valueOf(System.currentTimeMillis());
                                        // TreeMap keeps its keys sorted for getSign. Here it holds
                                        // only the current timestamp, which is also passed to
                                        // fetch along with the token and the signature.
                                        TreeMap paramMap = new TreeMap<>();
                                        paramMap.put("current", currentTime);
                                        ApiClient apiClient = ApiServiceHolder.client;
                                        String sing = ChoiceUtil.getSign(paramMap);
                                        // A null signature stops here with a NullPointerException
                                        // before any request is made.
                                        Intrinsics.checkNotNullExpressionValue(sing, "getSign(...)");
                                        // The response goes to a TokenAwareCallback that keeps the
                                        // token being checked.
                                        apiClient.fetch("/api/account/login_check", LoginString, currentTime, sing).subscribe(new TokenAwareCallback(LoginString));
                                    }
                                }
                            }
                            // Logged in: the same 500 ms step is posted whether or not a token
                            // check was sent.
                            startActivity.handler.postDelayed(new DispatchTask(14, startActivity), 500L);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
