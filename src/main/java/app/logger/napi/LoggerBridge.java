/*
 * Contract for the logger that LoggerHolder exposes, with four levels: trace, debug, info and
 * error. Each level has a plain form taking module, tag and content, and a Direct form that adds a
 * leading direct string and a sync flag. Every parameter except sync is a non-null String. The
 * KNapiBind annotations mark the interface and each of its eight methods for the generator in the
 * imported package.
 */
package app.logger.napi;

import com.kwai.kmp.napi.generator.KNapiBindInterface;
import com.kwai.kmp.napi.generator.KNapiBindMethod;
import com.kwai.kmp.napi.generator.KNapiBindTsInterface;

import org.jetbrains.annotations.NotNull;

@KNapiBindTsInterface
@KNapiBindInterface
public interface LoggerBridge {
  @KNapiBindMethod
  void logDebug(@NotNull String module, @NotNull String tag, @NotNull String content);

  @KNapiBindMethod
  void logDebugDirect(@NotNull String direct, @NotNull String module, @NotNull String tag, @NotNull String content, boolean sync);

  @KNapiBindMethod
  void logError(@NotNull String module, @NotNull String tag, @NotNull String content);

  @KNapiBindMethod
  void logErrorDirect(@NotNull String direct, @NotNull String module, @NotNull String tag, @NotNull String content, boolean sync);

  @KNapiBindMethod
  void logInfo(@NotNull String module, @NotNull String tag, @NotNull String content);

  @KNapiBindMethod
  void logInfoDirect(@NotNull String direct, @NotNull String module, @NotNull String tag, @NotNull String content, boolean sync);

  @KNapiBindMethod
  void logTrace(@NotNull String module, @NotNull String tag, @NotNull String content);

  @KNapiBindMethod
  void logTraceDirect(@NotNull String direct, @NotNull String module, @NotNull String tag, @NotNull String content, boolean sync);
}
