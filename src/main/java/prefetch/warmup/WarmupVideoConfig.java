/*
 * Video warmup settings: the resources under the JSON key videos, a connect timeout in
 * milliseconds, a Wi-Fi-only switch and the inherited mode and speed. toString prints these
 * settings but only the size of the list, 0 when it is null or empty.
 */
package prefetch.warmup;

import util.CollectionUtils;

import com.kwai.framework.prefetcher.model.WarmupResourceInfo;

import java.util.ArrayList;
import java.util.List;

public class WarmupVideoConfig extends WarmupConfigBase {

    public static final long serialVersionUID = -1476290936614965306L;

    @com.google.gson.annotations.SerializedName("connectTimeoutMs")
    public int mConnectTimeoutMs;

    @com.google.gson.annotations.SerializedName("wifiOnly")
    public boolean mWifiOnly;

    @com.google.gson.annotations.SerializedName("videos")
    public List<WarmupResourceInfo> mWarmupVideoList = new ArrayList<>();

    @Override
    public String toString() {
        return "WarmupVideoConfig{" +
                "mMaxSpeed=" + mMaxSpeed +
                ", mMode='" + mMode + '\'' +
                ", mConnectTimeoutMs='" + mConnectTimeoutMs + '\'' +
                ", mWifiOnly=" + mWifiOnly +
                ", mWarmupVideoList size=" + (CollectionUtils.isEmpty(mWarmupVideoList) ? 0 : mWarmupVideoList.size());
    }
}
