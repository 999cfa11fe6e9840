/*
 * Shares the property key string "type"; interface fields are implicitly public static final.
 */
package app.config8;

public interface PropertyKeys {
  String TYPE = "type";
}
