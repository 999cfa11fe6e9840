package faceverify;

import com.veldavan.face.api.IDTUIListener;
import com.veldavan.face.config.OSSConfig;

import core.AppContextHolder;

/**
 * The running verification's settings: its upload settings (none until a server config gives
 * them, and without them nothing is uploaded), and the orientation and page hooks it was started
 * with.
 */
public class FaceConfigManager {
    private static final FaceConfigManager INSTANCE = new FaceConfigManager();

    public OSSConfig ossConfig;

    public static FaceConfigManager getInstance() {
        return INSTANCE;
    }

    public OSSConfig getOssConfig() {
        return ossConfig;
    }

    public boolean needUseOss() {
        return ossConfig != null;
    }

    public IDTUIListener getUiCustomListener() {
        return AppContextHolder.getInstance().getUiListener();
    }

    public boolean isLandscape() {
        return AppContextHolder.getInstance().isLandscape();
    }
}
