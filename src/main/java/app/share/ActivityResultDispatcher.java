/*
 * Default activity-result handler for the share kit: it passes the request code, result code and
 * Intent to the callback stored in ShareKitConfig.
 */
package app.share;

import android.content.Intent;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public final class ActivityResultDispatcher extends Lambda implements Function3 {
  public static final ActivityResultDispatcher INSTANCE = new ActivityResultDispatcher();

  public ActivityResultDispatcher() {
    super(3);
  }

  @Override
  public Object invoke(Object num, Object num2, Object intent) {
    // This generic bridge unboxes both codes from Number and casts the third argument, then
    // returns Unit.
    invoke(((Number) num).intValue(), ((Number) num2).intValue(), (Intent) intent);
    return Unit.INSTANCE;
  }

  // Forwards the result to the pending callback once, then clears it
  public final void invoke(int requestCode, int resultCode, @Nullable Intent intent) {
    Function3<? super Integer, ? super Integer, ? super Intent, Unit> callback = ShareKitConfig.activityResultCallback;
    if (callback != null) {
      callback.invoke(Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent);
    }
    // The callback is cleared even when none was set.
    ShareKitConfig.activityResultCallback = null;
  }
}
