/*
 * Callback that receives a non-null list of installed bundle infos.
 */
package bundle;

import java.util.List;

import obvilio.ObviLioInfo;

import org.jetbrains.annotations.NotNull;

/**
 * 消费bundle列表的回调
 */
@kotlin.Metadata
public interface BundleConsumer {

    void accept(@NotNull List<ObviLioInfo> bundles);

}
