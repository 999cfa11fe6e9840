/*
 * Decides per request whether JsonBodySigner's makeSig1 includes body text.
 */
package request.signing;

import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

/**
 * 请求格式是否需要解析 body
 */
public interface JsonBodyValidateFilter {
  boolean isJsonBodyValid(@NotNull Request request);
}
