// Stands in for the React Native package of the npm module @react-native-community/audio-toolkit, whose Android code no Maven
// registry serves: the package registry registers it; it gives no native modules or views here.
package com.reactnativecommunity.rctaudiotoolkit;

import rnbase.BaseReactPackage;

public class AudioPackage extends BaseReactPackage {
}
