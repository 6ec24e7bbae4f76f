package app.alvalia;

/**
 * The optimisation strategy a bonus optimisation run was started with.
 */
public final class PlanStrategy {
    public final OptimizationMode mode;

    public PlanStrategy(OptimizationMode mode) {
        this.mode = mode;
    }
}
