// Stands in for the log uploader SDK's debug config init (test channel only); does nothing.

package com.kwai.framework.logger.uploader;

import com.kwai.framework.init.InitModule;

public class DebugLoggerConfigInitModule extends InitModule {
}
