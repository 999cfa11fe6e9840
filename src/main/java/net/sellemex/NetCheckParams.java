package net.sellemex;

/**
 * All three fields go to native task creation unchanged.
 */
public class NetCheckParams {
    @g0.a_2
    public String host;

    @g0.a_2
    public String ip;

    public String extra;
}
