/*
 * One controller class serves several constraint kinds, selected by an int. The kind picks the
 * threshold at construction, how matches reads a tracker value (a Boolean or a ConstraintState),
 * and which WorkSpec constraint isMet checks. The tracker must deliver the value type its kind
 * expects, or the cast in matches fails.
 */
package app.constraint.tracker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;

import androidx.work.impl.model.WorkSpec;

import state.ConstraintState;

import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import androidx.work.NetworkType;

public final class SwitchingConstraintController extends ConstraintController {
    public final int kind;
    public final int threshold;

    /**
     * Kinds 0 and 1 get 6, kinds 2 and 3 get 7, kind 4 gets 9, and any other kind falls back to 6;
     * for example, kind 3 yields threshold 7.
     */
    public SwitchingConstraintController(ConstraintTracker tracker, int i) {
        super(tracker);
        this.kind = i;
        switch (i) {
            case 0:
            case 1:
                this.threshold = 6;
                return;
            case 2:
            case 3:
                this.threshold = 7;
                return;
            case 4:
                this.threshold = 9;
                return;
            default:
                this.threshold = 6;
                return;
        }
    }

    /**
     * Fixes the kind at 1 but sets threshold 5, unlike the int constructor, which gives kind 1 a
     * threshold of 6.
     */
    public SwitchingConstraintController(BatteryNotLowTracker batteryNotLowTracker) {
        super(batteryNotLowTracker);
        this.kind = 1;
        Intrinsics.checkNotNullParameter(batteryNotLowTracker, "tracker");
        this.threshold = 5;
    }

    @Override // app.constraint.tracker.ConstraintController
    public final int getThreshold() {
        switch (this.kind) {
            case 0:
                return this.threshold;
            case 1:
                return this.threshold;
            case 2:
                return this.threshold;
            case 3:
                return this.threshold;
            default:
                return this.threshold;
        }
    }

    @Override // app.constraint.tracker.ConstraintController
    public final boolean matches(Object value) {
        // Kinds 0, 1 and any unlisted kind expect a Boolean and match when it is false. Kind 2
        // matches when the network is blocked, disconnected or not validated, and kind 3 when it
        // is disconnected, metered or blocked. A null value throws in every kind.
        switch (this.kind) {
            case 0:
                return !((Boolean) value).booleanValue();
            case 1:
                return !((Boolean) value).booleanValue();
            case 2:
                ConstraintState value2 = (ConstraintState) value;
                Intrinsics.checkNotNullParameter(value2, "value");
                return value2.blocked || !value2.connected || !value2.validated;
            case 3:
                ConstraintState value3 = (ConstraintState) value;
                Intrinsics.checkNotNullParameter(value3, "value");
                return !value3.connected || value3.metered || value3.blocked;
            default:
                return !((Boolean) value).booleanValue();
        }
    }

    @Override // app.constraint.tracker.Controller
    public final boolean isMet(WorkSpec workSpec) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.requiresCharging();
            case 1:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.requiresBatteryNotLow();
            case 2:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
            case 3:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                NetworkType networkType = workSpec.constraints.getRequiredNetworkType();
                // Accepts UNMETERED on any SDK, and accepts TEMPORARILY_UNMETERED only when
                // SDK_INT is at least 30.
                return networkType == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED);
            default:
                // Kind 4 and any other unlisted kind check the storage-not-low requirement.
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.requiresStorageNotLow();
        }
    }
}
