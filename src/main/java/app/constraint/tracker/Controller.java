/*
 * Contract for constraint controllers: test a WorkSpec and track Constraints.
 */
package app.constraint.tracker;

import androidx.work.impl.model.WorkSpec;

import androidx.work.Constraints;

public interface Controller {
    boolean isMet(WorkSpec spec);

    V5.c_2 track(Constraints constraints);
}
