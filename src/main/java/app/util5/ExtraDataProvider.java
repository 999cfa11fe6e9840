/*
 * Supplies extra data serialized as a JSON string.
 */
package app.util5;

public interface ExtraDataProvider {
    String getExtraDataAsJson();
}
