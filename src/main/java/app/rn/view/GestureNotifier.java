/*
 * Logs the view and the motion event, then tells the React root view that contains the given view
 * that a child started a native gesture.
 */
package app.rn.view;

import android.view.MotionEvent;
import android.view.View;

import logging.Log2;
import com.facebook.react.uimanager.RootViewUtil;

public class GestureNotifier {
    public static void notifyNativeGestureStarted(View view, MotionEvent motionEvent) {
        Log2.log("ReactNative", "notifyNativeGestureStarted view = " + view + " event = " + motionEvent);
        RootViewUtil.getRootView(view).onChildStartedNativeGesture(motionEvent);
    }
}
