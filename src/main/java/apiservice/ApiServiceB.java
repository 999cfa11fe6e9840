package apiservice;

/**
 * A retrofit service on the API route (built by route.factory.ApiFactoryB); the program makes
 * none of its calls.
 */
public interface ApiServiceB {
}
