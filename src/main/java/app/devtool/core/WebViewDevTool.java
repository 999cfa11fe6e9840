package app.devtool.core;

/**
 * The dev tool's side of one web view.
 */
public class WebViewDevTool {
}
