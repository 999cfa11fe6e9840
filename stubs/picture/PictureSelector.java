// Stand-in for the comment picture picker the float editor calls (picture.PictureSelector, the
// picker SDK's entry, which no registry serves): the pick is handed on to the app's album, as the
// scan page's Album button opens it: up to count pictures (clips for a video scene), whose picks
// come back to the callback as the album's media; leaving the album answers nothing picked.
package picture;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import album.report.AlbumTypeMapper;
import album2.AlbumOptions;
import album2.AlbumParams;
import album2.AlbumPreview;
import album2.ListConfig;
import album2.MainConfig;
import app.album.AlbumPlugin;
import app.callback5.ActivityResultListener;
import media.QMedia;
import util.IntentExtras;

public final class PictureSelector {
    private static final PictureSelector INSTANCE = new PictureSelector();

    public static PictureSelector getInstance() {
        return INSTANCE;
    }

    /** Asks for up to count pictures for the scene; the callback gets what was picked. */
    public void select(Activity activity, int count, String scene, Callback callback) {
        if (!(activity instanceof ActivityResultListener.Host)) {
            callback.onSelected(Collections.<QMedia>emptyList());
            return;
        }
        AlbumOptions.Builder grid = new AlbumOptions.Builder();
        grid.setTabList(scene != null && scene.endsWith("video_select") ? AlbumTypeMapper.VIDEO : AlbumTypeMapper.IMAGE);
        grid.enableMultiSelect = count > 1;
        grid.entranceType = scene;
        AlbumPreview preview = new AlbumPreview.AlbumPreviewBuilder()
                .setGridConfig(grid.build())
                .setListConfig(new ListConfig.Builder().setMaxCount(count).build())
                .setMainConfig(new MainConfig.Builder().build())
                .setToolConfig(new AlbumParams.Builder().setSelectAsResult(true).build())
                .build();
        AlbumPlugin.getInstance().openAlbum((ActivityResultListener.Host) activity, preview, 0,
                (int requestCode, int resultCode, Intent data) -> {
                    List<QMedia> picked = new ArrayList<>();
                    Object medias = resultCode == Activity.RESULT_OK && data != null
                            ? IntentExtras.getSerializableExtra(data, "album_data_list") : null;
                    if (medias instanceof List) {
                        for (Object media : (List<?>) medias) {
                            if (media instanceof QMedia) {
                                picked.add((QMedia) media);
                            }
                        }
                    }
                    callback.onSelected(picked);
                });
    }

    public interface Callback {
        void onSelected(List<QMedia> medias);
    }
}
