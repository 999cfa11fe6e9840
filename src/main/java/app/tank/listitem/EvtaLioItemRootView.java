/*
 * A React root view used as one list cell. It holds its list position, its adapter and a bundle
 * id, and records that bundle id against its root tag once the tag is set. It takes touches away
 * from its React content when the list's scroll listener enables interception. While
 * mNeedListenChildLayout is true, any child's layout change resizes the root to the vertical span
 * of all its children, so the cell's height follows the React content.
 */
package app.tank.listitem;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;
import com.kwai.kds.list.KdsRecycleListView;

import krn.component.ComponentHelper;

import app.rn.view.GestureNotifier;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class EvtaLioItemRootView extends ReactRootView {
   public int evtaLioViewId;
   /**
    * Starts at -1 until setPosition runs; in this class it only shows up in log lines.
    */
   public int position = -1;
   /**
    * Path to the list view for the touch-intercept check; while null, touch handling is left to
    * ReactRootView.
    */
   @Nullable
   public EvtaLioViewAdapter kdsAdapter;
   /**
    * Gates the work of every child layout listener; the listeners stay attached either way and
    * only log while it is false.
    */
   public boolean mNeedListenChildLayout;
   /**
    * Sent to ComponentHelper in setRootViewTag, so it must hold the right id before the tag is
    * assigned; a later change is not re-sent.
    */
   @NotNull
   public String currentBundleId = "";

   public final int getEvtaLioViewId() {
      return this.evtaLioViewId;
   }

   public final void setEvtaLioViewId(int evtaLioViewId) {
      this.evtaLioViewId = evtaLioViewId;
   }

   public final int getPosition() {
      return this.position;
   }

   public final void setPosition(int position) {
      this.position = position;
   }

   @Nullable
   public final EvtaLioViewAdapter getKdsAdapter() {
      return this.kdsAdapter;
   }

   public final void setKdsAdapter(@Nullable EvtaLioViewAdapter kdsAdapter) {
      this.kdsAdapter = kdsAdapter;
   }

   public final boolean getMNeedListenChildLayout() {
      return this.mNeedListenChildLayout;
   }

   public final void setMNeedListenChildLayout(boolean needListenChildLayout) {
      this.mNeedListenChildLayout = needListenChildLayout;
   }

   @NotNull
   public final String getCurrentBundleId() {
      return this.currentBundleId;
   }

   public final void setCurrentBundleId(@NotNull String bundleId) {
      Intrinsics.checkParameterIsNotNull(bundleId, "<set-?>");
      this.currentBundleId = bundleId;
   }

   @Override
   public boolean onInterceptTouchEvent(@Nullable MotionEvent ev) {
      EvtaLioViewAdapter adapter = this.kdsAdapter;
      if (adapter != null) {
         WeakReference<KdsRecycleListView> listViewRef;
         // Interception is forced only when every link from adapter to list view to scroll
         // listener is present and interceptEnabled is true; any missing link keeps the default
         // behaviour.
         boolean intercept = false;
         listViewRef = adapter.listViewRef;
         if (listViewRef != null) {
            KdsRecycleListView listView = listViewRef.get();
            if (listView != null) {
               VideoFileLimit scrollListener = listView.scrollListener;
               if (scrollListener != null) {
                  intercept = scrollListener.interceptEnabled;
               }
            }
         }

         if (intercept) {
            // Returning true takes the rest of this gesture away from the React children, so the
            // gesture start is reported first, with the event that triggered it.
            GestureNotifier.notifyNativeGestureStarted(this, ev);
            return true;
         }
      }

      return super.onInterceptTouchEvent(ev);
   }

   @Override
   public void setRootViewTag(int rootViewTag) {
      // The super call runs first so the tag is in place before the bundle id is recorded; if no
      // React context or CatalystInstance exists yet, nothing is recorded.
      super.setRootViewTag(rootViewTag);
      ReactInstanceManager reactInstanceManager = this.getReactInstanceManager();
      if (reactInstanceManager != null) {
         ReactContext reactContext = reactInstanceManager.getCurrentReactContext();
         if (reactContext != null) {
            CatalystInstance catalystInstance = reactContext.getCatalystInstance();
            if (catalystInstance != null) {
               ComponentHelper.getInstance().putBundleId(catalystInstance, rootViewTag, this.currentBundleId);
            }
         }
      }

   }

   public EvtaLioItemRootView(@NotNull Context context) {
      super(context);
      Intrinsics.checkParameterIsNotNull(context, "context");
      TankLog.logVerbose("Tank ListItemRootView ::");
   }

   @Override
   public void onViewAdded(@Nullable View v) {
      super.onViewAdded(v);
      // Each added child gets its own listener, and any one of them re-measures the root over all
      // current children, not only the child that moved.
      if (v != null) {
         // Resizes this root view to the vertical extent of its children when they lay out.
         v.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
               if (EvtaLioItemRootView.this.getMNeedListenChildLayout()) {
                  int childCount = EvtaLioItemRootView.this.getChildCount();
                  // Both bounds start at 0, so minTop moves only for a child with a negative top,
                  // and maxBottom only for a child whose bottom is above 0.
                  int maxBottom = 0;
                  int minTop = 0;

                  for(int i = 0; i < childCount; ++i) {
                     View child = EvtaLioItemRootView.this.getChildAt(i);
                     Intrinsics.checkExpressionValueIsNotNull(child, "view");
                     int childTop = child.getTop();
                     int childBottom = child.getBottom();
                     if (childTop < minTop) {
                        minTop = childTop;
                     }

                     if (childBottom > maxBottom) {
                        maxBottom = childBottom;
                     }
                  }

                  // Example: children spanning 0..120 and 40..300 give minTop 0, maxBottom 300 and
                  // a content height of 300.
                  int contentHeight = maxBottom - minTop;
                  TankLog.logInfo("Tank layoutChange ListItemRootView :: position(" + EvtaLioItemRootView.this.getPosition() + ") minTop(" + minTop + ") maxHeight(" + contentHeight + ")");
                  // A zero or negative span is ignored, and so is a difference of 1 pixel or less:
                  // height 300 against 301 does nothing, while 300 against 290 relayouts.
                  if (contentHeight > 0 && Math.abs(contentHeight - EvtaLioItemRootView.this.getHeight()) > 1) {
                     // Width stays at right minus left; setting the measured size and calling
                     // layout directly applies the new height at once.
                     applyMeasuredDimension(EvtaLioItemRootView.this, EvtaLioItemRootView.this.getRight() - EvtaLioItemRootView.this.getLeft(), contentHeight);
                     EvtaLioItemRootView.this.layout(EvtaLioItemRootView.this.getLeft(), minTop, EvtaLioItemRootView.this.getRight(), contentHeight + minTop);
                     TankLog.logInfo("Tank ListItemRootView :: will layout " + v.getClass().getSimpleName());
                  }

                  int rootPosition = EvtaLioItemRootView.this.getPosition();
                  int rootBottom = EvtaLioItemRootView.this.getBottom();
                  int rootWidth = EvtaLioItemRootView.this.getWidth();
                  int rootHeight = EvtaLioItemRootView.this.getHeight();
                  String childName = v.getClass().getSimpleName();
                  Intrinsics.checkExpressionValueIsNotNull(v, "v");
                  // left, top and right here are the child's new bounds from the callback, while
                  // the bottom and the sizes are the root's.
                  TankLog.logInfo("Tank ListItemRootView :: \np: " + rootPosition + " [" + left + " " + top + " " + right + " " + rootBottom + "] size(" + rootWidth + " " + rootHeight + ") \nc: " + childName + " [" + v.getLeft() + " " + v.getTop() + " " + v.getRight() + " " + v.getBottom() + "] \nsize(" + v.getWidth() + " " + v.getHeight() + ") rootView (" + EvtaLioItemRootView.this.getMeasuredWidth() + ", " + EvtaLioItemRootView.this.getMeasuredHeight() + ")");
               } else {
                  TankLog.logInfo("Tank ListItemRootView :: position(" + EvtaLioItemRootView.this.getPosition() + ") no-need-listener");
               }
            }
         });
      }

   }

   /** Gives the cell's React app back when the list lets the cell go; a later bind starts it again. */
   public final void recycleFromReactUIManager() {
      unmountReactApplication();
   }

   /**
    * Lets the layout listener set the root's measured size before it calls layout.
    */
   public static final void applyMeasuredDimension(EvtaLioItemRootView view, int width, int height) {
      view.setMeasuredDimension(width, height);
   }
}
