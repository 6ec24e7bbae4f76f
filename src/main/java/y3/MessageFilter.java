package y3;

/** The message centre's four lists; label is the tab caption. */
public enum MessageFilter {
    ALL("全部"),
    BROADCAST("平台广播"),
    PERSONAL("个人推送"),
    UNREAD("未读");

    public final String label;

    MessageFilter(String label) {
        this.label = label;
    }
}
