// Stands in for the modules React Native package of the maker's KDS component library, which no registry serves: the package registry registers it; it gives no
// native modules or views here.
package rnmodules;

import rnbase.BaseReactPackage;

public class ModulesReactPackage extends BaseReactPackage {
}
