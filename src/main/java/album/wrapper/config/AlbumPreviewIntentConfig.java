/*
 * Supplies the album's photo and video preview screen: createPreviewFragment builds a new
 * AlbumPreviewFragment, gives it the caller's bundle as its arguments, and returns it as a
 * MediaPreviewProvider.
 */
package album.wrapper.config;

import android.os.Bundle;

import com.velbeno.gifshow.album.IAlbumMainFragment;
import com.velbeno.gifshow.lorvavan.AlbumPreviewFragment;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import album2.MediaPreviewProvider;

import app.album.AlbumPlugin;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumPreviewIntentConfig implements IAlbumMainFragment.IPreviewIntentConfig {

    /**
     * 构建图片/视频预览界面 Fragment
     *
     * @param bundle 入参
     * @return 图片/视频预览界面 Fragment
     */
    @NotNull
    @Override
    public MediaPreviewProvider createPreviewFragment(@Nullable Bundle bundle) {
        // Throws NullPointerException when the album plugin singleton is absent, so no fragment is
        // built until the plugin is available.
        Objects.requireNonNull(AlbumPlugin.getInstance());
        AlbumPreviewFragment buildPreviewFragment = new AlbumPreviewFragment();
        // A null bundle is passed straight through, which leaves the fragment with no arguments.
        buildPreviewFragment.setArguments(bundle);
        Intrinsics.checkNotNullExpressionValue(buildPreviewFragment, "buildPreviewFragment(...)");
        return buildPreviewFragment;
    }
}
