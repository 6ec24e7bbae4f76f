package app.db;

/** The app's local database. */
public abstract class AppDatabase {
}
