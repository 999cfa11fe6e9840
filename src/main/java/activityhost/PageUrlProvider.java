package activityhost;

/**
 * A screen that names its page url.
 */
public interface PageUrlProvider {
  String getUrl();
}
