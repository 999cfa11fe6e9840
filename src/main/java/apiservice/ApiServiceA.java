package apiservice;

/**
 * A retrofit service on the API route (built by route.factory.ApiFactoryA); the program makes
 * none of its calls.
 */
public interface ApiServiceA {
}
