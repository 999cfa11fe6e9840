// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. Its network settings.
package com.veldavan.face.network.model;

public class NetworkEnv {
    public final boolean isIPv6;

    public NetworkEnv(boolean isIPv6) {
        this.isIPv6 = isIPv6;
    }
}
