/*
 * A BundleListener subclass that adds nothing; loadBundle uses it when the caller passes no
 * listener.
 */
package app.bundle2;

import bundle.stat.BundleListener;

public final class EmptyLoadListener extends BundleListener {
}
