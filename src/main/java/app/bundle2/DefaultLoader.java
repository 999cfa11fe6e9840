/*
 * A BundleListener subclass that adds no behaviour of its own.
 */
package app.bundle2;

import bundle.stat.BundleListener;

public final class DefaultLoader extends BundleListener {
}
