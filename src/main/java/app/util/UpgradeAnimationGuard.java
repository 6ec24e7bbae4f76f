package app.util;

/** The lock under which a growth response checks and records that the level-up animation was shown. */
public final class UpgradeAnimationGuard {
    public static final UpgradeAnimationGuard INSTANCE = new UpgradeAnimationGuard();

    private UpgradeAnimationGuard() {
    }
}
