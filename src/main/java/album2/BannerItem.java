package album2;

/**
 * The custom banner an album caller asks to show at the bottom of the album page. It travels
 * through ObjectStore under the key AlbumExtras writes as "custom_option_bottom_banner_key".
 */
public class BannerItem {
}
