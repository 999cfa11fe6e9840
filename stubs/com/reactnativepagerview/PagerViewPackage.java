// Stands in for the React Native package of the npm module react-native-pager-view, whose Android code no Maven
// registry serves: the package registry registers it; it gives no native modules or views here.
package com.reactnativepagerview;

import rnbase.BaseReactPackage;

public class PagerViewPackage extends BaseReactPackage {
}
