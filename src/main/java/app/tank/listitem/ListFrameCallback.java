/*
 * Polls the adapter's needReload flag once per frame; when it is set, the callback clears it and
 * asks the list view to relayout and recycle its cells. The constructor posts the first frame, and
 * the loop stops once the adapter has been garbage collected.
 */
package app.tank.listitem;

import android.view.Choreographer;

import com.kwai.kds.list.KdsRecycleListView;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Re-posts itself every frame and relayouts the list once when the adapter asks for a reload.
 */
public final class ListFrameCallback implements Choreographer.FrameCallback {
   /**
    * Weak, so this loop never keeps the adapter alive.
    */
   public final WeakReference<EvtaLioViewAdapter> adapterRef;

   @Override
   public void doFrame(long frameTimeNanos) {
      WeakReference<EvtaLioViewAdapter> ref = this.adapterRef;
      // Returning here skips the re-post at the end, and that is what stops the loop.
      if ((ref != null ? ref.get() : null) == null) {
    	  return;
      }

      Object value = this.adapterRef.get();
      if (value == null) {
         Intrinsics.throwNpe();
      }

      EvtaLioViewAdapter adapter = (EvtaLioViewAdapter)value;
      if (adapter.needReload) {
         // Clearing the flag before the relayout means several reload requests within one frame
         // lead to one relayout.
         adapter.needReload = !adapter.needReload;
         WeakReference<KdsRecycleListView> listViewRef = adapter.listViewRef;
         if (listViewRef != null) {
            KdsRecycleListView listView = listViewRef.get();
            if (listView != null) {
               listView.relayoutAndRecycleCells();
            }
         }
      }

      Choreographer.getInstance().postFrameCallback(this);
   }

   public ListFrameCallback(@NotNull EvtaLioViewAdapter adapter) {
      Intrinsics.checkParameterIsNotNull(adapter, "adapter");
      
      this.adapterRef = new WeakReference<>(adapter);
      Choreographer.getInstance().postFrameCallback(this);
   }
}
