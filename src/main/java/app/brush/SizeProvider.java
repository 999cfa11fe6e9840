/*
 * Exposes one float size value for callers to read.
 */
package app.brush;

public interface SizeProvider {
    float getSize();
}
