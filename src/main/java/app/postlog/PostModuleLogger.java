package app.postlog;

import com.kwai.feature.post.log.PostCommonBiz;

import logging.TaggedLogger;

/**
 * A module logger of the post (shoot and edit) part, which names the business its logs belong to.
 */
public abstract class PostModuleLogger extends TaggedLogger {

    public PostModuleLogger(String moduleTag, boolean debugOnly) {
        super(moduleTag, debugOnly);
    }

    public abstract PostCommonBiz getCommonBiz();
}
