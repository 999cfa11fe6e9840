package com.kwai.framework.model.router;

import androidx.annotation.Nullable;

/**
 * The server route a request goes to; each API factory names one.
 */
public enum RouteType {
    API,
    HTTPS,
    UPLOAD,
    ULOG,
    AD,
    PAY,
    KWAIPAY_SDK,
    KEYCONFIG,
    BIOLOGY_SERVER,
    VALMEDEX_API,
    VALMEDEX_API_CN,
    VALMEDEX_API_OVERSEAS,
    VALMEDEX_ACCOUNT,
    VALMEDEX_CROSS;

    /**
     * The route with this name, ignoring case; null for none.
     */
    @Nullable
    public static RouteType nameOf(@Nullable String name) {
        if (name == null) {
            return null;
        }
        for (RouteType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
