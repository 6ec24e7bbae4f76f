package app.alvalia;

/** Told the count text and its value (null when the text is not a usable number) after a confirm. */
public interface CountChangeListener {
    void onCountChanged(String text, Integer value);

    /** The same report from the keypad and the text input. */
    default void onValueChanged(String text, Integer value) {
        onCountChanged(text, value);
    }

    /** The same report from the step buttons. */
    default void onStakeChanged(String text, Integer value) {
        onCountChanged(text, value);
    }
}
