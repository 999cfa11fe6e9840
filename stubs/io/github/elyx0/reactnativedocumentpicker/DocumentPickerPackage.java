// Stands in for the React Native package of the npm module react-native-document-picker, whose Android code no Maven
// registry serves: the package registry registers it; it gives no native modules or views here.
package io.github.elyx0.reactnativedocumentpicker;

import rnbase.BaseReactPackage;

public class DocumentPickerPackage extends BaseReactPackage {
}
