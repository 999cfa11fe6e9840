/*
 * File warmup settings: the resources under the JSON key images plus the inherited mode and speed.
 * toString reports the list size, 0 for null or empty, instead of the items.
 */
package prefetch.warmup;

import util.CollectionUtils;

import com.kwai.framework.prefetcher.model.WarmupResourceInfo;

import java.util.ArrayList;
import java.util.List;

public class WarmupFileConfig extends WarmupConfigBase {

    public static final long serialVersionUID = 7947002254914741399L;

    @com.google.gson.annotations.SerializedName("images")
    public List<WarmupResourceInfo> mWarmupFiles = new ArrayList<>();

    @Override
    public String toString() {
        return "WarmupFileConfig{" +
                "mMaxSpeed=" + mMaxSpeed +
                ", mMode='" + mMode + '\'' +
                ", mWarmupFiles size=" + (CollectionUtils.isEmpty(mWarmupFiles) ? 0 : mWarmupFiles.size());
    }

}
