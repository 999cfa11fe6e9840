/*
 * Entry point for success and error toasts: each call posts a toast task to the UI thread through
 * PopupUtils, and the tasks share currentToast so each new toast replaces the last.
 */
package app.feed;

import android.widget.Toast;

import com.kwai.library.widget.popup.common.PopupUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ToastHelper {
   @NotNull
   public static final ToastHelper INSTANCE = new ToastHelper();
   /**
    * Holds the last toast shown by a toast task; null until one has run.
    */
   @Nullable
   public static Toast currentToast;

   public final void showSuccessToast(@NotNull String msg) {
      Intrinsics.checkNotNullParameter(msg, "message");
      PopupUtils.runOnUiThread((Runnable)(new SuccessToastTask(msg)));
   }

   public final void showErrorToast(@NotNull String msg) {
      Intrinsics.checkNotNullParameter(msg, "message");
      PopupUtils.runOnUiThread((Runnable)(new ErrorToastTask(msg)));
   }
}
