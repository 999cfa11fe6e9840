// Stands in for the async library's log delegate init (the library's stand-in in stubs/ logs nothing); does nothing.

package com.velbeno.gifshow.init.module;

import com.kwai.framework.init.InitModule;

public class AsyncLogDelegateInitModule extends InitModule {
    /** Read by the module's task (ElasticLogCallback); the library's init state, which nothing sets here. */
    public static int initFlag;
}
