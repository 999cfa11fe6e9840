/*
 * RecyclerView that keeps the platform's intercept decision, but each time it takes over a touch
 * stream it first reports this through GestureNotifier, passing the event that triggered it.
 */
package app.tank.listitem;

import android.content.Context;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.rn.view.GestureNotifier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class KdsRecyclerView extends RecyclerView {
   @Override
   public boolean onInterceptTouchEvent(@Nullable MotionEvent e) {
      // Nothing is reported when the list lets the event pass on to its children.
      if (super.onInterceptTouchEvent(e)) {
         GestureNotifier.notifyNativeGestureStarted(this, e);
         return true;
      } else {
         return false;
      }
   }

   public KdsRecyclerView(@NotNull Context context) {
      super(context);
      Intrinsics.checkParameterIsNotNull(context, "context");
   }
}
