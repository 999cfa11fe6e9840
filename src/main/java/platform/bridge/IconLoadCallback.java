/*
 * Image callback that completes an ObservableEmitter once a fetched icon arrives. A BitmapDrawable
 * gets square bounds of 40 dp converted to pixels, is emitted once, and the stream completes. Any
 * other result, including null (since instanceof is false for null), ends the stream with an
 * IllegalArgumentException that names the icon URL.
 */
package platform.bridge;

import util.DimensionUtils;
import app.image.callback.EmptyImageCallback;
import io.reactivex.ObservableEmitter;
import app.context.AppContextHolder;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.kwai.bridge.common.BridgeCommonApi;

public class IconLoadCallback extends EmptyImageCallback {
    public final BridgeCommonApi bridge;
    public final ObservableEmitter emitter;
    public final String iconUrl;

    public IconLoadCallback(BridgeCommonApi bridgeCommonApi, ObservableEmitter bitmapEmitter, String string) {
        this.bridge = bridgeCommonApi;
        this.emitter = bitmapEmitter;
        this.iconUrl = string;
    }

    @Override
    public void onCompleted(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // 40 dp at density 3.0 gives 120 px, used for both width and height.
            int n = DimensionUtils.dpToPx(AppContextHolder.getAppContext(), 40.0f);
            drawable.setBounds(0, 0, n, n);
            this.emitter.onNext(drawable);
            this.emitter.onComplete();
        } else {
            this.emitter.onError(new IllegalArgumentException("drawable is not BitmapDrawable , iconUrl = " + this.iconUrl));
        }
    }
}
