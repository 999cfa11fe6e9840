package callback;

/** Hears how the phone binding a verify page asked for ended. */
public interface BindPhoneListener {
    void onSuccess();

    void onCancel();

    void onFailure();
}
