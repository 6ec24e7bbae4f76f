/*
 * Reports, for one draft block, whether the style option selected by kind is set, reading the
 * block's fields fresh on each invoke so the answer follows later edits. It uses the same kind
 * numbering as EditorStyleClick: 0 alignment, 1 paragraph spacing, 2 bold, 3 underline, 4 italic,
 * and any other kind indent.
 */
package app.community.editor;

import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class EditorStateSupplier implements Function0 {

    public final int kind;

    public final DraftBlock block;

    public EditorStateSupplier(DraftBlock draftBlock, int i) {
        this.kind = i;
        this.block = draftBlock;
    }

    // Reports whether the selected style option differs from its default.
    @Override
    public final Object invoke() {
        boolean z = false;
        DraftBlock draftBlock = this.block;
        switch (this.kind) {
            case 0:
                int i = CommunityEditorActivity.editorInitMarker;
                // Any alignment other than "left", including "full", counts as set.
                return Boolean.valueOf(!Intrinsics.areEqual(draftBlock.align, "left"));
            case 1:
                // Spacing 1 is treated as the default, so any other value, for example 0 or 3,
                // counts as set.
                if (draftBlock.paragraphSpacing != 1) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 2:
                return Boolean.valueOf(draftBlock.bold);
            case 3:
                return Boolean.valueOf(draftBlock.underline);
            case 4:
                return Boolean.valueOf(draftBlock.italic);
            default:
                // Only a positive indent counts as set; 0 and any negative value report false.
                if (draftBlock.indent > 0) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
