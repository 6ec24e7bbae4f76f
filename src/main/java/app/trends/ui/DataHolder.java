package app.trends.ui;

/** The trend screens' data holder made by ObjectFactory kind 3. */
public final class DataHolder {
}
