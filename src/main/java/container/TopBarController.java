package container;

/** Controls the top bar shown above a KRN page. */
public interface TopBarController {
}
