package com.velbeno.gifshow.widget.popup;

/**
 * Where a bubble stands among others: LEVEL_1 bubbles show at once, LEVEL_2 ones wait their turn
 * and show once per key, LEVEL_S ones go before the rest.
 */
public final class KwaiBubbleOption {

  public enum Level {
    LEVEL_S,
    LEVEL_1,
    LEVEL_2
  }

  /** Bubbles the user's own action brings up show at once. */
  public static final KwaiBubbleOption DEFAULT = new KwaiBubbleOption(Level.LEVEL_1);

  public final Level level;

  public KwaiBubbleOption(Level level) {
    this.level = level;
  }
}
