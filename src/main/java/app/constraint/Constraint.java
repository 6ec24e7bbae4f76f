package app.constraint;

/** A node of a constraint tree: a group of children, a holder of a source, or a plain constraint. */
public interface Constraint {
}
