/*
 * Captures one finished live play as a record and turns it into a flat JSON string. parseJson
 * builds a record from a JSON object: it takes some playback values from the nested video_stat
 * object and counters from the top level, and it stamps the parse time. toString writes the fields
 * out as JSON text.
 */
package com.kwai.video.netdetection.liveevefeature;

import org.json.JSONException;
import org.json.JSONObject;

public class LivePlayRecordHistoryInfo {
    public int actual_played_dur;
    public int acu;
    public int alive_dur;
    public int all_pl_done;
    public int error_code;
    public int first_screen;
    public int input_open;
    public int network_type;
    public int prepull;
    public int prepull_cnt;
    public int retry_cnt;
    public int session_id;
    public long timestamp;
    public int total_block_count;

    public String toString() {
        return "{\"timestamp\":" + this.timestamp + ",\"alive_dur\":" + this.alive_dur + ",\"first_screen\":" + this.first_screen + ",\"retry_cnt\":" + this.retry_cnt + ",\"total_block_count\":" + this.total_block_count + ",\"error_code\":" + this.error_code + ",\"actual_played_dur\":" + this.actual_played_dur + ",\"acu\":" + this.acu + ",\"prepull\":" + this.prepull + ",\"prepull_cnt\":" + this.prepull_cnt + ",\"network_type\":" + this.network_type + ",\"all_pl_done\":" + this.all_pl_done + ",\"input_open\":" + this.input_open + ",\"session_id\":" + this.session_id + "}";
    }

    /**
     * A null input yields an empty record whose fields are all 0, timestamp included, because the
     * null check runs before the timestamp is set.
     */
    public static LivePlayRecordHistoryInfo parseJson(JSONObject json) {
        LivePlayRecordHistoryInfo liveRecord = new LivePlayRecordHistoryInfo();
        if (json == null) {
            return liveRecord;
        }
        try {
            liveRecord.timestamp = System.currentTimeMillis();
            // getJSONObject throws JSONException when video_stat is absent or is not an object.
            // The first such read stops the rest, so a record without video_stat keeps its
            // timestamp but every later field stays 0.
            liveRecord.alive_dur = json.getJSONObject("video_stat").optInt("alive_dur", 0);
            liveRecord.first_screen = json.getJSONObject("video_stat").optInt("first_screen", 0);
            liveRecord.retry_cnt = json.optInt("retry_cnt", 0);
            liveRecord.total_block_count = json.getJSONObject("video_stat").optInt("total_block_count", 0);
            liveRecord.error_code = json.optInt("error_code", 0);
            liveRecord.actual_played_dur = json.getJSONObject("video_stat").optInt("actual_played_dur", 0);
            liveRecord.acu = json.optInt("acu", 0);
            liveRecord.prepull = json.optInt("prepull", 0);
            liveRecord.prepull_cnt = json.optInt("prepull_cnt", 0);
            // parseJson never reads network_type, all_pl_done or input_open, so they stay 0 unless
            // the caller sets them.
            liveRecord.session_id = json.optInt("session_id", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveRecord;
    }
}
