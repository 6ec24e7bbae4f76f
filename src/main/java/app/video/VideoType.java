package app.video;

/** One entry of the random-video page: its title, a one-character badge, its icon and the page it opens. */
public final class VideoType {
    public final String title;
    public final String label;
    public final int iconRes;
    public final Class<?> activityClass;

    public VideoType(String title, String label, int iconRes, Class<?> activityClass) {
        this.title = title;
        this.label = label;
        this.iconRes = iconRes;
        this.activityClass = activityClass;
    }
}
