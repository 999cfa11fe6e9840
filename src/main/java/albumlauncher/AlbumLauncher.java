package albumlauncher;

import android.content.Intent;
import android.os.Bundle;

import album.report.AlbumTypeMapper;
import album2.AlbumOptions;
import album2.AlbumParams;
import album2.AlbumPreview;
import album2.ListConfig;
import album2.MainConfig;
import albummedia.AlbumMediaType;
import app.album.AlbumPlugin;
import app.callback5.ActivityResultListener;

import com.velbeno.gifshow.activity.GifshowActivity;

/**
 * Opens the app's album page (AlbumPlugin) from album options: the kind of media and the pick
 * limit of its list and limit options, the title and the empty album's text, whether the picks come
 * back as the page's result, the opening page's extras and the app's album look. The result goes
 * to the listener with the request code.
 */
public final class AlbumLauncher {
    private static final AlbumLauncher INSTANCE = new AlbumLauncher();

    private AlbumLauncher() {
    }

    public static AlbumLauncher get() {
        return INSTANCE;
    }

    public void startForResult(GifshowActivity activity, AlbumOptions options, int requestCode, ActivityResultListener listener) {
        boolean single = options.limitOption != null && options.limitOption.singleSelect
                || options.listOption != null && !options.listOption.multiSelect;
        AlbumOptions.Builder grid = new AlbumOptions.Builder();
        if (options.listOption != null && options.listOption.mediaType == AlbumMediaType.IMAGE) {
            grid.setTabList(AlbumTypeMapper.IMAGE);
        }
        grid.enableMultiSelect = !single;
        grid.entranceType = options.limitOption != null ? options.limitOption.source : null;
        ListConfig.Builder list = new ListConfig.Builder();
        if (single) {
            list.setMaxCount(1);
        }
        MainConfig.Builder main = new MainConfig.Builder();
        if (options.uiOption != null) {
            main.setTitle(options.uiOption.title);
            // the description is what an empty album says (the string the app's other albums set as their empty text)
            main.setEmptyText(options.uiOption.description);
        }
        AlbumPreview.AlbumPreviewBuilder preview = new AlbumPreview.AlbumPreviewBuilder()
                .setGridConfig(grid.build())
                .setListConfig(list.build())
                .setMainConfig(main.build())
                .setToolConfig(new AlbumParams.Builder()
                        .setSelectAsResult(options.activityOption != null && options.activityOption.returnData).build());
        if (options.customOption != null) {
            preview.withViewBinder(options.customOption);
        }
        Bundle extras = options.activityOption != null ? options.activityOption.extras : null;
        AlbumPlugin.getInstance().openAlbum((Intent intent, int code, ActivityResultListener resultListener) -> {
            if (extras != null) {
                // the opening page's extras, under the album's own settings
                Bundle all = new Bundle(extras);
                all.putAll(intent.getExtras());
                intent.replaceExtras(all);
            }
            activity.startActivityForResult(intent, code, resultListener);
        }, preview.build(), requestCode, listener);
    }
}
