// Stands in for the Kanas log SDK init (the SDK is not here); does nothing.

package com.kwai.framework.init.kanans;

import com.kwai.framework.init.InitModule;

public class KanasInitModule extends InitModule {
}
