// Stands in for the player engine's TC config init (the player engine is not here); does nothing.

package com.kwai.framework.player;

import com.kwai.framework.init.InitModule;

public class KsTCConfInitModule extends InitModule {
}
