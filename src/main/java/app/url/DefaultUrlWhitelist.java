/*
 * Decides whether a URL belongs to a known site family by checking its host in three stages. The
 * first stage is a suffix regex. The second is the explicit domains list, used only when a remote
 * switch is on. The last is CookieRepository's own check of the full URL. The first stage that
 * matches returns true, and an empty URL or empty host returns false before any stage runs.
 */
package app.url;

import util.InputUtils;
import util.StringUtils2;

import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.log.utils.ExceptionHandler;

import webcookie.CookieRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * ============================================================================
 * 1. url whitelist
 * ============================================================================
 */

public class DefaultUrlWhitelist implements UrlWhitelist {
  // All known domains
  public static final Pattern KWAI_DOMAIN_PATTERN;

  static {
    // The literal dot before the group means a bare domain never matches: "m.videosite.example"
    // matches but "videosite.example" does not. A bare domain is accepted only through the
    // fallback list or the cookie check.
    KWAI_DOMAIN_PATTERN = Pattern.compile(
        "^.*\\.(paysite\\.example|clipsite\\.example|appsite\\.example|mainsite\\.example"
            + "|imagehost\\.example|videosite\\.example|shopsite\\.example|mainsite-app\\.example|partner-one\\.example|techsite\\.example|financesite\\.example|downloads\\.example|animesite\\.example|partner-three\\.example|storefront\\.example)$");
  }

  /**
   * Fallback entries, checked in order. Arrays.asList gives a fixed-size list, so entries cannot
   * be added or removed at runtime.
   */
  public final List<String> domains = Arrays.asList(
      "mainsite.example", "m.videosite.example", "m.storefront.example", "web.shopsite.example",
      "chat.shopsite.example", "media-api.downloads.example", "mobile.downloads.example", "events.mainsite.example",

      "paysite.example", "clipsite.example", "videosite.example", "shopsite.example", "downloads.example", "imagehost.example",
      "dealsite.example", "animesite.example", "mainsite-cn.example", "mainsite-alt.example", "appsite-alt.example", "tvsite.example",
      "financesite.example", "shopsite.example", "partner-one.example", "techsite.example",
      "techsite-alt.example", "storefront.example", "editorsite.example",

      "partner-two.example", "mirror-a.example", "mirror-b.example", "mirror-c.example",
      "mirror-d.example", "mirror-e.example", "mirror-f.example",
      "mirror-g.example", "mirror-h.example", "mirror-i.example", "mirror-j.example",
      "mirror-k.example", "mirror-l.example",
      "mirror-m.example", "mirror-n.example",
      "mirror-o.example", "mirror-p.example",

      "partner-three.example",

      "mirror-q.example", "mirror-r.example", "mirror-s.example",
      "promo.mainsite.example"
  );

  @Override
  @Deprecated
  public List<String> getDomains() {
    // Returns a fresh ArrayList copy, so callers can modify the result without touching domains.
    return new ArrayList<>(domains);
  }

  @Override
  public boolean isKwaiUrl(String url) {
    if (StringUtils2.isEmpty(url)) {
      return false;
    }

    String host = null;
    try {
      // If getHost throws, the exception is reported and host stays null for the emptiness check
      // below.
      host = InputUtils.getHost(url);
    } catch (Exception e) {
      ExceptionHandler.handleCaughtException(e);
    }

    if (StringUtils2.isEmpty(host)) {
      return false;
    }

    // known domains check
    if (KWAI_DOMAIN_PATTERN.matcher(host).find()) {
      return true;
    }

    // The switch is read with false as its default, so without remote config the domains list is
    // skipped.
    if (SwitchConfigManager.getInstance().getBooleanValue("kwai_web_url_fallback", false)) {
      for (String domain : domains) {
        if (StringUtils2.isEmpty(domain)) {
          continue;
        }
        // An entry matches the host exactly or as a dot-separated suffix. With
        // "videosite.example", both "m.videosite.example" and "videosite.example" pass, but
        // "myvideosite.example" does not.
        if (host.endsWith(domain.startsWith(".") ? domain : "." + domain) || host
            .equals(domain)) {
          return true;
        }
      }
    }

    // The last resort is given the whole URL rather than the host.
    return CookieRepository.INSTANCE.isAllowedUrl(url);
  }
}
