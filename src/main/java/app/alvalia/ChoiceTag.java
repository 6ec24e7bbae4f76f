package app.alvalia;

/**
 * Marks a view tag as an option choice; AlvaLiaHolder collects option views by it and by an
 * AlvaLiaOption tag.
 */
public interface ChoiceTag {
}
