// Stands in for the async library's log delegate init (the library's stand-in in stubs/ logs nothing); does nothing.

package com.velbeno.gifshow.init.module;

import com.kwai.framework.init.InitModule;

public class AsyncLogDelegateInitModule extends InitModule {
}
