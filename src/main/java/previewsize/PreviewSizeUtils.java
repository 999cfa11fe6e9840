package previewsize;

import albumsdk.AlbumEventTracker;

import com.kwai.video.editorsdk2.NorsaTra2Utils;
import com.kwai.video.minecraft.model.EditorSdk2UtilsV2;
import com.kwai.video.minecraft.model.EditorSdk2V2;
import com.kwai.video.norsatra2.ThumbnailGenerator;

/**
 * The size a project is previewed at: its computed size with the shorter side kept within the
 * configured preview resolution (1080 when the player's preview height is 1080, else 720).
 */
public final class PreviewSizeUtils {
    public static final PreviewSizeUtils INSTANCE = new PreviewSizeUtils();

    private PreviewSizeUtils() {
    }

    private static NorsaTra2Utils.PreviewSizeLimitation limitation() {
        return AlbumEventTracker.INSTANCE.getVideoPlayer().getMaxVideoHeight() == 1080
                ? NorsaTra2Utils.PreviewSizeLimitation.PREVIEW_SIZE_LIMITATION_1080P
                : NorsaTra2Utils.PreviewSizeLimitation.PREVIEW_SIZE_LIMITATION_720P;
    }

    public static int getPreviewWidth(EditorSdk2V2.VideoEditorProject project) {
        return EditorSdk2UtilsV2.getLimitedWidth(EditorSdk2UtilsV2.getComputedWidth(project),
                EditorSdk2UtilsV2.getComputedHeight(project), limitation());
    }

    public static int getPreviewHeight(EditorSdk2V2.VideoEditorProject project) {
        return EditorSdk2UtilsV2.getLimitedHeight(EditorSdk2UtilsV2.getComputedWidth(project),
                EditorSdk2UtilsV2.getComputedHeight(project), limitation());
    }

    /**
     * Gives the generator the project at preview size (the project's output size is put back
     * afterwards), ignoring AE effects when ignoreAE is true.
     */
    public static void updateThumbnailProject(ThumbnailGenerator generator, EditorSdk2V2.VideoEditorProject project,
            Boolean ignoreAE) {
        int width = project.projectOutputWidth();
        int height = project.projectOutputHeight();
        project.setProjectOutputWidth(getPreviewWidth(project));
        project.setProjectOutputHeight(getPreviewHeight(project));
        generator.setProject(project, ThumbnailGenerator.newProjectThumbnailOptionsBuilder()
                .setIgnoreAEEffects(Boolean.TRUE.equals(ignoreAE))
                .build());
        project.setProjectOutputWidth(width);
        project.setProjectOutputHeight(height);
    }

    /** Reports a preview-size failure to the album's crash handler. */
    public void reportException(Throwable e) {
        AlbumEventTracker.INSTANCE.getCrashHandler().onException(e);
    }
}
