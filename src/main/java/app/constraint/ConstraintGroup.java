package app.constraint;

import java.util.ArrayList;

/** A constraint made of child constraints, kept in order. */
public final class ConstraintGroup implements Constraint {
    public final ArrayList<Constraint> children = new ArrayList<>();
}
