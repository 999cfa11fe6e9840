/*
 * Writes share kit log lines at info and error level under the share_sdk category, after checking
 * that the tag and message are non-null.
 */
package app.share;

import com.kwai.logger.KwaiLog;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareLogger {
  @NotNull
  public static final ShareLogger INSTANCE = new ShareLogger();

  public final void logInfo(@NotNull String tag, @NotNull String msg) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(msg, "msg");
    KwaiLog.a(KwaiLog.m("share_sdk", 4, tag, msg));
  }

  /**
   * Bit 1 of mask replaces the tag with ShareSDK_ZZ. For example, mask 1 logs msg under that tag.
   */
  public static void logInfo$default(ShareLogger shareLogger, String str, String str2, int mask, Object marker) {
    if ((mask & 1) != 0) {
      str = "ShareSDK_ZZ";
    }
    shareLogger.logInfo(str, str2);
  }

  public final void logError(@NotNull String tag, @NotNull String msg, @Nullable Throwable e) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(msg, "msg");
    KwaiLog.a(KwaiLog.l("share_sdk", 16, tag, msg, e));
  }

  /**
   * Bit 1 defaults the tag and bit 4 clears the throwable. For example, mask 5 logs only msg,
   * under ShareSDK_ZZ, with no exception.
   */
  public static void logError$default(ShareLogger shareLogger, String str, String str2, Throwable th, int mask, Object marker) {
    if ((mask & 1) != 0) {
      str = "ShareSDK_ZZ";
    }
    if ((mask & 4) != 0) {
      th = null;
    }
    shareLogger.logError(str, str2, th);
  }
}
