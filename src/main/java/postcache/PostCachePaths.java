package postcache;

/**
 * Where the post part keeps its cached files, under the app's cache dir.
 */
public final class PostCachePaths {
    /** Joined to the cache dir path by concatenation, so it starts with its separator. */
    public static final String CACHE_SUB_PATH = "/.post_cache_dir";

    private PostCachePaths() {
    }
}
