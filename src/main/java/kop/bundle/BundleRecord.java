package kop.bundle;

import com.kwai.kop.model.KopBundleCacheType;
import com.kwai.kop.model.KopBundleSource;

import org.json.JSONObject;

/**
 * One installed bundle as the kop layer sees it: its id, version code (state), digest, install
 * dir (channel) and where it came from.
 */
public class BundleRecord {
    public String name;
    public int state;
    public String md5;
    public long lastUsed;
    public int errorCode;
    public JSONObject extra;
    public String channel;
    public String url;
    public KopBundleSource sourceType;
    public KopBundleCacheType cacheType;

    public int getState() {
        return state;
    }

    public int getVersion() {
        return state;
    }
}
