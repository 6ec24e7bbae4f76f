package app.format;

import java.util.List;

/** Holds the texts that a list shows by index. */
public final class TextHolder {
    public List items;
}
