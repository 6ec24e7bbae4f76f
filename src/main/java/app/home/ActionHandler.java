package app.home;

/** What the home notice row opens: the latest pinned post of the bound store. */
public final class ActionHandler {
    public final String post;

    public ActionHandler(String post) {
        this.post = post;
    }
}
