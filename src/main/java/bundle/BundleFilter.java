package bundle;

import obvilio.ObviLioInfo;

import org.jetbrains.annotations.NotNull;

/**
 * 判断bundle是否可用的check
 */
@kotlin.Metadata
public interface BundleFilter {

    /**
     * 判断bundle是否可用
     */
    boolean accept(@NotNull ObviLioInfo bundleEntity);
}
