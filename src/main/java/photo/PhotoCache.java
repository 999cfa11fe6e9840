package photo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Works handed to a KRN page by save id (the page's "krn_source_photo_save_id" launch option); a
 * container takes a work out once it has read it.
 */
public final class PhotoCache {
    private static final Map<Integer, Object> photos = new ConcurrentHashMap<>();

    private PhotoCache() {
    }

    /** The work saved under the id, or null when there is none or it is of another type. */
    public static <T> T get(int id, Class<T> type) {
        Object photo = photos.get(id);
        return type.isInstance(photo) ? type.cast(photo) : null;
    }

    public static void remove(int id) {
        photos.remove(id);
    }
}
