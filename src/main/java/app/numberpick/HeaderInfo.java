package app.numberpick;

/** What the number-pick header shows: the store or user name, its domain, the avatar title and image. */
public final class HeaderInfo {
    public final String name;
    public final String domain;
    public final String title;
    public final String avatarUrl;

    public HeaderInfo(String name, String domain, String title, String avatarUrl) {
        this.name = name;
        this.domain = domain;
        this.title = title;
        this.avatarUrl = avatarUrl;
    }
}
