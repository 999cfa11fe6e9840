package bridge;

/**
 * Kind of URL a bridge host is asked to resolve. Callers only pass it through, so no kinds are
 * named yet.
 */
public enum UrlType {
}
