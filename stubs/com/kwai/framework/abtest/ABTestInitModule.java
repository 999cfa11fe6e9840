// Stands in for the A/B-test SDK init (no experiment server is here); does nothing.

package com.kwai.framework.abtest;

import com.kwai.framework.init.InitModule;

public class ABTestInitModule extends InitModule {
}
