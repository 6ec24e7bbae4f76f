package push;

/** Process-wide push registration flag: set once AppServices has registered with the push agent. */
public final class PushState {
    public static boolean registered;
}
