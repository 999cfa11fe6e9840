// Stands in for the React Native package of the npm module react-native-svg, whose Android code no Maven
// registry serves: the package registry registers it; it gives no native modules or views here.
package com.horcrux.svg;

import rnbase.BaseReactPackage;

public class SvgPackage extends BaseReactPackage {
}
