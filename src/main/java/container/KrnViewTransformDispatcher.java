package container;

/** Passes the transforms of a KRN page's host view on to the page. */
public interface KrnViewTransformDispatcher {
}
