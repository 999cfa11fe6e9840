package com.kwai.framework.download;

import com.kwai.framework.init.InitModule;

/**
 * The list orders other modules after this start-up step; the work it did is not in the tree,
 * so it does none.
 */
public class DownloadManagerInitModule extends InitModule {
}
