package album2;

import java.io.Serializable;

/**
 * A caller's own logger for the album's events; it travels in the album's bundle under
 * "ALBUM_EXTERNAL_LOGGER", so it is Serializable.
 */
public interface IExternalAlbumLogger extends Serializable {
}
