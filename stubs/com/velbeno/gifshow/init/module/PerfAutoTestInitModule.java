// Stands in for the perf auto-test harness init (perf-test builds only); does nothing.

package com.velbeno.gifshow.init.module;

import com.kwai.framework.init.InitModule;

public class PerfAutoTestInitModule extends InitModule {
}
