/*
 * Declares no fields or methods, so an instance carries no data.
 */
package valmedex.model;

public final class EmptyResponse {
}
