// Stands in for the MVP presenter library init (the library's stand-in in stubs/ needs none); does nothing.

package com.kwai.framework.initmodule;

import com.kwai.framework.init.InitModule;

public class MVPInitModule extends InitModule {
}
