package container;

/** Told when the page it belongs to becomes visible or hidden. */
public interface KrnVisibilityAware {
    void updateVisibility(boolean visible);
}
