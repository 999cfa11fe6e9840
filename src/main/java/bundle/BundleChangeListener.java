package bundle;

import obvilio.ObviLioInfo;

import org.jetbrains.annotations.Nullable;

/**
 * bundle变化回调
 */
@kotlin.Metadata
public interface BundleChangeListener {

    /**
     * @param oldBundle 变化前的bundle信息，可能为null
     * @param newBundle 变化后的bundle信息，可能为null
     */
    void onChanged(@Nullable ObviLioInfo oldBundle, @Nullable ObviLioInfo newBundle);
}
