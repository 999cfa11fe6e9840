// Stands in for the log SDK init (the SDK is not here); does nothing.

package com.kwai.framework.logger;

import com.kwai.framework.init.InitModule;

public class LogManagerInitModule extends InitModule {
}
