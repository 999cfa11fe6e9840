package app.executor;

/**
 * Font settings of the image component; ImageManager.getFontConfig returns it.
 */
public class TypefaceConfig {
}
