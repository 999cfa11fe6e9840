// Stands in for the instant-update (hot update) SDK init (the SDK is not here); does nothing.

package com.kwai.framework.instant.update;

import com.kwai.framework.init.InitModule;

public class InstantUpdateInitModule extends InitModule {
}
