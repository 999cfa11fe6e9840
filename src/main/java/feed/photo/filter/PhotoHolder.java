package feed.photo.filter;

import com.velbeno.gifshow.entity.QPhoto;

/**
 * Holds photos packaged together in a Feed.
 */
public interface PhotoHolder {
    /**
     * Count number of packaged photos.
     *
     * @return number of packaged photos
     */
    int getCount();

    /**
     * Get the packaged photo.
     */
    QPhoto getPhoto();
}
