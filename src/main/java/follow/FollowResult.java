package follow;

/**
 * The outcome of a follow request, handed to the follow callbacks.
 */
public class FollowResult {
}
