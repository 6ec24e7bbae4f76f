package app.base;

/**
 * The setting that points the app's servers elsewhere: the system property "caizhantong.api.base" (for example
 * http://127.0.0.1:8080/, the stand-in of stubs/server) replaces each base URL; unset, the code's own URL stays.
 */
public final class ApiHost {
    private ApiHost() {
    }

    public static String of(String defaultBase) {
        String base = System.getProperty("caizhantong.api.base");
        if (base == null || base.isEmpty()) {
            return defaultBase;
        }
        return base.endsWith("/") ? base : base + "/";
    }
}
