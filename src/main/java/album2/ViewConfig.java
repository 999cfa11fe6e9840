/*
 * Lets callers set a maximum item count and a float zoom level.
 */
package album2;

public interface ViewConfig {
    void setMaxCount(int count);

    void setZoomLevel(float level);
}
