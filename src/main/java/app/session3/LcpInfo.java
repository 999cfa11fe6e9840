package app.session3;

/**
 * A largest-contentful-paint record of a page (first_lcp / last_lcp of the load stats).
 */
public final class LcpInfo {
}
