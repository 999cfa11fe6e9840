package com.kwai.chat.sdk.utils;

/**
 * Gives a value when asked, such as the current token or user info.
 */
public interface Supplier<T> {
    T get();
}
