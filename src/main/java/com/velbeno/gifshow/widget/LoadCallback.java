/*
 * Loading and success hooks whose defaults do nothing, so implementers override only what they
 * need.
 */
package com.velbeno.gifshow.widget;

public interface LoadCallback {
    default void onLoading() {

    }

    default void onSuccess() {

    }
}
