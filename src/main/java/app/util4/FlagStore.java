/*
 * Contract for checking and recording flag entries under a long id.
 */
package app.util4;

public interface FlagStore {
    boolean hasEntry(long processId);

    boolean putEntry(long processId, String flagsKey, boolean useTestFlags);
}
