// Stands in for the React Native package of the npm module react-native-reanimated, whose Android code no Maven
// registry serves: the package registry registers it; it gives no native modules or views here.
package com.swmansion.reanimated;

import rnbase.BaseReactPackage;

public class ReanimatedPackage extends BaseReactPackage {
}
