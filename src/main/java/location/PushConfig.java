package location;

import java.util.List;
import java.util.Map;

/**
 * The location privacy part of the key config (KeyConfig.getPushConfig): whether lat/lon and the
 * ll params may go with a request, by business type and by per-path config models.
 */
public class PushConfig {

    public Map<String, Boolean> mBizTypeModelMap;

    public List<ConfigModel> mConfigModelList;

    public boolean mAllowLatLonSwitch;

    public boolean mAllowLLSwitch;
}
