package support;

/** A page held by a PageWrapper. */
public final class PageHolder {
}
