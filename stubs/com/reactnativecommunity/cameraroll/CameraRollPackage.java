// Stands in for the React Native package of the npm module @react-native-community/cameraroll, whose Android code no Maven
// registry serves: the package registry registers it; it gives no native modules or views here.
package com.reactnativecommunity.cameraroll;

import rnbase.BaseReactPackage;

public class CameraRollPackage extends BaseReactPackage {
}
