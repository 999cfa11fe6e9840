// Stands in for the event React Native package of the maker's KDS component library, which no registry serves: the package registry registers it; it gives no
// native modules or views here.
package kdsevent;

import rnbase.BaseReactPackage;

public class EventReactPackage extends BaseReactPackage {
}
