/*
 * Two input modes, SET and DIGITS, with no extra state.
 */
package app.tasks;

public enum InputMode {
    SET,
    DIGITS;

    InputMode() {
    }
}
