package app.interaction;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * An interaction that represents a component being hovered by a pointer, such as a mouse or
 * stylus.
 *
 * @see Interaction
 * @see HoverInteraction.Enter
 * @see HoverInteraction.Exit
 */
public interface HoverInteraction extends Interaction {
  /**
   * An interaction that represents a pointer initially moving over a component that can be
   * hovered.
   */
  final class Enter implements HoverInteraction { 
  };

  /**
   * An interaction that represents a pointer no longer hovering over a component that can be
   * hovered.
   *
   * @param enter the [Enter] interaction representing the matching hover enter event for this
   * event
   */
  final class Exit implements HoverInteraction { 

    /**
     * Holds the exact Enter this Exit closes; Enter has no equals override, so pairing is by
     * identity.
     */
    @NotNull
    public final Enter enter;

    public Exit(@NotNull Enter enter) {
      // Rejects a null enter at construction, even from Java callers that ignore the annotation.
      Intrinsics.checkNotNullParameter(enter, "enter");
      this.enter = enter;
    }
  };
}
