/*
 * Lets a caller push a float speed value and a float volume value.
 */
package app.valmedex.media;

public interface FloatSetter {
    void setSpeed(float f);

    void setVolume(float f);
}
