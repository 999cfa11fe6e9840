/*
 * Holds one set of live-playback features as public fields and writes them by hand into a flat
 * JSON object string in toString.
 */
package com.kwai.video.netdetection.liveevefeature;

public class LiveEveNoSeqFeatures {
    public int acu;
    public int battery_level;
    public int biz_type;
    public int device_score;
    public int protocol_type;
    public long session_id;
    /**
     * Several fields start at -1, 15 or an empty string rather than Java's zero defaults, so a
     * field that is never assigned still shows that starting value in the output.
     */
    public int hit = -1;
    public int signalstrength = -1;
    public int nqe_score_v2 = -1;
    public int nqe_score_v3 = -1;
    public int network_type = 0;
    public int proc_cpu = 15;
    public int short_bw = 0;
    public String livePrepullUserProfile = "";

    /**
     * Numbers are written unquoted, session_id included even though it is a long, and keys appear
     * in this fixed order.
     */
    public String toString() {
        return "{\"hit\":" + this.hit + ",\"protocol_type\":" + this.protocol_type + ",\"session_id\":" + this.session_id + ",\"biz_type\":" + this.biz_type + ",\"acu\":" + this.acu + ",\"device_score\":" + this.device_score + ",\"battery_level\":" + this.battery_level + ",\"signalstrength\":" + this.signalstrength + ",\"nqe_score_v2\":" + this.nqe_score_v2 + ",\"nqe_score_v3\":" + this.nqe_score_v3 + ",\"network_type\":" + this.network_type + ",\"proc_cpu\":" + this.proc_cpu + ",\"short_bw\":" + this.short_bw + ",\"livePrepullUserProfile\":\"" + this.livePrepullUserProfile + "\"}";
    }
}
