/*
 * Holds the protocol label used by the probe, as a mutable static.
 */
package net.alletec;

public class ProbeConstants {
    public static String protocolName = "Http";
}
