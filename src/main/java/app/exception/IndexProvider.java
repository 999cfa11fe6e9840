/*
 * Supplies an int index through a single getter.
 */
package app.exception;

public interface IndexProvider {
    int getIndex();
}
