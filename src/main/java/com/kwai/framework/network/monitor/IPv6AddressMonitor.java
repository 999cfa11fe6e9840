package com.kwai.framework.network.monitor;

import androidx.annotation.Nullable;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Reads the device's IPv6 addresses from its network interfaces that are up; request parameters
 * carry them.
 */
public class IPv6AddressMonitor {

    /**
     * The first global IPv6 address, or null when the device has none.
     */
    @Nullable
    public String getIpv6Address() {
        Inet6Address address = find(false);
        return address != null ? strip(address) : null;
    }

    /**
     * The device's link-local IPv6 address (fe80::), or null when it has none.
     */
    @Nullable
    public String getIpv6Value() {
        Inet6Address address = find(true);
        return address != null ? strip(address) : null;
    }

    @Nullable
    private static Inet6Address find(boolean linkLocal) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet6Address && !address.isLoopbackAddress()
                            && address.isLinkLocalAddress() == linkLocal) {
                        return (Inet6Address) address;
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // no interfaces to read
        }
        return null;
    }

    /** The address without its "%interface" scope. */
    private static String strip(Inet6Address address) {
        String text = address.getHostAddress();
        int scope = text.indexOf('%');
        return scope >= 0 ? text.substring(0, scope) : text;
    }
}
