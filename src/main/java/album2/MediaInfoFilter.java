/*
 * Predicate that tells whether an AlbumItem's media info is bad; being Serializable, instances can
 * be written with Java serialization.
 */
package album2;

import java.io.Serializable;

import app.media.AlbumItem;

import org.jetbrains.annotations.NotNull;

public interface MediaInfoFilter extends Serializable {
    boolean isBadMediaInfo(@NotNull AlbumItem path);
}
