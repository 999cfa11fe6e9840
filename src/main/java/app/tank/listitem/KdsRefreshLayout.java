/*
 * Refresh layout that keeps its parent class's intercept decision, but reports each takeover of a
 * touch stream through GestureNotifier before returning true.
 */
package app.tank.listitem;

import android.content.Context;
import android.view.MotionEvent;

import com.kwai.library.widget.refresh.CustomRefreshLayout;

import app.rn.view.GestureNotifier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class KdsRefreshLayout extends CustomRefreshLayout {
   @Override
   public boolean onInterceptTouchEvent(@Nullable MotionEvent ev) {
      // A false result passes the event on to children without a report, so only the switch into
      // the layout's own handling is announced.
      if (super.onInterceptTouchEvent(ev)) {
         GestureNotifier.notifyNativeGestureStarted(this, ev);
         return true;
      } else {
         return false;
      }
   }

   public KdsRefreshLayout(@NotNull Context context) {
      super(context);
      Intrinsics.checkParameterIsNotNull(context, "context");
   }
}
