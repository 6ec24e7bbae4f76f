/*
 * Runs one row action of the template settings screen. Kind 0 opens InfoActivity through the
 * activity's logged-in start. Any other kind shows a dialog of three quality labels and passes the
 * chosen value to a new DispatchAdapter's addTemplate.
 */
package app.template;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import app.dispatch.DispatchAdapter;

import com.nortaza.caizhantong.ui.activity.info.InfoActivity;
import com.nortaza.caizhantong.ui.activity.template.TemplateSettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Template settings rows: 0 opens the profile page, 1 picks the export quality (1 normal, 2 HD, 4 ultra). */
public final class RowAction implements Function0 {
    public final TemplateSettingsActivity activity;
    public final int kind;

    public RowAction(TemplateSettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        TemplateSettingsActivity activity = this.activity;
        // Only kind 0 opens the page; every other kind falls through to the quality dialog.
        if (this.kind == 0) {
            activity.startLoggedInActivity(InfoActivity.class);
            return Unit.INSTANCE;
        }
        // The dialog's clicked position indexes this array, so it must keep the same order as the
        // labels. Picking the second label passes 2.
        int[] qualities = {1, 2, 4};
        new AlertDialog.Builder(activity)
                .setTitle("图片清晰度")
                .setItems(new String[]{"普通", "高清", "超清"}, (dialog, which) -> new DispatchAdapter(0, activity).addTemplate(qualities[which]))
                .show();
        return Unit.INSTANCE;
    }
}
