/*
 * Attaches content to a given ViewGroup and reports back through a React bridge Callback.
 */
package app.react;

import android.view.ViewGroup;

import com.facebook.react.bridge.Callback;

public interface ViewAttacher {
    void attach(ViewGroup viewGroup, Callback callback);
}
