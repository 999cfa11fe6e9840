/*
 * Gson model of one update entry: business key, payload object, version, start time and keep
 * duration. A single shared Gson instance serves both fromJson and toString.
 */
package app.galterel;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

public class GalteRelData {
    @SerializedName("biz")
    public String biz;
    public static Gson gson = new Gson();
    @SerializedName("data")
    public JsonObject data;
    @SerializedName("keepDurationMs")
    public long keepDurationMs;
    @SerializedName("startTimeMs")
    public long startTimeMs;
    @SerializedName("version")
    public int version;

    public String getBiz() {
        return this.biz;
    }

    public long getKeepDurationMs() {
        return this.keepDurationMs;
    }

    public long getStartTimeMs() {
        return this.startTimeMs;
    }

    public int getVersion() {
        return this.version;
    }

    @Override
    @NonNull
    public String toString() {
        // Goes through a JSON tree, so it serializes every instance field and leaves out the
        // static gson field.
        return gson.toJsonTree(this).getAsJsonObject().toString();
    }

    public static GalteRelData fromJson(String json) {
        // Returns null for null input instead of passing it to Gson.
        return json == null ? null : gson.fromJson(json, GalteRelData.class);
    }
}
