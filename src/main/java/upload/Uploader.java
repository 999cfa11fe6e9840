/*
 * Single operation that sends a list of payloads and returns an UploadResult.
 */
package upload;

import java.util.ArrayList;

public interface Uploader<T> {
    UploadResult upload(ArrayList payloads);
}
