/*
 * Base for trackers that start watching brightness once given the shared BrightnessEvent.
 */
package brightness;

import brightnessevent.BrightnessEvent;

import org.jetbrains.annotations.NotNull;

public abstract class BrightnessTracker {

    public abstract void start(@NotNull BrightnessEvent brightnessEvent);
}
