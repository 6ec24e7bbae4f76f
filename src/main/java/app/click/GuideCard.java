package app.click;

/** One card of a category page: icon letter and colours, title, description and the page id it opens. */
public final class GuideCard {
    public final String symbol;
    public final String title;
    public final String description;
    public final String backgroundColor;
    public final String textColor;
    public final String path;

    public GuideCard(String symbol, String title, String description, String backgroundColor, String textColor, String path) {
        this.symbol = symbol;
        this.title = title;
        this.description = description;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.path = path;
    }
}
