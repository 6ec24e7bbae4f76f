package adapter;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

import algebra.ResidueField929;

/** A polynomial over GF(929) (coefficients, highest degree first), or by kind a dialog button action of an activity. */
public final class CallbackAdapter implements View.OnClickListener {
    public final ResidueField929 field;
    public final int[] coefficients;
    public final int kind;
    public final Object owner;
    public final Object target;

    public CallbackAdapter(ResidueField929 field, int[] coefficients) {
        this.field = field;
        this.coefficients = coefficients;
        this.kind = -1;
        this.owner = null;
        this.target = null;
    }

    public CallbackAdapter(Object owner, int kind, Object target) {
        this.field = null;
        this.coefficients = null;
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 15:
                // The storage explanation was confirmed: ask for the permission; the result comes back under 1620.
                ActivityCompat.requestPermissions((Activity) this.owner, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1620);
                return;
            default:
                return;
        }
    }
}
