// Stands in for the React Native package of the npm module react-native-safe-area-context, whose Android code no Maven
// registry serves: the package registry registers it; it gives no native modules or views here.
package com.th3rdwave.safeareacontext;

import rnbase.BaseReactPackage;

public class SafeAreaContextPackage extends BaseReactPackage {
}
