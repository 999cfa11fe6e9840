// Stands in for the React Native package of the npm module @react-native-community/masked-view, whose Android code no Maven
// registry serves: the package registry registers it; it gives no native modules or views here.
package org.reactnative.maskedview;

import rnbase.BaseReactPackage;

public class RNCMaskedViewPackage extends BaseReactPackage {
}
