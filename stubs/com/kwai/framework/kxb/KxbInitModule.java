// Stands in for the KXB bundle SDK init (the SDK is not here); does nothing.

package com.kwai.framework.kxb;

import com.kwai.framework.init.InitModule;

public class KxbInitModule extends InitModule {
}
