// Stands in for the design widget library's warm-up init (the library is not here); does nothing.

package com.velbeno.gifshow.init.module;

import com.kwai.framework.init.InitModule;

public class DesignWidgetInitModule extends InitModule {
    /** Read by the module's task (DesignWidgetWarmupTask); the library's init state, which nothing sets here. */
    public static int initFlag;
}
