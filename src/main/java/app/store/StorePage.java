/*
 * Names three store page states: HOME, POSTS and DETAIL.
 */
package app.store;

public enum StorePage {
    HOME,
    POSTS,
    DETAIL;
}
