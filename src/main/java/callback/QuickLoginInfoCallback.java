package callback;

/** Gets the operator's quick-login info for a verify page (its answer as the page takes it), or why there is none. */
public interface QuickLoginInfoCallback {
    void onSuccess(Object callbackParams);

    void onFailure(int reason, String msg);
}
