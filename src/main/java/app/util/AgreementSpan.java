/*
 * A clickable text span that shows an agreement link without an underline and, when tapped, opens
 * an agreement page chosen by the integer type given at construction. The type changes only the
 * page opened; drawing is the same for every type.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.nortaza.caizhantong.ui.activity.privacy.PrivacyItemActivity;
import com.nortaza.caizhantong.ui.activity.privacy.UserAgreementItemActivity;

public final class AgreementSpan extends ClickableSpan {
    /**
     * type selects the page opened in onClick. context starts that page, so it should be an
     * Activity, because the intent carries no FLAG_ACTIVITY_NEW_TASK.
     */
    public final int type; public final Context context;

    public AgreementSpan(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Each branch keeps the base span style, which applies the link color, and then turns the
        // underline back off.
        switch (type) {
            case 0: Intrinsics.checkNotNullParameter(ds, "ds"); super.updateDrawState(ds); ds.setUnderlineText(false); break;
            case 1: Intrinsics.checkNotNullParameter(ds, "ds"); super.updateDrawState(ds); ds.setUnderlineText(false); break;
            case 2: Intrinsics.checkNotNullParameter(ds, "ds"); super.updateDrawState(ds); ds.setUnderlineText(false); break;
            default: Intrinsics.checkNotNullParameter(ds, "ds"); super.updateDrawState(ds); ds.setUnderlineText(false); break;
        }
    }
    @Override
    public void onClick(View widget) {
        // Types 0 and 2 open PrivacyItemActivity; type 1 and any other value open
        // UserAgreementItemActivity.
        switch (type) {
            case 0: { Intrinsics.checkNotNullParameter(widget, "widget"); Context host = context; host.startActivity(new Intent(host, PrivacyItemActivity.class)); break; }
            case 1: { Intrinsics.checkNotNullParameter(widget, "widget"); Context host = context; host.startActivity(new Intent(host, UserAgreementItemActivity.class)); break; }
            case 2: { Intrinsics.checkNotNullParameter(widget, "widget"); Context host = context; host.startActivity(new Intent(host, PrivacyItemActivity.class)); break; }
            default: { Intrinsics.checkNotNullParameter(widget, "widget"); Context host = context; host.startActivity(new Intent(host, UserAgreementItemActivity.class)); break; }
        }
    }}
