/*
 * Answers whether a request body counts as a file multipart.
 */
package request.signing;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

@kotlin.Metadata
public interface MultipartFileIdentifier {
    boolean isFileMultipart(@NotNull RequestBody requestBody);
}
