/*
 * Lets implementers share one list of key event interceptors and offer each key event to them in
 * the order they were added.
 */
package app.exception;

import android.view.KeyEvent;

import app.keyevent.KeyEventInterceptor;
import app.startup2.LogOptFlag;
import util.CollectionUtils;
import com.velbeno.utility.Log;

import java.util.LinkedList;
import java.util.List;

public interface KeyEventInterceptorChain {
    /**
     * Fields in an interface are static and final, so every implementer shares this one list.
     */
    static List<KeyEventInterceptor> interceptors = new LinkedList<>();

    default void removeInterceptor(KeyEventInterceptor action) {
        interceptors.remove(action);
    }

    default void addInterceptor(KeyEventInterceptor action) {
        // Adding the same interceptor twice, by equals, keeps a single entry.
        if (!interceptors.contains(action)) {
            interceptors.add(action);
        }
    }

    default boolean dispatchKeyEvent(int keyCode, KeyEvent event) {
        if (CollectionUtils.isEmpty(interceptors)) {
            return false;
        }
        // The first interceptor that returns true ends the loop, and later ones are not asked;
        // null entries are skipped.
        for (KeyEventInterceptor interceptor : interceptors) {
            if (interceptor == null) {
                continue;
            }
            try {
                boolean result = interceptor.intercept(keyCode, event);
                if (result) {
                    if (LogOptFlag.logOptFlag != 0) {
                        Log.d("KeyEventInterceptorManager", "handleKeyEventIntercept keyCode" + keyCode);
                    }
                    return result;
                }
            } catch (Exception e) {
                if (LogOptFlag.logOptFlag != 0) {
                    Log.e("KeyEventInterceptorManager", "handleKeyEventIntercept() error", e);
                }
            }
        }
        return false;
    }

}
