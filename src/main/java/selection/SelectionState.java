package selection;

/**
 * The album folder a picker is showing; its name is the picker's title.
 */
public class SelectionState {
    private final String name;
    /** The folder's path; null when only the name is known. */
    private final String albumPath;

    public SelectionState(String name) {
        this(name, null);
    }

    public SelectionState(String name, String albumPath) {
        this.name = name;
        this.albumPath = albumPath;
    }

    public String getName() {
        return name;
    }

    public String getAlbumPath() {
        return albumPath;
    }
}
