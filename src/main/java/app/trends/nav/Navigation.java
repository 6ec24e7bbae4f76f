package app.trends.nav;

/** Opens one screen; the trends list keeps one per lottery. */
public interface Navigation {
    void navigate();
}
