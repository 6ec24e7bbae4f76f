package dashboard;

import app.store.ShareImageHelper;
import app.store.StoreBrandContext;
import app.ui.layout.AppHelper;

import com.nortaza.caizhantong.ui.activity.trends.board.ticai.TiCaiDashBoardActivity;
import binding.NumberPickRecord;

import kotlin.jvm.functions.Function0;

/** Lazy values of the 体彩 dashboard: 0 the store from the intent (or null), 1 the store's QR code (or null), any other kind the binding. */
public final class TiCaiInitializer implements Function0 {
    public static final int QR_SIZE = 240;
    public final int kind;
    public final TiCaiDashBoardActivity activity;

    public TiCaiInitializer(TiCaiDashBoardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AppHelper.parseStoreBrand(this.activity.getIntent());
            case 1: {
                StoreBrandContext store = AppHelper.parseStoreBrand(this.activity.getIntent());
                return store == null ? null : ShareImageHelper.createQrCode(store, QR_SIZE);
            }
            default:
                return NumberPickRecord.inflate(this.activity.getLayoutInflater());
        }
    }
}
