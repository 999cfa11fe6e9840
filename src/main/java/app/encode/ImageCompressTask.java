/*
 * Per subscription, starts an ImageCompressor run on the source file. The output goes into the
 * cache directory obtained from ServiceLocator. The options' maximum width, height and file size
 * bound the result. All events reach the emitter through ImageCompressCallback.
 */
package app.encode;

import android.app.Activity;

import cp.CacheDirProvider;
import app.compress.CompressConfig;
import service.ServiceLocator;

import com.velbeno.utility.ImageCompressor;

import io.reactivex.ObservableOnSubscribe;

import java.util.Random;

import io.reactivex.ObservableEmitter;

import kotlin.jvm.internal.Intrinsics;

public final class ImageCompressTask<T> implements ObservableOnSubscribe {

    public final Activity activity;
    public final String sourceFilePath;
    public final CompressConfig.CompressOptions compressOptions; @Override
    public final void subscribe(ObservableEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // A new random int is drawn for every subscription and passed through to compress
        // unchanged.
        int nextInt = new Random().nextInt();
        ImageCompressor compressManager = ImageCompressor.getInstance();
        // subscribe emits nothing itself; completion or error depends entirely on the compressor
        // invoking the callback.
        compressManager.compress(activity, ((CacheDirProvider) ServiceLocator.get(-1504323719)).getCacheDir(), sourceFilePath, compressOptions.mMaxWidth, compressOptions.mMaxHeight, compressOptions.mMaxFileSize, nextInt, new ImageCompressCallback(emitter));
    }

    public ImageCompressTask(Activity activity, String sourceFilePath, CompressConfig.CompressOptions compressOptions) {
        this.activity = activity;
        this.sourceFilePath = sourceFilePath;
        this.compressOptions = compressOptions;
    }
}
