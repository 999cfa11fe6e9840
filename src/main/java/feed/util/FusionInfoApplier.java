/*
 * Function object that, applied to a VideoMeta, stores its fusion info there and returns that
 * info; FeedHelper.applyFusionInfo hands it to applyToMeta.
 */
package feed.util;

import com.kuaishou.android.model.mix.FusionInfo;
import com.kuaishou.android.model.mix.VideoMeta;

import function.OfflinePackageHandler;

public final class FusionInfoApplier implements OfflinePackageHandler {

    public final FusionInfo fusionInfo;

    public FusionInfoApplier(FusionInfo f){
        fusionInfo = f;
    }

    @Override
    public final Object apply(Object meta) {
        FusionInfo info = this.fusionInfo;
        // A meta that is not a VideoMeta makes this cast throw ClassCastException.
        FeedHelper.assignFusionInfo(info, (VideoMeta) meta);
        return info;
    }
}
