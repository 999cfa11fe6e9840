package app.exception;

import com.kwai.video.minecraft.model.EditorSdk2V2;

import app.scheduler.AppSchedulers;
import app.util.FileNameUtils;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public final class VideoProjectLoader {
    @NotNull
    public static final VideoProjectLoader INSTANCE = new VideoProjectLoader();

    @xi2.n_2
    @NotNull
    public static final mh2.t_2<EditorSdk2V2.VideoEditorProject> createProject(@NotNull String path) {
        mh2.t_2 subscribed = mh2.t_2.create(new VideoProjectCreator<>(path)).subscribeOn(AppSchedulers.IO);
        mh2.t_2 flatMap = subscribed.flatMap(new ph2.o_2() {
            @Override
            public Object apply(Object o) {
                EditorSdk2V2.VideoEditorProject project = (EditorSdk2V2.VideoEditorProject) o;
                mh2.t_2 just = mh2.t_2.just(project);
                return just;
            }
        });
        return flatMap;
    }

    @xi2.n_2
    public static final File createCacheFile(String name, double scale, double faceY, double faceX, String extName) {
        double d = (double) 1000;
        return new File(AlbumCacheUtil.INSTANCE.getCacheDir(), FileNameUtils.sanitize(name) + "_" + ((long) (scale * d)) + "_" + ((long) (faceY * d)) + "_" + ((long) (faceX * d)) + extName);
    }
}
