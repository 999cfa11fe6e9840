/*
 * Groups attributes of one video as public fields, retained under their names by @Keep, and prints
 * them as one labelled line through toString; nothing is computed here.
 */
package com.kwai.video.netdetection.evefeature;

import androidx.annotation.Keep;

@Keep
public class PhotoInfo {
    public int adType;
    public int bitrate;
    public int cached_byte_on_open;
    public int dur;
    public String exp_tag;
    public int photo_type;
    public int predict_nofluent;
    public int predicted_dur_ms;

    public String toString() {
        return "PhotoInfo{bitrate=" + this.bitrate + ", dur=" + this.dur + ", photo_type=" + this.photo_type + ", adType=" + this.adType + ", predicted_dur_ms=" + this.predicted_dur_ms + ", cached_byte_on_open=" + this.cached_byte_on_open + ", predict_nofluent=" + this.predict_nofluent + ", exp_tag=" + this.exp_tag + "}";
    }
}
