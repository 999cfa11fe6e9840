/*
 * Loads a Lottie composition synchronously when called, from an app asset. Names ending in ".zip"
 * are read as a zip stream and all others as JSON, and both are cached under "asset_" plus the
 * name. An IOException from opening the asset comes back as a failed LottieResult instead of being
 * thrown.
 */
package animation;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public final class AssetCompositionLoader implements Callable
{
    public final Context context;
    public final String assetName;
    
    public AssetCompositionLoader(final Context context, final String assetName) {
        this.context = context;
        this.assetName = assetName;
    }
    
    @Override
    public final Object call() {
        final Context context = this.context;
        final String assetName = this.assetName;
        try {
            final String cacheKey = "asset_" + assetName;
            // The suffix check is case-sensitive, so "anim.ZIP" is parsed as JSON.
            if (assetName.endsWith(".zip")) {
                return com.airbnb.lottie.LottieCompositionFactory.fromZipStreamSync(new ZipInputStream(context.getAssets().open(assetName)), cacheKey);
            }
            return com.airbnb.lottie.LottieCompositionFactory.fromJsonInputStreamSync(context.getAssets().open(assetName), cacheKey);
        }
        catch (IOException ex) {
            return new com.airbnb.lottie.LottieResult<>(ex);
        }
    }
}
