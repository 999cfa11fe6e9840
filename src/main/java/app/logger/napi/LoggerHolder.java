/*
 * Keeps the active LoggerBridge in a public, reassignable static field, which the static
 * initializer sets to a DefaultLogger.
 */
package app.logger.napi;

import com.kwai.kmp.napi.generator.KNapiBindClass;

import org.jetbrains.annotations.NotNull;

@KNapiBindClass
public final class LoggerHolder {
  @NotNull
  public static LoggerBridge logger;
  @NotNull
  public static final LoggerHolder instance = new LoggerHolder();

  static {
    logger = new DefaultLogger();
  }
}
