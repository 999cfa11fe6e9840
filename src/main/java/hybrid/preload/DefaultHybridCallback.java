/*
 * Empty concrete implementation of HybridCallback that adds no members.
 */
package hybrid.preload;

public class DefaultHybridCallback implements HybridCallback {
}
