package authcallback;

import java.util.HashMap;

/** Gets the result fields of a biometric request. */
public interface RequestCallback extends AuthErrorListener {

    void onSuccess(HashMap<String, String> result);
}
