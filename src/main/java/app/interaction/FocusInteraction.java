package app.interaction;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * An interaction that represents a component being focused, such as via a keyboard.
 *
 * @see Interaction
 * @see FocusInteraction.Focus
 * @see FocusInteraction.Unfocus
 */
public interface FocusInteraction extends Interaction {
  /**
   * An interaction that represents a component being focused via a keyboard, or other input
   * device that does not use touch.
   */
  final class Focus implements FocusInteraction {
  };

  /**
   * An interaction that represents a component no longer being focused via a keyboard, or other
   * input device.
   *
   * @param focus the [Focus] interaction representing the matching focus event for this event
   */
  final class Unfocus implements FocusInteraction {
    /**
     * Holds the exact Focus this Unfocus closes; Focus has no equals override, so pairing is by
     * identity.
     */
    @NotNull
    public final Focus focus;

    public Unfocus(@NotNull Focus focus) {
      // Rejects a null focus at construction, even from Java callers that ignore the annotation.
      Intrinsics.checkNotNullParameter(focus, "focus");
      this.focus = focus;
    }
  };
}
