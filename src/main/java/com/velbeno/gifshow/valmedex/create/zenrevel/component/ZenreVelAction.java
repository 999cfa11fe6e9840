/*
 * Defines the action values that components hand to a view model's dispatchIntent, as the identity
 * chooser does with IdentityChosenAction. Both view models shown register this base type with
 * registerIntentType. Actions with no data are singletons exposed as INSTANCE and have no equals
 * override, so they compare by reference. Actions that carry data are value classes whose equals,
 * hashCode and toString cover each of their fields. Every hashCode and toString first asks
 * PatchProxy and returns its answer whenever that answer is not PatchProxyResult.class.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.edit.state.FaceData2;
import app.zenrevel.binding.ZenreVelAudioResource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ZenreVelAction {

    /**
     * Carries one AudioTrackId. Two instances are equal only when they hold the very same id
     * reference, because equals compares with == rather than calling equals.
     */
    public static final class AudioTrackChosenOutAction extends ZenreVelAction {

        @NotNull
        public final AudioTrackId audioTrackId;

        public AudioTrackChosenOutAction(@NotNull AudioTrackId audioTrackId) {
            // checkNotNullParameter throws on null, so audioTrackId is never null, and hashCode
            // and toString can use it directly.
            Intrinsics.checkNotNullParameter(audioTrackId, "audioTrackId");
            this.audioTrackId = audioTrackId;
        }

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            return !(obj instanceof AudioTrackChosenOutAction) ? false : this.audioTrackId == ((AudioTrackChosenOutAction) obj).audioTrackId;
        }

        public int hashCode() {
            // Falls back to the id's own hashCode. This agrees with the reference-based equals,
            // since equal instances share one id object.
            Object apply = PatchProxy.apply(this, AudioTrackChosenOutAction.class, "4");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            return this.audioTrackId.hashCode();
        }

        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, AudioTrackChosenOutAction.class, "3");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            return "AudioTrackChosenOutAction(audioTrackId=" + this.audioTrackId + ")";
        }
    }

    /**
     * Has no fields, so callers pass INSTANCE. The constructor is public, and a separately built
     * instance is not equal to INSTANCE.
     */
    public static final class CancelOutAction extends ZenreVelAction {

        @NotNull
        public static final CancelOutAction INSTANCE = new CancelOutAction();

        public CancelOutAction() {
        }
    }

    public static final class CloseOutAction extends ZenreVelAction {

        @NotNull
        public static final CloseOutAction INSTANCE = new CloseOutAction();

        public CloseOutAction() {
        }
    }

    public static final class ConfirmOutAction extends ZenreVelAction {

        @NotNull
        public static final ConfirmOutAction INSTANCE = new ConfirmOutAction();

        public ConfirmOutAction() {
        }
    }

    public static final class ErrorOutAction extends ZenreVelAction {

        @NotNull
        public static final ErrorOutAction INSTANCE = new ErrorOutAction();

        public ErrorOutAction() {
        }
    }

    /**
     * Carries the FaceData2 picked in the identity list; IdentityClickListener builds one from the
     * tapped wrapper's data.
     */
    public static final class IdentityChosenAction extends ZenreVelAction {

        @NotNull
        public final FaceData2 identity;

        public IdentityChosenAction(@NotNull FaceData2 identity) {
            Intrinsics.checkNotNullParameter(identity, "identity");
            this.identity = identity;
        }

        public boolean equals(@Nullable Object obj) {
            // Unlike AudioTrackChosenOutAction, equals here also consults PatchProxy first and
            // uses any Boolean it returns as the answer.
            Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, IdentityChosenAction.class, "5");
            if (applyOneRefs != PatchProxyResult.class) {
                return ((Boolean) applyOneRefs).booleanValue();
            }
            if (this == obj) {
                return true;
            }
            // Intrinsics.areEqual calls FaceData2's own equals, so two actions built from equal
            // but distinct face objects still compare equal.
            return !(obj instanceof IdentityChosenAction) ? false : Intrinsics.areEqual(this.identity, ((IdentityChosenAction) obj).identity);
        }

        public int hashCode() {
            Object apply = PatchProxy.apply(this, IdentityChosenAction.class, "4");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            return this.identity.hashCode();
        }

        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, IdentityChosenAction.class, "3");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            return "IdentityChosenAction(identity=" + this.identity + ")";
        }
    }

    public static final class IdleOutAction extends ZenreVelAction {

        @NotNull
        public static final IdleOutAction INSTANCE = new IdleOutAction();

        public IdleOutAction() {
        }
    }

    public static final class LoadedOutAction extends ZenreVelAction {

        @NotNull
        public static final LoadedOutAction INSTANCE = new LoadedOutAction();

        public LoadedOutAction() {
        }
    }

    /**
     * Carries one on/off flag; instances with the same flag are equal.
     */
    public static final class OriginalSoundTrackSwitchAction extends ZenreVelAction {

        public final boolean enableOriginalSoundTrack;

        public OriginalSoundTrackSwitchAction(boolean enableOriginalSoundTrack) {
            this.enableOriginalSoundTrack = enableOriginalSoundTrack;
        }

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            return !(obj instanceof OriginalSoundTrackSwitchAction) ? false : this.enableOriginalSoundTrack == ((OriginalSoundTrackSwitchAction) obj).enableOriginalSoundTrack;
        }

        public int hashCode() {
            Object apply = PatchProxy.apply(this, OriginalSoundTrackSwitchAction.class, "4");
            // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible values
            // always hash differently.
            return apply != PatchProxyResult.class ? ((Number) apply).intValue() : Boolean.hashCode(this.enableOriginalSoundTrack);
        }

        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, OriginalSoundTrackSwitchAction.class, "3");
            return apply != PatchProxyResult.class ? (String) apply : "OriginalSoundTrackSwitchAction(enableOriginalSoundTrack=" + this.enableOriginalSoundTrack + ")";
        }
    }

    public static final class RetryOutAction extends ZenreVelAction {

        @NotNull
        public static final RetryOutAction INSTANCE = new RetryOutAction();

        public RetryOutAction() {
        }
    }

    /**
     * Carries a target position and a force flag; equality needs both to match.
     */
    public static final class SeekToPositionAction extends ZenreVelAction {

        public final long destination;
        public final boolean force;

        public SeekToPositionAction(long destination, boolean force) {
            this.destination = destination;
            this.force = force;
        }

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SeekToPositionAction)) {
                return false;
            }
            SeekToPositionAction seekToPositionAction = (SeekToPositionAction) obj;
            // Compares destination by value as a long, so no unboxing or reference check takes
            // place.
            return this.destination == seekToPositionAction.destination && this.force == seekToPositionAction.force;
        }

        public int hashCode() {
            Object apply = PatchProxy.apply(this, SeekToPositionAction.class, "4");
            // Hash is hash(destination) * 31 + hash(force), wrapping on int overflow. Example:
            // destination 0 with force false gives 0 * 31 + 1237 = 1237.
            return apply != PatchProxyResult.class ? ((Number) apply).intValue() : (Long.hashCode(this.destination) * 31) + Boolean.hashCode(this.force);
        }

        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, SeekToPositionAction.class, "3");
            return apply != PatchProxyResult.class ? (String) apply : "SeekToPositionAction(destination=" + this.destination + ", force=" + this.force + ")";
        }
    }

    /**
     * Carries optional loading text. The no-argument constructor goes through the masked overload,
     * so new ShowLoadingOutAction() always has null text.
     */
    public static final class ShowLoadingOutAction extends ZenreVelAction {

        @Nullable
        public final String text;

        public ShowLoadingOutAction() {
            this(null, 1, null);
        }

        public ShowLoadingOutAction(@Nullable String text) {
            this.text = text;
        }

        /**
         * Ignores its text, mask and marker arguments and always chains to the one-argument
         * constructor with null.
         */
        public ShowLoadingOutAction(String text, int mask, DefaultConstructorMarker marker) {
            this(null);
        }

        public boolean equals(@Nullable Object obj) {
            Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, ShowLoadingOutAction.class, "6");
            if (applyOneRefs != PatchProxyResult.class) {
                return ((Boolean) applyOneRefs).booleanValue();
            }
            if (this == obj) {
                return true;
            }
            return !(obj instanceof ShowLoadingOutAction) ? false : Intrinsics.areEqual(this.text, ((ShowLoadingOutAction) obj).text);
        }

        public int hashCode() {
            Object apply = PatchProxy.apply(this, ShowLoadingOutAction.class, "5");
            // A null text hashes to 0; any other text uses String.hashCode. For example, instances
            // built with no text hash to 0 and are equal to each other.
            return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.text == null ? 0 : this.text.hashCode();
        }

        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, ShowLoadingOutAction.class, "4");
            return apply != PatchProxyResult.class ? (String) apply : "ShowLoadingOutAction(text=" + this.text + ")";
        }
    }

    /**
     * Carries an AudioTrackId compared by reference, as in AudioTrackChosenOutAction; unlike that
     * class, it also exposes a getter for the id.
     */
    public static final class ShowVolumeControlOutAction extends ZenreVelAction {

        @NotNull
        public final AudioTrackId audioTrackId;

        public ShowVolumeControlOutAction(@NotNull AudioTrackId audioTrackId) {
            Intrinsics.checkNotNullParameter(audioTrackId, "audioTrackId");
            this.audioTrackId = audioTrackId;
        }

        @NotNull
        public final AudioTrackId getAudioTrackId() {
            return this.audioTrackId;
        }

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            return !(obj instanceof ShowVolumeControlOutAction) ? false : this.audioTrackId == ((ShowVolumeControlOutAction) obj).audioTrackId;
        }

        public int hashCode() {
            Object apply = PatchProxy.apply(this, ShowVolumeControlOutAction.class, "4");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            return this.audioTrackId.hashCode();
        }

        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, ShowVolumeControlOutAction.class, "3");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            return "ShowVolumeControlOutAction(audioTrackId=" + this.audioTrackId + ")";
        }
    }

    /**
     * Carries a non-null audio URL and three long values named start time, end time and start
     * offset. No ordering or range among the three longs is checked.
     */
    public static final class UpdateAudioTrackOutAction extends ZenreVelAction {

        @NotNull
        public final String audioUrl;
        public final long endTime;
        public final long startOffset;
        public final long startTime;

        public UpdateAudioTrackOutAction(@NotNull String audioUrl, long startTime, long endTime, long startOffset) {
            // Only the URL is null-checked; the long fields accept any value, negatives included.
            Intrinsics.checkNotNullParameter(audioUrl, "audioUrl");
            this.audioUrl = audioUrl;
            this.startTime = startTime;
            this.endTime = endTime;
            this.startOffset = startOffset;
        }

        public boolean equals(@Nullable Object obj) {
            Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, UpdateAudioTrackOutAction.class, "5");
            if (applyOneRefs != PatchProxyResult.class) {
                return ((Boolean) applyOneRefs).booleanValue();
            }
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateAudioTrackOutAction)) {
                return false;
            }
            UpdateAudioTrackOutAction updateAudioTrackOutAction = (UpdateAudioTrackOutAction) obj;
            return Intrinsics.areEqual(this.audioUrl, updateAudioTrackOutAction.audioUrl) && this.startTime == updateAudioTrackOutAction.startTime && this.endTime == updateAudioTrackOutAction.endTime && this.startOffset == updateAudioTrackOutAction.startOffset;
        }

        public int hashCode() {
            Object apply = PatchProxy.apply(this, UpdateAudioTrackOutAction.class, "4");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            // Folds the fields as ((url * 31 + start) * 31 + end) * 31 + offset in int arithmetic,
            // wrapping on overflow. Each Long.hashCode XORs the long's high and low 32 bits.
            return (((((this.audioUrl.hashCode() * 31) + Long.hashCode(this.startTime)) * 31) + Long.hashCode(this.endTime)) * 31) + Long.hashCode(this.startOffset);
        }

        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, UpdateAudioTrackOutAction.class, "3");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            return "UpdateAudioTrackOutAction(audioUrl=" + this.audioUrl + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", startOffset=" + this.startOffset + ")";
        }
    }

    /**
     * Carries a ZenreVelAudioResource; its getter returns the same reference passed in.
     */
    public static final class UseDubOutAction extends ZenreVelAction {

        @NotNull
        public final ZenreVelAudioResource resource;

        public UseDubOutAction(@NotNull ZenreVelAudioResource resource) {
            Intrinsics.checkNotNullParameter(resource, "resource");
            this.resource = resource;
        }

        public boolean equals(@Nullable Object obj) {
            Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, UseDubOutAction.class, "5");
            if (applyOneRefs != PatchProxyResult.class) {
                return ((Boolean) applyOneRefs).booleanValue();
            }
            if (this == obj) {
                return true;
            }
            // Equality goes through Intrinsics.areEqual, so it follows ZenreVelAudioResource's own
            // equals.
            return !(obj instanceof UseDubOutAction) ? false : Intrinsics.areEqual(this.resource, ((UseDubOutAction) obj).resource);
        }

        public int hashCode() {
            Object apply = PatchProxy.apply(this, UseDubOutAction.class, "4");
            return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.resource.hashCode();
        }

        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, UseDubOutAction.class, "3");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            return "UseDubOutAction(resource=" + this.resource + ")";
        }

        @NotNull
        public final ZenreVelAudioResource getResource() {
            return this.resource;
        }
    }

    /**
     * Carries a track id and an int volume. The id is compared by reference and the volume by
     * value, and no volume range is enforced.
     */
    public static final class VolumeChangedOutAction extends ZenreVelAction {

        @NotNull
        public final AudioTrackId audioTrackId;
        public final int volume;

        public VolumeChangedOutAction(@NotNull AudioTrackId audioTrackId, int volume) {
            Intrinsics.checkNotNullParameter(audioTrackId, "audioTrackId");
            this.audioTrackId = audioTrackId;
            this.volume = volume;
        }

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VolumeChangedOutAction)) {
                return false;
            }
            VolumeChangedOutAction volumeChangedOutAction = (VolumeChangedOutAction) obj;
            // Both fields must match. The same id with volumes 40 and 50 makes two unequal
            // actions.
            return this.audioTrackId == volumeChangedOutAction.audioTrackId && this.volume == volumeChangedOutAction.volume;
        }

        public int hashCode() {
            Object apply = PatchProxy.apply(this, VolumeChangedOutAction.class, "4");
            // Integer.hashCode returns the int itself, so the hash is id hash * 31 + volume. For
            // example, volume 50 adds 50 to 31 times the id hash.
            return apply != PatchProxyResult.class ? ((Number) apply).intValue() : (this.audioTrackId.hashCode() * 31) + Integer.hashCode(this.volume);
        }

        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, VolumeChangedOutAction.class, "3");
            return apply != PatchProxyResult.class ? (String) apply : "VolumeChangedOutAction(audioTrackId=" + this.audioTrackId + ", volume=" + this.volume + ")";
        }

        @NotNull
        public final AudioTrackId getAudioTrackId() {
            return this.audioTrackId;
        }

        public final int getVolume() {
            return this.volume;
        }
    }

    public ZenreVelAction() {
    }

    /**
     * Ignores its marker argument and chains to the no-argument constructor.
     */
    public ZenreVelAction(DefaultConstructorMarker marker) {
        this();
    }
}
