/*
 * Holds four values read by Gson: a string list, a list of float scores, an int top value and a
 * float tolerance score, with no logic of its own.
 */
package app.cache.config2;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DiskFtConfig {
    @SerializedName("diskFtList")
    public List<String> diskFtList;
    @SerializedName("diskFtScoreList")
    public List<Float> diskFtScoreList;
    @SerializedName("diskFtTop")
    public int diskFtTop;
    @SerializedName("diskToleranceScore")
    public float diskToleranceScore;
}
