/*
 * Keeps the most recent login response and the time it was stored in static fields shared
 * process-wide, and forwards category events to EventLogUtils. Both operations go through INSTANCE
 * after the usual PatchProxy guard.
 */
package app.login.event;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.log.report.EventLogUtils;

import accountmodel.LoginResponse;

/**
 * 记录登录回调及其设置时间
 */
public final class LoginStateTracker {

    @Nullable
    public static LoginResponse callback;

    /**
     * Holds System.currentTimeMillis() from the latest setCallback call, and stays 0 until the
     * first call.
     */
    public static long callbackTime;

    @NotNull
    public static final LoginStateTracker INSTANCE = new LoginStateTracker();

    public final void setCallback(@Nullable LoginResponse callback) {
      if (PatchProxy.applyVoidOneRefs(callback, this, LoginStateTracker.class, "1")) {
        return;
      }
      // The time is recorded even when callback is null, so callbackTime marks the last set call
      // rather than the last non-null response.
      LoginStateTracker.callbackTime = System.currentTimeMillis();
      LoginStateTracker.callback = callback;
    }

    /**
     * 上报事件
     */
    public final void reportEvent(@Nullable String category, @Nullable String subCategory) {
      if (PatchProxy
          .applyVoidTwoRefs(category, subCategory, this, LoginStateTracker.class, "6")) {
        return;
      }
      // category and subCategory may be null and are passed through unchanged, with the fixed
      // value 9 as the third argument.
      EventLogUtils.logEvent(category, subCategory, 9);
    }
}
