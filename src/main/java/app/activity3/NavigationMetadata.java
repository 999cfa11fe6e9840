/*
 * Plain mutable holder of a label, retry count and timestamp, without logic.
 */
package app.activity3;

public class NavigationMetadata {
    public String label;
    public int retryCount;
    public long timestamp;
}
