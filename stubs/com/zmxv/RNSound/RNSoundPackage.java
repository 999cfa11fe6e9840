// Stands in for the React Native package of the npm module react-native-sound, whose Android code no Maven
// registry serves: the package registry registers it; it gives no native modules or views here.
package com.zmxv.RNSound;

import rnbase.BaseReactPackage;

public class RNSoundPackage extends BaseReactPackage {
}
