/*
 * Helpers for video projects and album cache files. createProject wraps VideoProjectCreator in an
 * Observable that subscribes on AppSchedulers.io. createCacheFile names a cache file after a
 * source name and face parameters.
 */
package app.exception;

import com.kwai.video.minecraft.model.EditorSdk2V2;

import schedulers.AppSchedulers;
import util.FileNameUtils;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public final class VideoProjectLoader {
    @NotNull
    public static final VideoProjectLoader INSTANCE = new VideoProjectLoader();

    @kotlin.jvm.JvmStatic
    @NotNull
    public static final io.reactivex.Observable<EditorSdk2V2.VideoEditorProject> createProject(@NotNull String path) {
        io.reactivex.Observable subscribed = io.reactivex.Observable.create(new VideoProjectCreator<>(path)).subscribeOn(AppSchedulers.io);
        // flatMap re-emits each project through Observable.just, so the stream still carries one
        // project or the creator's error.
        io.reactivex.Observable flatMap = subscribed.flatMap(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object o) {
                EditorSdk2V2.VideoEditorProject project = (EditorSdk2V2.VideoEditorProject) o;
                return io.reactivex.Observable.just(project);
            }
        });
        return flatMap;
    }

    @kotlin.jvm.JvmStatic
    public static final File createCacheFile(String name, double scale, double faceY, double faceX, String extName) {
        double factor = 1000;
        // Scale, faceY and faceX are each multiplied by 1000 and truncated toward zero. Example:
        // scale 1.5, faceY 0.25, faceX 0.1234 and extName ".jpg" give the converted name followed
        // by _1500_250_123.jpg. extName is appended without a separator, so it must carry its own
        // dot.
        return new File(AlbumCacheUtil.INSTANCE.getCacheDir(), FileNameUtils.toFileName(name) + "_" + ((long) (scale * factor)) + "_" + ((long) (faceY * factor)) + "_" + ((long) (faceX * factor)) + extName);
    }
}
