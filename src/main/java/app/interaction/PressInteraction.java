package app.interaction;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * An interaction that represents a component being pressed, such as with a finger on a touch-screen
 * or a mouse click.
 *
 * @see Interaction
 * @see PressInteraction.Press
 * @see PressInteraction.Release
 * @see PressInteraction.Cancel
 */
public interface PressInteraction extends Interaction {
  /**
   * An interaction that represents the start of a press event on a component that is pressable.
   */
  final class Press implements PressInteraction {
    /**
     * The position is held as a single long and stored without any check.
     */
    public final long pressPosition;

    public Press(long pressPosition) {
      this.pressPosition = pressPosition;
    }

    /**
     * The marker argument is ignored; this overload forwards only the position.
     */
    public Press(long pressPosition, DefaultConstructorMarker marker) {
      this(pressPosition);
    }
  };

  /**
   * An interaction that represents the end of a press event on a component that is pressable.
   *
   * @param press the [Press] interaction representing the matching press event for this event
   */
  final class Release implements PressInteraction {

    /**
     * Points to the Press that started this gesture; Press has no equals override, so matching is
     * by identity.
     */
    @NotNull
    public final PressInteraction.Press press;

    public Release(@NotNull PressInteraction.Press press) {
      // Rejects a null press at construction, even from Java callers that ignore the annotation.
      Intrinsics.checkNotNullParameter(press, "press");
      this.press = press;
    }
  };

  /**
   * An interaction that represents the event where a component that is pressable is no longer
   * being pressed, and will not continue with the action triggered by a press.
   *
   * @param press the [Press] interaction representing the matching press event for this event
   */

  final class Cancel implements PressInteraction {

    /**
     * Like Release, this keeps the originating Press so the two can be matched by identity.
     */
    @NotNull
    public final PressInteraction.Press press;

    public Cancel(@NotNull PressInteraction.Press press) {
      // Same null rejection as Release.
      Intrinsics.checkNotNullParameter(press, "press");
      this.press = press;
    }
  };
}
