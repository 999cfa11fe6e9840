package trackparams;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters reported with the image_generation and video_generation events.
 */
public final class GenerationTrackParams {

    public static final GenerationTrackParams INSTANCE = new GenerationTrackParams();

    private final HashMap<String, Object> params = new HashMap<>();

    private GenerationTrackParams() {
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
