// Stands in for the video encode engine init (the engine is not here); does nothing.

package com.kwai.feature.post.api.feature.encode;

import com.kwai.framework.init.InitModule;

public class VideoProcessorInitModule extends InitModule {
}
