/*
 * Single-method callback invoked to request a retry.
 */
package com.velbeno.gifshow.widget;

public interface RetryListener {
    void onRetry();
}
