/*
 * Click handler for the style buttons of one draft block. Each invoke changes one style field and
 * sets the block's style to "body". It then calls pushHistory, renderBlocks and
 * refreshScroll(false, false) in that order, so the change is recorded and redrawn. Kinds 0, 1 and
 * the default also relabel the clicked TextView with the new value's Chinese name. Kinds 2 to 4
 * flip a boolean and leave the label unchanged.
 */
package app.community.editor;

import android.widget.TextView;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;

public final class EditorStyleClick implements Function1 {

    public final int kind;

    public final DraftBlock block;

    public final CommunityEditorActivity activity;

    public EditorStyleClick(int i, CommunityEditorActivity communityEditorActivity, DraftBlock draftBlock) {
        this.kind = i;
        this.block = draftBlock;
        this.activity = communityEditorActivity;
    }

    // Cycles or toggles a style option of the block, then redraws the editor.
    @Override
    public final Object invoke(Object obj) {
        String str;
        Unit unit = Unit.INSTANCE;
        CommunityEditorActivity communityEditorActivity = this.activity;
        DraftBlock draftBlock = this.block;
        int i = this.kind;
        TextView textView = (TextView) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(textView, "view");
                String align = draftBlock.align;
                // Dispatches on the string's hash and then confirms with equals. Alignment cycles
                // left, center, right, full and back to left. "full", any unknown value, or a hash
                // match that fails equals all fall back to "left".
                switch (align.hashCode()) {
                    case -1364013995:
                        if (align.equals("center")) {
                            str = "right";
                            break;
                        }
                        str = "left";
                        break;
                    case 3317767:
                        if (align.equals("left")) {
                            str = "center";
                            break;
                        }
                        str = "left";
                        break;
                    case 108511772:
                        if (align.equals("right")) {
                            str = "full";
                            break;
                        }
                        str = "left";
                        break;
                    default:
                        str = "left";
                        break;
                }
                draftBlock.align = str;
                draftBlock.style = "body";
                communityEditorActivity.pushHistory();
                communityEditorActivity.renderBlocks();
                communityEditorActivity.refreshScroll(false, false);
                // Looks up the label for the new alignment: left, centered, right or justified.
                // Only those four keys can be produced above.
                textView.setText((CharSequence) MapsKt.mapOf(new Pair("left", "左对齐"), new Pair("center", "居中"), new Pair("right", "右对齐"), new Pair("full", "两端")).get(draftBlock.align));
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(textView, "view");
                // Cycles through 0 to 3. For example, 3 becomes (3 + 1) % 4 = 0. A value already
                // in 0..3 stays a valid index into the four labels, which read small, default,
                // medium and large.
                draftBlock.paragraphSpacing = (draftBlock.paragraphSpacing + 1) % 4;
                draftBlock.style = "body";
                communityEditorActivity.pushHistory();
                communityEditorActivity.renderBlocks();
                communityEditorActivity.refreshScroll(false, false);
                textView.setText((CharSequence) ArraysKt.asList(new String[]{"段距·小", "段距·默认", "段距·中", "段距·大"}).get(draftBlock.paragraphSpacing));
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter(textView, "it");
                // XOR with true flips the flag. Kinds 3 and 4 do the same for underline and
                // italic.
                draftBlock.bold ^= true;
                draftBlock.style = "body";
                communityEditorActivity.pushHistory();
                communityEditorActivity.renderBlocks();
                communityEditorActivity.refreshScroll(false, false);
                return unit;
            case 3:
                Intrinsics.checkNotNullParameter(textView, "it");
                draftBlock.underline ^= true;
                draftBlock.style = "body";
                communityEditorActivity.pushHistory();
                communityEditorActivity.renderBlocks();
                communityEditorActivity.refreshScroll(false, false);
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter(textView, "it");
                draftBlock.italic ^= true;
                draftBlock.style = "body";
                communityEditorActivity.pushHistory();
                communityEditorActivity.renderBlocks();
                communityEditorActivity.refreshScroll(false, false);
                return unit;
            default:
                Intrinsics.checkNotNullParameter(textView, "view");
                // Uses the same 0-to-3 cycle as spacing. Label 0 is plain "indent", followed by
                // small, medium and large.
                draftBlock.indent = (draftBlock.indent + 1) % 4;
                draftBlock.style = "body";
                communityEditorActivity.pushHistory();
                communityEditorActivity.renderBlocks();
                communityEditorActivity.refreshScroll(false, false);
                textView.setText((CharSequence) ArraysKt.asList(new String[]{"缩进", "缩进·小", "缩进·中", "缩进·大"}).get(draftBlock.indent));
                return unit;
        }
    }
}
