/*
 * Upload lifecycle callbacks: start with a file path, progress text, success response, failure
 * message, or cancellation.
 */
package app.report;

public interface ReportCallback {

    void onUploadStart(@androidx.annotation.NonNull String filePath);

    void onUploadSuccess(@androidx.annotation.NonNull String response);

    void onUploadFailed(@androidx.annotation.NonNull String errorMsg);

    void onUploadCancelled();

    void onUploadProgress(@androidx.annotation.NonNull String msg);
}
