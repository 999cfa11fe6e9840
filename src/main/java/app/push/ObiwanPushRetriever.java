/*
 * Push tag matcher, shared through instance, that claims only the tag "command.obiwan"; for that
 * tag it passes the content to EnvironmentInfo with code 3 and starts a KeyConfigStore retrieval
 * with source "push".
 */
package app.push;

import com.kwai.logger.upload.internal.KeyConfigStore;

import logging.TagMatcher;

import upload3.Logger2;

import environment.EnvironmentInfo;

public final class ObiwanPushRetriever implements TagMatcher {

    public static final ObiwanPushRetriever instance = new ObiwanPushRetriever();

    @Override
    public boolean matches(String tag, String content) {
        // Logging comes before the tag check, so payloads for other tags are logged too before
        // false is returned.
        Logger2.debug("ObiwanUploader", "push retriever receive:" + content);
        if (!tag.equals("command.obiwan")) {
            return false;
        }

        EnvironmentInfo.getInstance().handleCommand(3, content);

        KeyConfigStore.startRetrieve(content, "push", "PUSH_LOG_RETRIEVE");
        return true;
    }
}
