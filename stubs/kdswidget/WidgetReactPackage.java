// Stands in for the widget React Native package of the maker's KDS component library, which no registry serves: the package registry registers it; it gives no
// native modules or views here.
package kdswidget;

import rnbase.BaseReactPackage;

public class WidgetReactPackage extends BaseReactPackage {
}
