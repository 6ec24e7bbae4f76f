/*
 * A Function0 callback whose kind picks one of three actions on the held object: kind 0 moves an
 * AlvaLiaSelectionActivity one page forward, kind 1 ends a StoreSwitchActivity refresh, and any
 * other kind tests a DraftBlock's fontSize. The int key is reused as a page count, a load counter
 * or a font size, depending on kind. Kinds 0 and 1 return Unit, while the last kind returns a
 * Boolean.
 */
package app.alvalia;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.community.editor.DraftBlock;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;
import com.nortaza.caizhantong.ui.activity.storeentry.StoreSwitchActivity;

public final class ActivityCallbackAction implements Function0 {
    public final int kind;
    public final Object item;
    public final int key;

    /**
     * General constructor, which takes the key first and the kind second.
     */
    public ActivityCallbackAction(int i, int i2, Object obj) {
        this.kind = i2;
        this.item = obj;
        this.key = i;
    }

    /**
     * Fixes kind 1, so the key is the refresh count captured when that load started.
     */
    public ActivityCallbackAction(int i, StoreSwitchActivity storeSwitchActivity) {
        this.kind = 1;
        this.key = i;
        this.item = storeSwitchActivity;
    }

    @Override // app.function.Supplier
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.key;
        Object obj = this.item;
        switch (this.kind) {
            case 0:
                AlvaLiaSelectionActivity alvaLiaSelectionActivity = (AlvaLiaSelectionActivity) obj;
                // Steps one page forward but never past the last page index, key - 1. With key 3
                // and pageIndex 2, min(2, 3) keeps it at 2.
                alvaLiaSelectionActivity.pageIndex = Math.min(i - 1, alvaLiaSelectionActivity.pageIndex + 1);
                alvaLiaSelectionActivity.renderPage();
                return unit;
            case 1:
                StoreSwitchActivity storeSwitchActivity = (StoreSwitchActivity) obj;
                // Only the latest load may stop the refresh indicator.
                if (i == storeSwitchActivity.refreshCount) {
                    SwipeRefreshLayout swipeRefreshLayout = storeSwitchActivity.refreshLayout;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        // A refreshLayout that was never set raises the Kotlin
                        // uninitialized-property error instead of being skipped.
                        Intrinsics.throwUninitializedProperty("refresh");
                        throw null;
                    }
                }
                return unit;
            default:
                // Acts as a predicate that is true when the block's font size equals key.
                return Boolean.valueOf(((DraftBlock) obj).fontSize == i);
        }
    }
}
