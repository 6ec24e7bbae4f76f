package app.stream.functions;

/** A callback without arguments (completion). */
public interface StreamAction {

    void run() throws Exception;
}
