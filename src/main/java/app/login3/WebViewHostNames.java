/*
 * Fixed-size list of two web view host names; add or remove throws.
 */
package app.login3;

import java.util.Arrays;
import java.util.List;

public class WebViewHostNames {
    public static final List<String> webViewHosts = Arrays.asList("webview", "yodaweb");
}
