// Stands in for the privacy kit SDK init (its call guards in stubs/ let calls straight through); does nothing.

package com.kwai.feature.platform.misc.privacykit;

import com.kwai.framework.init.InitModule;

public class PrivacyKitInitModule extends InitModule {
}
