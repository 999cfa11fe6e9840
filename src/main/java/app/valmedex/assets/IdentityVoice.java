/*
 * Describes a voice attached to an identity: an id, a name, an official flag and an optional
 * VoiceResource that holds originUrl, voiceUrl and voiceId strings. Both classes start their
 * string fields empty, so each @NotNull getter has a value before any data arrives. resource, by
 * contrast, starts null and can be replaced or cleared through setResource.
 */
package app.valmedex.assets;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class IdentityVoice implements Serializable {

    @SerializedName("id")
    @NotNull
    public String id;

    @SerializedName("name")
    @NotNull
    public String name;

    @SerializedName("official")
    public boolean official;

    @Nullable
    public VoiceResource resource;

    public static final class VoiceResource implements Serializable {

        @SerializedName("originUrl")
        @NotNull
        public String originUrl;

        @SerializedName("voiceId")
        @NotNull
        public String voiceId;

        @SerializedName("voiceUrl")
        @NotNull
        public String voiceUrl;

        public VoiceResource() {
            if (PatchProxy.applyVoid(this, VoiceResource.class, "1")) {
                return;
            }
            // All three strings start empty, so getOriginUrl, getVoiceUrl and getVoiceId return a
            // string even before any setter runs.
            this.originUrl = "";
            this.voiceUrl = "";
            this.voiceId = "";
        }

        @NotNull
        public final String getOriginUrl() {
            return this.originUrl;
        }

        @NotNull
        public final String getVoiceId() {
            return this.voiceId;
        }

        @NotNull
        public final String getVoiceUrl() {
            return this.voiceUrl;
        }

        public final void setOriginUrl(@NotNull String originUrl) {
            // When applyVoidOneRefs returns true, the call was handled there and originUrl keeps
            // its old value; the other two setters follow the same pattern.
            if (PatchProxy.applyVoidOneRefs(originUrl, this, VoiceResource.class, "2")) {
                return;
            }
            Intrinsics.checkNotNullParameter(originUrl, "<set-?>");
            this.originUrl = originUrl;
        }

        public final void setVoiceId(@NotNull String voiceId) {
            if (PatchProxy.applyVoidOneRefs(voiceId, this, VoiceResource.class, "4")) {
                return;
            }
            Intrinsics.checkNotNullParameter(voiceId, "<set-?>");
            this.voiceId = voiceId;
        }

        public final void setVoiceUrl(@NotNull String voiceUrl) {
            if (PatchProxy.applyVoidOneRefs(voiceUrl, this, VoiceResource.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(voiceUrl, "<set-?>");
            this.voiceUrl = voiceUrl;
        }
    }

    public IdentityVoice() {
        if (PatchProxy.applyVoid(this, IdentityVoice.class, "1")) {
            return;
        }
        // resource is not created here, unlike the strings, so getResource returns null on a new
        // voice.
        this.id = "";
        this.name = "";
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final boolean getOfficial() {
        return this.official;
    }

    @Nullable
    public final VoiceResource getResource() {
        return this.resource;
    }

    public final void setOfficial(boolean official) {
        this.official = official;
    }

    /**
     * Accepts null, which clears any resource set earlier.
     */
    public final void setResource(@Nullable VoiceResource voiceResource) {
        this.resource = voiceResource;
    }

    /**
     * The NotNull string setters pass the argument to Intrinsics.checkNotNullParameter before storing it. official and
     * resource take any value.
     */
    public final void setId(@NotNull String id) {
        if (PatchProxy.applyVoidOneRefs(id, this, IdentityVoice.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setName(@NotNull String name) {
        if (PatchProxy.applyVoidOneRefs(name, this, IdentityVoice.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }
}
