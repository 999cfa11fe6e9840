package com.kwai.framework.download;

import com.kwai.framework.init.InitModule;

/**
 * The list orders other modules after this start-up step; it does no work of its own.
 */
public class DownloadManagerInitModule extends InitModule {
}
