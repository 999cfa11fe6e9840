package fps;

import androidx.annotation.NonNull;

/**
 * Business key of an FPS recording: a business type and a sub-type within it (FpsSocialBizType
 * lists the app's pairs).
 */
public interface FpsBizType {
    @NonNull
    String bizType();

    @NonNull
    String subBizType();
}
