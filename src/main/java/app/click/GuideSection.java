package app.click;

import java.util.List;

/** One section of a content page: a title, an optional description and its item lines. */
public final class GuideSection {
    public final String title;
    public final String description;
    public final List items;

    public GuideSection(String title, String description, List items) {
        this.title = title;
        this.description = description;
        this.items = items;
    }
}
