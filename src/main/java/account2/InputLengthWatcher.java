/*
 * Text watcher shared by the two edit screens. It keeps each field's params entry and indicator
 * background in step with the text. Kind 0 stores the account under new_account and picks the
 * background by the 6 to 16 character pattern. Any other kind stores the nickname and cuts it to
 * 16 characters. In both kinds the watcher detaches itself while it works and re-attaches
 * afterwards.
 */
package account2;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseActivity;

import com.nortaza.caizhantong.ui.activity.info.ChangeAccountActivity;
import com.nortaza.caizhantong.ui.activity.info.ChangeNickNameActivity;

import com.google.android.material.internal.TextWatcherAdapter;

import java.util.regex.Pattern;

public final class InputLengthWatcher extends TextWatcherAdapter {
    public final int kind;
    /**
     * Cast to the concrete activity for the chosen kind; a mismatched kind and activity throws
     * ClassCastException before the try block.
     */
    public final BaseActivity target;

    public InputLengthWatcher(BaseActivity target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    // The listener is detached while the text is processed so that setText does not re-enter it.
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String stringBuilder;
        BaseActivity target = this.target;
        switch (this.kind) {
            case 0:
                ChangeAccountActivity activity = (ChangeAccountActivity) target;
                try {
                    activity.getBinding().accountInput.removeTextChangedListener(this);
                    // Invalid text is stored too, so the submit click must check the pattern
                    // again, which AccountChangeClickListener does.
                    if (Pattern.matches("^[A-Za-z0-9._-]{6,16}$", String.valueOf(charSequence))) {
                        activity.getAccountParams().put("new_account", String.valueOf(charSequence));
                        // One background marks a usable value and the other an unusable one; the
                        // nickname branch reuses the same two.
                        activity.getBinding().accountIndicator.setBackgroundResource(2131165335);
                    } else {
                        activity.getBinding().accountIndicator.setBackgroundResource(2131165340);
                        activity.getAccountParams().put("new_account", String.valueOf(charSequence));
                    }
                } catch (Exception unused) {
                } catch (Throwable th) {
                    activity.getBinding().accountInput.addTextChangedListener(this);
                    throw th;
                }
                activity.getBinding().accountInput.addTextChangedListener(this);
                return;
            default:
                ChangeNickNameActivity activity2 = (ChangeNickNameActivity) target;
                try {
                    activity2.getBinding().nickNameInput.removeTextChangedListener(this);
                    int length = String.valueOf(charSequence).length();
                    // An empty field still stores the empty string, with the unusable background.
                    if (length <= 0) {
                        activity2.getBinding().nickNameIndicator.setBackgroundResource(2131165340);
                        activity2.getNickNameParams().put("nickname", String.valueOf(charSequence));
                    } else if (length > 16) {
                        activity2.getBinding().nickNameIndicator.setBackgroundResource(2131165335);
                        String valueOf = String.valueOf(charSequence);
                        if (valueOf.length() > 16) {
                            stringBuilder = valueOf.substring(0, 16);
                            Intrinsics.checkNotNullExpressionValue(stringBuilder, "substring(...)");
                            activity2.getBinding().nickNameInput.setText(stringBuilder);
                            activity2.getBinding().nickNameInput.setSelection(stringBuilder.length());
                            activity2.getNickNameParams().put("nickname", stringBuilder);
                        }
                    } else {
                        activity2.getNickNameParams().put("nickname", String.valueOf(charSequence));
                        activity2.getBinding().nickNameIndicator.setBackgroundResource(2131165335);
                    }
                } catch (Exception unused2) {
                } catch (Throwable th2) {
                    activity2.getBinding().nickNameInput.addTextChangedListener(this);
                    throw th2;
                }
                activity2.getBinding().nickNameInput.addTextChangedListener(this);
                return;
        }
    }
}
