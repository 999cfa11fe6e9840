package presenterregistry;

/**
 * Names the step that adds the home pages' built-in and plugin presenters (HomeItemFragment's
 * constructor runs it); a patch can take it over under this class.
 */
public final class HomePresenterRegistry {
    private HomePresenterRegistry() {
    }
}
