/*
 * Captures one periodic slice of live-playback statistics and serializes it as flat JSON text.
 * parseJson copies top-level counters from the given JSON object. It then adds the server
 * round-trip time and signal strength from NetworkQualityEstimator's current metrics, and reads
 * four timing values from the nested rt_cost object. toString writes every field, in a fixed key
 * order, as one JSON object string.
 */
package com.kwai.video.netdetection.liveevefeature;

import com.kuaishou.aegon.netcheck.NetworkQualityEstimator;

import org.json.JSONObject;

public class LivePlayRecordSliceInfo {
    public int a_buf_len;
    public int a_kbytes_received;
    public int audio_bitrate;
    public int avdiff_dur;
    public int block_count;
    public int cur_rep_http_open_time;
    /**
     * dns_analyze, http_first_data, nqe_score and waiting_cost start at -1 rather than 0.
     * parseJson overwrites nqe_score whenever the input is non-null, but the three timing fields
     * keep -1 if parsing stops before rt_cost is read.
     */
    public int dns_analyze = -1;
    public int error_code;
    public int first_screen;
    public int frame_speed;
    public int http_first_data = -1;
    public int is_audio_only;
    public int kbytes_received;
    public int network_type;
    public int nqe_score = -1;
    public int prepull;
    public int prepull_cnt;
    public float serverrttms;
    public int session_id;
    public int signalstrength;
    public int tick_duration;
    public long timestamp;
    public int upstream_type;
    public int v_block_count;
    public int v_buf_len;
    public int v_buffer_time;
    public int video_bitrate;
    public int waiting_cost = -1;

    public String toString() {
        return "{\"timestamp\":" + this.timestamp + ",\"tick_duration\":" + this.tick_duration + ",\"first_screen\":" + this.first_screen + ",\"v_buffer_time\":" + this.v_buffer_time + ",\"block_count\":" + this.block_count + ",\"v_block_count\":" + this.v_block_count + ",\"v_buf_len\":" + this.v_buf_len + ",\"a_buf_len\":" + this.a_buf_len + ",\"kbytes_received\":" + this.kbytes_received + ",\"a_kbytes_received\":" + this.a_kbytes_received + ",\"frame_speed\":" + this.frame_speed + ",\"video_bitrate\":" + this.video_bitrate + ",\"audio_bitrate\":" + this.audio_bitrate + ",\"avdiff_dur\":" + this.avdiff_dur + ",\"cur_rep_http_open_time\":" + this.cur_rep_http_open_time + ",\"is_audio_only\":" + this.is_audio_only + ",\"prepull\":" + this.prepull + ",\"prepull_cnt\":" + this.prepull_cnt + ",\"upstream_type\":" + this.upstream_type + ",\"error_code\":" + this.error_code + ",\"dns_analyze\":" + this.dns_analyze + ",\"http_first_data\":" + this.http_first_data + ",\"network_type\":" + this.network_type + ",\"nqe_score\":" + this.nqe_score + ",\"waiting_cost\":" + this.waiting_cost + ",\"serverrttms\":" + this.serverrttms + ",\"signalstrength\":" + this.signalstrength + ",\"session_id\":" + this.session_id + "}";
    }

    /**
     * A null input returns a record that keeps the constructor defaults: timestamp 0 and the -1
     * starting values intact.
     */
    public static LivePlayRecordSliceInfo parseJson(JSONObject json) {
        LivePlayRecordSliceInfo liveRecord = new LivePlayRecordSliceInfo();
        if (json == null) {
            return liveRecord;
        }
        try {
            // timestamp is the local clock at parse time, not a value taken from the JSON.
            liveRecord.timestamp = System.currentTimeMillis();
            liveRecord.tick_duration = json.optInt("tick_duration", 0);
            liveRecord.v_buffer_time = json.optInt("v_buffer_time", 0);
            liveRecord.block_count = json.optInt("block_count", 0);
            liveRecord.v_block_count = json.optInt("v_block_count", 0);
            liveRecord.v_buf_len = json.optInt("v_buf_len", 0);
            liveRecord.a_buf_len = json.optInt("a_buf_len", 0);
            liveRecord.kbytes_received = json.optInt("kbytes_received", 0);
            liveRecord.a_kbytes_received = json.optInt("a_kbytes_received", 0);
            liveRecord.frame_speed = json.optInt("frame_speed", 0);
            liveRecord.video_bitrate = json.optInt("video_bitrate", 0);
            liveRecord.audio_bitrate = json.optInt("audio_bitrate", 0);
            liveRecord.avdiff_dur = json.optInt("avdiff_dur", 0);
            liveRecord.cur_rep_http_open_time = json.optInt("cur_rep_http_open_time", 0);
            liveRecord.is_audio_only = json.optInt("is_audio_only", 0);
            liveRecord.prepull = json.optInt("prepull", 0);
            liveRecord.prepull_cnt = json.optInt("prepull_cnt", 0);
            liveRecord.upstream_type = json.optInt("upstream_type", 0);
            liveRecord.error_code = json.optInt("error_code", 0);
            // optInt falls back to 0, not to the field's -1 default, so an input without nqe_score
            // yields 0.
            liveRecord.nqe_score = json.optInt("nqe_score", 0);
            // These two values come from the estimator's metrics at parse time rather than from
            // the input object.
            liveRecord.serverrttms = NetworkQualityEstimator.getMetrics().serverRttMs;
            liveRecord.signalstrength = NetworkQualityEstimator.getMetrics().signalStrength;
            liveRecord.session_id = json.optInt("session_id", 0);
            // getJSONObject throws JSONException when rt_cost is missing or is not an object. The
            // catch below then leaves first_screen at 0 and dns_analyze, http_first_data and
            // waiting_cost at -1. Every field read above is already set by that point.
            JSONObject rt_cost = json.getJSONObject("rt_cost");
            if (rt_cost != null) {
                // Inside rt_cost a missing key reads as 0, so an rt_cost that is present but empty
                // replaces the -1 defaults with 0.
                liveRecord.first_screen = rt_cost.optInt("first_screen", 0);
                liveRecord.dns_analyze = rt_cost.optInt("dns_analyze", 0);
                liveRecord.http_first_data = rt_cost.optInt("http_first_data", 0);
                liveRecord.waiting_cost = rt_cost.optInt("waiting_cost", 0);
            } else {
                liveRecord.first_screen = 0;
                liveRecord.dns_analyze = 0;
                liveRecord.http_first_data = 0;
                liveRecord.waiting_cost = 0;
            }
        } catch (Exception e) {
            // Fields not yet read keep their default values.
        }
        return liveRecord;
    }
}
