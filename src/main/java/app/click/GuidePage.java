package app.click;

import java.util.List;

/** One content page: title, subtitle, the note under it and its sections. */
public final class GuidePage {
    public final String title;
    public final String subtitle;
    public final String notice;
    public final List sections;

    public GuidePage(String title, String subtitle, String notice, List sections) {
        this.title = title;
        this.subtitle = subtitle;
        this.notice = notice;
        this.sections = sections;
    }
}
