package callback;

/** Gets the operator's quick-auth info for a verify page (its answer as the page takes it), or why there is none. */
public interface QuickAuthInfoCallback {
    void onSuccess(Object callbackParams);

    void onFailure(int reason, String msg);
}
