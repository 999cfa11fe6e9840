/*
 * Source of the current time, read as a long from now().
 */
package app.util4;

public interface Clock {

    long now();
}
