/*
 * Interface with no methods of its own and a shared EMPTY instance.
 */
package hybrid.preload;

public interface HybridCallback {
    public static final HybridCallback EMPTY = new HybridCallback() {
    };
}
