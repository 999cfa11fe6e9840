package app.yoda.bridge;

import jsbridge.BridgeFunction;

/**
 * A page function that a function provider finds for the web container.
 */
public abstract class YodaFunction extends BridgeFunction {
}
