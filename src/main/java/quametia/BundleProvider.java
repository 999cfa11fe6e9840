/*
 * Supplies the ComponentBundleConfig for a bundle.
 */
package quametia;

import componentbundle.ComponentBundleConfig;

public interface BundleProvider {

    ComponentBundleConfig getBundleConfig();
}
