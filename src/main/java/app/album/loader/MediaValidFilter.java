/*
 * Acts as a stateless predicate over AlbumMedia, shared through a single INSTANCE, that accepts
 * media with a non-empty path that also passes the repository's validity check.
 */
package app.album.loader;

import util.StringUtils2;

import com.velbeno.gifshow.album.repo.AlbumRepoUtils;
import com.velbeno.gifshow.models.AlbumMedia;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class MediaValidFilter extends Lambda<Boolean> implements Function1<AlbumMedia, Boolean> {

    public static final MediaValidFilter INSTANCE = new MediaValidFilter();

    public MediaValidFilter() {
        super(1);
    }

    @Override
    @NotNull
    public final Boolean invoke(@NotNull AlbumMedia media) {
        // The && short-circuits, so media with an empty path is rejected without calling
        // isValidMedia.
        return !StringUtils2.isEmpty(media.path) && AlbumRepoUtils.MediaUtils.isValidMedia(media);
    }
}
