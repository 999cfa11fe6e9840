/*
 * Shared instance of the update helpers, used by CachedUpdateMapper for single-bundle requests.
 */
package update.cache;

public final class UpdateUtils extends UpdateBaseHelper {
    public static final UpdateUtils instance = new UpdateUtils();
}
