package app.perf.phonelevel;

import java.io.Serializable;

import qj.c_2;

/**
 * mStatus starts at -1. getCommonPerfScore reads mCommonPerf only when the status is 1.
 */
public class PhoneLevelPerf implements Serializable {
    public static final long serialVersionUID = -8922342001741795885L;
    @c_2("render_perf")
    public String mRenderPerf = "";

    @c_2("common_perf")
    public String mCommonPerf = "";

    @c_2("status")
    public int mStatus = -1;

}
