// Stands in for the React Native package of the npm module react-native-view-shot, whose Android code no Maven
// registry serves: the package registry registers it; it gives no native modules or views here.
package fr.greweb.reactnativeviewshot;

import rnbase.BaseReactPackage;

public class RNViewShotPackage extends BaseReactPackage {
}
