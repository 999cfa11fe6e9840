// Stands in for the performance SDK's CPU monitor init (the SDK is not here); does nothing.

package com.velbeno.gifshow.performance.monitor.battery;

import com.kwai.framework.init.InitModule;

public class CpuPerfInitModule extends InitModule {
}
