package lottery;

/** A calculation result that the sports calculator screen renders when its request is the newest (OptimizationResult). */
public interface MatchListResult {
}
