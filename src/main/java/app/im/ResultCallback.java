/*
 * Receives either an ImResult or an error code with its reason.
 */
package app.im;

import result.ImResult;

public interface ResultCallback {

    void onResult(ImResult result);

    void onError(int errCode, String reason);

}
