// Stands in for the React Native package of the npm module react-native-gesture-handler, whose Android code no Maven
// registry serves: the package registry registers it; it gives no native modules or views here.
package com.swmansion.gesturehandler.react;

import rnbase.BaseReactPackage;

public class RNGestureHandlerPackage extends BaseReactPackage {
}
