package strategy;

/**
 * How an image request is loaded when the caller names no policy.
 */
public enum LoadStrategy {
    DEFAULT
}
