// Stands in for the React Native package of the npm module rn-fetch-blob, whose Android code no Maven
// registry serves: the package registry registers it; it gives no native modules or views here.
package com.RNFetchBlob;

import rnbase.BaseReactPackage;

public class RNFetchBlobPackage extends BaseReactPackage {
}
