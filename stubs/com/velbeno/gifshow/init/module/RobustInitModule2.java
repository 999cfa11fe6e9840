// Stands in for the Robust hot-patch SDK init (no patch is installed here); does nothing.

package com.velbeno.gifshow.init.module;

import com.kwai.framework.init.InitModule;

public class RobustInitModule2 extends InitModule {
}
