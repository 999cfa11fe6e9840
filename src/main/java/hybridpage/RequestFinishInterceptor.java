package hybridpage;

/**
 * Registered for a page key with the hybrid page tracker, which consults it when that page's
 * request finishes.
 */
public interface RequestFinishInterceptor {
}
