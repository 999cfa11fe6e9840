package b21;

import app.facerecognition.VerifyHost;

/** Makes the listener a face-verification page reports to, over the caller's listener. */
public interface VerifyListenerFactory {
    VerifyHost create(VerifyHost callback);
}
