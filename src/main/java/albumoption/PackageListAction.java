package albumoption;

import app.media.AlbumItem;

/** Which of the album's media a list shows; a list without one shows them all. */
public interface PackageListAction {
    boolean accept(AlbumItem item);
}
