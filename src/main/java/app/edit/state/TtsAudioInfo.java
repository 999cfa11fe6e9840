/*
 * Records one text-to-speech result: video duration, audio URL, the text, timbre, speed and
 * emotion choices, an emotion icon URL and a faceIdChoose string. Every non-null string defaults
 * to empty, and ttsSpeed defaults to "1.0", a number held as text. getFaceIdChooseObject treats
 * faceIdChoose as JSON text and parses it into an AudioMixConfig through the Companion hook and
 * JsonSerializer.gson, so the mix settings travel inside this object as a string.
 */
package app.edit.state;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.Serializable;

import json.JsonSerializer;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class TtsAudioInfo implements Serializable {

    @com.google.gson.annotations.SerializedName("videoDuration")
    public long videoDuration;

    @com.google.gson.annotations.SerializedName("audioUrl")
    @NotNull
    public String audioUrl;

    @com.google.gson.annotations.SerializedName("faceIdChoose")
    @NotNull
    public String faceIdChoose;

    @com.google.gson.annotations.SerializedName("ttsText")
    @NotNull
    public String ttsText;

    @com.google.gson.annotations.SerializedName("ttsTimbre")
    @NotNull
    public String ttsTimbre;

    /**
     * Only ttsSpeed is nullable, and its setter skips the patch hook and the null check that the
     * other string setters run.
     */
    @com.google.gson.annotations.SerializedName("ttsSpeed")
    @Nullable
    public String ttsSpeed;

    @com.google.gson.annotations.SerializedName("ttsEmotion")
    @NotNull
    public String ttsEmotion;

    @com.google.gson.annotations.SerializedName("ttsEmotionIconUrl")
    @NotNull
    public String ttsEmotionIconUrl;

    /**
     * A handled patch call skips every default below, including the "1.0" speed.
     */
    public TtsAudioInfo() {
        if (PatchProxy.applyVoid(this, TtsAudioInfo.class, "1")) {
            return;
        }
        this.audioUrl = "";
        this.faceIdChoose = "";
        this.ttsText = "";
        this.ttsTimbre = "";
        this.ttsSpeed = "1.0";
        this.ttsEmotion = "";
        this.ttsEmotionIconUrl = "";
    }

    public final long getVideoDuration() {
        return this.videoDuration;
    }

    public final void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    @NotNull
    public final String getAudioUrl() {
        return this.audioUrl;
    }

    public final void setAudioUrl(@NotNull String audioUrl) {
        if (PatchProxy.applyVoidOneRefs(audioUrl, this, TtsAudioInfo.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(audioUrl, "<set-?>");
        this.audioUrl = audioUrl;
    }

    @NotNull
    public final String getFaceIdChoose() {
        return this.faceIdChoose;
    }

    /**
     * No JSON check happens here; a malformed string is only noticed when getFaceIdChooseObject
     * parses it and returns null.
     */
    public final void setFaceIdChoose(@NotNull String faceIdChoose) {
        if (PatchProxy.applyVoidOneRefs(faceIdChoose, this, TtsAudioInfo.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(faceIdChoose, "<set-?>");
        this.faceIdChoose = faceIdChoose;
    }

    @NotNull
    public final String getTtsText() {
        return this.ttsText;
    }

    public final void setTtsText(@NotNull String ttsText) {
        if (PatchProxy.applyVoidOneRefs(ttsText, this, TtsAudioInfo.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(ttsText, "<set-?>");
        this.ttsText = ttsText;
    }

    @NotNull
    public final String getTtsTimbre() {
        return this.ttsTimbre;
    }

    public final void setTtsTimbre(@NotNull String ttsTimbre) {
        if (PatchProxy.applyVoidOneRefs(ttsTimbre, this, TtsAudioInfo.class, "5")) {
            return;
        }
        Intrinsics.checkNotNullParameter(ttsTimbre, "<set-?>");
        this.ttsTimbre = ttsTimbre;
    }

    @NotNull
    public final String getTtsEmotion() {
        return this.ttsEmotion;
    }

    public final void setTtsEmotion(@NotNull String ttsEmotion) {
        if (PatchProxy.applyVoidOneRefs(ttsEmotion, this, TtsAudioInfo.class, "6")) {
            return;
        }
        Intrinsics.checkNotNullParameter(ttsEmotion, "<set-?>");
        this.ttsEmotion = ttsEmotion;
    }

    @Nullable
    public final String getTtsSpeed() {
        return this.ttsSpeed;
    }

    public final void setTtsSpeed(@Nullable String ttsSpeed) {
        this.ttsSpeed = ttsSpeed;
    }

    @NotNull
    public final String getTtsEmotionIconUrl() {
        return this.ttsEmotionIconUrl;
    }

    public final void setTtsEmotionIconUrl(@NotNull String ttsEmotionIconUrl) {
        if (PatchProxy.applyVoidOneRefs(ttsEmotionIconUrl, this, TtsAudioInfo.class, "7")) {
            return;
        }
        Intrinsics.checkNotNullParameter(ttsEmotionIconUrl, "<set-?>");
        this.ttsEmotionIconUrl = ttsEmotionIconUrl;
    }

    /**
     * Each call parses the string again and returns a fresh AudioMixConfig, so edits to the result
     * do not reach faceIdChoose. To keep such edits, pass the config's toJsonString output to
     * setFaceIdChoose.
     */
    @Nullable
    public final AudioMixConfig getFaceIdChooseObject() {
        Object result = PatchProxy.apply(this, TtsAudioInfo.class, "8");
        if (result != PatchProxyResult.class) {
            return (AudioMixConfig) result;
        }
        // The Companion instance serves only as the receiver for its own patch hook, which is
        // tried with the raw string before the parse. A non-sentinel result from either hook is
        // returned as the AudioMixConfig.
        AudioMixConfig.Companion companion = AudioMixConfig.Companion;
        String jsonString = this.faceIdChoose;
        // The companion is a static final field set when AudioMixConfig loads, so this
        // requireNonNull does not throw.
        Objects.requireNonNull(companion);
        Object companionResult =
                PatchProxy.applyOneRefs(jsonString, companion, AudioMixConfig.Companion.class, "1");
        if (companionResult != PatchProxyResult.class) {
            return (AudioMixConfig) companionResult;
        }
        Intrinsics.checkNotNullParameter(jsonString, "jsonString");
        // 解析失败时返回 null
        try {
            // Example: faceIdChoose holding {"speech_volume":0.5} yields a config with
            // speechVolume 0.5, while fields absent from the text keep the values the object is
            // created with.
            return JsonSerializer.gson.fromJson(jsonString, AudioMixConfig.class);
        } catch (Exception e) {
            return null;
        }
    }
}
