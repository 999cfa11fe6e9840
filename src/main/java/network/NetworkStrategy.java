package network;

/**
 * The API path whose response marks a page as loaded.
 */
public class NetworkStrategy {
    public String api;
}
