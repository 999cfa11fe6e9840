/*
 * Wires a plain Activity into a UeiMonitor, skipping all monitoring while UeiGlobals.initialized
 * is false. The monitor is created and attached in onCreate, given the decor view when the window
 * attaches, and resumed in onResume. Each touch is reported before and after normal dispatch, with
 * whether it was consumed. onResume and onNewIntent create and attach one only when none exists
 * yet.
 */
package app.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import android.app.Activity;

import uei.UeiGlobals;
import uei.UeiMonitor;

/**
 * Provides diagnostic data for a monitored host
 */
public class MonitoredHost extends Activity {

    /**
     * Remains null until a lifecycle method runs with the flag set.
     */
    public UeiMonitor monitor;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (UeiGlobals.initialized) {
            View v = getWindow().getDecorView();
            // Depends on onCreate or onResume having created the monitor first.
            monitor.attachDecorView(v);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (UeiGlobals.initialized) {

            if (monitor == null) {

                monitor = new UeiMonitor();
                monitor.attach(this);
            }

            monitor.resume();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (UeiGlobals.initialized) {
            monitor.onTouchBegin(ev);
        }
        // Captured so onTouchEnd can see whether dispatch consumed the event before it is
        // returned.
        boolean result = super.dispatchTouchEvent(ev);
        if (UeiGlobals.initialized) {
            monitor.onTouchEnd(ev, result);
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (UeiGlobals.initialized) {
            if (monitor == null) {
                monitor = new UeiMonitor();
            }
            // Runs even when a monitor exists, rebinding it to this activity.
            monitor.attach(this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (UeiGlobals.initialized) {
            if (monitor == null) {
                monitor = new UeiMonitor();
                monitor.attach(this);
            }
        }
    }

}
