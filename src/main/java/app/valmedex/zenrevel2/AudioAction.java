/*
 * Defines the actions passed around the audio and dubbing screen: a chosen voice with its selected
 * flag and timbre, a chosen timbre, a resource that needs cutting with the amount to cut, a shared
 * no-op, a request to add dubbing from a resource, and a loading dialog with optional text. Each
 * action keeps its data in public final fields set once in its constructor, so readers access them
 * directly. Three of the actions define value equality, hashing and a string form. Each of those
 * methods first asks PatchProxy for a result and runs its own logic only when the
 * PatchProxyResult.class sentinel comes back.
 */
package app.valmedex.zenrevel2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.zenrevel.binding.ZenreVelAudioResource;
import valmedex.model.ValmeDexTTSListResponseData;
import valmedex.model.Tts;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of the audio action types; every subclass shown passes null to the DefaultConstructorMarker constructor, which
 * ignores its argument.
 */
public abstract class AudioAction {

  public AudioAction() {}

  public AudioAction(DefaultConstructorMarker marker) {}

  /**
   * Has no equals or hashCode override, so two instances with the same voice, flag and timbre
   * still compare unequal unless they are the same object.
   */
  public final static class VoiceSelectedAction extends AudioAction {

    @Nullable public final ValmeDexTTSListResponseData voice;
    public final boolean selected;
    @Nullable public final Tts timbre;

    public VoiceSelectedAction(
        @Nullable ValmeDexTTSListResponseData voice,
        boolean selected,
        @Nullable Tts timbre
    ) {
      super(null);
      this.voice = voice;
      this.selected = selected;
      this.timbre = timbre;
    }
  }

  /**
   * Also compares by identity, because it has no equals override.
   */
  public final static class TimbreSelectedAction extends AudioAction {

    @NotNull public final Tts timbre;

    public TimbreSelectedAction(@NotNull Tts timbre) {
      super(null);
      this.timbre = timbre;
    }
  }

  public final static class AudioTooLongNeedCutAction extends AudioAction {

    @NotNull public final ZenreVelAudioResource resource;
    public final long needCutDuration;

    public AudioTooLongNeedCutAction(@NotNull ZenreVelAudioResource resource, long needCutDuration) {
      super(null);
      this.resource = resource;
      this.needCutDuration = needCutDuration;
    }

    /**
     * Two instances are equal when their resources match under Intrinsics.areEqual, which also
     * accepts two nulls, and their needCutDuration values are identical.
     */
    @Override public boolean equals(@Nullable Object o) {
      Object patchResult = PatchProxy.applyOneRefs(o, this, AudioTooLongNeedCutAction.class, "5");
      // Any value other than the sentinel class comes from a patch and is returned unchanged, so
      // the comparison below is skipped.
      if (patchResult != PatchProxyResult.class) return ((boolean) patchResult);
      if (this == o) return true;
      if (!(o instanceof AudioTooLongNeedCutAction)) return false;

      AudioTooLongNeedCutAction other = (AudioTooLongNeedCutAction) o;
      if (!Intrinsics.areEqual(resource, other.resource)) return false;
      if (needCutDuration != other.needCutDuration) return false;
      return true;
    }

    @Override
    public int hashCode() {
      Object patchResult = PatchProxy.apply(this, AudioTooLongNeedCutAction.class, "4");
      if (patchResult != PatchProxyResult.class) return ((Number) patchResult).intValue();
      // Combines the fields in the same order as equals. For example, a resource hash of 2 and a
      // duration of 5 give 2 * 31 + Long.hashCode(5) = 62 + 5 = 67.
      return resource.hashCode() * 31 + Long.hashCode(needCutDuration);
    }

    @NotNull
    @Override public String toString() {
      Object patchResult = PatchProxy.apply(this, AudioTooLongNeedCutAction.class, "3");
      if (patchResult != PatchProxyResult.class) return ((String) patchResult);
      return "AudioTooLongNeedCutAction(resource=" +
              resource +
              ", needCutDuration=" +
              needCutDuration +
              ')';
    }
  }

  public final static class NoopAction extends AudioAction {

    /**
     * Shared instance for the no-op case. The constructor is still public and equality is by
     * identity, so another NoopAction compares unequal to this one.
     */
    @NotNull public final static NoopAction instance = new NoopAction();

    public NoopAction() {
      super(null);
    }
  }

  public final static class DialogAddDubOutAction extends AudioAction {

    @NotNull public final ZenreVelAudioResource resource;

    public DialogAddDubOutAction(@NotNull ZenreVelAudioResource resource) {
      super(null);
      this.resource = resource;
    }

    @Override public boolean equals(@Nullable Object o) {
      Object patchResult = PatchProxy.applyOneRefs(o, this, DialogAddDubOutAction.class, "5");
      if (patchResult != PatchProxyResult.class) return ((boolean) patchResult);
      if (this == o) return true;
      if (!(o instanceof DialogAddDubOutAction)) return false;

      DialogAddDubOutAction other = (DialogAddDubOutAction) o;
      if (!Intrinsics.areEqual(resource, other.resource)) return false;
      return true;
    }

    @Override public int hashCode() {
      Object patchResult = PatchProxy.apply(this, DialogAddDubOutAction.class, "4");
      if (patchResult != PatchProxyResult.class) return ((Number) patchResult).intValue();
      return resource.hashCode();
    }

    @NotNull
    @Override public String toString() {
      Object patchResult = PatchProxy.apply(this, DialogAddDubOutAction.class, "3");
      if (patchResult != PatchProxyResult.class) return ((String) patchResult);
      return "DialogAddDubOutAction(resource=" +
              resource +
              ')';
    }
  }

  public static final class DialogShowLoadingOutAction extends AudioAction {

    @Nullable public final String text;

    public DialogShowLoadingOutAction(@Nullable String text) {
      super(null);
      this.text = text;
    }

    /**
     * Delegates with null text, so a dialog made this way holds no text.
     */
    public DialogShowLoadingOutAction() {
      this(null);
    }

    @Override public boolean equals(@Nullable Object o) {
      Object patchResult = PatchProxy.applyOneRefs(o, this, DialogShowLoadingOutAction.class, "5");
      if (patchResult != PatchProxyResult.class) return ((boolean) patchResult);
      if (this == o) return true;
      if (!(o instanceof DialogShowLoadingOutAction)) return false;

      DialogShowLoadingOutAction other = (DialogShowLoadingOutAction) o;
      if (!Intrinsics.areEqual(text, other.text)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      Object patchResult = PatchProxy.apply(this, DialogShowLoadingOutAction.class, "4");
      if (patchResult != PatchProxyResult.class) return ((Number) patchResult).intValue();
      // A null text hashes to 0. This matches equals, which treats two null texts as equal.
      return (text == null ? 0 : text.hashCode());
    }

    @NotNull
    @Override public String toString() {
      Object patchResult = PatchProxy.apply(this, DialogShowLoadingOutAction.class, "3");
      if (patchResult != PatchProxyResult.class) return ((String) patchResult);
      // A null text prints as "text=null".
      return "DialogShowLoadingOutAction(text=" + text + ')';
    }
  }
}
