// Stands in for the HTTP DNS resolver SDK init (the SDK is not here); does nothing.

package com.kwai.framework.httpdns;

import com.kwai.framework.init.InitModule;

public class DnsResolverInitModule extends InitModule {
}
