package network;

/**
 * The IM link's network settings, carried by ImConfig from its builder.
 */
public class NetworkConfig {
}
