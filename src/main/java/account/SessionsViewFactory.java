/*
 * Builds one of two objects for AccountSessionsActivity, depending on kind. Kind 0 returns a new
 * SessionsAdapter whose handler refers to the activity's confirmRemoteLogout method. Any other
 * kind inflates the sessions page layout, looks up its six child views and returns them in a
 * SessionsBinding. Every call builds a new object, so a caller that needs one shared instance must
 * keep the result.
 */
package account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.ViewBinder;

import com.nortaza.caizhantong.ui.activity.account.AccountSessionsActivity;

import databinding.SessionsBinding;

import kotlin.jvm.functions.Function0;

import app.scan.ui.ScanActionHandler;

/** 按 kind 创建会话列表适配器（kind 0）或会话页面的视图绑定（其余）。 */
public final class SessionsViewFactory implements Function0 {
    public final int kind;
    public final AccountSessionsActivity activity;

    public SessionsViewFactory(AccountSessionsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int n = AccountSessionsActivity.DEFAULT_CODE;
                // The ScanActionHandler names confirmRemoteLogout, with a signature that takes an
                // AccountSessionEntity, and binds it to this activity.
                return new SessionsAdapter(new ScanActionHandler(1, (Object) this.activity, AccountSessionsActivity.class, "confirmRemoteLogout", "confirmRemoteLogout(Lcom/nortaza/caizhantong/ui/activity/account/AccountSessionEntity;)V", 0, 3));
            default:
                n = AccountSessionsActivity.DEFAULT_CODE;
                // The layout is inflated with no parent and attachToRoot false, so the root
                // LinearLayout comes back unattached.
                View view = this.activity.getLayoutInflater().inflate(2131427358, null, false);
                // n2 tracks the ID being looked up. The first missing view stops the chain, and
                // its resource name goes into the exception.
                int n2 = 2131231156;
                ImageView imageView = (ImageView) ViewBinder.findView(view, 2131231156);
                if (imageView != null) {
                    n2 = 2131231447;
                    RecyclerView recyclerView = (RecyclerView) ViewBinder.findView(view, 2131231447);
                    if (recyclerView != null) {
                        n2 = 2131231724;
                        TextView textView = (TextView) ViewBinder.findView(view, 2131231724);
                        if (textView != null) {
                            n2 = 2131231836;
                            TextView textView2 = (TextView) ViewBinder.findView(view, 2131231836);
                            if (textView2 != null) {
                                n2 = 2131231850;
                                TextView textView3 = (TextView) ViewBinder.findView(view, 2131231850);
                                if (textView3 != null) {
                                    n2 = 2131231977;
                                    // The last child is looked up as a plain View, not a TextView.
                                    View view2 = ViewBinder.findView(view, 2131231977);
                                    if (view2 != null) {
                                        return new SessionsBinding((LinearLayout) view, imageView, recyclerView, textView, textView2, textView3, view2);
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(n2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
