/*
 * Read-only accessor contract exposing three string values and two boolean flags.
 */
package app.feed;

public interface ProviderInfo {
    String getValueA();

    boolean isFlagB();

    boolean isFlagC();

    String getValueD();

    String getValueE();
}
