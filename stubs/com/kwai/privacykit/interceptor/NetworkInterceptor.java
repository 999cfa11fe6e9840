// Stands in for the network-identity guard of the maker's privacy kit (com.kwai.privacykit),
// which no registry serves. The kit routes sensitive calls through one place for auditing; here
// the address is read straight from the InetAddress.
package com.kwai.privacykit.interceptor;

import java.net.InetAddress;

public final class NetworkInterceptor {

    private NetworkInterceptor() {
    }

    public static String getHostAddress(InetAddress address) {
        return address.getHostAddress();
    }
}
