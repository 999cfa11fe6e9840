// Stands in for the device fingerprint (DFP) SDK init (the SDK is not here); does nothing.

package com.velbeno.gifshow.init.module;

import com.kwai.framework.init.InitModule;

public class DFPInitModule extends InitModule {
}
