package app.db;

/** A prepared SQLite statement: step through rows and read columns by index. */
public interface DbStatement extends AutoCloseable {

    boolean step();

    long getLong(int index);

    int getColumnCount();

    String getColumnName(int index);

    @Override
    void close();
}
