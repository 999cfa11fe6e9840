/*
 * Eight triggers, named the same as the constants of com.kwai.kxb.preload.PreloadSource.
 */
package com.kwai.kop.model;

/**
 * 触发预加载的时机。
 */
public enum KopPreloadSource {
    COLD_START,
    BACKGROUND,
    FOREGROUND,
    LOOP,
    PUSH,
    NETWORK_CONNECT,
    FOUR_TAB,
    TEST
}
