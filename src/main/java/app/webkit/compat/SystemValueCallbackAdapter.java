/*
 * Wraps a platform android.webkit.ValueCallback as the alternate API's ValueCallback, passing each
 * received value to it unchanged; it works in the opposite direction to
 * KuaishouValueCallbackAdapter.
 */
package app.webkit.compat;

import com.kuaishou.webkit.ValueCallback;

/**
 * ValueCallback适配系统
 */
public class SystemValueCallbackAdapter<T> implements ValueCallback<T> {
    public android.webkit.ValueCallback<T> delegate;

    public SystemValueCallbackAdapter(android.webkit.ValueCallback<T> vc) {
        delegate = vc;
    }

    @Override
    public void onReceiveValue(T value) {
        delegate.onReceiveValue(value);
    }
}
