/*
 * A clickable span with no underline that, on tap, has the host activity open the privacy page,
 * the user agreement page or the account log-off page, depending on its type.
 */
package app.util;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.base.BaseActivity;
import com.nortaza.caizhantong.ui.activity.account.LogOffActivity;
import com.nortaza.caizhantong.ui.activity.privacy.LogOffItemActivity;
import com.nortaza.caizhantong.ui.activity.privacy.PrivacyItemActivity;
import com.nortaza.caizhantong.ui.activity.privacy.UserAgreementItemActivity;

public final class ConsentSpan extends ClickableSpan {
    public final int type;
    /**
     * The host starts the pages itself. For any type other than 0 or 1 it must be a
     * LogOffActivity, or the cast in onClick throws ClassCastException.
     */
    public final BaseActivity host;

    public ConsentSpan(BaseActivity host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Every type keeps the base link style but removes its underline.
        switch (type) {
            case 0: Intrinsics.checkNotNullParameter(ds, "ds"); super.updateDrawState(ds); ds.setUnderlineText(false); break;
            case 1: Intrinsics.checkNotNullParameter(ds, "ds"); super.updateDrawState(ds); ds.setUnderlineText(false); break;
            default: Intrinsics.checkNotNullParameter(ds, "ds"); super.updateDrawState(ds); ds.setUnderlineText(false); break;
        }
    }
    @Override
    public void onClick(View widget) {
        // Type 0 opens PrivacyItemActivity, type 1 opens UserAgreementItemActivity, and any other
        // value opens LogOffItemActivity.
        switch (type) {
            case 0: { Intrinsics.checkNotNullParameter(widget, "widget"); BaseActivity activity = host; activity.startActivity(new Intent(activity, PrivacyItemActivity.class)); break; }
            case 1: { Intrinsics.checkNotNullParameter(widget, "widget"); BaseActivity activity = host; activity.startActivity(new Intent(activity, UserAgreementItemActivity.class)); break; }
            default: { Intrinsics.checkNotNullParameter(widget, "widget"); LogOffActivity activity = (LogOffActivity) host; activity.startActivity(new Intent(activity, LogOffItemActivity.class)); break; }
        }
    }}
