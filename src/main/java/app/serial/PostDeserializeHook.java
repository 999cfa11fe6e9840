/*
 * Declares one callback, afterDeserialize, that takes no arguments and returns nothing.
 */
package app.serial;

public interface PostDeserializeHook {

  void afterDeserialize();
}
