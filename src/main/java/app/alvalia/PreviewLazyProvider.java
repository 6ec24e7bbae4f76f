/*
 * Supplies one of four values for AlvaLiaImagePreviewActivity, picked by the mode fixed at
 * construction, through the no-argument invoke of Function0. Mode 0 opens
 * NotificationSettingsActivity and returns true. Mode 1 resolves the store context. Mode 2 builds
 * a QR code for the activity's current store. Any other mode inflates an OptimizationBinding from
 * the activity's inflater.
 */
package app.alvalia;

import android.content.Intent;
import android.view.LayoutInflater;

import com.nortaza.caizhantong.ui.activity.setting.NotificationSettingsActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity;

import databinding.OptimizationBinding;
import kotlin.jvm.functions.Function0;
import app.store.ShareImageHelper;
import app.store.StoreBrandContext;
import app.store.entry.StoreBinding;
import app.ui.layout.AppHelper;

public final class PreviewLazyProvider implements Function0 {
    public final int mode;
    public final AlvaLiaImagePreviewActivity activity;

    public PreviewLazyProvider(AlvaLiaImagePreviewActivity alvaLiaImagePreviewActivity, int mode) {
        this.mode = mode;
        this.activity = alvaLiaImagePreviewActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, (Class<?>) NotificationSettingsActivity.class));
                return Boolean.TRUE;
            case 1:
                // The store parsed from the launching intent wins; the bound store is only read
                // when parsing yields null.
                StoreBrandContext store = AppHelper.parseStoreBrand(this.activity.getIntent());
                if (store == null) {
                    store = StoreBinding.getBoundStore(this.activity);
                }
                return store;
            case 2:
                StoreBrandContext currentStore = this.activity.getStore();
                if (currentStore != null) {
                    return ShareImageHelper.createQrCode(currentStore, 256);
                }
                // With no current store, no QR code is made and invoke returns null, so callers of
                // mode 2 must accept a null result.
                return null;
            default:
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                return OptimizationBinding.inflate(layoutInflater);
        }
    }
}
