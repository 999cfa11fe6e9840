package app.bramevio;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.util.MediaSaveUtils;

import io.reactivex.functions.Function;

import java.io.File;

/**
 * Pipeline step of the watermark download: saves the downloaded work file to the gallery, as a
 * video when the work is a video, otherwise as an image. A missing file saves nothing.
 */
public final class WorkGallerySaveMapper<T, R> implements Function {
    public final boolean val$isVideo;

    public WorkGallerySaveMapper(boolean isVideo) {
        this.val$isVideo = isVideo;
    }

    @Override
    public Object apply(Object o) {
        File file = (File) o;
        Object applyOneRefs = PatchProxy.applyOneRefs(file, this, WorkGallerySaveMapper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Boolean) applyOneRefs;
        }
        if (file.exists()) {
            if (this.val$isVideo) {
                MediaSaveUtils.saveVideo("saveWork", file);
            } else {
                MediaSaveUtils.saveImage("saveWork", file);
            }
        }
        return Boolean.TRUE;
    }
}
