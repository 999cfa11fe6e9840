package com.velbeno.gifshow.init.module;

import com.kwai.framework.init.InitModule;

/**
 * Would warm feed deserialization (app.feed.FeedPreDeserializer, not yet in the build); until
 * then it does none.
 */
public class PreDeserializerInitModule extends InitModule {
}
