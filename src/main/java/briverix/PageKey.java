package briverix;

/**
 * Names a home page for its monitors and links: its name and the path of its url.
 */
public final class PageKey {
    public final String name;
    public final String path;

    public PageKey(String name, String path) {
        this.name = name;
        this.path = path;
    }

    @Override
    public String toString() {
        return name;
    }
}
