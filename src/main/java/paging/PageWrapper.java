package paging;

/** Wraps the page object that a pager observes. */
public final class PageWrapper {
    public Object delegate;
}
