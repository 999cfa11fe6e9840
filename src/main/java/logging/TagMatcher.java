/*
 * Single-method test of whether a tag, with extra detail text, matches.
 */
package logging;

public interface TagMatcher {

  boolean matches(String tag, String detailInfo);
}
