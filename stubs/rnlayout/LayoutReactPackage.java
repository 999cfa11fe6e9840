// Stands in for the layout React Native package of the maker's KDS component library, which no registry serves: the package registry registers it; it gives no
// native modules or views here.
package rnlayout;

import rnbase.BaseReactPackage;

public class LayoutReactPackage extends BaseReactPackage {
}
