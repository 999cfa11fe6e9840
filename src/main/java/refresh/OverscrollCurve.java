/*
 * Maps a pull range r to h − 2h²/(r + 2h), where h is the refresh height. The result is 0 at r = 0
 * and rises toward h; with h = 100, r = 200 gives 50. The elapse value is ignored.
 */
package refresh;

import android.content.Context;

import androidx.annotation.NonNull;

import util.DimensionUtils;

public class OverscrollCurve implements Curve {

    public final float refreshHeight;

    public OverscrollCurve(@NonNull final Context context) {
        refreshHeight = DimensionUtils.getRefreshHeight(context);
    }

    @Override
    public float interpolate(float range, float elapse) {
        return refreshHeight - 2.0f * refreshHeight * refreshHeight / (range + 2.0f * refreshHeight);
    }
}
