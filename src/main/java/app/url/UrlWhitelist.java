/*
 * Contract for URL acceptance: isKwaiUrl answers whether a URL is allowed, and getDomains exposes
 * the domain list behind it.
 */
package app.url;

import java.util.List;

/**
 * ============================================================================
 * UrlWhitelist
 * 1. url check
 * ============================================================================
 */
public interface UrlWhitelist {

    /**
     * url check
     */
    boolean isKwaiUrl(String url);

    List<String> getDomains();
}
