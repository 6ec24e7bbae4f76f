package app.numberpick;

/** How numbers are picked: a front and a back zone, a play that fixes the count (Happy 8), or one digit per position. */
public enum PickRule {
    ZONES,
    PICK_COUNT,
    POSITIONS
}
