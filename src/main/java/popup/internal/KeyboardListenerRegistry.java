/*
 * Attaches KeyboardHeightListener instances to view tree observers. They are keyed by callback in
 * a static WeakHashMap, so each callback is registered once and its entry can vanish when the
 * callback is collected. Removal looks the listener up by callback and detaches it from the
 * window's decor view observer.
 */
package popup.internal;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class KeyboardListenerRegistry {
    public interface KeyboardHeightCallback {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }

    public static final WeakHashMap<KeyboardHeightCallback, ViewTreeObserver.OnGlobalLayoutListener> listenerMap = new WeakHashMap<>();

    public static void addKeyboardListenerToWindow(@NonNull Window window, @NonNull KeyboardHeightCallback listener) {
        View decorView = window.getDecorView();
        addKeyboardListener(decorView, listener);
    }

    public static void addKeyboardListener(@NonNull View view, @NonNull KeyboardHeightCallback listener) {
        // A callback already in the map is ignored, so adding it twice does not double the
        // notifications.
        if (listenerMap.get(listener) != null) {
            return;
        }

        // The layout listener holds the callback only weakly, so the map's strongly held value
        // does not keep its weak key alive.
        WeakReference<View> viewRef = new WeakReference<>(view);
        WeakReference<KeyboardHeightCallback> callbackRef = new WeakReference<>(listener);
        KeyboardHeightListener globalLayoutListener = new KeyboardHeightListener(viewRef, callbackRef);
        view.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        listenerMap.put(listener, globalLayoutListener);
    }

    public static void removeKeyboardListener(@NonNull Window window, @NonNull KeyboardHeightCallback listener) {
        // Dropping the map entry also allows the same callback to be added again later.
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = listenerMap.remove(listener);
        window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
