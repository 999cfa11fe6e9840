// Stands in for the config hook of the maker's Wayne player SDK extension
// (com.kwai.video.wayne.extend), which no registry serves: the app answers the SDK's config by key.
package com.kwai.video.wayne.extend.config;

public interface ISdkConfigManager {
    String getConfig(String key);
}
