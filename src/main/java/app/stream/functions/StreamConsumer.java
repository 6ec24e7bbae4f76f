package app.stream.functions;

/** A callback that takes one value (an item or an error). */
public interface StreamConsumer {

    void accept(Object value) throws Exception;
}
