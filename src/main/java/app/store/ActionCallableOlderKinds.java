/*
 * Kinds 7 and 8 moved out of app.store.ActionCallable. Nothing in the build constructs them (the older editor helpers,
 * which stay out, did); they are written against CommunityEditorActivity's former members (splitBlock,
 * createRoundedBackground, the private activeBlockKey and selection), so this file stays out of the build
 * (build-tools/stays-out.txt).
 */
package app.store;

import android.widget.EditText;
import android.widget.TextView;
import app.community.editor.DraftBlock;
import app.util.ToastHelper;
import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Runs one of two editor actions picked by kind, reading its inputs from the untyped slots first,
 * second and third.
 */
final class ActionCallableOlderKinds {
    int kind;
    Object first;
    Object second;
    Object third;

    /**
     * Kind 7 returns TRUE or FALSE; kind 8 and any other kind return Unit.
     */
    Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 7: {
                // The link is trimmed, so input of only spaces counts as empty.
                String link = StringsKt.trim(((EditText) first).getText().toString()).toString();
                CommunityEditorActivity communityEditorActivity = (CommunityEditorActivity) second;
                if (StringsKt.startsWith(link, "https://", false) || StringsKt.startsWith(link, "http://", false)) {
                    String title = StringsKt.trim(((EditText) third).getText().toString()).toString();
                    // A blank or all-space title falls back to the fixed default text.
                    if (StringsKt.isBlank(title)) {
                        title = "外部链接";
                    }
                    communityEditorActivity.splitBlock(new DraftBlock("link", null, null, link, null, 0, false, false, false, 0, null, 0, null, title, 16366), communityEditorActivity.activeBlockKey, communityEditorActivity.selectionStart, communityEditorActivity.selectionEnd);
                    // History is pushed after the split so the new link block is part of the saved
                    // state; rendering comes before the scroll refresh.
                    communityEditorActivity.pushHistory();
                    communityEditorActivity.renderBlocks();
                    communityEditorActivity.refreshScroll(false, false);
                    return Boolean.TRUE;
                }
                communityEditorActivity.getClass();
                ToastHelper.showToast("请输入完整的 http 或 https 链接");
                // FALSE tells the caller the link was refused after the toast.
                return Boolean.FALSE;
            }
            case 8: {
                TextView textView = (TextView) first;
                // The third slot is called on every run, so the background follows its current
                // answer: the first color when true, the second when false.
                textView.setBackground(((CommunityEditorActivity) second).createRoundedBackground(7, ((Boolean) ((Function0) third).invoke()).booleanValue() ? "#EAF2FF" : "#F6F7F8", null));
                return unit;
            }
        }
        return unit;
    }
}
