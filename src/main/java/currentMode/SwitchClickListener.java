package currentMode;

/** Holds a result callback that is delivered at most once. */
public final class SwitchClickListener {
    public Object callback;
}
