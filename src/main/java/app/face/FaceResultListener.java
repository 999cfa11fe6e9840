/*
 * Face flow result listener: onFailed is required, while onEvent and onInfo default to no-ops.
 */
package app.face;

import java.util.HashMap;

public interface FaceResultListener {
    void onFailed(int i);

    @Deprecated
    default void onEvent(String str, String str2) {
    }

    default void onInfo(HashMap<String, String> result) {
    }
}
