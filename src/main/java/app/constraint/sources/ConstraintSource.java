package app.constraint.sources;

import app.constraint.Constraint;

/** The source made for a plain constraint. */
public final class ConstraintSource {
    public final Constraint constraint;

    public ConstraintSource(Constraint constraint) {
        this.constraint = constraint;
    }
}
