package style;

import app.kcmp.base.ColorStop;

import com.kwai.kcmp.core.base.Direction;

/**
 * Props that paint a view's background.
 */
public interface BackgroundStyle {
    BackgroundStyle backgroundGradient(Direction direction, ColorStop[] colorStops);
}
