package app.format;

import androidx.media3.common.Format;

/**
 * Gives the label a track is shown under in a track list.
 */
public interface LabelFormatter {
    String getLabel(Format format);
}
