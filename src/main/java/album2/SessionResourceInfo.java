package album2;

/**
 * One item a caller hands the album beside its own media (AlbumExtras' item lists).
 */
public class SessionResourceInfo {
}
