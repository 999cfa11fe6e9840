package container;

/** Set on a KRN page to take over when the page degrades. */
public interface KrnDegradeHandler {
}
