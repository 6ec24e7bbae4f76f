package app.alvalia;

import java.util.Set;

/**
 * Copies of a bet config for an optimisation run (AlvaLiaBetConfig.copy$default).
 */
public final class CombinationUtil {
    private CombinationUtil() {
    }

    public static AlvaLiaBetConfig copy$default(AlvaLiaBetConfig config, Set danIds, int mask) {
        return AlvaLiaBetConfig.copy$default(config, danIds, mask);
    }

    public static AlvaLiaBetConfig withDefaults(AlvaLiaBetConfig config, Set danIds, int mask) {
        return copy$default(config, danIds, mask);
    }
}
