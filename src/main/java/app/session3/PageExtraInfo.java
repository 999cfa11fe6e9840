package app.session3;

/**
 * Extra page info sent with the load stats (extra_info).
 */
public final class PageExtraInfo {
}
