/*
 * Logger2 implementation that drops every message, format argument and throwable it receives. No
 * method writes output or throws, so the object can be passed wherever a Logger2 is required.
 */
package app.support;

import app.core.Logger2;

public class NoOpLogger implements Logger2 {
  @Override
  public void logError(String method, Throwable t) {}

  @Override
  public void logWarning(String format, String method, Object... params) {}

  @Override
  public void logInfoFormatted(String tag, String msg, Object... args) {}

  @Override
  public void d(String tag, String msg) {}

  @Override
  public void d(String tag, String msg, Throwable e) {}

  /**
   * The varargs are never formatted, so a malformed format string causes no error here.
   */
  @Override
  public void d(String tag, String format, Object... args) {}

  @Override
  public void e(String method, String format) {}

  @Override
  public void e(String tag, String method, Throwable e) {}

  @Override
  public void e(String method, String format, Object... args) {}

  @Override
  public void e(String cnt, Throwable t) {}

  /**
   * Fatal reports are discarded like every other level; nothing is recorded or rethrown.
   */
  @Override
  public void logFatal(String cnt, Throwable t) {}

  @Override
  public void logCaught(String tag, Throwable e) {}

  /**
   * The only method with a result. It ignores the throwable, even a null one, and returns an empty
   * string.
   */
  @Override
  public String stackTraceToString(Throwable t) {
    return "";
  }

  @Override
  public void i(String tag, String cnt) {}

  @Override
  public void i(String tag, String msg, Throwable e) {}

  @Override
  public void i(String tag, String msg, Object... args) {}

  @Override
  public void v(String type, String detail) {}

  @Override
  public void v(String tag, String msg, Throwable e) {}

  @Override
  public void w(String method, String format) {}

  @Override
  public void w(String method, String format, Throwable e) {}

  @Override
  public void w(String method, Throwable e) {}
}
