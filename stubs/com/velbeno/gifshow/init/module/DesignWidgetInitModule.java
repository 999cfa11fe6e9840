// Stands in for the design widget library's warm-up init (the library is not here); does nothing.

package com.velbeno.gifshow.init.module;

import com.kwai.framework.init.InitModule;

public class DesignWidgetInitModule extends InitModule {
}
