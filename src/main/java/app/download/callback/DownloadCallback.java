package app.download.callback;

/**
 * Only completion carries data; cancel and error take no arguments.
 */
public interface DownloadCallback {
    void onCancel();

    void onCompleted(@g0.a_2 String result);

    void onError();
}
