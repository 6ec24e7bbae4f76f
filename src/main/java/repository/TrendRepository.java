package repository;

/** Data source of the trend chart screens; the screens build one per page and fetch through RequestFactory. */
public final class TrendRepository {
}
