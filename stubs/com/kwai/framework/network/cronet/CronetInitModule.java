// Stands in for the Cronet network engine init (the engine is not here); does nothing.

package com.kwai.framework.network.cronet;

import com.kwai.framework.init.InitModule;

public class CronetInitModule extends InitModule {
}
