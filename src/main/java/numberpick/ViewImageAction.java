/*
 * Opens NumberPickImagePreviewActivity for one saved pick record. It runs as a Kotlin Function0
 * click action and passes only the record's id as an Intent extra.
 */
package numberpick;

import android.content.Intent;

import app.numberpick.NumberPickRecord;

import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickImagePreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Opens the pick image of a saved record (from a draw's detail, kind 0, or from the record's card, kind 1). */
public final class ViewImageAction implements Function0 {
    public final NumberPickHistoryActivity activity;
    public final NumberPickRecord record;
    public final int kind;

    public ViewImageAction(NumberPickHistoryActivity activity, NumberPickRecord record, int kind) {
        this.activity = activity;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent(this.activity, NumberPickImagePreviewActivity.class);
        // The record must be non-null here, and only its id travels in the Intent, under
        // extra_number_pick_record_id.
        intent.putExtra("extra_number_pick_record_id", this.record.id);
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
