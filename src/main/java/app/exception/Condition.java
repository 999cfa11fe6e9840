/*
 * A single-method callback that reports whether some condition currently holds.
 */
package app.exception;

public interface Condition {
    boolean test();
}
