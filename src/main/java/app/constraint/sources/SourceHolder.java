package app.constraint.sources;

import app.constraint.Constraint;

/** A constraint that already holds its source. */
public final class SourceHolder implements Constraint {
    public ConstraintSource source;
}
