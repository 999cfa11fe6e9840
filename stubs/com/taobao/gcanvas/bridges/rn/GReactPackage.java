// Stands in for the React Native package of the npm module react-native-gcanvas, whose Android code no Maven
// registry serves: the package registry registers it; it gives no native modules or views here.
package com.taobao.gcanvas.bridges.rn;

import rnbase.BaseReactPackage;

public class GReactPackage extends BaseReactPackage {
}
