package com.kwai.chat.kwailink.probe.http;

/**
 * The HTTP method of a probe request. Only POST sends a body.
 */
public enum HttpMethod {
    GET,
    POST,
    HEAD;

    /**
     * The method with this name, ignoring case; GET for null or an unknown name.
     */
    public static HttpMethod parseMethod(String name) {
        if (name != null) {
            for (HttpMethod method : values()) {
                if (method.name().equalsIgnoreCase(name)) {
                    return method;
                }
            }
        }
        return GET;
    }

    /**
     * The method at this ordinal, as a request crosses a Parcel.
     */
    public static HttpMethod valueOf(int ordinal) {
        return values()[ordinal];
    }
}
