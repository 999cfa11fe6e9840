package com.velbeno.gifshow;

/**
 * The screen for which views are preloaded; a destroyed host no longer takes them.
 */
public interface PreloadHost {
    boolean isDestroyed();
}
