/*
 * Declares one boolean query, isPlaying, which takes no arguments.
 */
package app.player;

public interface PlaybackState { boolean isPlaying(); }
