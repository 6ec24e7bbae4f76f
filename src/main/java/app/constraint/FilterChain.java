package app.constraint;

import java.util.List;

/** Two or more filters applied in order. */
public final class FilterChain implements ImageFilter {
    public final List<ImageFilter> filters;

    public FilterChain(List<ImageFilter> filters) {
        this.filters = filters;
    }
}
