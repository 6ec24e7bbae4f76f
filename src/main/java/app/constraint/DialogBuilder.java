/*
 * Collects a title, a message, a custom view and two buttons with actions; show() then builds a
 * Material alert dialog from them and rewires its buttons so each action decides whether the
 * dialog closes. Setters may be called before or after show(): title, message and button text
 * reach a live dialog, while the view takes effect only at the next show(). The row fields are set
 * only by the five-view constructor, and none of the dialog methods use them.
 */
package app.constraint;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function0;

/** The app's alert dialogs (a button action returning Boolean.FALSE keeps it open), and the history list row binding. */
public final class DialogBuilder {
    public LinearLayout root;
    public View first;
    public View second;
    public View third;
    public View fourth;

    public Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public String positiveText;
    public Function0<?> positiveAction;
    public String negativeText;
    public Function0<?> negativeAction;
    public Function0<?> dismissListener;
    public AlertDialog dialog;

    public DialogBuilder() {
    }

    public DialogBuilder(LinearLayout root, View first, View second, View third, View fourth) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public final void attach(Context context) {
        this.context = context;
    }

    public final void setTitle(CharSequence title) {
        this.title = title;
        if (dialog != null) {
            dialog.setTitle(title);
        }
    }

    public final void setMessage(CharSequence message) {
        this.message = message;
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }

    public final void setView(View view) {
        this.view = view;
    }

    public final void setPositiveButton(String text, Function0<?> action) {
        this.positiveText = text;
        this.positiveAction = action;
        // Only the text of a shown button is updated; the action is read at click time, so the new
        // action applies to it as well.
        updateButton(DialogInterface.BUTTON_POSITIVE, text);
    }

    public final void setNegativeButton(String text, Function0<?> action) {
        this.negativeText = text;
        this.negativeAction = action;
        updateButton(DialogInterface.BUTTON_NEGATIVE, text);
    }

    /**
     * Bit 1 of defaults replaces the given text with "取消"; the action is always null, so a click
     * simply dismisses.
     */
    public static void setNegativeButton(DialogBuilder builder, String text, int defaults) {
        if ((defaults & 1) != 0) {
            text = "取消";
        }
        builder.setNegativeButton(text, null);
    }

    public final void show() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (view != null) {
            builder.setView(view);
        }
        if (positiveText != null) {
            // Buttons get no listener here, because bindButton replaces the click handling after
            // show(), so the dialog does not close on its own before the action has answered.
            builder.setPositiveButton(positiveText, null);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, null);
        }
        // Only a cancel, by back press or outside touch, runs dismissListener; closing through a
        // button does not.
        builder.setOnCancelListener(d -> {
            if (dismissListener != null) {
                dismissListener.invoke();
            }
        });
        // Each show() builds a new dialog and replaces the reference, so an earlier dialog that is
        // still open is no longer reached by dismiss() or the setters.
        dialog = builder.create();
        dialog.show();
        // getButton returns a button only once the dialog is shown, so binding has to follow
        // dialog.show().
        bindButton(DialogInterface.BUTTON_POSITIVE);
        bindButton(DialogInterface.BUTTON_NEGATIVE);
    }

    public final void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void bindButton(int which) {
        Button button = dialog.getButton(which);
        if (button != null) {
            button.setOnClickListener(v -> {
                Function0<?> action = which == DialogInterface.BUTTON_POSITIVE ? positiveAction : negativeAction;
                Object result = action != null ? action.invoke() : null;
                // A button with no action, or an action returning anything other than
                // Boolean.FALSE, such as Unit, closes the dialog.
                if (!Boolean.FALSE.equals(result)) {
                    dismiss();
                }
            });
        }
    }

    private void updateButton(int which, String text) {
        if (dialog != null) {
            Button button = dialog.getButton(which);
            if (button != null) {
                button.setText(text);
            }
        }
    }
}
