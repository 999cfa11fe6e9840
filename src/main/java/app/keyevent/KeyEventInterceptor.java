package app.keyevent;

import android.view.KeyEvent;

/**
 * Takes a key event before the page does; true means the event was handled and goes no further.
 */
public interface KeyEventInterceptor {
    boolean intercept(int keyCode, KeyEvent event);
}
