package jsbridge;

/**
 * The page's callback of a bridge message, handed to its handler.
 */
public interface BridgeCallback {
}
