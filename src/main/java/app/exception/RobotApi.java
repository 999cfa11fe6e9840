/*
 * Retrofit declaration for posting a message to the robot send endpoint, with a Kotlin-style
 * bridge that fills in a default key.
 */
package app.exception;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface RobotApi {

    /**
     * Written in suspend form: the Continuation receives a Response wrapping the JSON reply, and
     * the Object return follows the coroutine calling convention.
     */
    @retrofit2.http.POST("api/robot/send")
    @Nullable
    Object sendMessage(@retrofit2.http.Query("key") @NotNull String key, @retrofit2.http.Body @NotNull RequestBody body, @NotNull kotlin.coroutines.Continuation<? super retrofit2.Response<JSONObject>> continuation);


    /**
     * Mirrors Kotlin's default-argument bridge: mask bit 0 means the caller left out the key.
     */
    static Object sendMessageDefault(RobotApi robotApi, String key, RequestBody body, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        // A non-null marker marks a super call, which this bridge refuses.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendMessage");
        } else {
            // bit 0 set: no key given, use the default one
            if ((mask & 1) != 0) {
                // Replaces the key with the fixed default literal before the call goes on.
                key = "YOUR_ROBOT_KEY";
            }

            return robotApi.sendMessage(key, body, continuation);
        }
    }
}
