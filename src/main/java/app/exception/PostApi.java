/*
 * Shared logger with the tag "postApi", tied to the common post business group; AlbumCacheUtil
 * uses it for its info and exception logs.
 */
package app.exception;

import app.postlog.PostModuleLogger;
import com.kwai.feature.post.log.PostCommonBiz;

public final class PostApi extends PostModuleLogger {

    public PostApi() {
        super("postApi", false);
    }

    public static PostApi getInstance() {
        return PostApi.Holder.INSTANCE;
    }

    @androidx.annotation.NonNull
    @Override
    public PostCommonBiz getCommonBiz() {
        return PostCommonBiz.COMMON;
    }

    public static final class Holder {
        public static final PostApi INSTANCE = new PostApi();
    }
}
