/*
 * Input for one check: a host and an IP, both marked non-null, plus an optional extra string.
 */
package net.sellemex;

public class NetCheckParams {
    @androidx.annotation.NonNull
    public String host;

    @androidx.annotation.NonNull
    public String ip;

    public String extra;
}
