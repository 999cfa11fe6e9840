// Stands in for the utilities React Native package of the maker's KDS component library, which no registry serves: the package registry registers it; it gives no
// native modules or views here.
package rnutils;

import rnbase.BaseReactPackage;

public class UtilsReactPackage extends BaseReactPackage {
}
