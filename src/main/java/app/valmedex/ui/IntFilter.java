/*
 * Predicate over int values that returns whether each one is accepted.
 */
package app.valmedex.ui;

public interface IntFilter {
    boolean accept(int value);
}
