package app.db;

/** An open SQLite connection that prepares statements. */
public interface DbConnection extends AutoCloseable {

    DbStatement prepare(String sql);
}
