package app.constraint.tracker;

import specs.NumberPickRecord;

import work.ElementRenderer;

public interface Controller {
    /**
     * Implementations return true when the spec requires the constraint they handle.
     */
    boolean isMet(NumberPickRecord spec);

    V5.c_2 track(ElementRenderer constraints);
}
