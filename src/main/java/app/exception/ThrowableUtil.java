/*
 * Finds a throwable of a wanted class in a cause chain, returning null when none matches.
 */
package app.exception;

import com.google.common.base.Throwables;

/**
 * 提取Throwable 工具，解决嵌套异常时 Throwable Cast 问题
 */
public class ThrowableUtil {
  public static <T extends Throwable> T castThrowable(@androidx.annotation.NonNull Throwable throwable,
                                                      @androidx.annotation.NonNull Class castClass) {
    T result = null;
    // Only the throwable itself and its root cause are checked. Example: a wrapper around the
    // target returns the target, but a target in the middle of a three-level chain gives null.
    if (castClass.isAssignableFrom(throwable.getClass())) {
      result = (T) throwable;
    } else {
      try {
        throwable = Throwables.getRootCause(throwable);
      } catch (IllegalArgumentException e) {
        // Guava throws on a looping cause chain, and the result is then null.
        throwable = null;
      }
      if (throwable != null && castClass.isAssignableFrom(throwable.getClass())) {
        result = (T) throwable;
      }
    }
    return result;
  }
}
