package app.cache;

/**
 * What the album may keep cached for a caller; held by the album extras.
 */
public class CacheInfo {
}
