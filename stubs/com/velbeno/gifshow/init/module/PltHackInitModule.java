// Stands in for the native PLT hook hacks init (native code is not here); does nothing.

package com.velbeno.gifshow.init.module;

import com.kwai.framework.init.InitModule;

public class PltHackInitModule extends InitModule {
    // The hook flags the module starts with; no PLT hook is installed here, so none are set.
    public static final int defaultFlags = 0;
}
