// Stands in for the native resources.arsc hack init (native code is not here); does nothing.

package com.velbeno.gifshow.init.module;

import com.kwai.framework.init.InitModule;

public class ArscHackInitModule extends InitModule {
}
