package callback;

import model.NfcResult;

/** Gets the result of an NFC identity-card read. */
public interface ResultListener2 {
    void onResult(NfcResult result);
}
