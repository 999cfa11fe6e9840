// Stands in for the Stetho debug bridge init (debug builds only); does nothing.

package com.velbeno.gifshow.init.module;

import com.kwai.framework.init.InitModule;

public class StethoInitModule extends InitModule {
}
