/*
 * Wraps a value callback from the alternate webkit API as a platform android.webkit.ValueCallback,
 * passing each received value to it unchanged.
 */
package app.webkit.compat;

import android.webkit.ValueCallback;

/**
 * ValueCallback适配系统
 */
public class KuaishouValueCallbackAdapter<T> implements ValueCallback<T> {
    public com.kuaishou.webkit.ValueCallback<T> delegate;

    public KuaishouValueCallbackAdapter(com.kuaishou.webkit.ValueCallback<T> vc) {
        delegate = vc;
    }

    @Override
    public void onReceiveValue(T value) {
        delegate.onReceiveValue(value);
    }
}
