/*
 * Holds one audio entry as three strings, the audio value and its start and end, which Gson maps
 * from the same-named JSON keys; the class is serializable. The constructor and each setter first
 * offer the call to PatchProxy and return early when it reports the call handled. Otherwise the
 * constructor sets defaults and the setters store non-null values, which the getters then read
 * directly.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AudioSegment implements Serializable {
    @SerializedName("audio")
    @NotNull
    public String audio;
    @SerializedName("end")
    @NotNull
    public String end;
    @SerializedName("start")
    @NotNull
    public String start;

    @NotNull
    public final String getAudio() {
        return this.audio;
    }

    @NotNull
    public final String getEnd() {
        return this.end;
    }

    @NotNull
    public final String getStart() {
        return this.start;
    }

    public AudioSegment() {
        if (PatchProxy.applyVoid(this, AudioSegment.class, "1")) {
            return;
        }
        // These empty strings give Gson a non-null value for any key missing from the JSON.
        this.audio = "";
        this.start = "";
        this.end = "";
    }

    public final void setAudio(@NotNull String audio) {
        if (PatchProxy.applyVoidOneRefs(audio, this, AudioSegment.class, "2")) {
            return;
        }
        // Throws on null, which keeps the non-null contract that the getters rely on.
        Intrinsics.checkNotNullParameter(audio, "<set-?>");
        this.audio = audio;
    }

    public final void setEnd(@NotNull String end) {
        if (PatchProxy.applyVoidOneRefs(end, this, AudioSegment.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(end, "<set-?>");
        this.end = end;
    }

    public final void setStart(@NotNull String start) {
        if (PatchProxy.applyVoidOneRefs(start, this, AudioSegment.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(start, "<set-?>");
        this.start = start;
    }

}
