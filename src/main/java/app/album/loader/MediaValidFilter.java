package app.album.loader;

import util.StringUtils2;

import com.velbeno.gifshow.album.repo.AlbumRepoUtils;
import com.velbeno.gifshow.models.AlbumMedia;

import org.jetbrains.annotations.NotNull;

import yi2.l_2;

import zi2.n0_2;

/**
 * Stateless, so the shared INSTANCE can be reused anywhere.
 */
public final class MediaValidFilter extends n0_2<Boolean> implements l_2<AlbumMedia, Boolean> {

    public static final MediaValidFilter INSTANCE = new MediaValidFilter();

    public MediaValidFilter() {
        super(1);
    }

    @Override
    @NotNull
    public final Boolean invoke(@NotNull AlbumMedia media) {
        // The path check short-circuits, so isValidMedia never sees media with an empty path.
        return !StringUtils2.isEmpty(media.path) && AlbumRepoUtils.MediaUtils.isValidMedia(media);
    }
}
