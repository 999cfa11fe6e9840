package network.gateway;

/**
 * A result bean
 */
public class ProbeResult {
    /**
     * Mac address of gateway
     */
    public final String address;
    /**
     * True only when {@link #address} is not empty.
     */
    public final boolean reachable;
    /**
     * Raw neighbour lookup output, or the error message if the lookup failed.
     */
    public final String output;

    /**
     * Stores the values as given and does not check that reachable agrees with address.
     */
    public ProbeResult(String address, boolean reachable, String output) {
        this.address = address;
        this.reachable = reachable;
        this.output = output;
    }
}
