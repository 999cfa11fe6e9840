package com.kwai.feature.post.api.feature.bridge;

/**
 * The parameters of a page's in-town share; the tree reads none of them.
 */
public class JsIntownPageShareParams {
}
