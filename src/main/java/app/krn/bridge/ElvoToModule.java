package app.krn.bridge;

import rnbase.BaseReactPackage;

/**
 * The KRN bridge's React package, registered first by the package registry; the bridge's modules
 * are the engine's, which is not in this app, so it gives none.
 */
public class ElvoToModule extends BaseReactPackage {
}
