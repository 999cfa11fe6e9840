package lps.spine;

import com.kwai.logger.lps.SpineScene;

import java.util.List;

/**
 * Called from the LpsSpineTask Timer thread, never on the UI thread.
 */
public interface LpsListener {

    /**
     * LPS Spine
     * @param spineScenes LPS Spine 场景
     */
    void onSpineScenes(String category, List<SpineScene> spineScenes);
}
