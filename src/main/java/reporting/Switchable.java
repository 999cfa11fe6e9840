/*
 * Exposes a single yes-or-no answer through isAllowed.
 */
package reporting;

public interface Switchable {
    boolean isAllowed();
}
