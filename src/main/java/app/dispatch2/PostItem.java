package app.dispatch2;

/** Marks ActionDispatcher as one of the app's post-item callbacks; it declares no members of its own. */
public interface PostItem {
}
