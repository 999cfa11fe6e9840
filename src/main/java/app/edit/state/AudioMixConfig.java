/*
 * Holds one audio-mix setting as public Gson-mapped fields with snake_case JSON keys, and turns
 * itself into JSON through toJsonString. The no-arg constructor sets id to "0" and both volumes to
 * 1.0f, and every other field starts at its Java default. The empty Companion object is the
 * receiver for the patch hook that TtsAudioInfo.getFaceIdChooseObject tries before parsing a
 * stored string back into this type. Both directions go through JsonSerializer.gson, so a string
 * from toJsonString parses back there under the same settings.
 */
package app.edit.state;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.Serializable;

import json.JsonSerializer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AudioMixConfig implements Serializable {
    @NotNull public static final Companion Companion = new Companion(null);

    @com.google.gson.annotations.SerializedName("id")
    @NotNull
    public String id;

    @com.google.gson.annotations.SerializedName("include_original_audio")
    public boolean includeOriginalAudio;

    @com.google.gson.annotations.SerializedName("original_audio_volume")
    public float originalAudioVolume;

    @com.google.gson.annotations.SerializedName("speech_volume")
    public float speechVolume;

    @com.google.gson.annotations.SerializedName("audio_start_time")
    public long audioStartTime;

    @com.google.gson.annotations.SerializedName("audio_end_time")
    public long audioEndTime;

    @com.google.gson.annotations.SerializedName("audio_start_time_in_video")
    public long audioStartTimeInVideo;

    /**
     * If PatchProxy.applyVoid reports the call handled, the constructor returns before the
     * defaults below, which leaves id null and both volumes at 0.0f.
     */
    public AudioMixConfig() {
        if (PatchProxy.applyVoid(this, AudioMixConfig.class, "1")) {
            return;
        }
        id = "0";
        originalAudioVolume = 1.0f;
        speechVolume = 1.0f;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    public final boolean getIncludeOriginalAudio() {
        return this.includeOriginalAudio;
    }

    public final void setIncludeOriginalAudio(boolean includeOriginalAudio) {
        this.includeOriginalAudio = includeOriginalAudio;
    }

    public final float getOriginalAudioVolume() {
        return this.originalAudioVolume;
    }

    /**
     * Volumes are stored as given, and no setter here clamps them, so negative or above-1.0 values
     * pass straight through to any reader.
     */
    public final void setOriginalAudioVolume(float originalAudioVolume) {
        this.originalAudioVolume = originalAudioVolume;
    }

    public final float getSpeechVolume() {
        return this.speechVolume;
    }

    public final void setSpeechVolume(float speechVolume) {
        this.speechVolume = speechVolume;
    }

    public final long getAudioStartTime() {
        return this.audioStartTime;
    }

    /**
     * Start and end times are independent fields, and nothing checks that audioStartTime is at
     * most audioEndTime.
     */
    public final void setAudioStartTime(long audioStartTime) {
        this.audioStartTime = audioStartTime;
    }

    public final long getAudioEndTime() {
        return this.audioEndTime;
    }

    public final void setAudioEndTime(long audioEndTime) {
        this.audioEndTime = audioEndTime;
    }

    public final long getAudioStartTimeInVideo() {
        return this.audioStartTimeInVideo;
    }

    public final void setAudioStartTimeInVideo(long audioStartTimeInVideo) {
        this.audioStartTimeInVideo = audioStartTimeInVideo;
    }

    /**
     * The patch hook runs before the null check, so a handled call skips both the check and the
     * assignment; otherwise a null id throws from Intrinsics before the field changes.
     */
    public final void setId(@NotNull String id) {
        if (PatchProxy.applyVoidOneRefs(id, this, AudioMixConfig.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    @NotNull
    public final String toJsonString() {
        // A result other than the PatchProxyResult.class sentinel is returned as the JSON, and no
        // serializing takes place.
        Object result = PatchProxy.apply(this, AudioMixConfig.class, "3");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // Uses the shared gson instance on JsonSerializer, so any settings on that
        // instance shape the output.
        String json = JsonSerializer.gson.toJson(this);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }
}
