/*
 * Loads a Lottie composition synchronously from a raw resource when called, caching it under
 * "rawRes_" plus the numeric id, such as "rawRes_42". A missing resource comes back as a failed
 * LottieResult holding the Resources.NotFoundException instead of being thrown.
 */
package animation;

import android.content.Context;
import android.content.res.Resources;

import java.util.concurrent.Callable;

public final class RawResCompositionLoader implements Callable
{
    public final Context context;
    public final int rawResId;
    
    public RawResCompositionLoader(final Context context, final int rawResId) {
        this.context = context;
        this.rawResId = rawResId;
    }
    
    @Override
    public final Object call() {
        final Context context = this.context;
        final int rawResId = this.rawResId;
        try {
            return com.airbnb.lottie.LottieCompositionFactory.fromJsonInputStreamSync(context.getResources().openRawResource(rawResId), "rawRes_" + rawResId);
        }
        catch (Resources.NotFoundException ex) {
            return new com.airbnb.lottie.LottieResult<>(ex);
        }
    }
}
