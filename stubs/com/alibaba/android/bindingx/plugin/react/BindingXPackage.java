// Stands in for the React Native package of the npm module react-native-bindingx, whose Android code no Maven
// registry serves: the package registry registers it; it gives no native modules or views here.
package com.alibaba.android.bindingx.plugin.react;

import rnbase.BaseReactPackage;

public class BindingXPackage extends BaseReactPackage {
}
