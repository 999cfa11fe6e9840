/*
 * Logging interface with five methods that take a tag, a message and a throwable. Every default
 * overload forwards to one of them, passing an empty tag and a null throwable where the caller
 * gives none.
 */
package logging;

public interface Logger2 {

  void d(String tag, String message, Throwable throwable);

  void e(String tag, String message, Throwable throwable);

  void i(String tag, String message, Throwable throwable);

  void v(String tag, String message, Throwable throwable);

  void w(String tag, String message, Throwable throwable);

  /**
   * verbose and error route to v and e, so implementers need handle only the five three-argument
   * methods.
   */
  default void verbose(String message) {
    v("", message, null);
  }

  default void error(Throwable tr) {
    e("", "", tr);
  }

  default void d(String message) {
    d("", message, null);
  }

  default void e(String message) {
    e("", message, null);
  }

  default void i(String message) {
    i("", message, null);
  }

  default void w(String message) {
    w("", message, null);
  }

  default void e(String message, Throwable throwable) {
    e("", message, throwable);
  }

  default void d(String tag, String message) {
    d(tag, message, null);
  }

  default void e(String tag, String message) {
    e(tag, message, null);
  }

  default void i(String tag, String message) {
    i(tag, message, null);
  }

  default void v(String tag, String message) {
    v(tag, message, null);
  }

  default void w(String tag, String message) {
    w(tag, message, null);
  }
}
