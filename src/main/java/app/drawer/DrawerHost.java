/*
 * A DrawerLayout for React Native that holds a content view and one drawer. The drawer's gravity
 * and width are configurable. Each setter stores its value and immediately reapplies it to the
 * drawer child. The open and close calls use the stored gravity, so they always target the
 * configured side. Touch interception reports a started native gesture whenever the layout takes
 * over a touch sequence.
 */
package app.drawer;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.react.bridge.ReactContext;

import app.rn.view.GestureNotifier;

public class DrawerHost extends DrawerLayout {

    /**
     * Defaults: the drawer sits at the start edge and fills the parent's width.
     */
    public int drawerGravity = GravityCompat.START;
    public int drawerWidth = ViewGroup.LayoutParams.MATCH_PARENT;

    public void openConfiguredDrawer() {
        openDrawer(drawerGravity);
    }

    public void closeConfiguredDrawer() {
        closeDrawer(drawerGravity);
    }

    public void applyDrawerChildLayout() {
        int count = getChildCount();
        // Applied only with exactly two children, where the second is the drawer. Otherwise the
        // stored values wait until this method runs again.
        if (count == 2) {
            View drawer = getChildAt(1);
            LayoutParams params = (LayoutParams) drawer.getLayoutParams();
            params.gravity = drawerGravity;
            params.width = drawerWidth;
            drawer.setLayoutParams(params);
            // Makes the drawer consume taps itself.
            drawer.setClickable(true);
        }

    }

    public void setDrawerPosition(int drawerGravity) {
        this.drawerGravity = drawerGravity;
        applyDrawerChildLayout();
    }

    public void setDrawerWidth(int drawerWidth) {
        this.drawerWidth = drawerWidth;
        applyDrawerChildLayout();
    }

    public DrawerHost(ReactContext reactContext) {
        super(reactContext);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // The gesture is reported only when DrawerLayout decides to intercept.
            if (super.onInterceptTouchEvent(ev)) {
                GestureNotifier.notifyNativeGestureStarted(this, ev);
                return true;
            }
        } catch (IllegalArgumentException e) {
        }
        // An IllegalArgumentException from DrawerLayout is swallowed and treated as not
        // intercepting.
        return false;
    }
}
