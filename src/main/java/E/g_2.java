package E;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/**
 * Two roles under one name: the trends help popup's view binding (b its root, c its list, d its title), and
 * (kind 11) the app's two-button dialog, built by h(context): b the dialog, c its views (E.DialogViews), d the action of the
 * confirm button (a click listener, or a function given the dialog).
 */
public final class g_2 {
    public Object b;
    public Object c;
    public Object d;

    public g_2(LinearLayout root, View backButton, View list, View title) {
        this.b = root;
        this.c = list;
        this.d = title;
    }

    public g_2(char unused, int kind) {
    }

    public final void h(Context context) {
        Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setTextSize(17.0f);
        TextView content = new TextView(context);
        content.setTextSize(14.0f);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (this.d instanceof View.OnClickListener) {
                ((View.OnClickListener) this.d).onClick(v);
            } else if (this.d instanceof Function1) {
                ((Function1) this.d).invoke(dialog);
            }
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        layout.addView(title);
        layout.addView(content);
        layout.addView(buttons);
        dialog.setContentView(layout);
        this.b = dialog;
        this.c = new DialogViews(content, title);
    }
}
