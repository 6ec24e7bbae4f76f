package app.data;

import app.db.AppDatabase;

/** Holds the opened database once it is ready. */
public final class DatabaseHolder {
    public AppDatabase database;
}
