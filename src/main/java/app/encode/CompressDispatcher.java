/*
 * Turns a "needs compression" flag into an Observable of ThumbnailGenerator2.ThumbnailResult. When
 * the flag is false, the source file is passed straight through as an already finished result.
 * When it is true, the path is tested against the image pattern. Image paths go through
 * ImageCompressTask, and every other path goes through VideoEncodeTask. Both tasks are subscribed
 * on AppSchedulers.ASYNC, so the dispatcher itself does no compression work. The Boolean it
 * expects has the same shape as the value NeedsCompressCheck returns.
 */
package app.encode;

import android.app.Activity;

import app.compress.CompressConfig;
import app.exception.MediaFileMatchers;
import schedulers.AppSchedulers;
import app.thumbnail2.ThumbnailGenerator2;
import app.video.VideoEncodeConfig;

import com.velbeno.gifshow.encode.plugin.CompressAndEncodePluginImpl;

import java.io.File;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class CompressDispatcher<T, R> implements Function {

    public final String sourceFilePath;
    public final Activity activity;
    public final CompressConfig.CompressOptions compressOptions;
    public final VideoEncodeConfig encodeConfig;


    public CompressDispatcher(String sourceFilePath, Activity activity, CompressConfig.CompressOptions compressOptions, VideoEncodeConfig encodeConfig) {
        this.sourceFilePath = sourceFilePath;
        this.activity = activity;
        this.compressOptions = compressOptions;
        this.encodeConfig = encodeConfig;
    }

    @Override
    public Object apply(Object o) {
        // The cast throws ClassCastException for a non-Boolean input, and a null input fails the
        // check on the next line before unboxing.
        Boolean needCompress = (Boolean) o;
        Intrinsics.checkNotNullParameter(needCompress, "needCompress");
        if (!needCompress) {
            CompressAndEncodePluginImpl plugin = CompressAndEncodePluginImpl.INSTANCE;
            String sourceFilePath = this.sourceFilePath;
            plugin.getClass();
            // No work is done here: the source file is emitted once with progress 1.0f and the
            // finished flag set, the same shape ImageCompressCallback emits on success.
            Observable observable = Observable.just(new ThumbnailGenerator2.ThumbnailResult(new File(sourceFilePath), 1.0f, true));
            Intrinsics.checkNotNullExpressionValue(observable, "just(...)");
            return observable;
        }
        // Only a full match of the image pattern picks the image branch; any other path, including
        // unknown file types, falls through to video encoding.
        boolean isImage = MediaFileMatchers.getImagePattern().matcher(this.sourceFilePath).matches();
        if (isImage) {
            CompressAndEncodePluginImpl plugin2 = CompressAndEncodePluginImpl.INSTANCE;
            Activity activity = this.activity;
            String sourceFilePath2 = this.sourceFilePath;
            CompressConfig.CompressOptions compressOptions = this.compressOptions;
            plugin2.getClass();
            Observable subscribeOn = Observable.create(new ImageCompressTask<>(activity, sourceFilePath2, compressOptions)).subscribeOn(AppSchedulers.ASYNC).subscribeOn(AppSchedulers.MAIN);
            Intrinsics.checkNotNullExpressionValue(subscribeOn, "subscribeOn(...)");
            return subscribeOn;
        }
        CompressAndEncodePluginImpl plugin3 = CompressAndEncodePluginImpl.INSTANCE;
        String sourceFilePath3 = this.sourceFilePath;
        VideoEncodeConfig videoEncodeConfig = this.encodeConfig;
        plugin3.getClass();
        Intrinsics.checkNotNullParameter(sourceFilePath3, "sourceFilePath");
        Intrinsics.checkNotNullParameter(videoEncodeConfig, "videoEncodeConfig");
        // Encoding is subscribed on ASYNC and its emissions are observed on MAIN, so
        // VideoExportListener events reach subscribers on MAIN.
        Observable observeOn = Observable.create(new VideoEncodeTask<>(sourceFilePath3, videoEncodeConfig)).subscribeOn(AppSchedulers.ASYNC).observeOn(AppSchedulers.MAIN);
        Intrinsics.checkNotNullExpressionValue(observeOn, "observeOn(...)");
        return observeOn;
    }
}
