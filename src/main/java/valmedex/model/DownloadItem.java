/*
 * Serializable description of one downloadable file: a required type string, an optional list of
 * audio track strings and a watermark flag. Only setType checks for null and passes through the
 * patch hook; the other setters assign directly.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DownloadItem implements Serializable {
    /**
     * Left null by the constructor, so callers must handle a missing track list.
     */
    @com.google.gson.annotations.SerializedName("audioTrack")
    @Nullable
    public ArrayList<String> audioTrack;

    @com.google.gson.annotations.SerializedName("type")
    @NotNull
    public String type;

    /**
     * The JSON key is spelled watermark while the field is waterMark; an absent key reads as
     * false.
     */
    @com.google.gson.annotations.SerializedName("watermark")
    public boolean waterMark;

    @Nullable
    public final ArrayList<String> getAudioTrack() {
        return this.audioTrack;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final boolean getWaterMark() {
        return this.waterMark;
    }

    public final void setAudioTrack(@Nullable ArrayList<String> audioTrack) {
        this.audioTrack = audioTrack;
    }

    public final void setWaterMark(boolean waterMark) {
        this.waterMark = waterMark;
    }

    public final void setType(@NotNull String type) {
        if (PatchProxy.applyVoidOneRefs(type, this, DownloadItem.class, "2")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public DownloadItem() {
        if (PatchProxy.applyVoid(this, DownloadItem.class, "1")) {
            return;
        }
        // Only type gets a default; audioTrack stays null until it is set or deserialised.
        this.type = "";
    }

}
