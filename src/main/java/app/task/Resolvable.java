package app.task;

/** Work that completes a ResultCallback; the returned object (if any) tags the task. */
public interface Resolvable {

    Object resolve(ResultCallback callback) throws Exception;
}
