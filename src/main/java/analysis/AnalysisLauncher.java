package analysis;

import android.content.Context;
import android.content.Intent;

import app.store.StoreBrandContext;
import app.store.entry.StoreBinding;

import com.nortaza.caizhantong.ui.activity.trends.basic.StoreLotteryAnalysisActivity;

/** Opens the store lottery analysis page, on the given lottery when one is named, with the bound store's extras. */
public abstract class AnalysisLauncher {
    public static void start(Context context, String lotteryId) {
        Intent intent = new Intent(context, StoreLotteryAnalysisActivity.class);
        if (lotteryId != null) {
            intent.putExtra("lottery_id", lotteryId);
        }
        StoreBrandContext store = StoreBinding.getBoundStore(context);
        if (store != null) {
            store.writeTo(intent);
        }
        context.startActivity(intent);
    }
}
