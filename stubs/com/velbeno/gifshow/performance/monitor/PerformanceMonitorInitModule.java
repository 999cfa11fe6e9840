// Stands in for the performance monitor SDK init (the SDK is not here); does nothing.

package com.velbeno.gifshow.performance.monitor;

import com.kwai.framework.init.InitModule;

public class PerformanceMonitorInitModule extends InitModule {
}
