package app.exception;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface RobotApi {

    @kl2.o_2("api/robot/send")
    @Nullable
    Object sendMessage(@kl2.t_2("key") @NotNull String key, @kl2.a_2 @NotNull RequestBody body, @NotNull ji2.d_2<? super retrofit2.p_2<JSONObject>> continuation);


    /**
     * Applies sendMessage's default key: bit 0 of mask set means no key was given. A non-null
     * marker always throws UnsupportedOperationException.
     */
    static Object sendMessageDefault(RobotApi robotApi, String key, RequestBody body, ji2.d_2 continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendMessage");
        } else {
            // bit 0 set: no key given, use the default one
            if ((mask & 1) != 0) {
                key = "YOUR_ROBOT_KEY";
            }

            return robotApi.sendMessage(key, body, continuation);
        }
    }
}
