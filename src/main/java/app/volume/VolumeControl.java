/*
 * Declares setVolume, which takes one int argument and returns nothing.
 */
package app.volume;

public interface VolumeControl { void setVolume(int v); }
