package app.cache;

/** The one ApiClient of the process, shared by every request. */
public final class ApiServiceHolder {
    public static final ApiClient client = new ApiClient();
}
