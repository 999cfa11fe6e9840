package com.kuaishou.gifshow.network.degrade;

/**
 * When a request is made; sent as the apiInvokeTiming parameter unless DEFAULT.
 */
public enum RequestTiming {
    DEFAULT,
    COLD_START,
    ON_FOREGROUND,
    ON_HOME_PAGE_CREATED,
    LOGIN,
    LOGOUT
}
