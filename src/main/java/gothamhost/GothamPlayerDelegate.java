package gothamhost;

/**
 * The host app's delegate that the Gotham player kit is handed at start.
 */
public final class GothamPlayerDelegate {
}
