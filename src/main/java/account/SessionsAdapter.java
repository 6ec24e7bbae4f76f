/*
 * Shows a list of AccountSessionEntity objects as RecyclerView rows. onCreateViewHolder inflates
 * the row layout and wraps its five text views in a SessionItemBinding, and onBindViewHolder fills
 * them from the entity at that position. The list is filled from outside by replacing the contents
 * of the sessions field and then notifying the adapter. The row count always follows that list's
 * size.
 */
package account;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.ViewBinder;
import app.click.ClickHandler;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import app.util2.AppHelper;
import app.scan.ui.ScanActionHandler;
import kotlin.text.StringsKt;

import com.nortaza.caizhantong.ui.activity.account.AccountSessionEntity;

import databinding.SessionItemBinding;

import java.util.ArrayList;

/** 会话列表适配器
 *（设备标签、设备名、客户端/系统/版本、最近活跃与IP、操作按钮）。
 */
public final class SessionsAdapter extends RecyclerView.Adapter {
    /**
     * SessionsViewFactory supplies this as a handler that refers to the activity's
     * confirmRemoteLogout method, which takes an AccountSessionEntity.
     */
    public final ScanActionHandler removeListener;
    /**
     * Holds AccountSessionEntity items and is final, so callers refresh it by clearing and
     * refilling it rather than assigning a new list.
     */
    public final ArrayList sessions;

    public SessionsAdapter(ScanActionHandler scanActionHandler) {
        this.removeListener = scanActionHandler;
        this.sessions = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.sessions.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        SessionViewHolder sessionViewHolder = (SessionViewHolder) viewHolder;
        AccountSessionEntity entity = (AccountSessionEntity) this.sessions.get(n);
        SessionItemBinding s = sessionViewHolder.binding;
        // getCurrent() decides the tag here and also the button label, colour and background
        // below, so the current device looks different from the other sessions.
        s.tagText.setText(entity.getCurrent() ? "本" : "设");
        s.deviceNameText.setText(entity.getDeviceName());
        // Blank parts are dropped before joining: client "Android", a blank OS version and app
        // version "2.1" give "Android · 2.1", and three blank parts give an empty line.
        String[] stringArray = new String[]{entity.clientLabel(), entity.getOsVersion(), entity.getAppVersion()};
        ArrayList parts = new ArrayList();
        for (Object part : ArraysKt.asList(stringArray)) {
            if (StringsKt.isBlank((String) part)) continue;
            parts.add(part);
        }
        // The -1 limit means nothing is truncated, so the "..." marker is never added.
        String string2 = CollectionsKt.joinToString(parts, " \u00b7 ", "", "", -1, "...", null);
        s.clientInfoText.setText(string2);
        // A lastSeenAt of zero or less counts as no timestamp and shows a fixed placeholder
        // instead of a formatted date, and the IP is appended as it is.
        string2 = "最近活跃 " + (entity.getLastSeenAt() > 0L ? AppHelper.formatDateTime(entity.getLastSeenAt()) : "未知") + " \u00b7 IP " + entity.getIpAddress();
        s.activityText.setText(string2);
        TextView textView2 = s.actionButton;
        // Set on every bind because a recycled row keeps whatever state an earlier bind gave it.
        textView2.setVisibility(View.VISIBLE);
        textView2.setText(entity.getCurrent() ? "\u5f53\u524d\u8bbe\u5907" : "\u9000\u51fa");
        textView2.setTextColor(Color.parseColor(entity.getCurrent() ? "#2563EB" : "#DC2626"));
        textView2.setBackgroundResource(entity.getCurrent() ? 2131165307 : 2131165308);
        // A new ClickHandler is attached on each bind so the click acts on this row's entity, not
        // the one the recycled view showed before.
        textView2.setOnClickListener(new ClickHandler(entity, 26, sessionViewHolder.owner));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int n) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131427478, parent, false);
        // n always holds the ID being looked up, so the exception below names the first missing
        // resource.
        n = 2131231661;
        TextView textView = (TextView) ViewBinder.findView(view, 2131231661);
        if (textView != null) {
            n = 2131231692;
            TextView textView2 = (TextView) ViewBinder.findView(view, 2131231692);
            if (textView2 != null) {
                n = 2131231710;
                TextView textView3 = (TextView) ViewBinder.findView(view, 2131231710);
                if (textView3 != null) {
                    n = 2131231753;
                    TextView textView4 = (TextView) ViewBinder.findView(view, 2131231753);
                    if (textView4 != null) {
                        n = 2131231759;
                        TextView textView5 = (TextView) ViewBinder.findView(view, 2131231759);
                        if (textView5 != null) {
                            SessionItemBinding sessionItemBinding = new SessionItemBinding((LinearLayout) view, textView, textView2, textView3, textView4, textView5);
                            return new SessionViewHolder(this, sessionItemBinding);
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(n));
        throw new NullPointerException(message);
    }
}
