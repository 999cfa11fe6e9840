package kop.bundle;

/**
 * Hears how a kop bundle load goes; the kxb bridge reports through its own listener.
 */
public interface BundleLoader {
}
