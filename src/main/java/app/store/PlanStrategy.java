package app.store;

/** The page image that a post image load targets; a failed load retries into the same view. */
public final class PlanStrategy {
    public final ZoomImageView image;

    public PlanStrategy(ZoomImageView image) {
        this.image = image;
    }
}
