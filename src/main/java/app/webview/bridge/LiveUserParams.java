package app.webview.bridge;

/**
 * The parameters of a page's live user verification; the tree reads none of them.
 */
public class LiveUserParams {
}
