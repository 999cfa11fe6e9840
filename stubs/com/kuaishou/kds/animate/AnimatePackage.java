// Stands in for the animation React Native package of the maker's KDS component library, which no registry serves: the package registry registers it; it gives no
// native modules or views here.
package com.kuaishou.kds.animate;

import rnbase.BaseReactPackage;

public class AnimatePackage extends BaseReactPackage {
}
