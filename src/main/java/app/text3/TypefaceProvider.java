package app.text3;

import android.graphics.Typeface;

/**
 * Gives the typeface of a font family, or null while it is not available.
 */
public interface TypefaceProvider {
    Typeface loadTypeface(String fontFamily);
}
