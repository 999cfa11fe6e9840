package pageconfig;

import network.NetworkStrategy;

/**
 * How a page's load is judged complete, e.g. by the network request it waits for.
 */
public class PageStrategy {
    public NetworkStrategy network;
}
