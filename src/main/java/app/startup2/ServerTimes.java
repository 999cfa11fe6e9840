package app.startup2;

import qj.c_2;

/**
 * Holds two server-provided times read from the S_A and S_A_RE keys.
 */
public class ServerTimes {
    @c_2("S_A")
    public long serverTime;
    @c_2("S_A_RE")
    public long recoTime;
}
