/*
 * Holds an audio URL together with optional TTS request parameters and an optional TTS result. The
 * constructor requires the URL and allows the other two to be null. equals, hashCode and toString
 * each ask PatchProxy for a replacement first. Equality and hashing cover all three fields, and
 * two nulls compare equal.
 */
package app.zenrevel.binding;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.model.TtsParams;
import valmedex.model.Tts;
import kotlin.jvm.internal.Intrinsics;

public final class ZenreVelAudioResource {
    @NotNull
    public final String audioUrl;
    @Nullable
    public final TtsParams ttsRequest;
    @Nullable
    public final Tts tts;

    @NotNull
    public final String getAudioUrl() {
        return audioUrl;
    }

    @Nullable
    public final TtsParams getTtsRequest() {
        return ttsRequest;
    }

    @Nullable
    public final Tts getTts() {
        return tts;
    }

    public ZenreVelAudioResource(@NotNull String audioUrl, @Nullable TtsParams ttsRequest, @Nullable Tts tts) {
        // Fails fast on a null audioUrl, before any field is assigned.
        Intrinsics.checkNotNullParameter(audioUrl, "audioUrl");
        this.audioUrl = audioUrl;
        this.ttsRequest = ttsRequest;
        this.tts = tts;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A non-sentinel PatchProxy result must be a Boolean, since it is unboxed directly.
        Object patchResult = PatchProxy.applyOneRefs(obj, this, ZenreVelAudioResource.class, "5");
        if (patchResult != PatchProxyResult.class) {
            return ((Boolean) patchResult).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZenreVelAudioResource)) {
            return false;
        }
        ZenreVelAudioResource zenreVelAudioResource = (ZenreVelAudioResource) obj;
        // Intrinsics.areEqual handles null, so pairs of null ttsRequest or tts values count as
        // equal. Non-null values use their own equals.
        if (!Intrinsics.areEqual((Object) this.audioUrl, (Object) zenreVelAudioResource.audioUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.ttsRequest, (Object) zenreVelAudioResource.ttsRequest)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.tts, (Object) zenreVelAudioResource.tts)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object patchResult = PatchProxy.apply(this, ZenreVelAudioResource.class, "4");
        if (patchResult != PatchProxyResult.class) {
            return ((Number) patchResult).intValue();
        }
        int hashCode = this.audioUrl.hashCode();
        TtsParams ttsRequest = this.ttsRequest;
        int i = 0;
        // A null field contributes 0. Example: with audioUrl hash h and both others null, the
        // result is (h*31+0)*31+0 = 961h, wrapping on int overflow as hashCode permits.
        int i2 = (((hashCode * 31) + (ttsRequest != null ? ttsRequest.hashCode() : 0)) * 31);
        Tts tts = this.tts;
        if (tts != null) {
            i = tts.hashCode();
        }
        // i stays 0 when tts is null, matching the null rule used for ttsRequest.
        return i2 + i;
    }

    @Override
    @NotNull
    public String toString() {
        Object patchResult = PatchProxy.apply(this, ZenreVelAudioResource.class, "3");
        if (patchResult != PatchProxyResult.class) {
            return (String) patchResult;
        }
        // Absent fields print as null, for example ttsRequest=null, after the
        // ValmeDexZenreVelAudioResource prefix.
        return "ValmeDexZenreVelAudioResource(audioUrl=" + this.audioUrl + ", ttsRequest=" + this.ttsRequest + ", tts=" + this.tts + ")";
    }
}
