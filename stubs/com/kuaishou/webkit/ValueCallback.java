// Stands in for the web-view SDK (com.kuaishou.webkit), which no registry serves, on top of the
// system android.webkit: a callback for a value the web view delivers later.
package com.kuaishou.webkit;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
