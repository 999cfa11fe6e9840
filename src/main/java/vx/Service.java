package vx;

/**
 * A service a bridge context holds for the bridges it runs, registered and looked up by its class.
 */
public interface Service {
}
