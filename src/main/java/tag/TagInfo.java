package tag;

/**
 * A tag the IM config leaves out (ImConfig's excluded tags).
 */
public class TagInfo {
}
