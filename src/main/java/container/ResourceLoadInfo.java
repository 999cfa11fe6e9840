package container;

/**
 * A listener for the loading of a KRN page's resources. A container keeps the listeners added
 * before its content exists and hands them to the content once it is ready.
 */
public interface ResourceLoadInfo {
}
