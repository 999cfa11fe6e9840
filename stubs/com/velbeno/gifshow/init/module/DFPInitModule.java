// Stands in for the device fingerprint (DFP) SDK init (the SDK is not here); does nothing.

package com.velbeno.gifshow.init.module;

import com.kwai.framework.init.InitModule;

public class DFPInitModule extends InitModule {
    /** Read by the module's task (SecurityEnvironmentCheckTask); the library's init state, which nothing sets here. */
    public static String initTag;
}
