package app.report;

/**
 * Upload callbacks; only cancellation carries no string argument.
 */
public interface ReportCallback {

    void onUploadStart(@g0.a_2 String filePath);

    void onUploadSuccess(@g0.a_2 String response);

    void onUploadFailed(@g0.a_2 String errorMsg);

    void onUploadCancelled();

    void onUploadProgress(@g0.a_2 String msg);
}
