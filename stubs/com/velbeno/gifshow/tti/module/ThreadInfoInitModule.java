// Stands in for the performance SDK's thread info monitor init (the SDK is not here); does nothing.

package com.velbeno.gifshow.tti.module;

import com.kwai.framework.init.InitModule;

public class ThreadInfoInitModule extends InitModule {
}
