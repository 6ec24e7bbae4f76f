/*
 * Immutable value type for one store service card: its feature key, badge and title text, two stat
 * strings, badge colours and a Function1 action. SortOrderComparator kinds 0 and 1 read featureKey
 * to rank services against a key list. equals, hashCode and toString cover all nine fields,
 * including the action object.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.hashing.HashUtil;

public final class StoreService {
    /**
     * Matched by SortOrderComparator against a feature order list; a key absent from that list
     * sorts after every listed key.
     */
    public final String featureKey;
    public final String badge;
    public final String title;
    public final String desc;
    public final String statA;
    public final String statB;
    public final String badgeBg;
    public final String badgeColor;
    /**
     * Compared with its own equals, so two services with identical text but distinct action
     * objects are unequal unless the action's type defines equality.
     */
    public final Function1 action;

    /**
     * Only statA is null-checked; the other eight arguments are stored as given.
     */
    public StoreService(String featureKey, String badge, String title, String desc, String statA, String statB, String badgeBg, String badgeColor, Function1 action) {
        Intrinsics.checkNotNullParameter(statA, "statA");
        this.featureKey = featureKey;
        this.badge = badge;
        this.title = title;
        this.desc = desc;
        this.statA = statA;
        this.statB = statB;
        this.badgeBg = badgeBg;
        this.badgeColor = badgeColor;
        this.action = action;
    }

    @Override
    public final boolean equals(Object other) {
        // Checks the nine fields in declaration order with Intrinsics.areEqual, which tolerates
        // nulls, and stops at the first mismatch.
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoreService)) {
            return false;
        }
        StoreService storeService = (StoreService) other;
        String featureKey = storeService.featureKey;
        if (!Intrinsics.areEqual(this.featureKey, featureKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.badge, storeService.badge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, storeService.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, storeService.desc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statA, storeService.statA)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statB, storeService.statB)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.badgeBg, storeService.badgeBg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.badgeColor, storeService.badgeColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, storeService.action)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from featureKey times 31, folds badge through badgeColor with factor 31, then
        // adds action's hashCode, covering the nine fields that equals compares.
        return this.action.hashCode() + HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(this.featureKey.hashCode() * 31, 31, this.badge), 31, this.title), 31, this.desc), 31, this.statA), 31, this.statB), 31, this.badgeBg), 31, this.badgeColor);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StoreService(featureKey=");
        sb.append(this.featureKey);
        sb.append(", badge=");
        sb.append(this.badge);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", desc=");
        sb.append(this.desc);
        sb.append(", statA=");
        sb.append(this.statA);
        sb.append(", statB=");
        sb.append(this.statB);
        sb.append(", badgeBg=");
        sb.append(this.badgeBg);
        sb.append(", badgeColor=");
        sb.append(this.badgeColor);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(")");
        return sb.toString();
    }
}
