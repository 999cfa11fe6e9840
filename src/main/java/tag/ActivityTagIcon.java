package tag;

/**
 * An activity tag shown on a photo; the post plugin localizes its title, and a tap or long press
 * on it reaches ActionCallbacks with the photo.
 */
public class ActivityTagIcon {
}
