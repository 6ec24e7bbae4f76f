package app.numberpick;

/** A ticket's bet form: single (exactly the numbers of one bet) or multiple (more, counted as combinations). */
public enum EntryMode {
    SINGLE("single", "单式"),
    MULTIPLE("multiple", "复式");

    public final String code;
    public final String label;

    EntryMode(String code, String label) {
        this.code = code;
        this.label = label;
    }
}
