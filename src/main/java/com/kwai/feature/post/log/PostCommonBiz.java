package com.kwai.feature.post.log;

/**
 * The business a post module log belongs to.
 */
public enum PostCommonBiz {
    COMMON
}
