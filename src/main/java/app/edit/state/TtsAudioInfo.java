package app.edit.state;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zi2.l0_2;

public final class TtsAudioInfo implements Serializable {

    @qj.c_2("videoDuration")
    public long videoDuration;

    @qj.c_2("audioUrl")
    @NotNull
    public String audioUrl;

    /**
     * Holds a JSON string that getFaceIdChooseObject parses into an AudioMixConfig.
     */
    @qj.c_2("faceIdChoose")
    @NotNull
    public String faceIdChoose;

    @qj.c_2("ttsText")
    @NotNull
    public String ttsText;

    @qj.c_2("ttsTimbre")
    @NotNull
    public String ttsTimbre;

    /**
     * The only nullable text field. Speed is kept as a string, not a number.
     */
    @qj.c_2("ttsSpeed")
    @Nullable
    public String ttsSpeed;

    @qj.c_2("ttsEmotion")
    @NotNull
    public String ttsEmotion;

    @qj.c_2("ttsEmotionIconUrl")
    @NotNull
    public String ttsEmotionIconUrl;

    /**
     * Defaults are empty strings, ttsSpeed "1.0" and videoDuration 0. If the patch hook claims
     * construction, none of them are set.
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
        l0_2.p(audioUrl, "<set-?>");
        this.audioUrl = audioUrl;
    }

    @NotNull
    public final String getFaceIdChoose() {
        return this.faceIdChoose;
    }

    public final void setFaceIdChoose(@NotNull String faceIdChoose) {
        if (PatchProxy.applyVoidOneRefs(faceIdChoose, this, TtsAudioInfo.class, "3")) {
            return;
        }
        l0_2.p(faceIdChoose, "<set-?>");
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
        l0_2.p(ttsText, "<set-?>");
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
        l0_2.p(ttsTimbre, "<set-?>");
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
        l0_2.p(ttsEmotion, "<set-?>");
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
        l0_2.p(ttsEmotionIconUrl, "<set-?>");
        this.ttsEmotionIconUrl = ttsEmotionIconUrl;
    }

    /**
     * Nothing is cached, so every call parses faceIdChoose again. Callers must handle a null
     * result.
     */
    @Nullable
    public final AudioMixConfig getFaceIdChooseObject() {
        Object result = PatchProxy.apply(this, TtsAudioInfo.class, "8");
        if (result != PatchProxyResult.class) {
            return (AudioMixConfig) result;
        }
        // Goes through the companion's own patch hook too, so a patch at either level can supply
        // the result.
        AudioMixConfig.Companion companion = AudioMixConfig.Companion;
        String jsonString = this.faceIdChoose;
        // Throws NullPointerException if the companion reference is null.
        Objects.requireNonNull(companion);
        Object companionResult =
                PatchProxy.applyOneRefs(jsonString, companion, AudioMixConfig.Companion.class, "1");
        if (companionResult != PatchProxyResult.class) {
            return (AudioMixConfig) companionResult;
        }
        l0_2.p(jsonString, "jsonString");
        // 解析失败时返回 null
        try {
            return serialization.JsonSerializer.gson.f(jsonString, AudioMixConfig.class);
        } catch (Exception e) {
            // Any exception, not only a format error, ends here as null. The exception is neither
            // logged nor rethrown.
            return null;
        }
    }
}
