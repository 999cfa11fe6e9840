/*
 * Zip warmup settings: the resources under the JSON key zips plus the inherited mode and speed.
 * toString gives the list size, 0 for null or empty, rather than its items.
 */
package prefetch.warmup;

import util.CollectionUtils;

import com.kwai.framework.prefetcher.model.WarmupResourceInfo;

import java.util.ArrayList;
import java.util.List;

public class WarmupZipConfig extends WarmupConfigBase {
    public static final long serialVersionUID = 6042932096909720075L;

    @com.google.gson.annotations.SerializedName("zips")
    public List<WarmupResourceInfo> mWarmupZips = new ArrayList<>();

    @Override
    public String toString() {
        return "WarmupZipConfig{" +
                "mMaxSpeed=" + mMaxSpeed +
                ", mMode='" + mMode + '\'' +
                ", mWarmupZips size=" + (CollectionUtils.isEmpty(mWarmupZips) ? 0 : mWarmupZips.size());
    }
}
